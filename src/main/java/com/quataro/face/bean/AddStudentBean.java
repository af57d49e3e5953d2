/*
 * Gson fills the nested DataBean from the response's data object, and its mem_id key becomes
 * getMemId().
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** Answer of mem/add/: the new student's id. */
public class AddStudentBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("mem_id")
        private String memId;

        public String getMemId() {
            return memId;
        }
    }
}
