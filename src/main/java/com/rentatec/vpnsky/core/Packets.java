/*
 * Static helpers over byte arrays in big-endian network order. The VPN service and DnsProxy use
 * them to read and rewrite IPv4, TCP and UDP fields in place, then recompute both checksums after
 * each rewrite.
 */
package com.rentatec.vpnsky.core;

/**
 * Field access and checksums for IPv4 packets with a TCP or UDP payload.
 */
final class Packets {

    static final int PROTOCOL_TCP = 6;
    static final int PROTOCOL_UDP = 17;

    private Packets() {
    }

    static int readInt(byte[] data, int offset) {
        // Each byte is masked because Java bytes are signed; e.g. 0x0A, 0x08, 0x00, 0x02 give
        // 0x0A080002.
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

    static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >> 24);
        data[offset + 1] = (byte) (value >> 16);
        data[offset + 2] = (byte) (value >> 8);
        data[offset + 3] = (byte) value;
    }

    /**
     * The result is always in 0 to 65535, so ports above 32767 compare correctly with ints.
     */
    static int readShort(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    static void writeShort(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }

    static byte[] ipToBytes(int ip) {
        byte[] bytes = new byte[4];
        writeInt(bytes, 0, ip);
        return bytes;
    }

    static String ipToString(int ip) {
        // The unsigned shift keeps the first octet positive for addresses of 128 and above.
        return (ip >>> 24) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }

    static int headerLength(byte[] packet) {
        // IHL is the low nibble in 32-bit words; e.g. 0x45 gives 20.
        return (packet[0] & 0x0F) * 4;
    }

    private static long sum(byte[] data, int offset, int length) {
        long sum = 0;
        // Adds 16-bit big-endian words; an odd last byte counts as the high byte of a zero-padded
        // word.
        for (int i = 0; i + 1 < length; i += 2) {
            sum += readShort(data, offset + i);
        }
        if ((length & 1) != 0) {
            sum += (data[offset + length - 1] & 0xFF) << 8;
        }
        return sum;
    }

    private static int fold(long sum) {
        // Adds carries back into the low 16 bits until none remain, then takes the one's
        // complement; e.g. 0x1FFFE folds to 0xFFFF, which gives 0.
        while ((sum >> 16) != 0) {
            sum = (sum & 0xFFFF) + (sum >> 16);
        }
        return (int) ~sum & 0xFFFF;
    }

    /**
     * Recomputes the IP header checksum and the TCP or UDP checksum (with the pseudo header).
     */
    static void updateChecksums(byte[] packet) {
        int ipHeaderLength = headerLength(packet);
        int totalLength = readShort(packet, 2);
        // The field is zeroed before summing so the old checksum is not counted in the new one.
        writeShort(packet, 10, 0);
        writeShort(packet, 10, fold(sum(packet, 0, ipHeaderLength)));
        int protocol = packet[9];
        // TCP keeps its checksum at offset 16 of its header and UDP at offset 6; any protocol
        // other than TCP gets the UDP offset.
        int checksumOffset = ipHeaderLength + (protocol == PROTOCOL_TCP ? 16 : 6);
        int length = totalLength - ipHeaderLength;
        writeShort(packet, checksumOffset, 0);
        // The pseudo header is the source and destination addresses (bytes 12 to 19), the protocol
        // and the segment length, followed by the whole segment.
        int checksum = fold(sum(packet, 12, 8) + protocol + length + sum(packet, ipHeaderLength, length));
        // A computed zero is sent as 0xFFFF for UDP, because zero in that field means no checksum.
        writeShort(packet, checksumOffset, checksum == 0 && protocol == PROTOCOL_UDP ? 0xFFFF : checksum);
    }
}
