package com.tencent.cos.xml.transfer;

/** Stand-in for Tencent COS: slicing settings (an image goes up in one request here). */
public class TransferConfig {
    public static class Builder {
        /**
         * The size is ignored here; the COS SDK uses it to decide when to switch to a multipart
         * upload.
         */
        public Builder setDivisionForUpload(long bytes) {
            return this;
        }

        public Builder setSliceSizeForUpload(long bytes) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
