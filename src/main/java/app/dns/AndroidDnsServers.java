/*
 * Supplies minidns with the DNS server addresses of the device's active network, read from
 * Android's connectivity service as host-address strings. It is offered only when the platform
 * check reports Android, and any failure during the lookup logs a warning and returns null.
 */
package app.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.minidns.dnsserverlookup.AbstractDnsServerLookupMechanism;
import org.minidns.util.PlatformDetection;

public class AndroidDnsServers extends AbstractDnsServerLookupMechanism {

    public final Context context;

    public AndroidDnsServers(Context context) {
        super(AndroidDnsServers.class.getSimpleName(), 1000);
        // The application context is kept instead of the caller's context, so this long-lived
        // lookup holds no reference to an activity or other short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public List getDnsServerAddresses() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            List list = new ArrayList();
            List<InetAddress> dnsServers = linkProperties.getDnsServers();
            for (InetAddress inet : dnsServers) {
                list.add(inet.getHostAddress());
            }
            return list;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in findDNSByReflection", e);
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        return PlatformDetection.isAndroid();
    }
}
