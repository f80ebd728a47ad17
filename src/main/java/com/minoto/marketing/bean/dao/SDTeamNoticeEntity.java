/*
 * Holds one team notice: title, content, attachments, creator, company, creation time, the
 * confirm, confirmed and readed strings, and the cCount, rCount and tCount counters. It extends
 * BaseUserName and only stores values through get/set pairs, with no validation or derived fields.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDTeamNoticeEntity  extends BaseUserName{
  private int  id;//id
  private String title;//标题
  /**
   * annex starts null, and setAnnex stores the given list reference directly.
   */
  private List<SDFileListEntity> annex;//附件列表
  private int uid;//通告创建人id
  private String uname;//通告创建人
  /**
   * The counters are set separately from the confirm, confirmed and readed strings; nothing here
   * keeps a count in step with its string.
   */
  private int cCount;//通告回复数量
  /**
   * confirm is reached through getcomfirm/setcomfirm and confirmed through
   * getcomfirmed/setcomfirmed, so the accessor names are spelled differently from the fields.
   */
  private String confirm;//未确认人
  private String confirmed;//已确认人
  private int companyId;//公司id
  private String content;//通告内容
  private String createTime;//创建时间
  private String lz;//数据来源
  private int rCount;//通告阅读数量
  private String readed;//已阅读人
  private int tCount;//参与人数
    public List<SDFileListEntity> getAnnex(){
        return annex;
    }
    public int getId(){
        return id;
    }
    public String getTitle(){
        return title;
    }
    public int getUid(){
        return uid;
    }

    /**
     * From here on, accessors keep the field's lowercase start after get/set, unlike getAnnex,
     * getId, getTitle and getUid above.
     */
    public int getcCount(){
        return cCount;
    }
    public String getcomfirm(){
        return confirm;
    }
    public String getcomfirmed(){
        return confirmed;
    }
    public int getcompanyId(){
        return companyId;
    }
    public String getcontent(){
        return content;
    }
    public String getcreateTime(){
        return createTime;
    }
    public String getlz(){
        return lz;
    }
    public int getrCount(){
        return rCount;
    }
    public String getreaded(){
        return readed;
    }
    public int gettCount(){
        return tCount;
    }
    public String getuname(){
        return uname;
    }

    public void setAnnex(List<SDFileListEntity> annex){
        this.annex =annex;
    }
    public void setId(int id){
        this.id =id;
    }
    public void setTitle(String title){
        this.title =title;
    }
    public void setUid(int uid){
        this.uid =uid;
    }

    public void setcCount(int cCount){
        this.cCount =cCount;
    }
    public void setcomfirm(String confirm){
        this.confirm =confirm;
    }
    public void setcomfirmed(String confirmed){
        this.confirmed =confirmed;
    }
    public void setcompanyId(int companyId){
        this.companyId =companyId;
    }
    public void setcontent(String content){
        this.content =content;
    }
    public void setcreateTime(String createTime){
        this.createTime =createTime;
    }
    public void setlz(String lz){
        this.lz =lz;
    }
    public void setrCount(int rCount){
        this.rCount =rCount;
    }
    public void setreaded(String readed){
        this.readed =readed;
    }
    public void settCount(int tCount){
        this.tCount =tCount;
    }
    public void setuname(String uname){
        this.uname =uname;
    }
}
