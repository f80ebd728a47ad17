/*
 * Carries one feedback entry: reporter name, content and time as text, a commenter name, a text
 * state and a separate int status. SDOrderEntity holds a list of these. It implements
 * Serializable, and because every field is a String or an int, default serialization covers the
 * whole object.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDOrderComment implements Serializable{
    private String reportlz;
    private String reportcontent;
    private String reporttime;
    private String commentName;
    private String state;
    private int status;

    public String getCommentName() {
        return commentName;
    }

    public String getReportcontent() {
        return reportcontent;
    }

    public String getReportlz() {
        return reportlz;
    }

    public String getReporttime() {
        return reporttime;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public void setReportcontent(String reportcontent) {
        this.reportcontent = reportcontent;
    }

    public void setReportlz(String reportlz) {
        this.reportlz = reportlz;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
