/*
 * Gson model of a face-log response: "data" holds a total as a string and two FaceLogModel lists,
 * one under "list" and one under "list_skip".
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.FaceLogModel;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class FaceLogListBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("total")
        private String total;
        @SerializedName("list")
        private List<FaceLogModel> list;
        /**
         * The field keeps the JSON's snake_case name, so its accessors are getList_skip and
         * setList_skip; either list is null when its key is missing.
         */
        @SerializedName("list_skip")
        private List<FaceLogModel> list_skip;


        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<FaceLogModel> getList() {
            return list;
        }

        public void setList(List<FaceLogModel> list) {
            this.list = list;
        }

        public List<FaceLogModel> getList_skip() {
            return list_skip;
        }

        public void setList_skip(List<FaceLogModel> list_skip) {
            this.list_skip = list_skip;
        }
    }

}
