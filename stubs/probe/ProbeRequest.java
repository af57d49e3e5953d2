package probe;

/** Stand-in for Tencent's network-diagnosis (sonar) library: what a probe looks at. */
public class ProbeRequest {
    private final String host;
    private final boolean networkAvailable;

    public ProbeRequest(String host, boolean networkAvailable) {
        this.host = host;
        this.networkAvailable = networkAvailable;
    }

    public String getHost() {
        return host;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }
}
