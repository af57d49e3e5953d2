package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/** Stand-in for Tencent COS: starts uploads. */
public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /**
     * The uploadId is ignored here; the COS SDK uses it to resume an earlier multipart upload.
     */
    public COSXMLUploadTask upload(String bucket, String key, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, key, srcPath);
    }
}
