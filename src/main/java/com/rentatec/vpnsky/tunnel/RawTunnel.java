/*
 * Relays bytes unchanged, keeping every default hook of Tunnel: one constructor wraps an existing
 * local channel, the other opens a channel to the server address.
 */
package com.rentatec.vpnsky.tunnel;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * A direct relay: no handshake, no cipher.
 */
public class RawTunnel extends Tunnel {

    public RawTunnel(SocketChannel innerChannel, Selector selector) {
        super(innerChannel, selector);
    }

    public RawTunnel(InetSocketAddress serverAddress, Selector selector) throws IOException {
        super(serverAddress, selector);
    }
}
