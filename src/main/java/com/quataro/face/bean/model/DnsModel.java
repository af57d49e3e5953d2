/*
 * Gson-mapped DNS answer made of a host name, its list of IP strings and two integer TTL values,
 * with plain getters and setters and no change notification.
 */
package com.quataro.face.bean.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DnsModel implements Serializable {
  @SerializedName("host")
  private String host;
  @SerializedName("ips")
  private List<String> ips;
  /**
   * These are primitive ints, so a key missing from the JSON leaves 0 rather than null; ips stays
   * null in the same case.
   */
  @SerializedName("origin_ttl")
  private int originTtl;
  @SerializedName("ttl")
  private int ttl;

  public String getHost() {
    return host;
  }

  public List<String> getIps() {
    return ips;
  }

  public int getOriginTtl() {
    return originTtl;
  }

  public int getTtl() {
    return ttl;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setIps(List<String> ips) {
    this.ips = ips;
  }

  public void setOriginTtl(int originTtl) {
    this.originTtl = originTtl;
  }

  public void setTtl(int ttl) {
    this.ttl = ttl;
  }
}
