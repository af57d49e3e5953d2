/*
 * Gson maps data.url, data.width and data.height into DataBean, whose setters also let the client
 * fill one itself. The sizes are strings, not numbers.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** An uploaded image: its URL and pixel size. */
public class UpimgBean extends BaseBean {

    /**
     * Starts as an empty DataBean, so getData() is not null for a bean built in code or when the
     * key is absent; Gson replaces it with the parsed object, or with null when the JSON holds
     * data: null.
     */
    @SerializedName("data")
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("url")
        private String url;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
