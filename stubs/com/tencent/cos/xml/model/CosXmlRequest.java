package com.tencent.cos.xml.model;

/** Stand-in for Tencent COS: the object a transfer writes. */
public class CosXmlRequest {
    public final String bucket;
    public final String key;

    public CosXmlRequest(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
