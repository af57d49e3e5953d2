package com.tencent.cos.xml.model;

/** Stand-in for Tencent COS: a finished transfer's HTTP status. */
public class CosXmlResult {
    public final int httpCode;

    public CosXmlResult(int httpCode) {
        this.httpCode = httpCode;
    }
}
