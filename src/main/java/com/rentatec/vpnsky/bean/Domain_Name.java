/*
 * Data holder for one link entry, with an int ID, the link text, a state string and one untyped
 * field.
 */
package com.rentatec.vpnsky.bean;

/**
 * 作用 :  域名
 */
public class Domain_Name extends BaseBean {

    private int ID;
    private String LinkUrl;
    private String state;
    /**
     * Declared as Object, so it accepts any value and callers must cast what the getter returns.
     */
    private Object AddRIQ;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getAddRIQ() {
        return AddRIQ;
    }

    public void setAddRIQ(Object AddRIQ) {
        this.AddRIQ = AddRIQ;
    }
}
