/*
 * Gson maps the response's data object to Data, whose face_count and direct_wipe_count keys both
 * arrive as strings.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import moe.xing.network.BaseBean;

/** Answer of face/date_static/: a day's face-sign and direct-wipe counts. */
public class DateStatBean extends BaseBean {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The counts are held as strings and must be parsed before any arithmetic; a missing key
         * leaves null.
         */
        @SerializedName("face_count")
        private String faceCount;
        @SerializedName("direct_wipe_count")
        private String directWipeCount;

        public String getFaceCount() {
            return faceCount;
        }

        public String getDirectWipeCount() {
            return directWipeCount;
        }
    }
}
