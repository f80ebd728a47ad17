package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 内部员工与外部联系人(客户)的关联(本地表 USER_CUS)
 */
@Table(name = "USER_CUS")
public class SDUserCusEntity extends BaseEntity {
    /**
     * There are no accessors, so these three columns are read and written only through reflection.
     */
    @Column(column = "USER_ID")
    private int userId;
    @Column(column = "CUS_USER_ID")
    private int cusUserId;
    @Column(column = "SPACE_TYPE")
    private int spaceType;
}
