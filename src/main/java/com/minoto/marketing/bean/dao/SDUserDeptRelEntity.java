package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 用户与部门的关联(本地表 USER_DEPT_REL)
 */
@Table(name = "USER_DEPT_REL")
public class SDUserDeptRelEntity extends BaseEntity {
    @Column(column = "USER_ID")
    private String userId;
    /**
     * The column reuses the name "dpid" from the SYS_DEPARTMENT key. The value is a String here,
     * not an int.
     */
    @Column(column = "dpid")
    private String deptId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
