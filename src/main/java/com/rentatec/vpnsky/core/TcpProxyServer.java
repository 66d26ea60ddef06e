/*
 * A single selector thread does all I/O. The server channel accepts connections that the NAT
 * rewrote to this port. Each accepted socket's peer port is the client's original source port,
 * which finds the NatSession. A direct or proxied destination is chosen, two Tunnels are paired as
 * brothers and the remote one connects. After that, connect, read and write readiness on any key
 * goes to the Tunnel attached to it. stop sets a flag and wakes the selector; the loop then
 * disposes the attached Tunnels and closes the selector and the server channel.
 */
package com.rentatec.vpnsky.core;

import android.util.Log;

import com.rentatec.vpnsky.tunnel.Tunnel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * Accepts the connections that the NAT sends here and relays each one to the destination its
 * NatSession names, directly or through the proxy.
 */
public class TcpProxyServer implements Runnable {

    /**
     * The port actually bound; with 0 the system picks one, and LocalVpnService uses it as
     * m_ProxyPort.
     */
    public final int Port;
    private final Selector m_Selector;
    private final ServerSocketChannel m_ServerChannel;
    /**
     * Volatile because stop is called from another thread than the selector loop.
     */
    private volatile boolean m_Stopped;

    public TcpProxyServer(int port) throws IOException {
        m_Selector = Selector.open();
        m_ServerChannel = ServerSocketChannel.open();
        m_ServerChannel.configureBlocking(false);
        m_ServerChannel.socket().bind(new InetSocketAddress(port));
        // Registered in the constructor, so the first select already waits for accepts.
        m_ServerChannel.register(m_Selector, SelectionKey.OP_ACCEPT);
        Port = m_ServerChannel.socket().getLocalPort();
    }

    public void start() {
        new Thread(this, "TcpProxyServerThread").start();
    }

    public void stop() {
        m_Stopped = true;
        // wakeup makes a blocked select return so the loop sees the flag.
        m_Selector.wakeup();
    }

    @Override
    public void run() {
        try {
            while (!m_Stopped) {
                m_Selector.select();
                Iterator<SelectionKey> keys = m_Selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The key must be removed from the selected set; otherwise it would be handled
                    // again on the next pass even with no new event.
                    keys.remove();
                    if (!key.isValid()) {
                        continue;
                    }
                    // The else-if chain runs at most one handler per key on each pass.
                    if (key.isAcceptable()) {
                        onAccepted();
                    } else if (key.isConnectable()) {
                        ((Tunnel) key.attachment()).onConnectable();
                    } else if (key.isReadable()) {
                        ((Tunnel) key.attachment()).onReadable(key);
                    } else if (key.isWritable()) {
                        ((Tunnel) key.attachment()).onWritable();
                    }
                }
            }
        } catch (IOException e) {
            Log.e("TcpProxyServer", "Selector loop failed", e);
        } finally {
            // Tunnels are found through the attachments of registered keys, so only a tunnel
            // attached to a key still registered with this selector is disposed here.
            for (SelectionKey key : m_Selector.keys()) {
                if (key.attachment() instanceof Tunnel) {
                    ((Tunnel) key.attachment()).dispose();
                }
            }
            try {
                m_Selector.close();
                m_ServerChannel.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    private void onAccepted() {
        Tunnel localTunnel = null;
        try {
            SocketChannel localChannel = m_ServerChannel.accept();
            localChannel.configureBlocking(false);
            localTunnel = TunnelFactory.wrap(localChannel, m_Selector);
            // The peer port is the client's original source port, kept by the NAT rewrite; e.g.
            // 40000 finds the session made for 40000.
            NatSession session = NatSessionManager.getSession(localChannel.socket().getPort());
            if (session == null) {
                throw new IOException("No session for port " + localChannel.socket().getPort());
            }
            // RemotePort is a short, so it is masked; e.g. port 50000 is stored as -15536 and
            // comes back as 50000.
            int port = session.RemotePort & 0xFFFF;
            // A proxied destination is passed unresolved by host name, while a direct one uses the
            // recorded IP address.
            InetSocketAddress destAddress = ProxyConfig.Instance.needProxy(session.RemoteHost, session.RemoteIP)
                    ? InetSocketAddress.createUnresolved(session.RemoteHost, port)
                    : new InetSocketAddress(InetAddress.getByAddress(Packets.ipToBytes(session.RemoteIP)), port);
            Tunnel remoteTunnel = TunnelFactory.createTunnelByConfig(destAddress, m_Selector);
            // Each tunnel is given the other before connect is called.
            remoteTunnel.setBrotherTunnel(localTunnel);
            localTunnel.setBrotherTunnel(remoteTunnel);
            remoteTunnel.connect(destAddress);
        } catch (Exception e) {
            Log.e("TcpProxyServer", "Cannot relay a connection", e);
            // On failure only the local tunnel is disposed.
            if (localTunnel != null) {
                localTunnel.dispose();
            }
        }
    }
}
