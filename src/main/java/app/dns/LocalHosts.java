/*
 * Reads the hosts file at a fixed system path and returns its non-comment lines, trimmed, each
 * kept whole with the address and names together.
 */
package app.dns;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The host names that the device resolves itself (its hosts file), for a DNS probe's report. */
public final class LocalHosts {
    private LocalHosts() {
    }

    public static List getLocalHost() {
        List<String> hosts = new ArrayList<>();
        // readAllLines reads the whole file before the loop starts, so any IOException yields an
        // empty list rather than an error.
        try {
            for (String line : Files.readAllLines(Paths.get("/system/etc/hosts"))) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    hosts.add(line.trim());
                }
            }
        } catch (IOException ignored) {
        }
        return hosts;
    }
}
