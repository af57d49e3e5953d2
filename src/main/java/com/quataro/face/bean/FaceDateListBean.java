/*
 * Gson maps the response's data object to DataBean and its list array to FaceDateModel entries.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.FaceDateModel;

import java.util.List;

import moe.xing.network.BaseBean;

/** Answer of face/date_list/: members with their arrive and leave times. */
public class FaceDateListBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when there is no data key; getList() is likewise null when the list key is absent.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("list")
        private List<FaceDateModel> list;

        public List<FaceDateModel> getList() {
            return list;
        }
    }
}
