/*
 * Maps a linked customer for xUtils' database layer, storing cusCompId in column cus_comp_Id and
 * compName in comp_name on top of BaseEntity. SDMySendWorkEntity and SDOrderEntity hold lists of
 * these.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;

/**
 * 记录工作所关联的客户
 */
public class SDRelCustomsEntity extends BaseEntity {

    @Column(column = "cus_comp_Id")
    private int cusCompId;

    @Column(column = "comp_name")
    private String compName;

    public String getCompName() {
        return compName;
    }

    public int getCusCompId() {
        return cusCompId;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setCusCompId(int cusCompId) {
        this.cusCompId = cusCompId;
    }
}
