/*
 * Maps a login response's "data" object through Gson into a DataEntity whose four values are all
 * kept as strings; the outer bean only carries that one nested object and exposes it through a
 * plain getter and setter, with no checks or conversions.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import moe.xing.network.BaseBean;

public class LoginBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so serializing it carries no hidden reference to an enclosing LoginBean.
     */
    public static class DataEntity implements Serializable {

        /**
         * Named newX because "new" is a reserved Java word; the annotation maps the JSON key back
         * to it.
         */
        @SerializedName("new")
        private String newX;
        @SerializedName("branch_id")
        private String branchId;
        @SerializedName("suc")
        private String suc;
        @SerializedName("user_up")
        private String userUp;

        public String getBranchId() {
            return branchId;
        }

        public String getNewX() {
            return newX;
        }

        public String getSuc() {
            return suc;
        }

        public String getUserUp() {
            return userUp;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public void setSuc(String suc) {
            this.suc = suc;
        }

        public void setUserUp(String userUp) {
            this.userUp = userUp;
        }


    }

}
