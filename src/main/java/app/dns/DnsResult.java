/*
 * Holds one DNS probe's outcome: elapsed lookup milliseconds, chosen ip, comma-joined A and CNAME
 * values, raw response text and local hosts. toString leaves out localHosts.
 */
package app.dns;

import java.util.List;

public class DnsResult {

    public long lookupTime;
    public String ip;
    public String aRecords;
    public String cname;
    public String response;
    public List localHosts;


    @Override
    public String toString() {
        return "DnsResult{" +
                "lookupTime=" + lookupTime +
                ", ip='" + ip + '\'' +
                ", a='" + aRecords + '\'' +
                ", cname='" + cname + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
