/*
 * Holds the proxy server address that a tunnel connects to.
 */
package com.rentatec.vpnsky.tunnel;

import java.net.InetSocketAddress;

public class Config {

    public InetSocketAddress ServerAddress;
}
