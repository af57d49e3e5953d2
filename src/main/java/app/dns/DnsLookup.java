/*
 * Runs an A-record query for the probe request's host through the shared resolver and packs the
 * answer into a DnsResult wrapped in a DNS ProbeResult. An unavailable network, or any exception,
 * produces a ProbeResult carrying an exception instead. A values and CNAME targets are each joined
 * with commas, the raw response is stored as text, and the reported ip is the last A record in
 * answer order.
 */
package app.dns;

import com.tencent.qcloud.network.sonar.SonarType;

import java.util.ArrayList;
import java.util.List;

import org.minidns.record.CNAME;
import org.minidns.record.Record;

import probe.ProbeRequest;
import probe.ProbeResult;
import resolver.DnsResolver;
import resolver.QueryResult;

public class DnsLookup {

    public ProbeResult lookup(ProbeRequest param) {
        if (!param.isNetworkAvailable()) {
            return new ProbeResult(SonarType.DNS, new Exception("Network is not available"));
        }
        DnsResult result = new DnsResult();
        try {
            long lookupTime = System.currentTimeMillis();
            DnsResolver dns = DnsResolver.INSTANCE;
            // This changes the shared singleton client, so the setting stays in force for every
            // later query made through it.
            dns.getClient().setUseHardcodedDnsServers(false);
            QueryResult message = dns.query(new org.minidns.dnsmessage.Question(param.getHost(), Record.TYPE.A));
            List resolveRecords = message.getResponse().answerSection;
            List aValues = new ArrayList();
            List cnameValues = new ArrayList();
            for (Record record : (List<Record>) resolveRecords) {
                if (record.type == Record.TYPE.A) {
                    aValues.add(record.getPayload().toString());
                } else if (record.type == Record.TYPE.CNAME) {
                    cnameValues.add(((CNAME) record.getPayload()).target.toString());
                }
            }
            result.aRecords = String.join(",", aValues);
            result.cname = String.join(",", cnameValues);
            result.response = message.getRawResult().response.toString();
            long endLookupTime = System.currentTimeMillis();
            result.localHosts = LocalHosts.getLocalHost();
            // The elapsed time covers the query and answer parsing but not the local hosts read,
            // which happens after the end stamp.
            result.lookupTime = endLookupTime - lookupTime;
            if (!aValues.isEmpty()) {
                result.ip = (String) aValues.get(aValues.size() - 1);
            }
            return new ProbeResult(SonarType.DNS, result);
        } catch (Exception e) {
            if (config.SonarConfig.debug) {
                e.printStackTrace();
            }
            return new ProbeResult(SonarType.DNS, e);
        }
    }

}
