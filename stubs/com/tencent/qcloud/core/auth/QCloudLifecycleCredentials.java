package com.tencent.qcloud.core.auth;

/** Stand-in for Tencent COS: credentials with a validity period. */
public interface QCloudLifecycleCredentials {
}
