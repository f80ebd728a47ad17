package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * 带发起人资料的实体的基类：userEntity 是按发起人 id 在本地通讯录中查到的用户，由界面补上
 */
public class BaseUserName implements Serializable {
    /**
     * Stays null until setUserEntity is called, so readers must allow for null.
     */
    protected SDUserEntity userEntity;

    public SDUserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(SDUserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
