/*
 * Gson model of one page of check-in statistics: the "data" object carries absent, late-or-early
 * and normal counts, paging values and the page's member rows as CheckinStatModel entries. Every
 * count and paging field is a String, so callers must parse them before doing arithmetic, and any
 * key missing from the JSON leaves its field null.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.CheckinStatModel;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class CheckinStatBean extends BaseBean {


    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("absent_count")
        private String absentCount;
        @SerializedName("late_early_count")
        private String lateEarlyCount;
        @SerializedName("limit")
        private String limit;
        @SerializedName("member_list")
        private List<CheckinStatModel> memberList;
        @SerializedName("normal_count")
        private String normalCount;
        /**
         * page, limit, total and total_page are kept as sent; e.g. checking for another page means
         * comparing Integer.parseInt(page) with Integer.parseInt(totalPage), which throws
         * NumberFormatException on null or non-numeric text.
         */
        @SerializedName("page")
        private String page;
        @SerializedName("total")
        private String total;
        @SerializedName("total_page")
        private String totalPage;

        public String getAbsentCount() {
            return absentCount;
        }

        public void setAbsentCount(String absentCount) {
            this.absentCount = absentCount;
        }

        public String getLateEarlyCount() {
            return lateEarlyCount;
        }

        public void setLateEarlyCount(String lateEarlyCount) {
            this.lateEarlyCount = lateEarlyCount;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show in this bean.
         */
        public List<CheckinStatModel> getMemberList() {
            return memberList;
        }

        public void setMemberList(List<CheckinStatModel> memberList) {
            this.memberList = memberList;
        }

        public String getNormalCount() {
            return normalCount;
        }

        public void setNormalCount(String normalCount) {
            this.normalCount = normalCount;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

    }


}
