package com.quataro.face.network;

import com.quataro.face.bean.LessonListBean;

import r0.n_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Lists scheduled lessons in a date range. A null memID leaves mem_id out of the request.
 */
public interface RetrofitApi$lesson {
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
    n_2<LessonListBean> getLessonList(@Field("branch_id") String branchID,
                                      @Field("start") String start,
                                      @Field("end") String end,
                                      @Field("mem_id") String memID
    );
}
