package com.quataro.face.network;

import com.quataro.face.bean.TeacherListBean;

import moe.xing.network.BaseBean;

import r0.n_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Teacher management calls; all of them are form posts scoped by branch_id.
 */
public interface RetrofitApi$member {
    /**
     * Interface fields are implicitly public static final, so this is one shared Holder.
     */
    Holder instance = Holder.instance;

    final class Holder {
        /**
         * Created once when Holder is initialised and shared through the interface constant.
         */
        public static final Holder instance = new Holder();
    }

    /**
     * 删除老师
     *
     * @param branchID  branch id
     * @param teacherID teacher id
     * @return success
     */
    @FormUrlEncoded
    @POST("teacher/del/")
    n_2<BaseBean> delTeacher(@Field("branch_id") String branchID,
                             @Field("teacher_id") String teacherID
    );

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
    n_2<BaseBean> addTeacher(@Field("branch_id") String branchID,
                             @Field("mobile") String mobile,
                             @Field("title") String title,
                             @Field("role") String role
    );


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
    n_2<BaseBean> editTeacher(@Field("branch_id") String branchID,
                              @Field("teacher_id") String teacherID,
                              @Field("mobile") String mobile,
                              @Field("title") String title,
                              @Field("role") String role
    );

    /**
     * 获取老师列表
     *
     * @param branchID branch id
     * @param key      str
     * @return list
     */
    @FormUrlEncoded
    @POST("teacher/list/")
    n_2<TeacherListBean> getTeacherList(@Field("branch_id") String branchID,
                                        @Field("key") String key
    );
}
