/*
 * Chooses which Tunnel object handles a connection. An already open channel is wrapped as a
 * RawTunnel; a destination address is mapped by whether it has been resolved.
 */
package com.rentatec.vpnsky.core;

import com.rentatec.vpnsky.tunnel.Config;
import com.rentatec.vpnsky.tunnel.RawTunnel;
import com.rentatec.vpnsky.tunnel.Tunnel;
import com.rentatec.vpnsky.tunnel.httpconnect.HttpConnectConfig;
import com.rentatec.vpnsky.tunnel.httpconnect.HttpConnectTunnel;
import com.rentatec.vpnsky.tunnel.shadowsocks.ShadowsocksConfig;
import com.rentatec.vpnsky.tunnel.shadowsocks.ShadowsocksTunnel;

import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public class TunnelFactory {

    public static Tunnel wrap(SocketChannel channel, Selector selector) {
        return new RawTunnel(channel, selector);
    }

    /**
     * An unresolved address, such as one built from a host name with
     * InetSocketAddress.createUnresolved, gets the default proxy config and an HTTP CONNECT or
     * Shadowsocks tunnel; a resolved address is passed straight to a RawTunnel.
     */
    public static Tunnel createTunnelByConfig(InetSocketAddress destAddress, Selector selector) throws Exception {
        if (destAddress.isUnresolved()) {
            Config config = ProxyConfig.Instance.getDefaultTunnelConfig(destAddress);
            if (config instanceof HttpConnectConfig) {
                return new HttpConnectTunnel((HttpConnectConfig) config, selector);
            } else if (config instanceof ShadowsocksConfig) {
                return new ShadowsocksTunnel((ShadowsocksConfig) config, selector);
            } else {
                // Any other config type, including null, ends here, since instanceof is false for
                // null.
                throw new Exception("The config is unknow.");
            }
        } else {
            return new RawTunnel(destAddress, selector);
        }
    }
}
