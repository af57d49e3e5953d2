/*
 * Gson maps the response's data object to DataBean, which holds a numeric time and a list of
 * FaceSearchModel matches.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.FaceSearchModel;

import java.util.List;

import moe.xing.network.BaseBean;

/** Answer of searchFace: the server's time and the students whose faces match. */
public class SearchFaceAnsBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive long, so a missing time reads as 0; a missing list leaves null rather than
         * an empty list.
         */
        @SerializedName("time")
        private long time;
        @SerializedName("list")
        private List<FaceSearchModel> list;

        public long getTime() {
            return time;
        }

        public List<FaceSearchModel> getList() {
            return list;
        }
    }
}
