/*
 * Holds five of the engine's levels; ics-openvpn's enum also has others, such as LEVEL_VPNPAUSED,
 * LEVEL_NONETWORK and LEVEL_AUTH_FAILED.
 */
package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): the connection levels it reports.
 */
public enum ConnectionStatus {
    LEVEL_START,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
