/*
 * A single shared instance holding the proxy configs parsed from URL strings and the rule for
 * which destinations use them. LocalVpnService fills the list at start, and TcpProxyServer calls
 * needProxy for each accepted connection. getDefaultTunnelConfig returns the first entry whatever
 * the destination.
 */
package com.rentatec.vpnsky.core;

import com.rentatec.vpnsky.tunnel.Config;
import com.rentatec.vpnsky.tunnel.httpconnect.HttpConnectConfig;
import com.rentatec.vpnsky.tunnel.shadowsocks.ShadowsocksConfig;

import java.net.InetSocketAddress;
import java.util.ArrayList;

public class ProxyConfig {

    public static final ProxyConfig Instance = new ProxyConfig();

    /**
     * When on, every address goes through the proxy, local ones too.
     */
    public boolean globalMode;

    /**
     * Package-private so LocalVpnService can clear it before adding; it is a plain ArrayList with
     * no locking.
     */
    final ArrayList<Config> m_ProxyList = new ArrayList<Config>();

    public void addProxyToList(String proxyString) throws Exception {
        Config config;
        if (proxyString.startsWith("ss://")) {
            config = ShadowsocksConfig.parse(proxyString);
        } else if (proxyString.startsWith("http://")) {
            config = HttpConnectConfig.parse(proxyString);
        } else {
            throw new Exception("Unsupported proxy: " + proxyString);
        }
        m_ProxyList.add(config);
    }

    public Config getDefaultTunnelConfig(InetSocketAddress destAddress) {
        // destAddress is not used; the result is the first config, or null when the list is empty.
        return m_ProxyList.isEmpty() ? null : m_ProxyList.get(0);
    }

    /**
     * Private (10/8, 172.16/12, 192.168/16), loopback and link-local addresses go direct unless
     * global mode is on.
     */
    public boolean needProxy(String host, int ip) {
        if (globalMode) {
            return true;
        }
        int a = ip >>> 24;
        int b = (ip >>> 16) & 0xFF;
        return !(a == 10 || a == 127 || (a == 172 && b >= 16 && b < 32)
                || (a == 192 && b == 168) || (a == 169 && b == 254));
    }
}
