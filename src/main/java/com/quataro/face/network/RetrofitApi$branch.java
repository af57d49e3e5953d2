package com.quataro.face.network;

import com.quataro.face.bean.AddBranchBean;
import com.quataro.face.bean.BranchBean;
import com.quataro.face.bean.BranchListBean;
import com.quataro.face.bean.BranchSetListBean;

import moe.xing.network.BaseBean;

import r0.n_2;

import r1.d;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The two getBranchSet overloads hit the same endpoint; the shorter one sends no type field.
 */
public interface RetrofitApi$branch {
    /**
     * 返回分校列表
     *
     * @return model
     */
    @POST("branch/list/")
    d<BranchListBean> getBranchList();

    /**
     * 获取分校进阶设置
     *
     * @param branchID   branch id
     * @param activityID type
     * @return setting
     */
    @FormUrlEncoded
    @POST("branch_set/get/")
    n_2<BranchSetListBean> getBranchSet(@Field("branch_id") String branchID,
                                        @Field("type") String activityID);

    /**
     * 获取分校进阶设置
     *
     * @param branchID branch id
     * @return setting
     */
    @FormUrlEncoded
    @POST("branch_set/get/")
    n_2<BranchSetListBean> getBranchSet(@Field("branch_id") String branchID);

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
    n_2<BaseBean> setBranchSet(@Field("branch_id") String branchID,
                               @Field("type") String activityID,
                               @Field("action") String type,
                               @Field("open") String code,
                               @Field("set_more") String extra);

    /**
     * 获取分校详情
     *
     * @param branchId branchID
     * @return bean
     */
    @FormUrlEncoded
    @POST("branch/detail/")
    n_2<BranchBean> getBranchInfo(@Field("branch_id") String branchId);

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
    n_2<BaseBean> branchInfoUpdate(@Field("branch_id") String branch_id,
                                   @Field("mobile") String mobile,
                                   @Field("title") String title,
                                   @Field("addr") String addr,
                                   @Field("logo") String logo);


    /**
     * 新增分校
     * @param title 分校
     * @return model
     */
    @FormUrlEncoded
    @POST("branch/add/")
    d<AddBranchBean> addBranch(@Field("title")String title);
}
