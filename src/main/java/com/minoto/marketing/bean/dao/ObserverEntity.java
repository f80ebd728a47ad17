package com.minoto.marketing.bean.dao;

/**
 * 通知观察者的数据：type 说明数据种类，object 为数据本身
 */
public class ObserverEntity {
    private String type;
    /**
     * Null until setObject is called. The type is fixed at construction.
     */
    private Object object;

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public ObserverEntity(String type) {
        this.type = type;
    }
}
