/*
 * Read-only holder for the chosen area's connection details: address, port, password, auth scheme
 * and Dstime, all kept as strings, so callers parse numbers themselves.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  所选区域的线路
 */
public class CorrespondingLine extends BaseBean {

    private String IP;
    private String VpnPort;
    private String SSPass;
    private String Authscheme;
    private String Dstime;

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

    public String getDstime() {
        return Dstime;
    }
}
