package resolver;

import java.io.IOException;

import org.minidns.DnsClient;
import org.minidns.dnsmessage.Question;

/** Stand-in for Tencent's network-diagnosis (sonar) library: its shared DNS resolver (minidns underneath). */
public final class DnsResolver {
    public static final DnsResolver INSTANCE = new DnsResolver();
    private final DnsClient client = new DnsClient();

    private DnsResolver() {
    }

    public DnsClient getClient() {
        return client;
    }

    public QueryResult query(Question question) throws IOException {
        return new QueryResult(client.query(question));
    }
}
