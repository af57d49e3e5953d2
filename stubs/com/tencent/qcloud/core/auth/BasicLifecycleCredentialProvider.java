package com.tencent.qcloud.core.auth;

/** Stand-in for Tencent COS: the app supplies fresh temporary credentials for each upload. */
public abstract class BasicLifecycleCredentialProvider {
    /**
     * Called for every upload here, whereas the COS SDK calls it only when its cached credentials
     * have expired.
     */
    public abstract QCloudLifecycleCredentials fetchNewCredentials() throws Exception;
}
