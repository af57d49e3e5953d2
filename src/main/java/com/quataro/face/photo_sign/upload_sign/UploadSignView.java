/*
 * View contract that receives one upload-sign record to display.
 */
package com.quataro.face.photo_sign.upload_sign;

import mvp.BaseView;

import com.quataro.face.bean.FaceLogListBean;

public interface UploadSignView extends BaseView {
  void showUploadSign(FaceLogListBean.DataBean dataBean);
}
