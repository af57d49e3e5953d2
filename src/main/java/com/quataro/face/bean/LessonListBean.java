/*
 * Gson maps data.lists, a plural key, to LessonModel entries inside DataBean.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;
import com.quataro.face.bean.model.LessonModel;

import java.util.List;

import moe.xing.network.BaseBean;

/** Answer of lesson/list/: a student's lessons. */
public class LessonListBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the response has no data key, and getLists() is null when lists is absent.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("lists")
        private List<LessonModel> lists;

        public List<LessonModel> getLists() {
            return lists;
        }
    }
}
