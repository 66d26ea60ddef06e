/*
 * Extends AllLines, so one object carries the list fields plus address, port, password and auth
 * scheme, all as unparsed strings.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  随机线路: 列表中的一条线路, 带连接参数
 */
public class RandomLine extends AllLines {

    private String IP;
    private String VpnPort;
    private String SSPass;
    private String Authscheme;

    public String getIP() {
        return IP;
    }

    public String getVpnPort() {
        return VpnPort;
    }

    public String getSSPass() {
        return SSPass;
    }

    public String getAuthscheme() {
        return Authscheme;
    }
}
