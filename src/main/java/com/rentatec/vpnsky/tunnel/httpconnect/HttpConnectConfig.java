/*
 * Parses an HTTP proxy URI into the server address and the optional Basic credentials that
 * HttpConnectTunnel sends.
 */
package com.rentatec.vpnsky.tunnel.httpconnect;

import com.rentatec.vpnsky.tunnel.Config;

import java.net.InetSocketAddress;
import java.net.URI;

public class HttpConnectConfig extends Config {

    public String UserName;
    public String Password;

    /**
     * Reads "http://[user:pass@]host:port".
     */
    public static HttpConnectConfig parse(String proxyInfo) throws Exception {
        URI uri = new URI(proxyInfo);
        // URI reports port -1 when none is given, so a URI missing either its host or its port is
        // rejected.
        if (uri.getHost() == null || uri.getPort() < 0) {
            throw new Exception("Invalid http proxy: " + proxyInfo);
        }
        HttpConnectConfig config = new HttpConnectConfig();
        config.ServerAddress = new InetSocketAddress(uri.getHost(), uri.getPort());
        String userInfo = uri.getUserInfo();
        if (userInfo != null) {
            // With no colon, all of the user info is the user name and the password is empty;
            // "u:p:q" gives user "u" and password "p:q".
            int colon = userInfo.indexOf(':');
            config.UserName = colon < 0 ? userInfo : userInfo.substring(0, colon);
            config.Password = colon < 0 ? "" : userInfo.substring(colon + 1);
        }
        return config;
    }
}
