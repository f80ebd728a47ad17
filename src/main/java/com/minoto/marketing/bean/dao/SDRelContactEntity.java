/*
 * Maps a linked contact for xUtils' database layer, storing linkId in column user_id and realName
 * in real_name, with the remaining fields inherited from BaseEntity.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;

/**
 * 关联联系人
 */
public class SDRelContactEntity extends BaseEntity {

    @Column(column = "user_id")
    private int linkId;

    @Column(column = "real_name")
    private String realName;

    public int getLinkId() {
        return linkId;
    }

    public String getRealName() {
        return realName;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
