/*
 * Maps a response's "data" object into a DataBean holding a list of MemListDateModel rows together
 * with three summary totals. Gson fills the fields by name through the annotations, and nothing
 * here computes or checks the totals against the list, so they are exactly what the server sent.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.MemListDateModel;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class MemListDateListBean extends BaseBean {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The list stays null, not empty, when the JSON has no "list" key, so callers must check
         * it before iterating.
         */
        @SerializedName("list")
        private List<MemListDateModel> list;
        /**
         * The totals are kept as strings, so any arithmetic or comparison needs parsing by the
         * caller, which has to handle null or non-numeric text.
         */
        @SerializedName("total_logs")
        private String totalLogs;
        @SerializedName("total_member_days")
        private String totalMemberDays;
        @SerializedName("total_members")
        private String totalMembers;

        public List<MemListDateModel> getList() {
            return list;
        }

        public String getTotalLogs() {
            return totalLogs;
        }

        public String getTotalMemberDays() {
            return totalMemberDays;
        }

        public String getTotalMembers() {
            return totalMembers;
        }

        public void setList(List<MemListDateModel> list) {
            this.list = list;
        }

        public void setTotalLogs(String totalLogs) {
            this.totalLogs = totalLogs;
        }

        public void setTotalMemberDays(String totalMemberDays) {
            this.totalMemberDays = totalMemberDays;
        }

        public void setTotalMembers(String totalMembers) {
            this.totalMembers = totalMembers;
        }

    }
}
