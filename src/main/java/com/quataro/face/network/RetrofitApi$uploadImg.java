package com.quataro.face.network;

import com.quataro.face.bean.UpimgBean;

import okhttp3.MultipartBody;

import r0.n_2;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传图片.
 */
public interface RetrofitApi$uploadImg {
    /**
     * upload an image.
     *
     * @param image   image
     * @return if it success
     */
    @Multipart
    @POST("upimg/")
    n_2<UpimgBean> uploadPic(
            @Part MultipartBody.Part image);
}
