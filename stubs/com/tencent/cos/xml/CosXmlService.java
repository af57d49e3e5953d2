package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Stand-in for Tencent COS (cloud storage): PUTs an object with the temporary credentials that
 * the provider fetches. The host is the bucket's, or under the system property face.server the
 * stand-in backend named there (PUT /cos/KEY; it serves the file back at /KEY).
 */
public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentials;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentials) {
        this.config = config;
        this.credentials = credentials;
    }

    /** Blocking upload; returns the HTTP status. */
    public int putObject(String bucket, String key, String srcPath) throws Exception {
        SessionQCloudCredentials session = (SessionQCloudCredentials) credentials.fetchNewCredentials();
        String server = System.getProperty("face.server");
        String url = server != null ? server + "/cos/" + key
                : (config.https ? "https://" : "http://") + bucket
                + (config.accelerate ? ".cos.accelerate" : ".cos." + config.region) + ".myqcloud.com/" + key;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("x-cos-security-token", session.token);
        // The request is unsigned here, unlike in the COS SDK, which signs each request with the
        // secret key.
        connection.setRequestProperty("Authorization", "q-ak=" + session.secretId);
        try (OutputStream out = connection.getOutputStream()) {
            Files.copy(new File(srcPath).toPath(), out);
        }
        // Every status is returned here, errors included; the COS SDK's putObject instead takes a
        // PutObjectRequest, returns a PutObjectResult and throws CosXmlServiceException on an
        // error status.
        int status = connection.getResponseCode();
        InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (body != null) {
            body.close();
        }
        return status;
    }
}
