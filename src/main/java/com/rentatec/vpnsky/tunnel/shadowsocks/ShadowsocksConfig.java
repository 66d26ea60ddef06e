/*
 * Parses a shadowsocks link into a cipher name, password and server address, and maps the cipher
 * name to an AES key length.
 */
package com.rentatec.vpnsky.tunnel.shadowsocks;

import android.util.Base64;

import com.rentatec.vpnsky.tunnel.Config;

import java.net.InetSocketAddress;

public class ShadowsocksConfig extends Config {

    public String EncryptMethod;
    public String Password;

    /**
     * Reads "ss://" + Base64 of "method:password@host:port".
     */
    public static ShadowsocksConfig parse(String proxyInfo) throws Exception {
        // substring(5) skips the five-character scheme prefix; the scheme itself is not checked.
        String text = new String(Base64.decode(proxyInfo.substring(5), Base64.DEFAULT), "UTF-8").trim();
        int colon = text.indexOf(':');
        // The first colon ends the method and the last "@" ends the password, so the password may
        // contain ":" or "@"; "aes-256-cfb:p@ss@host:8388" gives password "p@ss", host "host" and
        // port 8388.
        int at = text.lastIndexOf('@');
        int portColon = text.lastIndexOf(':');
        if (colon < 0 || at < colon || portColon < at) {
            throw new Exception("Invalid ss url: " + proxyInfo);
        }
        ShadowsocksConfig config = new ShadowsocksConfig();
        config.EncryptMethod = text.substring(0, colon);
        config.Password = text.substring(colon + 1, at);
        config.ServerAddress = new InetSocketAddress(text.substring(at + 1, portColon),
                Integer.parseInt(text.substring(portColon + 1)));
        // Called only so that an unsupported method throws here, at parse time.
        config.getKeyLength();
        return config;
    }

    /**
     * Key length in bytes for each AES-CFB variant; any other name throws.
     */
    int getKeyLength() throws Exception {
        if ("aes-128-cfb".equals(EncryptMethod)) {
            return 16;
        } else if ("aes-192-cfb".equals(EncryptMethod)) {
            return 24;
        } else if ("aes-256-cfb".equals(EncryptMethod)) {
            return 32;
        }
        throw new Exception("Unsupported method: " + EncryptMethod);
    }
}
