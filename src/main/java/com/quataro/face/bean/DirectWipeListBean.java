/*
 * Gson model of a paged list response whose "data" object holds DirectWipeModel rows, a total and
 * an is_more flag.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.DirectWipeModel;

import java.io.Serializable;
import java.util.List;

import moe.xing.network.BaseBean;

public class DirectWipeListBean extends BaseBean {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * is_more and total arrive as strings and stay null when absent, so callers must compare
         * or parse the text themselves rather than treat the values as boolean or int.
         */
        @SerializedName("is_more")
        private String isMore;

        @SerializedName("total")
        private String total;

        @SerializedName("list")
        private List<DirectWipeModel> list;

        public String getIsMore() {
            return isMore;
        }

        public void setIsMore(String isMore) {
            this.isMore = isMore;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<DirectWipeModel> getList() {
            return list;
        }

        public void setList(List<DirectWipeModel> list) {
            this.list = list;
        }
    }

}
