/*
 * Models a notice with its content, sender, place, times, approver, feedback, linked contacts,
 * customers and topics, plus attachments from FileEntity. SDMySendWorkEntity builds one for type
 * 6, filling uid from parsed text, but it does not fill the feedback fields, the comment list, cc,
 * man, starttime or the department fields. Equality compares only the sender uid, and getOrderId
 * returns the same value as getId.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Id;

import java.util.List;

public class SDOrderEntity extends FileEntity{

    @Id
    protected long id;
    private String content;//通报的内容

    private String place;//发送地点
    private int uid;//用戶ID
    private String title;//通报的标题
    /**
     * The notice builder fills lz from fromWhere and username from userName, so the two can hold
     * different text.
     */
    private String lz;//发送人的名字
    private String createtime;//通报创建的时间
    private String username;//发送人的名字
    private int status;

    private List<SDRelContactEntity> contacts;

    private List<SDRelCustomsEntity> customs;
    private List<SDTopicEntity> topics;

    /**
     * Feedback entries, each an SDOrderComment; nothing in this class keeps them in step with the
     * single reportcontent, reportlz and reporttime fields.
     */
    private List<SDOrderComment> orderComments;

    private String state;
    /**
     * Company and approver ids stay as text here; the notice builder copies them without parsing.
     */
    private String companyid;
    private String actid;//审批人的id
    private String actName; //审批人的名字
    private String overtime;
    private String starttime;
    private String reportcontent;//反馈内容
    private String reportlz;//反馈人名字
    private String reporttime;//反馈时间
    private List<String> cc;//抄送
    private List<String> man;

    /**
     * Id lists kept as plain strings next to the contacts and customs lists; nothing here derives
     * one from the other.
     */
    private String contactids;
    private String customerids;
    private long departmentId;
    private String departmentName;


    /**
     * Two notices count as equal whenever they share a sender uid, whatever their id or content,
     * so List.contains or remove treats every notice from one sender as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        // A null or any other type fails instanceof and gives false.
        if (o instanceof SDOrderEntity){
            SDOrderEntity entity = (SDOrderEntity) o;
            return this.uid == entity.getUid();
        }
        return false;
    }

    public String getActName() {
        return actName;
    }

    public String getActid() {
        return actid;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getContactids() {
        return contactids;
    }

    public List<SDRelContactEntity> getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerids() {
        return customerids;
    }

    public List<SDRelCustomsEntity> getCustoms() {
        return customs;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public long getId() {
        return id;
    }

    public String getLz() {
        return lz;
    }

    public List<String> getMan() {
        return man;
    }

    public List<SDOrderComment> getOrderComments() {
        return orderComments;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getPlace() {
        return place;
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

    public String getStarttime() {
        return starttime;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setContactids(String contactids) {
        this.contactids = contactids;
    }

    public void setContacts(List<SDRelContactEntity> contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCustomerids(String customerids) {
        this.customerids = customerids;
    }

    public void setCustoms(List<SDRelCustomsEntity> customs) {
        this.customs = customs;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public void setMan(List<String> man) {
        this.man = man;
    }

    public void setOrderComments(List<SDOrderComment> orderComments) {
        this.orderComments = orderComments;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setPlace(String place) {
        this.place = place;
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

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopics(List<SDTopicEntity> topics) {
        this.topics = topics;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 订单 id，同 id
     */
    public long getOrderId() {
        return id;
    }
}
