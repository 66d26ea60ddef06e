/*
 * Data holder for a registered user: ten private fields, each reached only through a getter and
 * setter that copy the value in or out with no validation. The field set and names match Addtime
 * field for field, so the same data can fill either type; both extend BaseBean.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  注册用户
 */
public class User extends BaseBean {

    private int ID;
    private String UserGuid;
    private String UserName;
    private String UserMail;
    private String UserPass;
    /**
     * Registration, shop and kstime values are stored as text, not as dates or numbers, so
     * whatever format the caller supplies is kept unchanged.
     */
    private String RegTime;
    /**
     * Left unset, the status reads as 0.
     */
    private int UserStatus;
    private String source;
    private String ShopTime;
    private String kstime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String UserGuid) {
        this.UserGuid = UserGuid;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserMail() {
        return UserMail;
    }

    public void setUserMail(String UserMail) {
        this.UserMail = UserMail;
    }

    public String getUserPass() {
        return UserPass;
    }

    public void setUserPass(String UserPass) {
        this.UserPass = UserPass;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String RegTime) {
        this.RegTime = RegTime;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int UserStatus) {
        this.UserStatus = UserStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getShopTime() {
        return ShopTime;
    }

    public void setShopTime(String ShopTime) {
        this.ShopTime = ShopTime;
    }

    public String getKstime() {
        return kstime;
    }

    public void setKstime(String kstime) {
        this.kstime = kstime;
    }
}
