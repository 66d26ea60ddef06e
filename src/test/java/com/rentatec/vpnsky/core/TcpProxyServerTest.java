/*
 * Starts a TcpProxyServer and relays 50,000 random bytes from a loopback client through it, once
 * through a Shadowsocks tunnel to an ss-server process and once through an HTTP CONNECT tunnel to
 * a proxy inside the test, checking the same bytes come back. Global mode is on so the loopback
 * destination is proxied. The proxy list is shared static state and is emptied after each test.
 */
package com.rentatec.vpnsky.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Random;

/**
 * A client whose source port has a NatSession goes through the proxy server and a tunnel to an
 * echo server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpProxyServerTest {

    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private TcpProxyServer server;
    /**
     * Written by the fake proxy's thread and read by the test thread, hence volatile.
     */
    private volatile String header;

    @Before
    public void setUp() throws IOException {
        server = new TcpProxyServer(0);
        server.start();
        // Without global mode the loopback destination would go direct, as ProxyConfigTest shows,
        // and no tunnel would be used.
        ProxyConfig.Instance.globalMode = true;
    }

    @After
    public void tearDown() {
        server.stop();
        ProxyConfig.Instance.globalMode = false;
        ProxyConfig.Instance.m_ProxyList.clear();
    }

    @Test
    public void relaysThroughShadowsocks() throws Exception {
        int port;
        // Binding port 0 and closing again finds a free port for ss-server to take.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // Needs an ss-server binary on the path; its output is discarded.
        Process ssServer = new ProcessBuilder("ss-server", "-s", "127.0.0.1", "-p", String.valueOf(port),
                "-k", "secret", "-m", "aes-256-cfb").redirectErrorStream(true)
                .redirectOutput(new File("/dev/null")).start();
        try (ServerSocket echo = new ServerSocket(0, 1, loopback)) {
            // ss-server starts asynchronously, so the test waits until its port accepts.
            waitForPort(port);
            ProxyConfig.Instance.addProxyToList("ss://" + Base64.encodeToString(
                    ("aes-256-cfb:secret@127.0.0.1:" + port).getBytes(), Base64.DEFAULT));
            // The echo server is the real destination; ss-server connects on to it.
            serveOnce(echo, null);
            assertRelayed(echo.getLocalPort());
        } finally {
            ssServer.destroy();
        }
    }

    @Test
    public void relaysThroughHttpConnect() throws Exception {
        try (ServerSocket proxy = new ServerSocket(0, 1, loopback)) {
            ProxyConfig.Instance.addProxyToList("http://user:pw@127.0.0.1:" + proxy.getLocalPort());
            serveOnce(proxy, "HTTP/1.1 200 Connection established\r\n\r\n");
            // Port 40080 need not be open: the fake proxy echoes after its answer instead of
            // connecting onward.
            assertRelayed(40080);
            // The CONNECT line names the NAT session's destination, and a Basic
            // Proxy-Authorization header follows.
            assertTrue(header, header.startsWith("CONNECT 127.0.0.1:40080 HTTP/1.1\r\n"));
            assertTrue(header, header.contains("\r\nProxy-Authorization: Basic dXNlcjpwdw==\r\n"));
        }
    }

    private void assertRelayed(int destPort) throws Exception {
        try (Socket client = new Socket()) {
            client.bind(new InetSocketAddress(loopback, 0));
            NatSessionManager.createSession(client.getLocalPort(), 0x7F000001, (short) destPort);
            client.connect(new InetSocketAddress(loopback, server.Port));
            client.setSoTimeout(10000);
            // 50,000 bytes span several 8192-byte reads on the echo side, so the relay must carry
            // more than one chunk.
            byte[] data = new byte[50000];
            new Random().nextBytes(data);
            client.getOutputStream().write(data);
            byte[] back = new byte[data.length];
            // readFully blocks until all bytes arrive, or the 10 s timeout throws.
            new DataInputStream(client.getInputStream()).readFully(back);
            assertArrayEquals(data, back);
        }
    }

    /**
     * Accepts one connection; as a CONNECT proxy it first reads the header and answers; then it
     * echoes.
     */
    private void serveOnce(final ServerSocket serverSocket, final String answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket socket = serverSocket.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    if (answer != null) {
                        StringBuilder text = new StringBuilder();
                        // Reads one byte at a time so nothing past the blank line that ends the
                        // header is consumed before echoing.
                        for (int c; !text.toString().endsWith("\r\n\r\n") && (c = in.read()) >= 0; ) {
                            text.append((char) c);
                        }
                        header = text.toString();
                        out.write(answer.getBytes());
                    }
                    byte[] buffer = new byte[8192];
                    // Echoes until the client closes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // the test fails on the client side
                }
            }
        }).start();
    }

    private static void waitForPort(int port) throws InterruptedException {
        // Tries up to 50 times at 100 ms; if the port never opens it returns anyway and the relay
        // check fails.
        for (int i = 0; i < 50; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
    }
}
