/*
 * Resolves hostnames for OkHttp by asking an HTTP DNS service over HTTPS, keeping its answers in a
 * process-wide map, and otherwise falling back to the system resolver. A lookup checks the map
 * first. It then sends the service's own host and any lookup made while the user preference
 * disables the service straight to Dns.SYSTEM. Only after that does it query the service with
 * short timeouts. An unsuccessful, empty or throwing query ends in Dns.SYSTEM, whose own failures
 * propagate to the caller.
 */
package app.network

import com.google.gson.Gson
import com.quataro.face.bean.model.DnsModel
import com.quataro.face.utils.AppLog
import com.quataro.face.utils.UserPrefs
import moe.xing.network.RetrofitNetwork
import okhttp3.Dns
import okhttp3.Request
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class DnsResolver : Dns {
    companion object {
        /**
         * Shared by every DnsResolver instance and safe for concurrent lookups; only non-empty
         * service answers are stored, and entries are never removed.
         */
        private val DNSList = java.util.concurrent.ConcurrentHashMap<String, List<InetAddress>>()
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val address = DNSList[hostname]
            // An empty cached list counts as a miss, so the lookup goes on to the service.
            if (address != null && address.isNotEmpty()) {
                AppLog.info("DNS:$hostname ${Gson().toJson(address)}")
                return address
            }

            // This is the host the query below is sent to, so it is resolved by the system rather
            // than by a query addressed to itself.
            if (hostname == "203.107.1.1") {
                return Dns.SYSTEM.lookup(hostname).toMutableList()
            }

            if (UserPrefs.prefs.getBoolean(UserPrefs.getDisableHttpsDnsKey(), false)) {
                AppLog.info("DNS:$hostname DISABLED HTTPS DNS")
                return Dns.SYSTEM.lookup(hostname).toMutableList()
            }

            // Two-second limits bound how long a lookup blocks before a timeout throws and the
            // catch falls back to the system.
            val okHttpClient = RetrofitNetwork.okHttpClient()
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .build()

            val request = okhttp3.Request.Builder()
                .url(ApiClient.address("https://203.107.1.1/YOUR_ACCOUNT_ID/d?host=$hostname"))
                .build()

            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val data = response.body?.string()
                if (data != null) {
                    val dm = Gson().fromJson(data, DnsModel::class.java)
                    if (dm != null && dm.ips != null && dm.ips.size > 0) {
                        val ips = mutableListOf<InetAddress>()
                        for (ip in dm.ips) {
                            // A malformed entry throws here and goes to the catch, so none of that
                            // answer's addresses are cached.
                            val ipAddress = InetAddress.getByName(ip)
                            ips.add(ipAddress)
                        }
                        AppLog.info("DNSAdd:$hostname ${Gson().toJson(ips)}")
                        DNSList[hostname] = ips
                        return ips
                    }
                }
                AppLog.Toast("DNS SYSTEM ON EMPTY ERROR");
                return Dns.SYSTEM.lookup(hostname).toMutableList()
            }
            response.close()
            AppLog.Toast("DNS SYSTEM ON ERROR")
            return Dns.SYSTEM.lookup(hostname).toMutableList()
        }catch (e: Exception) {
            AppLog.Toast("DNS SYSTEM ON CRASH")
            return Dns.SYSTEM.lookup(hostname).toMutableList()
        }
    }
}
