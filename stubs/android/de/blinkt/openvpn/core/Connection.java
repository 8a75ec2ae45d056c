package de.blinkt.openvpn.core;

import java.io.Serializable;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): one `remote` of a profile.
 */
public class Connection implements Serializable {
    public String mServerName = "";
    public String mServerPort = "1194";
    public ProxyType mProxyType = ProxyType.NONE;

    /**
     * Lacks the HTTP and SOCKS5 kinds that ics-openvpn's ProxyType also has.
     */
    public enum ProxyType {
        NONE,
        ORBOT
    }
}
