package probe;

import com.tencent.qcloud.network.sonar.SonarType;

/** Stand-in for Tencent's network-diagnosis (sonar) library: a probe's result or its failure. */
public class ProbeResult {
    public final SonarType type;
    public final Object result;
    public final Exception error;

    public ProbeResult(SonarType type, Object result) {
        this.type = type;
        this.result = result;
        this.error = null;
    }

    public ProbeResult(SonarType type, Exception error) {
        this.type = type;
        this.result = null;
        this.error = error;
    }
}
