/*
 * Gson maps data.pay_url into DataBean, read by getPayUrl().
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** Answer of appFacePay: where the payment for the VIP order is made. */
public class PayMethodInfoBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key, so reading the URL needs a check first.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("pay_url")
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
