package com.rentatec.vpnsky.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The VPN: a TUN that takes all IPv4 traffic. TCP is turned by NAT towards the local
 * TcpProxyServer, DNS goes through DnsProxy. Runs until IsRunning is set to false.
 */
public class LocalVpnService extends VpnService implements Runnable {

    /**
     * The running service, so that tunnels can protect their sockets; null when stopped.
     */
    public static volatile LocalVpnService Instance;
    /**
     * Polled by both the watch loop in run and the reader; set on start and cleared by run, by the
     * reader, or from outside to stop the VPN.
     */
    public static volatile boolean IsRunning = false;
    public static String ProxyUrl;

    /**
     * The TUN's own address, 10.8.0.2.
     */
    static final int LOCAL_IP = 0x0A080002;

    /**
     * Copy-on-write, so listeners can be added or removed from any thread while a notification
     * iterates over them.
     */
    private static final CopyOnWriteArraySet<onStatusChangedListener> m_Listeners =
            new CopyOnWriteArraySet<onStatusChangedListener>();

    /**
     * The proxy server's port; onIPPacketReceived uses it to tell the server's replies apart from
     * client packets.
     */
    int m_ProxyPort;
    OutputStream m_VPNOutputStream;
    DnsProxy m_DnsProxy;
    /**
     * Checked in onStartCommand so a repeated start command does not start a second thread while
     * one is alive.
     */
    private Thread m_VPNThread;

    public interface onStatusChangedListener {
        void onStatusChanged(String status, Boolean isRunning);

        void onLogReceived(String logString);
    }

    public static void addOnStatusChangedListener(onStatusChangedListener listener) {
        m_Listeners.add(listener);
    }

    public static void removeOnStatusChangedListener(onStatusChangedListener listener) {
        m_Listeners.remove(listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands while the thread is alive only return START_STICKY.
        if (m_VPNThread == null || !m_VPNThread.isAlive()) {
            IsRunning = true;
            m_VPNThread = new Thread(this, "VPNServiceThread");
            m_VPNThread.start();
        }
        return START_STICKY;
    }

    private void onStatusChanged(final String status, final boolean isRunning) {
        // Posted to the main looper so listeners can touch UI; posts from one thread run in the
        // order they were made.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (onStatusChangedListener listener : m_Listeners) {
                    listener.onStatusChanged(status, isRunning);
                }
            }
        });
    }

    void writeLog(final String log) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (onStatusChangedListener listener : m_Listeners) {
                    listener.onLogReceived(log);
                }
            }
        });
    }

    @Override
    public void run() {
        String status = "Disconnected";
        TcpProxyServer tcpProxyServer = null;
        ParcelFileDescriptor vpnInterface = null;
        FileChannel vpnInput = null;
        try {
            // Published before the proxy server and tunnels exist; cleared again in finally.
            Instance = this;
            // Cleared so the list holds only ProxyUrl's config, which getDefaultTunnelConfig
            // returns as entry 0.
            ProxyConfig.Instance.m_ProxyList.clear();
            ProxyConfig.Instance.addProxyToList(ProxyUrl);
            // Port 0 lets the system pick a free port, read back through Port.
            tcpProxyServer = new TcpProxyServer(0);
            tcpProxyServer.start();
            m_ProxyPort = tcpProxyServer.Port;
            // DnsProxy protects its socket through this service, which is done before establish is
            // called.
            m_DnsProxy = new DnsProxy(this);

            Builder builder = new Builder();
            builder.addAddress(InetAddress.getByAddress(Packets.ipToBytes(LOCAL_IP)), 32);
            builder.addRoute(InetAddress.getByAddress(new byte[4]), 0);
            builder.addDnsServer(InetAddress.getByAddress(new byte[]{8, 8, 8, 8}));
            builder.setSession("VpnSky");
            vpnInterface = builder.establish();
            // establish returns null when the app has not been prepared as a VPN
            // (VpnService.prepare); this becomes the "Disconnected: " status.
            if (vpnInterface == null) {
                throw new IOException("The VPN interface could not be established.");
            }
            m_VPNOutputStream = new FileOutputStream(vpnInterface.getFileDescriptor());
            vpnInput = new FileInputStream(vpnInterface.getFileDescriptor()).getChannel();
            onStatusChanged("Connected", true);

            final FileChannel input = vpnInput;
            // Reading runs on its own thread so this one can check IsRunning every 100 ms; the
            // wait ends when the flag clears or the reader dies.
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    readPackets(input);
                }
            }, "VPNReaderThread");
            reader.start();
            while (IsRunning && reader.isAlive()) {
                Thread.sleep(100);
            }
        } catch (Exception e) {
            status = "Disconnected: " + e.getMessage();
        } finally {
            // Clearing the flag ends the reader's loop; closing the channel and descriptor below
            // also ends a read in progress.
            IsRunning = false;
            Instance = null;
            closeQuietly(vpnInput);
            closeQuietly(vpnInterface);
            if (m_DnsProxy != null) {
                m_DnsProxy.stop();
            }
            if (tcpProxyServer != null) {
                tcpProxyServer.stop();
            }
            onStatusChanged(status, false);
            // Posted after the status post on the same main looper, so listeners get the final
            // status before the service stops.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    stopSelf();
                }
            });
        }
    }

    /**
     * The TUN is non-blocking on Android (a read returns 0 when empty); a blocking one is left
     * by closing the channel.
     */
    private void readPackets(FileChannel input) {
        // One buffer is reused for every packet; onIPPacketReceived must be done with the bytes
        // before the next read overwrites them.
        ByteBuffer packet = ByteBuffer.allocate(32767);
        try {
            while (IsRunning) {
                packet.clear();
                int size = input.read(packet);
                // 0 means no packet yet and is retried after 10 ms; -1 means end of stream and
                // ends the loop.
                if (size > 0) {
                    onIPPacketReceived(packet.array(), size);
                } else if (size == 0) {
                    Thread.sleep(10);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            if (IsRunning) {
                writeLog("TUN read failed: " + e);
            }
        }
        // Whatever ends the reader, clearing the flag makes run tear down the whole service.
        IsRunning = false;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    /**
     * Synchronized because the reader thread and the DNS thread both write to the TUN; each packet
     * must go out in one piece.
     */
    synchronized void writeToTun(byte[] packet, int size) throws IOException {
        m_VPNOutputStream.write(packet, 0, size);
    }

    /**
     * Client TCP packets go to the proxy server as if from the remote; the proxy server's replies
     * go back to the client as if from the remote. DNS queries go to DnsProxy.
     */
    void onIPPacketReceived(byte[] packet, int size) throws IOException {
        // Only IPv4 packets whose source is the TUN's address are handled; all others are dropped.
        if ((packet[0] >> 4) != 4 || Packets.readInt(packet, 12) != LOCAL_IP) {
            return;
        }
        // The ports are read before the protocol check; for packets other than TCP and UDP these
        // bytes mean nothing, and such packets return before using them.
        int ipHeaderLength = Packets.headerLength(packet);
        int sourcePort = Packets.readShort(packet, ipHeaderLength);
        int destPort = Packets.readShort(packet, ipHeaderLength + 2);
        if (packet[9] == Packets.PROTOCOL_UDP && destPort == 53) {
            m_DnsProxy.onDnsRequest(packet, ipHeaderLength);
            return;
        }
        if (packet[9] != Packets.PROTOCOL_TCP) {
            return;
        }
        int destIP = Packets.readInt(packet, 16);
        if (sourcePort == m_ProxyPort) {
            NatSession session = NatSessionManager.getSession(destPort);
            if (session == null) {
                return;
            }
            Packets.writeInt(packet, 12, session.RemoteIP);
            Packets.writeShort(packet, ipHeaderLength, session.RemotePort);
            Packets.writeInt(packet, 16, LOCAL_IP);
        } else {
            NatSession session = NatSessionManager.getSession(sourcePort);
            // If the same source port now goes to a different address or port, a new session
            // replaces the old one.
            if (session == null || session.RemoteIP != destIP || (session.RemotePort & 0xFFFF) != destPort) {
                session = NatSessionManager.createSession(sourcePort, destIP, (short) destPort);
            }
            // The TCP data offset is the high nibble of byte 12, counted in 32-bit words; e.g.
            // 0x50 gives 20 bytes.
            int tcpHeaderLength = ((packet[ipHeaderLength + 12] >> 4) & 0x0F) * 4;
            session.LastNanoTime = System.nanoTime();
            session.PacketSent++;
            // Payload bytes are the total length minus both headers; e.g. a 60-byte packet with
            // 20-byte IP and TCP headers adds 20.
            session.BytesSent += Packets.readShort(packet, 2) - ipHeaderLength - tcpHeaderLength;
            // The packet now seems to come from the remote and go to the TUN's address, so the
            // kernel delivers it locally to the proxy server.
            Packets.writeInt(packet, 12, destIP);
            Packets.writeInt(packet, 16, LOCAL_IP);
            Packets.writeShort(packet, ipHeaderLength + 2, m_ProxyPort);
        }
        Packets.updateChecksums(packet);
        // Writes the length from the IP header, not the number of bytes read.
        writeToTun(packet, Packets.readShort(packet, 2));
    }
}
