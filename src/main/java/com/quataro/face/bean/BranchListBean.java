/*
 * Gson model of a response whose "data" object holds two branch lists. The JSON key "lists" fills
 * createList and "lists_other" fills addedList, so the Java names differ from the keys, and a list
 * missing from the JSON stays null.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.BranchInfoModel;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class BranchListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        @SerializedName("lists")
        private List<BranchInfoModel> createList;
        @SerializedName("lists_other")
        private List<BranchInfoModel> addedList;

        public List<BranchInfoModel> getAddedList() {
            return addedList;
        }

        public List<BranchInfoModel> getCreateList() {
            return createList;
        }

        public void setAddedList(List<BranchInfoModel> addedList) {
            this.addedList = addedList;
        }

        public void setCreateList(List<BranchInfoModel> createList) {
            this.createList = createList;
        }
    }
}
