package com.tencent.cos.xml.exception;

/** Stand-in for Tencent COS: a failure on this side (file, network). */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
