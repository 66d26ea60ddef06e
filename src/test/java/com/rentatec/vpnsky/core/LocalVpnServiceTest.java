/*
 * Feeds hand-built IPv4 packets to LocalVpnService.onIPPacketReceived and reads what it writes to
 * the tun stream, which setUp swaps for an in-memory buffer with the proxy port fixed at 40000. A
 * client's TCP packet is turned toward the proxy port with a NatSession keyed by the client port,
 * and the proxy's reply is turned back. A DNS query goes out to a real UDP socket, its answer
 * returns through the tun, and the answered address later maps to the queried name. packet builds
 * input, takeTun drains output, and assertAddresses checks addresses, ports and both checksums.
 */
package com.rentatec.vpnsky.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocalVpnServiceTest {

    /**
     * The client address: the source of outgoing packets and the destination of rewritten replies.
     */
    private static final int LOCAL = 0x0A080002;
    private final ByteArrayOutputStream tun = new ByteArrayOutputStream();
    private LocalVpnService service;

    @Before
    public void setUp() {
        service = Robolectric.setupService(LocalVpnService.class);
        // Swapping the output stream captures each packet the service writes, instead of sending
        // it to a tun device.
        service.m_VPNOutputStream = tun;
        service.m_ProxyPort = 40000;
    }

    @Test
    public void rewritesClientPacketsToTheProxyServerAndRepliesBack() throws Exception {
        int remote = 0x5DB8D822; // 93.184.216.34
        byte[] packet = packet(6, LOCAL, 50000, remote, 44300, "hi".getBytes());
        service.onIPPacketReceived(packet, packet.length);
        byte[] out = takeTun();
        // The packet is turned around: it now comes from the remote address with the client's port
        // and goes to the local address at the proxy port.
        assertAddresses(out, remote, 50000, LOCAL, 40000);
        // The session is keyed by the client port and keeps the remote port, the remote host text
        // and the 2 payload bytes sent.
        NatSession session = NatSessionManager.getSession(50000);
        // RemotePort is a short and 44300 overflows a signed short, so masking is needed to read
        // it back.
        assertEquals(44300, session.RemotePort & 0xFFFF);
        assertEquals("93.184.216.34", session.RemoteHost);
        assertEquals(2, session.BytesSent);

        // A reply from the proxy port to port 50000 is mapped through the session back to remote
        // port 44300 and the client port.
        packet = packet(6, LOCAL, 40000, remote, 50000, new byte[0]);
        service.onIPPacketReceived(packet, packet.length);
        assertAddresses(takeTun(), remote, 44300, LOCAL, 50000);
    }

    @Test
    public void dnsAnswerGoesBackToTheTunAndNamesTheHost() throws Exception {
        DatagramSocket dnsServer = new DatagramSocket(53, InetAddress.getByName("127.0.0.77"));
        service.m_DnsProxy = new DnsProxy(service);
        try {
            // A standard query with ID 0x1234 and recursion desired, for example.com, type A,
            // class IN.
            byte[] query = {0x12, 0x34, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0,
                    7, 'e', 'x', 'a', 'm', 'p', 'l', 'e', 3, 'c', 'o', 'm', 0, 0, 1, 0, 1};
            // UDP to port 53 at the address the test DNS server binds.
            byte[] packet = packet(17, LOCAL, 40053, 0x7F00004D, 53, query);
            service.onIPPacketReceived(packet, packet.length);
            DatagramPacket received = new DatagramPacket(new byte[512], 512);
            dnsServer.setSoTimeout(5000);
            dnsServer.receive(received);
            // The query bytes arrive unchanged.
            assertArrayEquals(query, Arrays.copyOf(received.getData(), received.getLength()));

            // The answer is the query plus 16 bytes for one A record: a 2-byte name pointer, type,
            // class, a 4-byte TTL of 60, a 2-byte length of 4 and the 4-byte address.
            ByteBuffer answer = ByteBuffer.allocate(query.length + 16).put(query);
            // Flags 0x8180 mark a response with recursion available; offset 6 is the answer count;
            // 0xC00C points to the name at offset 12.
            answer.putShort(2, (short) 0x8180).putShort(6, (short) 1).putShort((short) 0xC00C)
                    .putShort((short) 1).putShort((short) 1).putInt(60).putShort((short) 4).putInt(0xCB007105);
            dnsServer.send(new DatagramPacket(answer.array(), answer.capacity(), received.getSocketAddress()));
            // The answer returns on another thread, so the buffer is polled up to 100 times at 50
            // ms, 5 s in all.
            for (int i = 0; i < 100 && tun.size() == 0; i++) {
                Thread.sleep(50);
            }
            byte[] out = takeTun();
            // The reply seems to come from the DNS server to the client port, and after the
            // 20-byte IP and 8-byte UDP headers it carries the answer unchanged.
            assertAddresses(out, 0x7F00004D, 53, LOCAL, 40053);
            assertArrayEquals(answer.array(), Arrays.copyOfRange(out, 28, out.length));

            // A later connection to the answered address gets the queried name as its session
            // host.
            packet = packet(6, LOCAL, 40054, 0xCB007105, 443, new byte[0]);
            service.onIPPacketReceived(packet, packet.length);
            assertEquals("example.com", NatSessionManager.getSession(40054).RemoteHost);
        } finally {
            dnsServer.close();
            service.m_DnsProxy.stop();
        }
    }

    /**
     * Returns and clears what has been written, so each check sees only the newest packets.
     */
    private byte[] takeTun() {
        byte[] out = tun.toByteArray();
        tun.reset();
        return out;
    }

    /**
     * Builds an IPv4 packet with a 20-byte header and a 20-byte TCP (protocol 6) or 8-byte UDP
     * header; checksums stay zero, so valid ones in the output show the service computed them. TCP
     * with 2 bytes of payload gives 42 bytes.
     */
    private static byte[] packet(int protocol, int source, int sourcePort, int dest, int destPort, byte[] payload) {
        ByteBuffer packet = ByteBuffer.allocate(20 + (protocol == 6 ? 20 : 8) + payload.length);
        // 0x45 is version 4 with a 5-word header; the total length is the whole buffer; TTL is 64.
        packet.put((byte) 0x45).put((byte) 0).putShort((short) packet.capacity()).putInt(0)
                .put((byte) 64).put((byte) protocol).putShort((short) 0).putInt(source).putInt(dest)
                .putShort((short) sourcePort).putShort((short) destPort);
        if (protocol == 6) {
            // Sequence 1, acknowledgement 0, 0x5018 for a 5-word header with ACK and PSH, window
            // 65535, then zero checksum and urgent pointer.
            packet.putInt(1).putInt(0).putShort((short) 0x5018).putShort((short) 65535).putInt(0);
        } else {
            // The UDP length covers the 8-byte header and the payload; the checksum is zero.
            packet.putShort((short) (8 + payload.length)).putShort((short) 0);
        }
        return packet.put(payload).array();
    }

    /**
     * Checks the addresses and ports, and both checksums by summing over them.
     */
    private static void assertAddresses(byte[] packet, int source, int sourcePort, int dest, int destPort) {
        ByteBuffer buffer = ByteBuffer.wrap(packet);
        assertEquals(source, buffer.getInt(12));
        assertEquals(dest, buffer.getInt(16));
        assertEquals(sourcePort, buffer.getShort(20) & 0xFFFF);
        assertEquals(destPort, buffer.getShort(22) & 0xFFFF);
        // A header with a correct checksum sums to 0xFFFF in ones' complement.
        assertEquals(0xFFFF, sum(packet, 0, 20, 0));
        // The pseudo-header adds both addresses from offset 12, the protocol byte and the segment
        // length; for the 42-byte TCP packet that is 6 plus 22.
        long pseudo = sum(packet, 12, 8, packet[9] + packet.length - 20);
        assertEquals(0xFFFF, sum(packet, 20, packet.length - 20, pseudo));
    }

    /**
     * Adds bytes as big-endian 16-bit words, an odd last byte taking the high half, then folds
     * carries back in until the sum fits 16 bits: 0x1FFFE folds to 0xFFFF.
     */
    private static int sum(byte[] data, int offset, int length, long sum) {
        for (int i = 0; i < length; i++) {
            sum += (i % 2 == 0 ? (data[offset + i] & 0xFF) << 8 : data[offset + i] & 0xFF);
        }
        while ((sum >> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >> 16);
        }
        return (int) sum;
    }
}
