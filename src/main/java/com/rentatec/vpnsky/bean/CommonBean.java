package com.rentatec.vpnsky.bean;

/**
 * 作用 :  每个接口返回的外层, data 是加密后的内容
 */
public class CommonBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
