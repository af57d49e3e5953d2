package com.tencent.cos.xml.exception;

/** Stand-in for Tencent COS: the storage server refused the request. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
