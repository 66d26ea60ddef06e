/*
 * Sets the shared proxy list to one config at a time and checks which tunnel class
 * TunnelFactory.createTunnelByConfig picks: an unresolved address goes through the configured HTTP
 * CONNECT or Shadowsocks proxy, and a resolved one gets a raw tunnel. A plain Config is rejected
 * with its message, and ShadowsocksConfig.parse rejects an unsupported cipher. The list is cleared
 * in finally so later tests start empty.
 */
package com.rentatec.vpnsky.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.rentatec.vpnsky.tunnel.Config;
import com.rentatec.vpnsky.tunnel.RawTunnel;
import com.rentatec.vpnsky.tunnel.Tunnel;
import com.rentatec.vpnsky.tunnel.httpconnect.HttpConnectConfig;
import com.rentatec.vpnsky.tunnel.httpconnect.HttpConnectTunnel;
import com.rentatec.vpnsky.tunnel.shadowsocks.ShadowsocksConfig;
import com.rentatec.vpnsky.tunnel.shadowsocks.ShadowsocksTunnel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TunnelFactoryTest {

    @Test
    public void unresolvedGoesThroughTheConfiguredProxyResolvedGoesDirect() throws Exception {
        Selector selector = Selector.open();
        List<Config> proxies = ProxyConfig.Instance.m_ProxyList;
        InetSocketAddress unresolved = InetSocketAddress.createUnresolved("example.com", 443);
        try {
            proxies.clear();
            proxies.add(HttpConnectConfig.parse("http://127.0.0.1:3128"));
            assertCreates(HttpConnectTunnel.class, unresolved, selector);
            proxies.set(0, ShadowsocksConfig.parse("ss://" + ss("aes-256-cfb:pw@127.0.0.1:8388")));
            assertCreates(ShadowsocksTunnel.class, unresolved, selector);
            // A resolved address gets a raw tunnel even while a Shadowsocks config is set.
            assertCreates(RawTunnel.class, new InetSocketAddress("127.0.0.1", 80), selector);
            proxies.set(0, new Config());
            try {
                TunnelFactory.createTunnelByConfig(unresolved, selector);
                fail();
            } catch (Exception e) {
                assertEquals("The config is unknow.", e.getMessage());
            }
            try {
                // The method is checked at parse time, before any tunnel exists.
                ShadowsocksConfig.parse("ss://" + ss("rc4-md5:pw@127.0.0.1:8388"));
                fail();
            } catch (Exception e) {
                assertEquals("Unsupported method: rc4-md5", e.getMessage());
            }
        } finally {
            proxies.clear();
            selector.close();
        }
    }

    private static String ss(String line) {
        // ss links carry method:password@host:port as Base64.
        return Base64.encodeToString(line.getBytes(), Base64.DEFAULT);
    }

    private static void assertCreates(Class<?> type, InetSocketAddress dest, Selector selector) throws Exception {
        // The tunnel is disposed before the class check, so it is released even when the assertion
        // fails.
        Tunnel tunnel = TunnelFactory.createTunnelByConfig(dest, selector);
        tunnel.dispose();
        assertEquals(type, tunnel.getClass());
    }
}
