/*
 * LocalVpnService hands over UDP packets for port 53 read from the TUN. onDnsRequest records the
 * query ID against the client's source port and sends the bare DNS payload to the addressed server
 * from a protected socket. The thread started in the constructor receives answers and matches each
 * one to its query by ID. It copies the A records into NatSessionManager.HostNames so later TCP
 * sessions get host names, then builds an IPv4/UDP header in front of the payload and writes it to
 * the TUN. The ID map is shared by the TUN reader thread and this thread. stop closes the socket,
 * which ends the receive loop.
 */
package com.rentatec.vpnsky.core;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Forwards the TUN's DNS queries through a protected UDP socket and writes the answers back to
 * the TUN; the A records of each answer teach NatSessionManager the host names.
 */
class DnsProxy implements Runnable {

    /**
     * A 20-byte IPv4 header without options plus the 8-byte UDP header; answers are received at
     * this offset so the headers can be written in front of them without copying.
     */
    private static final int HEADERS_LENGTH = 28;

    private final LocalVpnService m_Service;
    private final DatagramSocket m_Socket;
    /**
     * Query ID -> the client's source port.
     */
    private final ConcurrentHashMap<Integer, Integer> m_Queries = new ConcurrentHashMap<Integer, Integer>();

    DnsProxy(LocalVpnService service) throws IOException {
        m_Service = service;
        m_Socket = new DatagramSocket();
        // protect keeps this socket outside the VPN; otherwise queries sent here would be routed
        // back into the TUN. On failure the socket is closed and the constructor throws before any
        // thread starts.
        if (!service.protect(m_Socket)) {
            m_Socket.close();
            throw new IOException("VPN protect DNS socket failed.");
        }
        new Thread(this, "DnsProxyThread").start();
    }

    void stop() {
        m_Socket.close();
    }

    /**
     * Sends the DNS payload of a UDP packet from the TUN to the server it was addressed to.
     */
    void onDnsRequest(byte[] packet, int ipHeaderLength) throws IOException {
        int offset = ipHeaderLength + 8;
        // The UDP length field counts its own 8-byte header; e.g. a UDP length of 45 gives 37
        // bytes of DNS payload.
        int length = Packets.readShort(packet, ipHeaderLength + 4) - 8;
        // The key is the DNS ID (the first two payload bytes) and the value is the UDP source
        // port; a second query with the same ID before the answer overwrites the first entry.
        m_Queries.put(Packets.readShort(packet, offset), Packets.readShort(packet, ipHeaderLength));
        // The destination address comes from IP header bytes 16 to 19 and the port from the UDP
        // header, so each query goes to whichever server the client addressed.
        InetAddress server = InetAddress.getByAddress(Packets.ipToBytes(Packets.readInt(packet, 16)));
        m_Socket.send(new DatagramPacket(packet, offset, length, server, Packets.readShort(packet, ipHeaderLength + 2)));
    }

    @Override
    public void run() {
        byte[] packet = new byte[2048];
        while (!m_Socket.isClosed()) {
            try {
                // Data lands after the first 28 bytes of the shared buffer, leaving room for the
                // headers built below.
                DatagramPacket answer = new DatagramPacket(packet, HEADERS_LENGTH, packet.length - HEADERS_LENGTH);
                m_Socket.receive(answer);
                // remove makes each query match at most one answer; IDs that are unknown or
                // already answered are dropped.
                Integer clientPort = m_Queries.remove(Packets.readShort(packet, HEADERS_LENGTH));
                if (clientPort == null) {
                    continue;
                }
                learnHostNames(packet, HEADERS_LENGTH);
                // The IP total length; e.g. a 60-byte DNS answer gives 88.
                int length = HEADERS_LENGTH + answer.getLength();
                // The buffer is reused for every answer, so fields not written below (flags,
                // fragment offset, checksums) must start at zero.
                for (int i = 0; i < HEADERS_LENGTH; i++) {
                    packet[i] = 0;
                }
                // Version 4 in the high nibble and a header length of 5 words (20 bytes), matching
                // the fixed 28-byte layout.
                packet[0] = 0x45;
                Packets.writeShort(packet, 2, length);
                // TTL 64.
                packet[8] = 64;
                packet[9] = Packets.PROTOCOL_UDP;
                // The source becomes the server that answered and the destination the TUN's
                // address, reversing the query so the client sees a reply from the server it
                // asked.
                Packets.writeInt(packet, 12, Packets.readInt(answer.getAddress().getAddress(), 0));
                Packets.writeInt(packet, 16, LocalVpnService.LOCAL_IP);
                Packets.writeShort(packet, 20, answer.getPort());
                Packets.writeShort(packet, 22, clientPort);
                // UDP length is the total length minus the 20-byte IP header.
                Packets.writeShort(packet, 24, length - 20);
                // Runs after every field is set, since both checksums cover these bytes.
                Packets.updateChecksums(packet);
                m_Service.writeToTun(packet, length);
            } catch (Exception e) {
                // After stop, receive throws on the closed socket; that exception is expected and
                // not logged.
                if (!m_Socket.isClosed()) {
                    m_Service.writeLog("DNS: " + e);
                }
            }
        }
    }

    /**
     * Maps each A record's address to the name asked in the first question.
     */
    private static void learnHostNames(byte[] dns, int start) {
        // ANCOUNT sits at offset 6 of the DNS header, and the question section starts right after
        // the 12-byte header.
        int answers = Packets.readShort(dns, start + 6);
        StringBuilder name = new StringBuilder();
        int offset = start + 12;
        for (int length = dns[offset] & 0xFF; length != 0; length = dns[offset] & 0xFF) {
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(dns, offset + 1, length));
            offset += length + 1;
        }
        // Steps over the terminating zero byte, QTYPE (2) and QCLASS (2), so the offset lands on
        // the first answer when there is one question.
        offset += 5;
        for (int i = 0; i < answers; i++) {
            offset = skipName(dns, offset);
            int type = Packets.readShort(dns, offset);
            // After the name, an answer holds type (2), class (2), TTL (4) and RDLENGTH (2); RDATA
            // starts at +10.
            int dataLength = Packets.readShort(dns, offset + 8);
            // Type 1 with 4 bytes of data is an IPv4 A record; other records are only stepped
            // over. Each address is stored under the asked name, so an address reached through a
            // CNAME chain still maps to the name the client asked for.
            if (type == 1 && dataLength == 4) {
                NatSessionManager.HostNames.put(Packets.readInt(dns, offset + 10), name.toString());
            }
            offset += 10 + dataLength;
        }
    }

    private static int skipName(byte[] dns, int offset) {
        while (true) {
            int length = dns[offset] & 0xFF;
            if (length == 0) {
                return offset + 1;
            }
            // A length byte with both top bits set starts a two-byte compression pointer, which
            // ends the name.
            if ((length & 0xC0) == 0xC0) {
                return offset + 2;
            }
            offset += length + 1;
        }
    }
}
