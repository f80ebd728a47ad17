package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * Extends BaseUserName directly rather than FileEntity, so annex is this class's own field with
 * its own accessors.
 */
public class SDDailyEntity extends BaseUserName {
    /**
     * commenttime, contentlz, status and commentName repeat the fields of a single SDDailyComment.
     * Each comment in the comments list carries its own values.
     */
    private String content;
    private String commenttime;
    private String contentlz;
    private int status;
    private String commentName;
    /**
     * Every list field (comments, contacts, customs, topics, annex, cc) is null until set. The
     * getters return the list itself, not a copy.
     */
    private List<SDDailyComment> comments;
    private String type;
    private String userName;
    private String title;
    private String createtime;
    /**
     * id is an int, while uid is a String.
     */
    private int id;
    private String uid;
    private int commentid;
    private String lz;
    private List<SDRelContactEntity> contacts;
    private List<SDRelCustomsEntity> customs;
    private List<SDTopicEntity> topics;
    private String place;
    /**
     * The field names are spelled as they stand, sumarize included. Accessor names match them
     * exactly.
     */
    private String sumarize;
    private String plan;
    private String realize;
    private int companyid;
    private List<SDFileListEntity> annex;
    /**
     * cc and departmentName can be read but have no setter here.
     */
    private List<String> cc;
    private String departmentName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public String getContentlz() {
        return contentlz;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public List<SDDailyComment> getComments() {
        return comments;
    }

    public void setComments(List<SDDailyComment> comments) {
        this.comments = comments;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public String getLz() {
        return lz;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public List<SDRelContactEntity> getContacts() {
        return contacts;
    }

    public void setContacts(List<SDRelContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<SDRelCustomsEntity> getCustoms() {
        return customs;
    }

    public void setCustoms(List<SDRelCustomsEntity> customs) {
        this.customs = customs;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<SDTopicEntity> topics) {
        this.topics = topics;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSumarize() {
        return sumarize;
    }

    public void setSumarize(String sumarize) {
        this.sumarize = sumarize;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getRealize() {
        return realize;
    }

    public void setRealize(String realize) {
        this.realize = realize;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
