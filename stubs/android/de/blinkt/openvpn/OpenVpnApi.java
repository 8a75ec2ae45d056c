package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.VpnService;
import android.os.Build;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.OpenVPNService;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): reads the config's `remote host
 * port` lines into a profile and starts the app's VPN service (the manifest service with the
 * android.net.VpnService action) with it.
 */
public class OpenVpnApi {

    public static void startVpn(Context context, byte[] inlineConfig, String sCountry, String userName,
                                String pw, List<String> disallowedApps) {
        VpnProfile profile = new VpnProfile();
        profile.mName = sCountry;
        profile.mConnections = parseRemotes(inlineConfig);
        if (disallowedApps != null) profile.mAllowedAppsVpn.addAll(disallowedApps);

        Intent probe = new Intent(VpnService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(probe, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service with action " + VpnService.SERVICE_INTERFACE + " in the manifest");
        }
        ServiceInfo service = services.get(0).serviceInfo;
        Intent start = new Intent().setClassName(service.packageName, service.name)
                .putExtra(OpenVPNService.EXTRA_PROFILE, profile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(start);
        } else {
            context.startService(start);
        }
    }

    /**
     * Keeps only the host and the optional port of each remote line; a proto word after the port
     * and every other directive are dropped, unlike OpenVPN's own config parser.
     */
    private static Connection[] parseRemotes(byte[] config) {
        List<Connection> remotes = new ArrayList<>();
        if (config != null) {
            for (String line : new String(config, StandardCharsets.UTF_8).split("\n")) {
                String[] words = line.trim().split("\\s+");
                if (words.length >= 2 && words[0].equals("remote")) {
                    Connection connection = new Connection();
                    connection.mServerName = words[1];
                    if (words.length >= 3) connection.mServerPort = words[2];
                    remotes.add(connection);
                }
            }
        }
        return remotes.toArray(new Connection[0]);
    }
}
