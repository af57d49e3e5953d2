/*
 * Gson maps the response's "data" object straight onto a BranchVipInfoModel, which getData
 * returns, or null when the key is absent.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.BranchVipInfoModel;

import moe.xing.network.BaseBean;

public class BranchVipInfoBean extends BaseBean {

    @SerializedName("data")
    private BranchVipInfoModel data;

    public BranchVipInfoModel getData() {
        return data;
    }

    public void setData(BranchVipInfoModel data) {
        this.data = data;
    }

}
