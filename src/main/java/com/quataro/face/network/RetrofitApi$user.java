package com.quataro.face.network;

import com.quataro.face.bean.LoginBean;
import com.quataro.face.bean.UserInfoBean;

import moe.xing.network.BaseBean;

import r0.n_2;

import r1.d;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * include all the user api.
 */
public interface RetrofitApi$user {

    /**
     * 获取用户信息
     *
     * @param branch_id branch id
     * @return user info
     */
    @FormUrlEncoded
    @POST("user/info/")
    n_2<UserInfoBean> getInfo(@Field("branch_id") String branch_id);

    /**
     * 登录
     *
     * @param mobile phone
     * @param auth   auth
     * @return user info
     */
    @FormUrlEncoded
    @POST("user/login/")
    d<LoginBean> login(@Field("mobile") String mobile,
                       @Field("auth") String auth);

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
    d<BaseBean> getSignCode(@Field("types") String types,
                            @Field("mobile") String mobile,
                            @Field("time") String time,
                            @Field("token") String token);


    /**
     * 修改人信息
     *
     * @param title title
     * @param logo  logo
     * @return boolean
     */
    @FormUrlEncoded
    @POST("user/up/")
    n_2<BaseBean> infoUpdate(@Field("title") String title, @Field("logo") String logo);

    /**
     * 初始化分校
     *
     * @param branchTitle branch
     * @param title  teacher title
     * @return boolean
     */
    @FormUrlEncoded
    @POST("branch/add/")
    d<BaseBean> initSign(@Field("title") String branchTitle, @Field("teacher_title") String title);

}
