/*
 * Carries one reply record that pairs the replier (uid, uname) with the task's creator (userId,
 * userName, userentity), along with the task's id, title, plan and realize texts. It extends
 * BaseEntity and adds only plain fields with matching lowercase get/set pairs; nothing is
 * validated or computed.
 */
package com.minoto.marketing.bean.dao;

public class SDReplyToMyWorkEntity extends BaseEntity {
    private int agree;//谁赞了
    private String content;//内容
    private String createTime;//什么时候回复我
    private String fromwhere;//数据来源
    /**
     * hftype and type are separate ints, and neither is checked against a set of allowed values
     * here.
     */
    private int hftype;//回复类型（任务OR状态）
    private String plan;//任务计划回复我
    private String realize;//任务实际回复我
    /**
     * taskId and uid are long while userId is int, so the replier and creator ids cannot be
     * swapped without a cast.
     */
    private long taskId;//任务id
    private String title;//标题
    private int type;//任务类型
    private long uid;//回复人id
    private String uname;//回复人名字
    private int userId;//任务创建人id
    private String userName;//任务创建人名字
    /**
     * Set separately from userId and userName; nothing here keeps the three creator fields in
     * step, and it stays null until setuserentity is called.
     */
    private SDUserEntity userentity;//创建人
    public int getagree(){
        return agree;
    }
    public String getcontent(){
        return content;
    }
    public String getcreateTime(){
        return createTime;
    }
    public String getfromwhere(){
        return fromwhere;
    }
    public int gethftype(){
        return hftype;
    }
    public String getplan(){
        return plan;
    }
    public String getrealize(){
        return realize;
    }
    public long gettaskId(){
        return taskId;
    }
    public String gettitle(){
        return title;
    }
    public int gettype(){
        return type;
    }
    public long getuid(){
        return uid;
    }
    public String getuname(){
        return uname;
    }
    public int getuserId(){
        return userId;
    }
    public String getuserName(){
        return userName;
    }
    public SDUserEntity getuserentity(){
        return userentity;
    }

    public void setagree(int agree){
        this.agree =agree;
    }
    public void setcontent(String content){
        this.content =content;
    }
    public void setcreateTime(String createTime){
        this.createTime =createTime;
    }
    public void setfromwhere(String fromwhere){
        this.fromwhere =fromwhere;
    }
    public void sethftype(int hftype){
        this.hftype =hftype;
    }
    public void setplan(String plan){
        this.plan =plan;
    }
    public void setrealize(String realize){
        this.realize =realize;
    }
    public void settaskId(long taskId){
        this.taskId =taskId;
    }
    public void settitle(String title){
        this.title =title;
    }
    public void settype(int type){
        this.type =type;
    }
    public void setuid(long uid){
        this.uid =uid;
    }
    public void setuname(String uname){
        this.uname =uname;
    }
    public void setuserId(int userId){
        this.userId =userId;
    }
    public void setuserName(String userName){
        this.userName =userName;
    }
    public void setuserentity(SDUserEntity userentity){
        this.userentity =userentity;
    }
}
