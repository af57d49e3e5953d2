/*
 * Gson maps the response's data object to DataBean: user_info becomes a UserInfoModel and
 * branch_lists a list of BranchInfoModel.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

import java.util.List;

import moe.xing.network.BaseBean;

/** Answer of user/info/: the user and the branches that the user belongs to. */
public class UserInfoBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        // Null when the response has no data key.
        return data;
    }

    public static class DataBean {
        @SerializedName("user_info")
        private UserInfoModel userInfo;
        /**
         * Either field stays null when its key is missing, so an absent branch list is null, not
         * empty.
         */
        @SerializedName("branch_lists")
        private List<BranchInfoModel> branchLists;

        public UserInfoModel getUserInfo() {
            return userInfo;
        }

        public List<BranchInfoModel> getBranchLists() {
            return branchLists;
        }
    }
}
