package de.blinkt.openvpn;

import de.blinkt.openvpn.core.Connection;
import java.io.Serializable;
import java.util.HashSet;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): the profile OpenVpnApi builds from
 * a config and hands to the VPN service.
 */
public class VpnProfile implements Serializable {
    public String mName = "";
    public Connection[] mConnections = new Connection[0];
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public boolean mAllowAppVpnBypass = false;
}
