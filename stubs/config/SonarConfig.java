package config;

/** Stand-in for Tencent's network-diagnosis (sonar) library: its debug switch. */
public final class SonarConfig {
    public static boolean debug;

    private SonarConfig() {
    }
}
