package com.tencent.qcloud.network.sonar;

/** Stand-in for Tencent's network-diagnosis (sonar) library: the kinds of probe. */
public enum SonarType {
    DNS
}
