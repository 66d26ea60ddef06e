/*
 * Turns hex text into bytes and decrypts them with DES in ECB mode into UTF-8 text.
 */
package com.rentatec.vpnsky.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of the API answers' data: ECB with the key's first 8 bytes, PKCS5 padding, hex text.
 */
public class JoDes {

    public static String decrypt(String data, String key) throws Exception {
        // Two hex digits per byte, so "0aff" gives 0x0a and 0xff; an odd last digit is dropped.
        byte[] bytes = new byte[data.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the key's first 8 bytes and throws if it has fewer.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }
}
