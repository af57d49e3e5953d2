/*
 * Gson maps data.lists to UserInfoModel entries inside DataBean, so each teacher uses the user
 * model.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.UserInfoModel;

import java.util.List;

import moe.xing.network.BaseBean;

/** Answer of teacher/list/: the branch's teachers. */
public class TeacherListBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key; getLists() is null when lists is absent.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("lists")
        private List<UserInfoModel> lists;

        public List<UserInfoModel> getLists() {
            return lists;
        }
    }
}
