/*
 * Holds one person's row with an int id, a display name, confirmed and read markers kept as text,
 * and an attached SDUserEntity. It is a plain holder with no logic; the accessors use lower-case
 * names except the user-entity pair.
 */
package com.minoto.marketing.bean.dao;

public class SDNoticeSpanEntity {

    private int uid;//人员ID
    private String uname;//人员名称
    private String confirmed;
    private String readed;
    private SDUserEntity userentity;

    public SDUserEntity getUserEntity() {
        return userentity;
    }

    public String getconfirmed() {
        return confirmed;
    }

    public String getreaded() {
        return readed;
    }

    public int getuid() {
        return uid;
    }

    public String getuname() {
        return uname;
    }

    public void setUserEntity(SDUserEntity userentity) {
        this.userentity = userentity;
    }

    public void setconfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public void setreaded(String readed) {
        this.readed = readed;
    }

    public void setuid(int uid) {
        this.uid = uid;
    }

    public void setuname(String uname) {
        this.uname = uname;
    }
}
