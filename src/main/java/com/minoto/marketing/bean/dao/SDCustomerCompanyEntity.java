/*
 * Holds one customer company: user and company ids, full and short name, address, webside, linker
 * id, state and rank codes with their names, userName, remark, type, a check flag, focus, headId,
 * tel and intro. Accessors mostly use lower-case names after get and set and only read and write
 * the fields. Implementing Serializable lets instances go through Java serialization, and toString
 * prints every field.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDCustomerCompanyEntity implements Serializable{
    private int userId;
    private int cusCompId;
    private String compName;
    private String compShrotName;
    private String address;
    private String webside;
    private int linkerId;
    private int state;
    private String statename;
    private int rank;
    private String rankname;
    private String userName;
    private String remark;
    private int type;
    /**
     * This is a boxed Boolean that starts as false, so a new instance reads false.
     * setischeck(null) is still accepted, after which getischeck returns null, and unboxing that
     * result into a boolean throws NullPointerException.
     */
    private Boolean ischeck=false;
    private int focus;
    /**
     * headId is an int here, unlike the long headId of the contract and application entities, so
     * values above 2147483647 cannot be held.
     */
    private int headId;
    private String tel;
    private String intro;

    public SDCustomerCompanyEntity() {
    }

    public int getHeadId() {
        return headId;
    }

    public String getIntro() {
        return intro;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Lower-case names after get and set still map under JavaBeans introspection to properties
     * named after the fields; for example getaddress maps to the property address.
     */
    public String getaddress(){
        return address;
    }
    public String getcompName(){
        return compName;
    }
    public String getcompShrotName(){
        return compShrotName;
    }
    public int getcusCompId(){
        return cusCompId ;
    }
    public int getfocus(){
        return focus ;
    }

    public Boolean getischeck(){
        return ischeck ;
    }

    public int getlinkerId(){
        return linkerId ;
    }
    public int getrank(){
        return rank ;
    }
    public String getrankname(){
        return rankname ;
    }
    public String getremark() {
        return remark;
    }
    public String getstatename(){
        return statename ;
    }
    /**
     * This getter reads the field state but is named getstatus, so tools that work from accessor
     * names expose it as the property status; setstatus below writes the same field.
     */
    public int getstatus() {
        return state;
    }

    public int gettype(){
        return  type;
    }

    public int getuserId() {
        return userId;
    }
    public String getuserName(){
        return userName ;
    }
    public String getwebside() {
        return webside;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setaddress( String address){
        this.address= address ;
    }
    public void setcompName( String compName){
        this.compName= compName ;
    }
    public void setcompShrotName( String compShrotName){
        this.compShrotName= compShrotName ;
    }
    public void setcusCompId( int cusCompId){
        this.cusCompId= cusCompId ;
    }
    public void setfocus( int focus){
        this.focus= focus;
    }
    /**
     * Stores the argument as is, null included; see the rule on ischeck above.
     */
    public void setischeck( Boolean check){
        this.ischeck= check;
    }
    public void setlinkerId( int  linkerId){
        this.linkerId=  linkerId ;
    }
    public void setrank( int rank){
        this.rank= rank ;
    }

    public void setrankname( String rankname){
        this.rankname= rankname ;
    }
    public void setremark( String remark) {
        this.remark = remark;
    }
    public void setstatename( String statename){
        this.statename= statename ;
    }
    public void setstatus( int state) {
        this.state = state;
    }
    public void settype( int  type){
        this.type= type ;
    }
    public void setuserId( int userId) {
        this.userId= userId;
    }
    public void setuserName( String userName){
        this.userName= userName ;
    }
    public void setwebside( String webside) {
        this.webside = webside;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null', which
        // looks the same as the literal text null.
        return "SDCustomerCompanyEntity{" +
                "userId=" + userId +
                ", cusCompId=" + cusCompId +
                ", compName='" + compName + '\'' +
                ", compShrotName='" + compShrotName + '\'' +
                ", address='" + address + '\'' +
                ", webside='" + webside + '\'' +
                ", linkerId=" + linkerId +
                ", state=" + state +
                ", statename='" + statename + '\'' +
                ", rank=" + rank +
                ", rankname='" + rankname + '\'' +
                ", userName='" + userName + '\'' +
                ", remark='" + remark + '\'' +
                ", type=" + type +
                ", ischeck=" + ischeck +
                ", focus=" + focus +
                ", headId=" + headId +
                ", tel='" + tel + '\'' +
                ", intro='" + intro + '\'' +
                '}';
    }
}
