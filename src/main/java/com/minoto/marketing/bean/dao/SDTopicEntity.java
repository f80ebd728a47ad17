package com.minoto.marketing.bean.dao;

import android.text.style.ImageSpan;
import java.io.Serializable;

public class SDTopicEntity implements Serializable {
    private int id;
    private String title;
    private long userId;
    private SDUserEntity userentity;
    private String userName;
    private String createTime;
    /**
     * An ImageSpan is an Android UI object and is transient, so it is skipped by Java
     * serialization. It is null after deserializing and must be rebuilt.
     */
    private transient ImageSpan imageSpan;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getuserId() {
        return userId;
    }

    public void setuserentity(SDUserEntity userentity) {
        this.userentity = userentity;
    }

    public String getuserName() {
        return userName;
    }

    public String getcreateTime() {
        return createTime;
    }

    public ImageSpan getImageSpan() {
        return imageSpan;
    }

    public void setImageSpan(ImageSpan imageSpan) {
        this.imageSpan = imageSpan;
    }
}
