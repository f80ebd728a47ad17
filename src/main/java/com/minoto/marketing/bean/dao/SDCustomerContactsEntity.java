package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * 客户联系人
 */
public class SDCustomerContactsEntity implements Serializable {
    /**
     * linkerId and linkId are separate fields, as are compName and comName. They are not
     * interchangeable.
     */
    private int linkerId; // 联系人 id
    /**
     * List selection state only, changed through setischeck.
     */
    private boolean ischeck; // 列表中是否选中
    private String userPic;
    private String realName;
    private String cel; // 手机
    private String telephone;
    private int userId;
    private String position;
    private String compName;
    private String dept;
    private String email;
    private int cusCompId;
    private String comName;
    private String linkName;
    private int linkId;

    public int getlinkerId() {
        return linkerId;
    }

    public void setlinkerId(int linkerId) {
        this.linkerId = linkerId;
    }

    public boolean getischeck() {
        return ischeck;
    }

    public void setischeck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getuserPic() {
        return userPic;
    }

    public String getrealName() {
        return realName;
    }

    public void setrealName(String realName) {
        this.realName = realName;
    }

    public String getcel() {
        return cel;
    }

    public String gettelephone() {
        return telephone;
    }

    public int getuserId() {
        return userId;
    }

    public String getposition() {
        return position;
    }

    /**
     * getCompName and getcompName return the same field. The same holds for getCusCompId and
     * getcusCompId.
     */
    public String getCompName() {
        return compName;
    }

    public String getcompName() {
        return compName;
    }

    public String getdept() {
        return dept;
    }

    public String getemail() {
        return email;
    }

    public int getCusCompId() {
        return cusCompId;
    }

    public int getcusCompId() {
        return cusCompId;
    }

    public String getComName() {
        return comName;
    }

    public String getLinkName() {
        return linkName;
    }

    public int getLinkId() {
        return linkId;
    }
}
