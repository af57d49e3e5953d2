/*
 * Gson maps data.is_baidu_enabled onto a primitive boolean read by isBaiduEnabled().
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** Answer of branchEnabled: whether the branch's face service is on. */
public class BranchEnableBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive, so a missing key reads as false rather than null.
         */
        @SerializedName("is_baidu_enabled")
        private boolean baiduEnabled;

        public boolean isBaiduEnabled() {
            return baiduEnabled;
        }
    }
}
