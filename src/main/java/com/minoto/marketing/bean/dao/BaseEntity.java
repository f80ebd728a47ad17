/*
 * Serializable base that gives each subclass an int id marked as the xUtils database key.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable {
    @Id
    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
