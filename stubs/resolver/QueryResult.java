package resolver;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;

/** Stand-in for Tencent's network-diagnosis (sonar) library: one DNS answer (minidns underneath). */
public class QueryResult {
    private final DnsQueryResult raw;

    QueryResult(DnsQueryResult raw) {
        this.raw = raw;
    }

    public DnsMessage getResponse() {
        return raw.response;
    }

    public DnsQueryResult getRawResult() {
        return raw;
    }
}
