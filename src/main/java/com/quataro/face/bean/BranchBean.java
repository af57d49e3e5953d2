/*
 * Gson maps the response's data object to DataBean, and its branch key to a BranchInfoModel read
 * by getBranch().
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.BranchInfoModel;

import moe.xing.network.BaseBean;

/** Answer of branch/detail/: the branch. */
public class BranchBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("branch")
        private BranchInfoModel branch;

        public BranchInfoModel getBranch() {
            return branch;
        }
    }
}
