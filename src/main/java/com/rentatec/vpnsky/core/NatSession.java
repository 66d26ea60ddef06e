/*
 * Mutable per-connection record of a remote endpoint, traffic counts and last activity.
 */
package com.rentatec.vpnsky.core;

public class NatSession {

    public int RemoteIP;
    public short RemotePort;

    public int BytesSent;
    public int PacketSent;
    public long LastNanoTime;
	public String RemoteHost;
}
