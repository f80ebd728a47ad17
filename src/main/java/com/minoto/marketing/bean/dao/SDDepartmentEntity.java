package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 部门(本地表 SYS_DEPARTMENT)
 */
@Table(name = "SYS_DEPARTMENT")
public class SDDepartmentEntity extends SDSortEntity {
    @Column(column = "dp_user_count")
    private int dpUserCount; // 部门在职员工数
    /**
     * dpid is the key and is not auto-incremented, so departmentId must be set before saving.
     * Saving twice with one id targets the same row.
     */
    @Id(column = "dpid")
    @NoAutoIncrement
    private int departmentId;
    @Column(column = "dpname")
    private String departmentName;
    /**
     * The parent id is a String while departmentId is an int, so convert before comparing the two.
     */
    @Column(column = "dpparentid")
    private String dpparentid;
    @Column(column = "dpcategory")
    private String dpcategory;
    @Column(column = "dpcpid")
    private String dpcpid;

    public void setDpUserCount(int dpUserCount) {
        this.dpUserCount = dpUserCount;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDpparentid(String dpparentid) {
        this.dpparentid = dpparentid;
    }

    public void setDpcategory(String dpcategory) {
        this.dpcategory = dpcategory;
    }

    public void setDpcpid(String dpcpid) {
        this.dpcpid = dpcpid;
    }
}
