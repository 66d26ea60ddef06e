/*
 * Implements the client side of the shadowsocks stream protocol on top of the Tunnel relay. The
 * AES key is derived from the password once, in the constructor; m_Aes only ever encrypts single
 * 16-byte blocks, and CfbStream builds the CFB keystream from it for both directions. On connect
 * the address header is the first data encrypted, so it carries the send IV in front; the first 16
 * bytes read back are the receive IV, which may arrive split over several reads.
 */
package com.rentatec.vpnsky.tunnel.shadowsocks;

import com.rentatec.vpnsky.tunnel.Tunnel;

import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shadowsocks stream protocol: the target address (type 3, host name form) and then the traffic,
 * AES-CFB encrypted, each direction starting with its own random 16-byte IV.
 */
public class ShadowsocksTunnel extends Tunnel {

    /**
     * Stays in encrypt mode: CFB decryption also uses the block encryption, so this one instance
     * serves both streams.
     */
    private final Cipher m_Aes;
    private final byte[] m_DecryptIV = new byte[16];
    /**
     * How many receive IV bytes have arrived so far; the decryptor is created when this reaches
     * 16.
     */
    private int m_DecryptIVLength;
    private CfbStream m_Encryptor;
    private CfbStream m_Decryptor;

    public ShadowsocksTunnel(ShadowsocksConfig config, Selector selector) throws Exception {
        super(config.ServerAddress, selector);
        m_Aes = Cipher.getInstance("AES/ECB/NoPadding");
        m_Aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                bytesToKey(config.Password.getBytes("UTF-8"), config.getKeyLength()), "AES"));
    }

    /**
     * OpenSSL's EVP_BytesToKey with MD5, no salt and one round.
     */
    static byte[] bytesToKey(byte[] password, int keyLength) throws Exception {
        byte[] key = new byte[keyLength];
        byte[] digest = new byte[0];
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // Each round hashes the previous digest followed by the password, so a 32-byte key is
        // MD5(p) followed by MD5(MD5(p) + p), and a 24-byte key takes only the first 8 bytes of
        // that second digest.
        for (int offset = 0; offset < keyLength; offset += digest.length) {
            md5.update(digest);
            digest = md5.digest(password);
            System.arraycopy(digest, 0, key, offset, Math.min(digest.length, keyLength - offset));
        }
        return key;
    }

    @Override
    protected void onConnected() throws Exception {
        byte[] host = m_DestAddress.getHostString().getBytes("UTF-8");
        // Layout: type byte 3, one length byte, the host bytes, then the port as two big-endian
        // bytes; a host "a.b" gives 4 + 3 = 7 bytes.
        ByteBuffer header = ByteBuffer.allocate(4 + host.length);
        header.put((byte) 3).put((byte) host.length).put(host).putShort((short) m_DestAddress.getPort());
        header.flip();
        // A header written only in part is finished by onWritable, which then starts reading on
        // both sides itself.
        if (write(beforeSend(header))) {
            onTunnelEstablished();
        }
    }

    @Override
    protected ByteBuffer beforeSend(ByteBuffer buffer) throws Exception {
        ByteBuffer out;
        // Only the first buffer ever sent gets the fresh IV in front, and here that is the address
        // header.
        if (m_Encryptor == null) {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            m_Encryptor = new CfbStream(iv, true);
            out = ByteBuffer.allocate(16 + buffer.remaining());
            out.put(iv);
        } else {
            out = ByteBuffer.allocate(buffer.remaining());
        }
        m_Encryptor.update(buffer, out);
        out.flip();
        return out;
    }

    @Override
    protected ByteBuffer afterReceived(ByteBuffer buffer) throws Exception {
        // Consumes IV bytes first; if a read ends before 16 have arrived, the output is empty and
        // the count carries over to the next read.
        while (m_Decryptor == null && buffer.hasRemaining()) {
            m_DecryptIV[m_DecryptIVLength++] = buffer.get();
            if (m_DecryptIVLength == 16) {
                m_Decryptor = new CfbStream(m_DecryptIV, false);
            }
        }
        ByteBuffer out = ByteBuffer.allocate(buffer.remaining());
        if (m_Decryptor != null) {
            m_Decryptor.update(buffer, out);
        }
        out.flip();
        return out;
    }

    /**
     * CFB-128 byte by byte (javax.crypto's AES/CFB holds back partial blocks).
     */
    private class CfbStream {

        private final byte[] m_Register;
        private final boolean m_Encrypt;
        private byte[] m_KeyStream;
        /**
         * Starts at 16 so that the first update computes a keystream block from the IV.
         */
        private int m_Position = 16;

        CfbStream(byte[] iv, boolean encrypt) {
            m_Register = iv.clone();
            m_Encrypt = encrypt;
        }

        void update(ByteBuffer in, ByteBuffer out) throws Exception {
            while (in.hasRemaining()) {
                if (m_Position == 16) {
                    // Encrypts the register, first the IV and then the previous ciphertext block,
                    // to get the next 16 keystream bytes.
                    m_KeyStream = m_Aes.doFinal(m_Register);
                    m_Position = 0;
                }
                byte b = in.get();
                byte result = (byte) (b ^ m_KeyStream[m_Position]);
                // The register fills with ciphertext in both directions, the encryptor keeping its
                // output and the decryptor its input, which chains each keystream block to the one
                // before.
                m_Register[m_Position++] = m_Encrypt ? result : b;
                out.put(result);
            }
        }
    }
}
