package com.quataro.face.network;

import com.quataro.face.bean.CheckinStatBean;
import com.quataro.face.bean.DateStatBean;
import com.quataro.face.bean.DirectWipeListBean;
import com.quataro.face.bean.FaceDateListBean;
import com.quataro.face.bean.FaceLogListBean;
import com.quataro.face.bean.MemListDateListBean;

import kotlin.coroutines.Continuation;

import r0.n_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging values here are sent as String fields, not ints; callers convert them before the call.
 */
public interface RetrofitApi$facePhp {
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
    n_2<FaceLogListBean> getLogList(@Field("branch_id") String branchID,
                                    @Field("start") String startDate,
                                    @Field("end") String endTime,
                                    @Field("page") String page,
                                    @Field("limit") String limit,
                                    @Field("mem_id") String memID
    );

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
    n_2<CheckinStatBean> getCheckinStat(@Field("branch_id") String branchID,
                                        @Field("start") String start,
                                        @Field("end") String end,
                                        @Field("page") String page,
                                        @Field("limit") String limit,
                                        @Field("today") String today,
                                        @Field("filter_type") String filterType
    );

    /**
     * Same endpoint as the overload above, without filter_type, so the server receives no filter
     * field.
     */
    @FormUrlEncoded
    @POST("face/checkin_stat/")
    n_2<CheckinStatBean> getCheckinStat(@Field("branch_id") String branchID,
                                        @Field("start") String start,
                                        @Field("end") String end,
                                        @Field("page") String page,
                                        @Field("limit") String limit,
                                        @Field("today") String today
    );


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
    n_2<FaceDateListBean> getFaceDateList(@Field("branch_id") String branchID,
                                          @Field("start") String start,
                                          @Field("end") String end,
                                          @Field("keyword") String keyword,
                                          @Field("page") String page,
                                          @Field("limit") String limit
    );

    /**
     * Posts a date range with paging and returns members per date.
     */
    @FormUrlEncoded
    @POST("face/mem_list_range/")
    n_2<MemListDateListBean> getMemListRange(@Field("branch_id") String branchID,
                                             @Field("start") String start,
                                             @Field("end") String end,
                                             @Field("page") String page,
                                             @Field("limit") String limit
    );

    /**
     * date stat
     *
     * @param branchID b id
     * @param date     date
     * @return model
     */
    @FormUrlEncoded
    @POST("face/date_static/")
    n_2<DateStatBean> getDateStat(@Field("branch_id") String branchID,
                                  @Field("dated") String date
    );


    /**
     * date stat
     *
     * @param branchID b id
     * @param date     date
     * @return model
     */
    @FormUrlEncoded
    @POST("face/date_static/")
    Object getDateStatSuspend(@Field("branch_id") String branchID,
                              @Field("dated") String date,
                              Continuation<? super DateStatBean> continuation
    );

    /**
     * direct wipe list
     *
     * @param branchID b id
     * @param date     date
     * @return model
     */
    @FormUrlEncoded
    @POST("cal/list_face/")
    n_2<DirectWipeListBean> getDirectWipeList(@Field("branch_id") String branchID,
                                              @Field("dated") String date,
                                              @Field("page") String page,
                                              @Field("limit") String limit
    );

    /**
     * list must already be a JSON string. Retrofit sends it as one form field without serializing
     * it.
     */
    @FormUrlEncoded
    @POST("face/lesson_sign_multi/")
    Object faceSign(@Field("branch_id") String branchID,
        @Field("list") String midListJsonStr,
        Continuation<? super FaceLogListBean> continuation
    );
}
