package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * 日报点评
 */
public class SDDailyComment implements Serializable {
    /**
     * contentlz can be written but not read here. status defaults to 0 when not set.
     */
    private int status;
    private String commenttime;
    private String content;
    private String userName;
    private String contentlz;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public void setCommenttime(String commenttime) {
        this.commenttime = commenttime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContentlz(String contentlz) {
        this.contentlz = contentlz;
    }
}
