/*
 * Plain data holder for one user record: ten private fields, each read and written only through
 * its own getter and setter, with no checks or conversion. It carries the same fields under the
 * same names as User, and extends the empty BaseBean so it can be handled as that common type.
 */
package com.rentatec.vpnsky.bean;

public class Addtime extends BaseBean {
    private int ID;
    private String UserGuid;
    private String UserName;
    private String UserMail;
    private String UserPass;
    /**
     * Times are kept as raw text exactly as set; nothing here parses or validates their format.
     */
    private String RegTime;
    /**
     * As an int field, a status that is never set reads back as 0.
     */
    private int UserStatus;

    private String source;
    private String ShopTime;
    private String kstime;

    public int getID() {
        return this.ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserGuid() {
        return this.UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserMail() {
        return this.UserMail;
    }

    public void setUserMail(String UserMail) {
        this.UserMail = UserMail;
    }

    public String getUserPass() {
        return this.UserPass;
    }

    public void setUserPass(String UserPass) {
        this.UserPass = UserPass;
    }

    public String getRegTime() {
        return this.RegTime;
    }

    public void setRegTime(String RegTime) {
        this.RegTime = RegTime;
    }

    public int getUserStatus() {
        return this.UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getShopTime() {
        return this.ShopTime;
    }

    public void setShopTime(String ShopTime) {
        this.ShopTime = ShopTime;
    }

    public String getKstime() {
        return this.kstime;
    }

    public void setKstime(String kstime) {
        this.kstime = kstime;
    }
}
