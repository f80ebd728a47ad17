package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * 日程(本地表 TRIP，供提醒使用)
 */
@Table(name = "TRIP")
public class SDTripEntity implements Serializable {
    @Column(column = "PERIOD")
    private int period; // 重复周期
    /**
     * CID is the key and is not auto-incremented. The caller must set it before saving, and it
     * selects the row on updates.
     */
    @Id(column = "CID")
    @NoAutoIncrement
    private long cid;
    /**
     * Parse start with the pattern "yyyy-MM-dd HH:mm". Seconds are not stored.
     */
    @Column(column = "START")
    private String start; // 开始时间 yyyy-MM-dd HH:mm
    @Column(column = "REMIND")
    private int remind; // 提前提醒
    @Column(column = "TITLE")
    private String title;
    @Column(column = "ALLDAY")
    private int allday; // 1 全天
    @Column(column = "REMARK")
    private String remark;
    /**
     * userId and companyId are long here, while SDDraftEntity keeps them as Strings.
     */
    @Column(column = "USER_ID")
    private long userId;
    @Column(column = "COMPANY_ID")
    private long companyId;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAllday() {
        return allday;
    }

    public void setAllday(int allday) {
        this.allday = allday;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
}
