/*
 * Data holder for one comment: an int ID, its text and an int language value, each exposed through
 * a plain getter and setter.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  评论
 */
public class Comments extends BaseBean {

    private int ID;
    private String Vcontent;
    /**
     * Left unset, this reads back as 0.
     */
    private int Languages;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getVcontent() {
        return Vcontent;
    }

    public void setVcontent(String Vcontent) {
        this.Vcontent = Vcontent;
    }

    public int getLanguages() {
        return Languages;
    }

    public void setLanguages(int Languages) {
        this.Languages = Languages;
    }
}
