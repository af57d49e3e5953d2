/*
 * Gson model of the reply to a face sign request: "data" holds a suc value as a string and a list
 * of entries, each with a created string and a mem_title.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class FaceSignAnsBean extends BaseBean implements Serializable {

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
         * suc stays the raw string that was sent, so callers compare its text; it is null if the
         * key is absent.
         */
        @SerializedName("suc")
        private String suc;
        @SerializedName("list")
        private List<ListBean> list;


        public String getSuc() {
            return suc;
        }

        public void setSuc(String suc) {
            this.suc = suc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry keeps created as text rather than a date type, so any formatting or parsing
         * is left to the caller.
         */
        public static class ListBean implements Serializable {

            @SerializedName("created")
            private String created;
            @SerializedName("mem_title")
            private String memTitle;

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getMemTitle() {
                return memTitle;
            }

            public void setMemTitle(String memTitle) {
                this.memTitle = memTitle;
            }
        }
    }
}
