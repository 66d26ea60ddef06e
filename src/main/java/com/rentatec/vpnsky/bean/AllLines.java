/*
 * Read-only holder for one line: area name, English area name, flag image URL and state; with no
 * setters, values come only from whatever builds it.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  线路列表
 */
public class AllLines extends BaseBean {

    private String Area;
    private String AreaEn;
    private String ImgUrl;
    private String state;

    public String getArea() {
        return Area;
    }

    public String getAreaEn() {
        return AreaEn;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getState() {
        return state;
    }
}
