/*
 * Gson model of a reply whose "data" holds mobile_no, have_no, mem_id and same_no as strings, a
 * list of StudentModelWithFace under mem_list and a list of title strings under title_list.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.StudentModelWithFace;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class IsExistBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("have_no")
        private String haveNo;
        @SerializedName("mem_id")
        private String memID;
        @SerializedName("same_no")
        private String sameNo;
        /**
         * Both lists stay null when their keys are absent and are returned as stored, so callers
         * should check for null, and edits to a returned list change the bean.
         */
        @SerializedName("mem_list")
        private List<StudentModelWithFace> memList;
        @SerializedName("title_list")
        private List<String> titleList;

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getHaveNo() {
            return haveNo;
        }

        public void setHaveNo(String haveNo) {
            this.haveNo = haveNo;
        }

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
            this.memID = memID;
        }

        public String getSameNo() {
            return sameNo;
        }

        public void setSameNo(String sameNo) {
            this.sameNo = sameNo;
        }

        public List<String> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        public List<StudentModelWithFace> getMemList() {
            return memList;
        }

        public void setMemList(List<StudentModelWithFace> memList) {
            this.memList = memList;
        }
    }
}
