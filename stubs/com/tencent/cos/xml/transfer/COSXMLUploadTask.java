package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/** Stand-in for Tencent COS: one upload, run on its own thread once a listener is set. */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, String bucket, String key, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, key);
        this.srcPath = srcPath;
    }

    /**
     * Setting the listener starts the upload here; in the COS SDK, TransferManager.upload starts
     * it and this call only registers the listener.
     */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        new Thread(() -> {
            try {
                int status = service.putObject(request.bucket, request.key, srcPath);
                if (status / 100 == 2) {
                    listener.onSuccess(request, new CosXmlResult(status));
                } else {
                    listener.onFail(request, null, new CosXmlServiceException("HTTP " + status));
                }
            } catch (Exception e) {
                listener.onFail(request, new CosXmlClientException(e), null);
            }
        }, "cos-upload").start();
    }
}
