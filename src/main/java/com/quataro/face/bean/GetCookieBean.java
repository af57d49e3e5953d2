/*
 * Gson model of a reply whose "data" object carries the teacher id, mobile and title, the branch
 * id and title, and a cookie string.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import moe.xing.network.BaseBean;

public class GetCookieBean extends BaseBean {

    /**
     * Initialised to an empty DataEntity, so a bean built in code, or parsed from JSON without a
     * "data" key, returns an empty entity from getData instead of null; an explicit "data": null
     * still sets it to null.
     */
    @SerializedName("data")
    private DataEntity data = new DataEntity();

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * The ids are boxed Integers, so an absent teacher_id or branch_id reads back as null, and
         * unboxing it to int throws NullPointerException.
         */
        @SerializedName("teacher_id")
        private Integer teacherId;
        @SerializedName("teacher_mobile")
        private String teacherMobile;
        @SerializedName("teacher_title")
        private String teacherTitle;
        @SerializedName("branch_id")
        private Integer branchId;
        @SerializedName("cookie")
        private String cookie;
        @SerializedName("branch_title")
        private String branchTitle;

        public Integer getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Integer teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherMobile() {
            return teacherMobile;
        }

        public void setTeacherMobile(String teacherMobile) {
            this.teacherMobile = teacherMobile;
        }

        public String getTeacherTitle() {
            return teacherTitle;
        }

        public void setTeacherTitle(String teacherTitle) {
            this.teacherTitle = teacherTitle;
        }

        public Integer getBranchId() {
            return branchId;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }

        public String getBranchTitle() {
            return branchTitle;
        }

        public void setBranchTitle(String branchTitle) {
            this.branchTitle = branchTitle;
        }
    }
}
