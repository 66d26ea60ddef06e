package com.rentatec.vpnsky.bean;

/**
 * 作用 :  随机线路
 */
public class RandomLine extends BaseBean {

    private String Area;
    private String AreaEn;
    private String IP;
    private String VpnPort;
    private String SSPass;
    private String ImgUrl;
    private String Authscheme;
    private String state;

    public String getArea() {
        return Area;
    }

    public String getAreaEn() {
        return AreaEn;
    }

    public String getIP() {
        return IP;
    }

    public String getVpnPort() {
        return VpnPort;
    }

    public String getSSPass() {
        return SSPass;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getAuthscheme() {
        return Authscheme;
    }

    public String getState() {
        return state;
    }
}
