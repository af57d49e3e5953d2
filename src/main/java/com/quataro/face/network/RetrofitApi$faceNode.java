package com.quataro.face.network;

import com.quataro.face.bean.BranchEnableBean;
import com.quataro.face.bean.BranchVipInfoBean;
import com.quataro.face.bean.CustomMpAuthQrcodeBean;
import com.quataro.face.bean.GetCookieBean;
import com.quataro.face.bean.PayMethodInfoBean;
import com.quataro.face.bean.SearchFaceAnsBean;
import com.quataro.face.bean.StudentFaceListBean;
import com.quataro.face.bean.StudentFaceWithDetailBean;
import com.quataro.face.bean.uploadTokenBean;

import kotlin.coroutines.Continuation;

import moe.xing.network.BaseBean;

import r0.n_2;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Methods returning Object with a trailing Continuation are Kotlin suspend calls. Retrofit
 * completes the continuation with the bean or an error.
 */
public interface RetrofitApi$faceNode {
    /**
     * 分校是否开启
     *
     * @param branchID branch id
     * @return bean
     */
    @GET("user/noCheck/jwb/face/branchEnabled")
    Object getBranchEnabled(@Query("branchID") String branchID, Continuation<? super BranchEnableBean> continuation);

    /**
     * 获取公众号授权二维码
     *
     * @param branchID b id
     * @param memID    m id
     * @param mobile   phone
     * @return qrcode
     */
    @GET("user/jwb/wechat/customMpAuthQrcode")
    n_2<CustomMpAuthQrcodeBean> getCustomMpAuthQrcode(@Query("branch_id") String branchID,
                                                      @Query("cookies") String cookies,
                                                      @Query("mem_id") String memID,
                                                      @Query("mobile") String mobile);

    /**
     * upload token
     *
     * @param cookies cookies
     * @return token
     */
    @GET("user/jwb/face/uploadKey")
    Object getUploadToken(@Query("cookies") String cookies, Continuation<? super uploadTokenBean> continuation);


    /**
     * 获取分校 vip 信息
     *
     * @param cookies  cookies
     * @param branchID b
     * @return bean
     */
    @POST("user/jwb/face/get_branch_vip_info")
    n_2<BranchVipInfoBean> getVipInfo(@Query("cookies") String cookies,
                                      @Query("branch_id") String branchID);


    /**
     * students list with face
     *
     * @param branchID branch id
     * @return list
     */
    @GET("user/jwb/face/studentList")
    n_2<StudentFaceListBean> studentListWithFace(@Query("cookies") String cookies,
                                                 @Query("branchID") String branchID,
                                                 @Query("keyword") String keyword,
                                                 @Query("faceState") String face_state,
                                                 @Query("student_state") String student_state,
                                                 @Query("limit") int limit,
                                                 @Query("page") int page);

    /**
     * student image detail
     *
     * @param studentID id
     * @return detail
     */
    @GET("user/jwb/face/getStudentFaceWithDetail")
    n_2<StudentFaceWithDetailBean> getStudentDetail(@Query("cookies") String cookies,
                                                    @Query("branchID") String branchID,
                                                    @Query("studentID") String studentID);


    /**
     * add a new face to student
     *
     * @param studentID id
     * @param imageURL  url
     * @return result
     */
    @POST("user/jwb/face/studentFace")
    n_2<BaseBean> addFace(@Query("cookies") String cookies,
                          @Query("branchID") String branchID,
                          @Query("studentID") String studentID,
                          @Query("imageUrl") String imageURL);


    /**
     * search a face
     *
     * @param br id
     * @param im url
     * @return result
     */
    @FormUrlEncoded
    @POST("user/jwb/face/searchFace")
    Object searchFace(@Field("cookies") String cookies,
                      @Field("branchID") String br,
                      @Field("imageUrl") String im,
                      @Field("only_baidu") String only_baidu,
                      @Field("no400") String no400,
                      Continuation<? super SearchFaceAnsBean> continuation);

    /**
     * delete faces of student
     *
     * @param branchID branch id
     * @param studentID student id
     * @param faceIDS face id
     * @return result
     */
    @DELETE("user/jwb/face/studentFace")
    n_2<BaseBean> deleteFace(@Query("cookies") String cookies,
                             @Query("branchID") String branchID,
                             @Query("studentID") String studentID,
                             @Query("faceIDS") String faceIDS);

    /**
     * buy vip
     */
    @GET("user/noCheck/pay/appFacePay")
    n_2<PayMethodInfoBean> buyVip(
        @Query("cookies") String cookies,
        @Query("branch_id") String branchID,
        @Query("user_id") String userID,
        @Query("version") String version,
        @Query("count") String count,
        @Query("time_length") String time_length
    );

    /**
     * get cookie
     */
    @POST("c/user/jwt_to_teacher_cookie")
    n_2<GetCookieBean> getCookie(@Query("jwt") String jwt);
}
