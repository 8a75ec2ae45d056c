/*
 * Declares shared string constants for the VPN status, connection state and data-warning
 * identifiers.
 */
package de.blinkt.openvpn.core;

public interface ActionVpn {
	String ShowWarningData=  "showWarningData";
	String StatusVpn=  "statusVpn";
	String ConnectionState= "connectionState";
}
