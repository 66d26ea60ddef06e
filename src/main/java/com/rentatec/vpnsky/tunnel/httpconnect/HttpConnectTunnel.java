/*
 * Opens a relay through an HTTP proxy: once the TCP connection to the proxy is up, onConnected
 * sends the CONNECT request, and afterReceived consumes the proxy's reply header byte by byte
 * until the blank line. Only then is the tunnel marked established, which starts reading on both
 * sides; until then Tunnel.onReadable forwards nothing to the brother.
 */
package com.rentatec.vpnsky.tunnel.httpconnect;

import android.util.Base64;

import com.rentatec.vpnsky.tunnel.Tunnel;

import java.nio.ByteBuffer;
import java.nio.channels.Selector;

/**
 * Asks an HTTP proxy for "CONNECT host:port" and relays once it answers 200.
 */
public class HttpConnectTunnel extends Tunnel {

    private final HttpConnectConfig m_Config;
    private final StringBuilder m_Response = new StringBuilder();
    private boolean m_Established;

    public HttpConnectTunnel(HttpConnectConfig config, Selector selector) throws Exception {
        super(config.ServerAddress, selector);
        m_Config = config;
    }

    @Override
    protected void onConnected() throws Exception {
        String target = m_DestAddress.getHostString() + ":" + m_DestAddress.getPort();
        String request = "CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n";
        if (m_Config.UserName != null) {
            String credentials = m_Config.UserName + ":" + m_Config.Password;
            request += "Proxy-Authorization: Basic "
                    + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP) + "\r\n";
        }
        request += "\r\n";
        // If the request is written only in part, write has already registered OP_WRITE, and
        // onWritable later finishes it and calls beginReceive.
        if (write(ByteBuffer.wrap(request.getBytes("UTF-8")))) {
            beginReceive();
        }
    }

    @Override
    protected boolean isTunnelEstablished() {
        return m_Established;
    }

    @Override
    protected ByteBuffer afterReceived(ByteBuffer buffer) throws Exception {
        while (!m_Established && buffer.hasRemaining()) {
            // Each byte becomes one char in the range 0 to 255, so header bytes map to chars one
            // to one.
            m_Response.append((char) (buffer.get() & 0xFF));
            int length = m_Response.length();
            // The header ends only when its last CRLF CRLF sits at the very end of what has been
            // read.
            if (length >= 4 && m_Response.lastIndexOf("\r\n\r\n") == length - 4) {
                String statusLine = m_Response.substring(0, m_Response.indexOf("\r\n"));
                // Accepts "HTTP/1.0 200" or "HTTP/1.1 200", with or without a reason phrase; any
                // other status throws, and onReadable then disposes both tunnels.
                if (!statusLine.matches("HTTP/1\\.[01] 200( .*)?")) {
                    throw new Exception("Proxy refused: " + statusLine);
                }
                m_Established = true;
                onTunnelEstablished();
            }
        }
        // Bytes after the header stay in buffer and are relayed in this same call, because
        // m_Established is now true.
        return buffer;
    }
}
