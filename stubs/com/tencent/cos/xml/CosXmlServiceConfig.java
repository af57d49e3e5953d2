package com.tencent.cos.xml;

/** Stand-in for Tencent COS (cloud storage): the region and scheme of the bucket's host. */
public class CosXmlServiceConfig {
    final String region;
    final boolean https;
    final boolean accelerate;

    CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
        accelerate = builder.accelerate;
    }

    public static class Builder {
        private String region;
        private boolean https = true;
        private boolean accelerate;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /** Use the bucket's global acceleration host instead of its region's. */
        public Builder setAccelerate(boolean accelerate) {
            this.accelerate = accelerate;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
