/*
 * Gson fills the nested DataBean from the response's data object, and its branch_id key becomes
 * getBranchId().
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** Answer of branch/add/: the new branch's id. */
public class AddBranchBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("branch_id")
        private String branchId;

        public String getBranchId() {
            return branchId;
        }
    }
}
