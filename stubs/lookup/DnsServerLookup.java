package lookup;

import java.util.List;
import java.util.logging.Logger;

/** Stand-in for Tencent's network-diagnosis (sonar) library: a way to find the DNS servers in use. */
public abstract class DnsServerLookup {
    protected static final Logger LOGGER = Logger.getLogger(DnsServerLookup.class.getName());
    public final String name;
    public final int priority;

    protected DnsServerLookup(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public abstract List getDnsServers();

    public abstract boolean isAvailable();
}
