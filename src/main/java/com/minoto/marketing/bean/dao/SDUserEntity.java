package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 通讯录用户(本地表 SYS_USER)
 */
@Table(name = "SYS_USER")
public class SDUserEntity extends SDSortEntity {
    @Column(column = "REAL_NAME")
    private String realName;
    @Column(column = "HX_ACCOUNT")
    private String hxAccount;
    /**
     * USER_ID is the key and is supplied by the caller, not auto-incremented. It is also the only
     * field used by equals and hashCode.
     */
    @Id(column = "USER_ID")
    @NoAutoIncrement
    private int userId;
    @Column(column = "NICK_NAME")
    private String nickName;
    @Column(column = "TELEPHONE")
    private String telephone;
    @Column(column = "EMAIL")
    private String email;
    @Column(column = "JOB")
    private String job;
    @Column(column = "SEX")
    private String sex;
    @Column(column = "ACCOUNT")
    private String account;
    @Column(column = "CREATE_TIME")
    private String createTime;
    @Column(column = "ICON")
    private String icon;
    @Column(column = "MANAGER_ID")
    private String managerId;
    /**
     * The column is named "UPDA_TETIME". Renaming it would point at a different column in existing
     * tables.
     */
    @Column(column = "UPDA_TETIME")
    private String updateTime;
    @Column(column = "STATUS")
    private int status; // 状态：1 在职，0 离职
    @Column(column = "USER_TYPE")
    private int userType; // 用户类型：1 内部员工
    private String deptName; // 部门名称，只供显示
    @Column(column = "IS_KEFU")
    private int isKefu;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHxAccount() {
        return hxAccount;
    }

    public void setHxAccount(String hxAccount) {
        this.hxAccount = hxAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * 同一 userId 即同一用户
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of instanceof, a subclass instance with the same userId also compares equal.
        if (!(o instanceof SDUserEntity)) {
            return false;
        }
        // Only userId counts, so two entries with different names but one id are equal, and sets
        // or lists deduplicate by id.
        return userId == ((SDUserEntity) o).userId;
    }

    @Override
    public int hashCode() {
        // Returning userId keeps the hash consistent with equals. Other fields never affect it.
        return userId;
    }
}
