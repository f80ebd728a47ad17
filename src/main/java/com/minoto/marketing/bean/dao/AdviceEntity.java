package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * There are no setters. The fields keep their defaults (null, status 0) unless filled from
 * outside.
 */
public class AdviceEntity implements Serializable {
    private String title;
    private String createTime;
    private int status;
    private String content;
    private String replyContent;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
