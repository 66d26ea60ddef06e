/*
 * Static tables used by three threads, so both are concurrent maps. The TUN reader creates
 * sessions, TcpProxyServer looks one up when it accepts a connection, and DnsProxy fills
 * HostNames. Nothing is removed here; a new session for a port replaces the old one.
 */
package com.rentatec.vpnsky.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The NAT table: one session per client source port.
 */
public class NatSessionManager {

    private static final ConcurrentHashMap<Integer, NatSession> Sessions = new ConcurrentHashMap<Integer, NatSession>();

    /**
     * Host names learned from DNS answers, by IP.
     */
    static final ConcurrentHashMap<Integer, String> HostNames = new ConcurrentHashMap<Integer, String>();

    public static NatSession getSession(int portKey) {
        return Sessions.get(portKey);
    }

    public static NatSession createSession(int portKey, int remoteIP, short remotePort) {
        NatSession session = new NatSession();
        session.RemoteIP = remoteIP;
        session.RemotePort = remotePort;
        session.LastNanoTime = System.nanoTime();
        String host = HostNames.get(remoteIP);
        session.RemoteHost = host != null ? host : Packets.ipToString(remoteIP);
        Sessions.put(portKey, session);
        return session;
    }
}
