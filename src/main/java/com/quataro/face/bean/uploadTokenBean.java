/*
 * Maps a response whose "data" object carries a set of temporary credentials, a CredentialsBean
 * with an id, a key and a session token, plus the start time, expiry values and request id that
 * come with them. The beans only store what Gson parsed, and nothing here checks whether the
 * credentials have expired, so any such check has to compare the stored times.
 */
package com.quataro.face.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import moe.xing.network.BaseBean;

public class uploadTokenBean extends BaseBean {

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
         * Both times are primitive longs, so a missing key reads as 0 rather than null, and the
         * code fixes no unit for them; expiration is kept separately as unparsed text.
         */
        @SerializedName("expiredTime")
        private long expiredTime;
        @SerializedName("credentials")
        private CredentialsBean credentials;
        @SerializedName("expiration")
        private String expiration;
        @SerializedName("requestId")
        private String requestId;
        @SerializedName("startTime")
        private long startTime;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public String getExpiration() {
            return expiration;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public String getRequestId() {
            return requestId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setCredentials(CredentialsBean credentials) {
            this.credentials = credentials;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setExpiredTime(long expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Static nested and Serializable, so these values are written along with their DataBean
         * whenever it goes through Java serialization.
         */
        public static class CredentialsBean implements Serializable {

            @SerializedName("tmpSecretId")
            private String tmpSecretId;
            @SerializedName("tmpSecretKey")
            private String tmpSecretKey;
            @SerializedName("sessionToken")
            private String sessionToken;

            public String getSessionToken() {
                return sessionToken;
            }

            public String getTmpSecretId() {
                return tmpSecretId;
            }

            public String getTmpSecretKey() {
                return tmpSecretKey;
            }

            public void setSessionToken(String sessionToken) {
                this.sessionToken = sessionToken;
            }

            public void setTmpSecretId(String tmpSecretId) {
                this.tmpSecretId = tmpSecretId;
            }

            public void setTmpSecretKey(String tmpSecretKey) {
                this.tmpSecretKey = tmpSecretKey;
            }

        }
    }
}
