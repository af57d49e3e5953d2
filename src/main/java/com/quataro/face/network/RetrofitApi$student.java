package com.quataro.face.network;

import com.quataro.face.bean.AddStudentBean;
import com.quataro.face.bean.IsExistBean;

import moe.xing.network.BaseBean;

import r0.n_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Student calls. isExistRepeat checks title and mobile for a duplicate before addStudent.
 */
public interface RetrofitApi$student {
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
    n_2<IsExistBean> isExistRepeat(@Field("branch_id") String branchID,
                                   @Field("title") String title,
                                   @Field("mobile") String mobile
    );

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
    n_2<AddStudentBean> addStudent(@Field("branch_id") String branchID,
                                   @Field("title") String title,
                                   @Field("mobile") String mobile,
                                   @Field("sex") String sex,
                                   @Field("desc") String desc
    );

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
    n_2<BaseBean> studentDel(@Field("branch_id") String branchID,
                             @Field("mem_id") String mem_id,
                             @Field("mem_del") String mem_del
    );


    /**
     * Unlike the other calls here it sends no branch_id; the student is addressed by mem_id. Both
     * mobile and mobile_backup are sent.
     */
    @FormUrlEncoded
    @POST("mem/up/")
    n_2<BaseBean> studentInfoUp(@Field("mem_id") String memID,
                                @Field("title") String title,
                                @Field("mobile") String mobile,
                                @Field("mobile_backup") String mem_mobile_backup,
                                @Field("sex") String sex,
                                @Field("desc") String desc
    );
}
