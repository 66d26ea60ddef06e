/*
 * Data holder for an ID and three version strings whose names match the LinkVersion, AdVersion and
 * lineVersion entries in Constant.
 */
package com.rentatec.vpnsky.bean;

public class Version extends BaseBean {

    private int ID;
    private String LinkVersion;
    private String AdVersion;
    /**
     * Its lowercase first letter differs from the other two, so the accessors are getLineVersion
     * and setLineVersion.
     */
    private String lineVersion;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getLinkVersion() {
        return this.LinkVersion;
    }

    public void setLinkVersion(String LinkVersion) {
        this.LinkVersion = LinkVersion;
    }

    public String getAdVersion() {
        return this.AdVersion;
    }

    public void setAdVersion(String AdVersion) {
        this.AdVersion = AdVersion;
    }

    public String getLineVersion() {
        return this.lineVersion;
    }

    public void setLineVersion(String lineVersion) {
        this.lineVersion = lineVersion;
    }
}
