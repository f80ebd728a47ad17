/*
 * Holds id, annId, realName and userId as plain mutable state; only the id accessors are
 * capitalised, while the rest keep the field name's lowercase start after get/set.
 */
package com.minoto.marketing.bean.dao;

public class SDSpanEntity {
    private int id;
    private int annId;
    private String realName;
    private int userId;
    public int getId(){
        return id;
    }
    public int getannId(){
        return annId;
    }
    public String getrealName(){
        return realName;
    }
    public int getuserId(){
        return userId;
    }

    public void setId(int id){
        this.id =id;
    }
    public void setannId(int annId){
        this.annId =annId;
    }
    public void setrealName(String realName){
        this.realName =realName;
    }
    public void setuserId(int userId){
        this.userId =userId;
    }
}
