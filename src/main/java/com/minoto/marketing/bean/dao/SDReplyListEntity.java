/*
 * Holds one reply as plain mutable state: each field is set and read back unchanged through a
 * lowercase get/set pair, with no checks and no defaults beyond Java's zero and null.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDReplyListEntity {
   /**
    * Stays null until setannexs is called, which stores the given list reference as is.
    */
   private List<SDFileListEntity> annexs;//附件列表
   private int bid;//各业务对应id(业务id)
   private String content;//回复内容
   private String lz;//数据来源
   private String realName;//回复人
   private String replyTime;//回复时间
   private int rid;//回复id
   /**
    * total is held on each reply instance; nothing here ties it to the size of any list.
    */
   private int total;//回复总数
   private int type;//回复类型
   private int uid;//回复人id

    public List<SDFileListEntity> getannexs(){
        return annexs;
    }
    public int getbid(){
        return bid;
    }
    public String getcontent(){
        return content;
    }
    /**
     * Returns lz; the getfromwhere/setfromwhere pair is the only way to reach that field.
     */
    public String getfromwhere(){
        return lz;
    }
    public String getreplyTime(){
        return replyTime;
    }
    public int getrid(){
        return rid;
    }
    public int gettotal(){
        return total;
    }
    public int gettype(){
        return type;
    }
    public int getuid(){
        return uid;
    }
    /**
     * Returns realName under the name username; setusername writes the same field.
     */
    public String getusername(){
        return realName;
    }

    public void setannexs(List<SDFileListEntity> annexs){
        this.annexs =annexs;
    }
    public void setbid(int bid){
        this.bid =bid;
    }
    public void setcontent(String content){
        this.content =content;
    }
    public void setfromwhere(String lz){
        this.lz =lz;
    }
    public void setreplyTime(String replyTime){
        this.replyTime =replyTime;
    }
    public void setrid(int rid){
        this.rid =rid;
    }
    public void settotal(int total){
        this.total =total;
    }
    public void settype(int type){
        this.type =type;
    }
    public void setuid(int uid){
        this.uid =uid;
    }
    public void setusername(String realName){
        this.realName =realName;
    }
}
