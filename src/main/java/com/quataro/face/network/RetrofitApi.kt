package com.quataro.face.network

import com.quataro.face.bean.AddBranchBean
import com.quataro.face.bean.AddStudentBean
import com.quataro.face.bean.BranchBean
import com.quataro.face.bean.BranchEnableBean
import com.quataro.face.bean.BranchListBean
import com.quataro.face.bean.BranchSetListBean
import com.quataro.face.bean.BranchVipInfoBean
import com.quataro.face.bean.CheckinStatBean
import com.quataro.face.bean.CustomMpAuthQrcodeBean
import com.quataro.face.bean.DateStatBean
import com.quataro.face.bean.DirectWipeListBean
import com.quataro.face.bean.FaceDateListBean
import com.quataro.face.bean.FaceLogListBean
import com.quataro.face.bean.GetCookieBean
import com.quataro.face.bean.IsExistBean
import com.quataro.face.bean.LessonListBean
import com.quataro.face.bean.LoginBean
import com.quataro.face.bean.MemListDateListBean
import com.quataro.face.bean.PayMethodInfoBean
import com.quataro.face.bean.SearchFaceAnsBean
import com.quataro.face.bean.StudentFaceListBean
import com.quataro.face.bean.StudentFaceWithDetailBean
import com.quataro.face.bean.TeacherListBean
import com.quataro.face.bean.UpimgBean
import com.quataro.face.bean.UserInfoBean
import com.quataro.face.bean.uploadTokenBean
import moe.xing.network.BaseBean
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import io.reactivex.Observable as Observable2
import rx.Observable

/** The Retrofit interfaces of the school's backend, one nested interface per part. */
class RetrofitApi {
    /**
     * The two getBranchSet overloads hit the same endpoint; the shorter one sends no type field.
     */
    interface branch {

        /**
         * 返回分校列表
         *
         * @return model
         */
        @POST("branch/list/")
        fun getBranchList(): Observable<BranchListBean>

        /**
         * 获取分校进阶设置
         *
         * @param branchID   branch id
         * @param activityID type
         * @return setting
         */
        @FormUrlEncoded
        @POST("branch_set/get/")
        fun getBranchSet(
            @Field("branch_id") branchID: String?,
            @Field("type") activityID: String?
        ): Observable2<BranchSetListBean>

        /**
         * 获取分校进阶设置
         *
         * @param branchID branch id
         * @return setting
         */
        @FormUrlEncoded
        @POST("branch_set/get/")
        fun getBranchSet(@Field("branch_id") branchID: String?): Observable2<BranchSetListBean>

        /**
         * 设置分校进阶设置
         *
         * @param branchID   branch id
         * @param activityID type
         * @param code       open
         * @return success
         */
        @FormUrlEncoded
        @POST("branch_set/set/")
        fun setBranchSet(
            @Field("branch_id") branchID: String?,
            @Field("type") activityID: String?,
            @Field("action") type: String?,
            @Field("open") code: String?,
            @Field("set_more") extra: String?
        ): Observable2<BaseBean>

        /**
         * 获取分校详情
         *
         * @param branchId branchID
         * @return bean
         */
        @FormUrlEncoded
        @POST("branch/detail/")
        fun getBranchInfo(@Field("branch_id") branchId: String?): Observable2<BranchBean>

        /**
         * 修改分校信息
         *
         * @param branch_id 分校ID
         * @param mobile    手机
         * @param title     分校
         * @param addr      地址
         * @param logo      logo
         * @return if it successes
         */
        @FormUrlEncoded
        @POST("branch/up/")
        fun branchInfoUpdate(
            @Field("branch_id") branch_id: String?,
            @Field("mobile") mobile: String?,
            @Field("title") title: String?,
            @Field("addr") addr: String?,
            @Field("logo") logo: String?
        ): Observable2<BaseBean>

        /**
         * 新增分校
         * @param title 分校
         * @return model
         */
        @FormUrlEncoded
        @POST("branch/add/")
        fun addBranch(@Field("title")title: String?): Observable<AddBranchBean>

    }

    /**
     * Methods returning Object with a trailing Continuation are Kotlin suspend calls. Retrofit
     * completes the continuation with the bean or an error.
     */
    interface faceNode {

        /**
         * 分校是否开启
         *
         * @param branchID branch id
         * @return bean
         */
        @GET("user/noCheck/jwb/face/branchEnabled")
        suspend fun getBranchEnabled(@Query("branchID") branchID: String?): BranchEnableBean

        /**
         * 获取公众号授权二维码
         *
         * @param branchID b id
         * @param memID    m id
         * @param mobile   phone
         * @return qrcode
         */
        @GET("user/jwb/wechat/customMpAuthQrcode")
        fun getCustomMpAuthQrcode(
            @Query("branch_id") branchID: String?,
            @Query("cookies") cookies: String?,
            @Query("mem_id") memID: String?,
            @Query("mobile") mobile: String?
        ): Observable2<CustomMpAuthQrcodeBean>

        /**
         * upload token
         *
         * @param cookies cookies
         * @return token
         */
        @GET("user/jwb/face/uploadKey")
        suspend fun getUploadToken(@Query("cookies") cookies: String?): uploadTokenBean

        /**
         * 获取分校 vip 信息
         *
         * @param cookies  cookies
         * @param branchID b
         * @return bean
         */
        @POST("user/jwb/face/get_branch_vip_info")
        fun getVipInfo(
            @Query("cookies") cookies: String?,
            @Query("branch_id") branchID: String?
        ): Observable2<BranchVipInfoBean>

        /**
         * students list with face
         *
         * @param branchID branch id
         * @return list
         */
        @GET("user/jwb/face/studentList")
        fun studentListWithFace(
            @Query("cookies") cookies: String?,
            @Query("branchID") branchID: String?,
            @Query("keyword") keyword: String?,
            @Query("faceState") face_state: String?,
            @Query("student_state") student_state: String?,
            @Query("limit") limit: Int,
            @Query("page") page: Int
        ): Observable2<StudentFaceListBean>

        /**
         * student image detail
         *
         * @param studentID id
         * @return detail
         */
        @GET("user/jwb/face/getStudentFaceWithDetail")
        fun getStudentDetail(
            @Query("cookies") cookies: String?,
            @Query("branchID") branchID: String?,
            @Query("studentID") studentID: String?
        ): Observable2<StudentFaceWithDetailBean>

        /**
         * add a new face to student
         *
         * @param studentID id
         * @param imageURL  url
         * @return result
         */
        @POST("user/jwb/face/studentFace")
        fun addFace(
            @Query("cookies") cookies: String?,
            @Query("branchID") branchID: String?,
            @Query("studentID") studentID: String?,
            @Query("imageUrl") imageURL: String?
        ): Observable2<BaseBean>

        /**
         * search a face
         *
         * @param br id
         * @param im url
         * @return result
         */
        @FormUrlEncoded
        @POST("user/jwb/face/searchFace")
        suspend fun searchFace(
            @Field("cookies") cookies: String?,
            @Field("branchID") br: String?,
            @Field("imageUrl") im: String?,
            @Field("only_baidu") only_baidu: String?,
            @Field("no400") no400: String?
        ): SearchFaceAnsBean

        /**
         * delete faces of student
         *
         * @param branchID branch id
         * @param studentID student id
         * @param faceIDS face id
         * @return result
         */
        @DELETE("user/jwb/face/studentFace")
        fun deleteFace(
            @Query("cookies") cookies: String?,
            @Query("branchID") branchID: String?,
            @Query("studentID") studentID: String?,
            @Query("faceIDS") faceIDS: String?
        ): Observable2<BaseBean>

        /**
         * buy vip
         */
        @GET("user/noCheck/pay/appFacePay")
        fun buyVip(
            @Query("cookies") cookies: String?,
            @Query("branch_id") branchID: String?,
            @Query("user_id") userID: String?,
            @Query("version") version: String?,
            @Query("count") count: String?,
            @Query("time_length") time_length: String?
        ): Observable2<PayMethodInfoBean>

        /**
         * get cookie
         */
        @POST("c/user/jwt_to_teacher_cookie")
        fun getCookie(@Query("jwt") jwt: String?): Observable2<GetCookieBean>

    }

    /**
     * Paging values here are sent as String fields, not ints; callers convert them before the call.
     */
    interface facePhp {

        /**
         * get face sign list.
         *
         * @param branchID  branch id
         * @param startDate start
         * @param endTime   end
         * @param page      page
         * @param limit     limit
         * @param memID     mem_id
         * @return list
         */
        @FormUrlEncoded
        @POST("face/list/")
        fun getLogList(
            @Field("branch_id") branchID: String?,
            @Field("start") startDate: String?,
            @Field("end") endTime: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?,
            @Field("mem_id") memID: String?
        ): Observable2<FaceLogListBean>

        /**
         * 获取签到表
         *
         * @param branchID branch id
         * @param start    start
         * @param end      end
         * @param page     page
         * @param limit    limit
         * @return stat
         */
        @FormUrlEncoded
        @POST("face/checkin_stat/")
        fun getCheckinStat(
            @Field("branch_id") branchID: String?,
            @Field("start") start: String?,
            @Field("end") end: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?,
            @Field("today") today: String?,
            @Field("filter_type") filterType: String?
        ): Observable2<CheckinStatBean>

        /**
         * Same endpoint as the overload above, without filter_type, so the server receives no filter
         * field.
         */
        @FormUrlEncoded
        @POST("face/checkin_stat/")
        fun getCheckinStat(
            @Field("branch_id") branchID: String?,
            @Field("start") start: String?,
            @Field("end") end: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?,
            @Field("today") today: String?
        ): Observable2<CheckinStatBean>

        /**
         * 日历列表
         *
         * @param branchID branch id
         * @param start    start
         * @param end      end
         * @return list
         */
        @FormUrlEncoded
        @POST("face/date_list/")
        fun getFaceDateList(
            @Field("branch_id") branchID: String?,
            @Field("start") start: String?,
            @Field("end") end: String?,
            @Field("keyword") keyword: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?
        ): Observable2<FaceDateListBean>

        /**
         * Posts a date range with paging and returns members per date.
         */
        @FormUrlEncoded
        @POST("face/mem_list_range/")
        fun getMemListRange(
            @Field("branch_id") branchID: String?,
            @Field("start") start: String?,
            @Field("end") end: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?
        ): Observable2<MemListDateListBean>

        /**
         * date stat
         *
         * @param branchID b id
         * @param date     date
         * @return model
         */
        @FormUrlEncoded
        @POST("face/date_static/")
        fun getDateStat(
            @Field("branch_id") branchID: String?,
            @Field("dated") date: String?
        ): Observable2<DateStatBean>

        /**
         * date stat
         *
         * @param branchID b id
         * @param date     date
         * @return model
         */
        @FormUrlEncoded
        @POST("face/date_static/")
        suspend fun getDateStatSuspend(
            @Field("branch_id") branchID: String?,
            @Field("dated") date: String?
        ): DateStatBean

        /**
         * direct wipe list
         *
         * @param branchID b id
         * @param date     date
         * @return model
         */
        @FormUrlEncoded
        @POST("cal/list_face/")
        fun getDirectWipeList(
            @Field("branch_id") branchID: String?,
            @Field("dated") date: String?,
            @Field("page") page: String?,
            @Field("limit") limit: String?
        ): Observable2<DirectWipeListBean>

        /**
         * list must already be a JSON string. Retrofit sends it as one form field without serializing
         * it.
         */
        @FormUrlEncoded
        @POST("face/lesson_sign_multi/")
        suspend fun faceSign(
            @Field("branch_id") branchID: String?,
            @Field("list") midListJsonStr: String?
        ): FaceLogListBean

    }

    /**
     * Lists scheduled lessons in a date range. A null memID leaves mem_id out of the request.
     */
    interface lesson {

        /**
         * 获取排课列表
         *
         * @param branchID branch id
         * @param start    start
         * @param end      end
         * @param memID    id
         * @return list
         */
        @FormUrlEncoded
        @POST("lesson/list/")
        fun getLessonList(
            @Field("branch_id") branchID: String?,
            @Field("start") start: String?,
            @Field("end") end: String?,
            @Field("mem_id") memID: String?
        ): Observable2<LessonListBean>

    }

    /**
     * Teacher management calls; all of them are form posts scoped by branch_id.
     */
    interface member {

        /**
         * 删除老师
         *
         * @param branchID  branch id
         * @param teacherID teacher id
         * @return success
         */
        @FormUrlEncoded
        @POST("teacher/del/")
        fun delTeacher(
            @Field("branch_id") branchID: String?,
            @Field("teacher_id") teacherID: String?
        ): Observable2<BaseBean>

        /**
         * 添加老师
         *
         * @param branchID string b id
         * @param mobile   phone
         * @param title    title
         * @param role     type
         * @return ok or no
         */
        @FormUrlEncoded
        @POST("teacher/add/")
        fun addTeacher(
            @Field("branch_id") branchID: String?,
            @Field("mobile") mobile: String?,
            @Field("title") title: String?,
            @Field("role") role: String?
        ): Observable2<BaseBean>

        /**
         * 编辑老师
         *
         * @param branchID  branch id
         * @param teacherID t id
         * @param mobile    mob
         * @param title     title
         * @param role      role
         * @return success
         */
        @FormUrlEncoded
        @POST("teacher/up/")
        fun editTeacher(
            @Field("branch_id") branchID: String?,
            @Field("teacher_id") teacherID: String?,
            @Field("mobile") mobile: String?,
            @Field("title") title: String?,
            @Field("role") role: String?
        ): Observable2<BaseBean>

        /**
         * 获取老师列表
         *
         * @param branchID branch id
         * @param key      str
         * @return list
         */
        @FormUrlEncoded
        @POST("teacher/list/")
        fun getTeacherList(
            @Field("branch_id") branchID: String?,
            @Field("key") key: String?
        ): Observable2<TeacherListBean>

    }

    /**
     * Student calls. isExistRepeat checks title and mobile for a duplicate before addStudent.
     */
    interface student {

        /**
         * 检测学生重复
         *
         * @param branchID branch id
         * @param title    title
         * @param mobile   phone
         * @return exist or not
         */
        @FormUrlEncoded
        @POST("mem/check_name/")
        fun isExistRepeat(
            @Field("branch_id") branchID: String?,
            @Field("title") title: String?,
            @Field("mobile") mobile: String?
        ): Observable2<IsExistBean>

        /**
         * 新增学生
         *
         * @param branchID b
         * @param title    t
         * @param mobile   phone
         * @param sex      sex
         * @param desc     desc
         * @return true
         */
        @FormUrlEncoded
        @POST("mem/add/")
        fun addStudent(
            @Field("branch_id") branchID: String?,
            @Field("title") title: String?,
            @Field("mobile") mobile: String?,
            @Field("sex") sex: String?,
            @Field("desc") desc: String?
        ): Observable2<AddStudentBean>

        /**
         * 删除学生
         *
         * @param branchID branch id
         * @param mem_id   m id
         * @param mem_del  de
         * @return success
         */
        @FormUrlEncoded
        @POST("mem/del/")
        fun studentDel(
            @Field("branch_id") branchID: String?,
            @Field("mem_id") mem_id: String?,
            @Field("mem_del") mem_del: String?
        ): Observable2<BaseBean>

        /**
         * Unlike the other calls here it sends no branch_id; the student is addressed by mem_id. Both
         * mobile and mobile_backup are sent.
         */
        @FormUrlEncoded
        @POST("mem/up/")
        fun studentInfoUp(
            @Field("mem_id") memID: String?,
            @Field("title") title: String?,
            @Field("mobile") mobile: String?,
            @Field("mobile_backup") mem_mobile_backup: String?,
            @Field("sex") sex: String?,
            @Field("desc") desc: String?
        ): Observable2<BaseBean>

    }

    /**
     * 上传图片.
     */
    interface uploadImg {

        /**
         * upload an image.
         *
         * @param image   image
         * @return if it success
         */
        @Multipart
        @POST("upimg/")
        fun uploadPic(@Part image: MultipartBody.Part?): Observable2<UpimgBean>

    }

    /**
     * include all the user api.
     */
    interface user {

        /**
         * 获取用户信息
         *
         * @param branch_id branch id
         * @return user info
         */
        @FormUrlEncoded
        @POST("user/info/")
        fun getInfo(@Field("branch_id") branch_id: String?): Observable2<UserInfoBean>

        /**
         * 登录
         *
         * @param mobile phone
         * @param auth   auth
         * @return user info
         */
        @FormUrlEncoded
        @POST("user/login/")
        fun login(
            @Field("mobile") mobile: String?,
            @Field("auth") auth: String?
        ): Observable<LoginBean>

        /**
         * 获取验证码
         *
         * @param types type
         * @param mobile phone
         * @param token tok
         * @return success or not
         */
        @FormUrlEncoded
        @POST("user/auth_send/")
        fun getSignCode(
            @Field("types") types: String?,
            @Field("mobile") mobile: String?,
            @Field("time") time: String?,
            @Field("token") token: String?
        ): Observable<BaseBean>

        /**
         * 修改人信息
         *
         * @param title title
         * @param logo  logo
         * @return boolean
         */
        @FormUrlEncoded
        @POST("user/up/")
        fun infoUpdate(@Field("title") title: String?, @Field("logo") logo: String?): Observable2<BaseBean>

        /**
         * 初始化分校
         *
         * @param branchTitle branch
         * @param title  teacher title
         * @return boolean
         */
        @FormUrlEncoded
        @POST("branch/add/")
        fun initSign(@Field("title") branchTitle: String?, @Field("teacher_title") title: String?): Observable<BaseBean>

    }

}
