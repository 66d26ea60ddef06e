package com.rentatec.vpnsky.tunnel;

import com.rentatec.vpnsky.core.LocalVpnService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * One end of a relay: what this channel reads goes to the brother tunnel's channel and back.
 * Both channels live on one Selector, driven by the TcpProxyServer thread. While a write is
 * partial the writer waits for OP_WRITE and the reading side pauses until it has drained.
 */
public abstract class Tunnel {

    protected InetSocketAddress m_DestAddress;
    private final SocketChannel m_InnerChannel;
    private final Selector m_Selector;
    private final InetSocketAddress m_ServerEP;
    private final ByteBuffer m_ReadBuffer = ByteBuffer.allocate(16384);
    private ByteBuffer m_SendRemainBuffer;
    private Tunnel m_BrotherTunnel;
    private boolean m_Disposed;

    public Tunnel(SocketChannel innerChannel, Selector selector) {
        m_InnerChannel = innerChannel;
        m_Selector = selector;
        m_ServerEP = null;
    }

    public Tunnel(InetSocketAddress serverAddress, Selector selector) throws IOException {
        SocketChannel channel = SocketChannel.open();
        channel.configureBlocking(false);
        LocalVpnService service = LocalVpnService.Instance;
        if (service != null && LocalVpnService.IsRunning && !service.protect(channel.socket())) {
            channel.close();
            throw new IOException("VPN protect socket failed.");
        }
        m_InnerChannel = channel;
        m_Selector = selector;
        m_ServerEP = serverAddress;
    }

    /**
     * Called once the remote channel is connected; a handshake starts here.
     */
    protected void onConnected() throws Exception {
        onTunnelEstablished();
    }

    protected boolean isTunnelEstablished() {
        return true;
    }

    /**
     * Turns what is about to be written to this channel into what goes on the wire.
     */
    protected ByteBuffer beforeSend(ByteBuffer buffer) throws Exception {
        return buffer;
    }

    /**
     * Turns what was read from this channel into what the brother gets.
     */
    protected ByteBuffer afterReceived(ByteBuffer buffer) throws Exception {
        return buffer;
    }

    public void setBrotherTunnel(Tunnel brotherTunnel) {
        m_BrotherTunnel = brotherTunnel;
    }

    public void connect(InetSocketAddress destAddress) throws Exception {
        m_DestAddress = destAddress;
        m_InnerChannel.register(m_Selector, SelectionKey.OP_CONNECT, this);
        if (m_InnerChannel.connect(m_ServerEP)) {
            onConnectable();
        }
    }

    public void onConnectable() {
        try {
            if (m_InnerChannel.finishConnect()) {
                onConnected();
            }
        } catch (Exception e) {
            dispose();
        }
    }

    public void onReadable(SelectionKey key) {
        try {
            m_ReadBuffer.clear();
            int bytesRead = m_InnerChannel.read(m_ReadBuffer);
            if (bytesRead < 0) {
                dispose();
                return;
            }
            m_ReadBuffer.flip();
            ByteBuffer buffer = afterReceived(m_ReadBuffer);
            if (isTunnelEstablished() && buffer.hasRemaining()
                    && !m_BrotherTunnel.write(m_BrotherTunnel.beforeSend(buffer))) {
                key.interestOps(0);
            }
        } catch (Exception e) {
            dispose();
        }
    }

    public void onWritable() {
        try {
            if (write(m_SendRemainBuffer)) {
                m_SendRemainBuffer = null;
                beginReceive();
                if (isTunnelEstablished()) {
                    m_BrotherTunnel.beginReceive();
                }
            }
        } catch (Exception e) {
            dispose();
        }
    }

    /**
     * Writes what the channel takes now; keeps the rest and waits for OP_WRITE.
     */
    protected boolean write(ByteBuffer buffer) throws IOException {
        while (buffer.hasRemaining() && m_InnerChannel.write(buffer) > 0) {
        }
        if (!buffer.hasRemaining()) {
            return true;
        }
        if (buffer != m_SendRemainBuffer) {
            m_SendRemainBuffer = ByteBuffer.allocate(buffer.remaining());
            m_SendRemainBuffer.put(buffer).flip();
        }
        m_InnerChannel.register(m_Selector, SelectionKey.OP_WRITE, this);
        return false;
    }

    protected void beginReceive() throws IOException {
        m_InnerChannel.register(m_Selector, SelectionKey.OP_READ, this);
    }

    protected void onTunnelEstablished() throws Exception {
        beginReceive();
        m_BrotherTunnel.beginReceive();
    }

    public void dispose() {
        if (m_Disposed) {
            return;
        }
        m_Disposed = true;
        try {
            m_InnerChannel.close();
        } catch (IOException e) {
            // already closed
        }
        if (m_BrotherTunnel != null) {
            m_BrotherTunnel.dispose();
        }
    }
}
