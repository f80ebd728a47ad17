/*
 * Holds one item the user sent as a flat set of every field any request kind can carry, and turns
 * it into the matching typed entity on demand. A caller fills the fields through the setters, sets
 * type, then calls getObj, which switches on type and hands the work to one of seven private
 * builders; types 4 and 5 share one. Each builder makes a new object, copies the fields that kind
 * uses, and hands over the same list and array objects held here, along with the superclass's
 * annex and getUserEntity(). Ids stored as text are parsed during building, so bad text only
 * surfaces when getObj runs.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;

import java.util.List;

/**
 * 用户发送的各种请求的集合
 */
public class SDMySendWorkEntity extends FileEntity{

    /**
     * Only the travel builder (type 3) copies this array, alongside the comma-separated
     * travelUsers text.
     */
    private int[] userIds;//参与人ID数组
    /**
     * Sender id kept as text; daily and share pass it on unchanged, while the notice builder (type
     * 6) parses it with Integer.parseInt, so a null or non-numeric uid makes getObj throw
     * NumberFormatException for that type.
     */
    private String uid;
    /**
     * Notice and travel pass this text on unchanged; only the daily builder parses it.
     */
    private String companyId;//公司ID
    private String travelUsers;//参与人ID列表;用英文逗号","分隔
    private String title;//标题
    /**
     * Read only by the daily builder; note the accessor spellings differ, getDailytype versus
     * setDailyType.
     */
    private String Dailytype;
    private String content;//内容
    /**
     * Every builder passes the contact and customer lists on; topics go only to the daily, notice
     * and travel builders.
     */
    private List<SDRelContactEntity> contacts;
    private List<SDRelCustomsEntity> customs;
    private List<SDTopicEntity> topics;
    /**
     * Not read by any builder; only the accessors and toString use it.
     */
    private String cause;//事由
    /**
     * Record id; the daily, share and notice builders narrow it with an int cast, so values past
     * 2147483647 wrap (2147483648 becomes -2147483648), while travel keeps the full long.
     */
    private long bid;
    /**
     * Not copied by any builder; only the accessors and toString read it.
     */
    private List<String> cc;//抄送人
    private long taskId;//任务id
    /**
     * Copied only by the report/approval builder (types 4 and 5).
     */
    private String lecture;
    private int approvalStatus;//审批结果
    /**
     * Kept as text but parsed to a number by the builders. Leave, cost and report/approval skip it
     * when null. Daily skips it when null or empty and otherwise uses Integer.parseInt, while
     * notice copies the text, so for type 7 a non-numeric value throws NumberFormatException.
     */
    private String approvalUserId;//审批人id
    private String approvalUserName;//名称
    /**
     * Every builder copies it; the daily and notice builders store it under the name lz.
     */
    private String fromWhere;//来自
    /**
     * Backs two accessor pairs, getCreateTime/setCreateTime and getcreateTime/setcreateTime, which
     * read and write this one field; travel and report/approval map it to a reporting time, the
     * others to a creation time.
     */
    private String createTime;//创建时间
    private String startTime;//开始时间
    private String endTime;//截止时间
    /**
     * Not used by any builder; only its accessors and toString read it.
     */
    private int replyCount;
    /**
     * Picks the builder in getObj: 1 leave, 2 cost, 3 travel, 4 and 5 report or approval, 6
     * notice, 7 daily, 8 share; any other value, including the default 0, makes getObj return
     * null.
     */
    private int type;//审批类型
    private String userName;
    /**
     * The daily and notice builders store this as place; travel and share keep the name positions.
     */
    private String positions;
    private String trSubject;
    /**
     * Copied only by the notice builder (type 6).
     */
    private String overtime;
    private String hours;
    /**
     * Passed on by the leave, cost, travel and report/approval builders through setRecord.
     */
    private List<Record> records;

    /**
     * No builder copies this list; only its accessors and toString read it.
     */
    private List<CostDetailEntity> detail; //费用详情

    /**
     * Budget, advance and subject go only to the travel builder.
     */
    private String trBudget;
    private String trAdvance;
    /**
     * Exposed as getRemark/setRemark; travel copies it as is, while report/approval turns null
     * into an empty string.
     */
    private String trRemark; //备注

    /**
     * Plan, realize and sumarize are read only by the daily builder.
     */
    private String plan;//计划
    private String realize;//实现
    private String sumarize;//总结
    /**
     * Read only by the notice builder.
     */
    private String state;//状态

    /**
     * No builder reads this; only its accessors and toString do.
     */
    private SDReplyInfo reply;

    /**
     * Copied only by the daily and notice builders.
     */
    private int status;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public String getCause() {
        return cause;
    }

    public List<String> getCc() {
        return cc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public List<SDRelContactEntity> getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SDRelCustomsEntity> getCustoms() {
        return customs;
    }

    public String getDailytype() {
        return Dailytype;
    }

    public List<CostDetailEntity> getDetail() {
        return detail;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public String getHours() {
        return hours;
    }

    public String getLecture() {
        return lecture;
    }

    /**
     * Nothing is cached: each call builds a new object from the current field values, so changing
     * a field and calling again gives a result with the new value. The return type is Object, so
     * the caller must cast it by the same type code.
     */
    public Object getObj(){
        Object obj = null;
        switch (type) {
            case 1:
                obj = getLeaveEntity();
                break;
            case 2:
                obj = getCostEntity();
                break;
            case 3:
                obj = getTravelEntity();
                break;
            case 4:
            case 5:
                obj = getApprovalEntity();//报告,审报因为结构相同
                break;
            case 6://通报
                obj = getOrderEntity();
                break;
            case 7:
                obj = getDailyEntity();
                break;
            case 8://分享
                obj = getShareEntity();
                break;
            // Unknown codes fall through here and leave obj null instead of throwing.
            default:
                break;

        }
        return obj;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getPlan() {
        return plan;
    }

    public String getPositions() {
        return positions;
    }

    public String getRealize() {
        return realize;
    }

    public List<Record> getRecords() {
        return records;
    }

    /**
     * Reads trRemark; the accessor name drops the tr prefix.
     */
    public String getRemark() {
        return trRemark;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getSumarize() {
        return sumarize;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public String getTrAdvance() {
        return trAdvance;
    }

    public String getTrBudget() {
        return trBudget;
    }

    public String getTrSubject() {
        return trSubject;
    }

    public String getTravelUsers() {
        return travelUsers;
    }

    public int[] getUserIds() {
        return userIds;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * These lower-case accessors (getbid, getcreateTime, gettype, getuid) keep their spellings;
     * getcreateTime reads the same field as getCreateTime.
     */
    public long getbid() {
        return bid;
    }

    public String getcreateTime() {
        return createTime;
    }

    public int gettype() {
        return type;
    }

    public String getuid() {
        return uid;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalUserId(String approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setContacts(List<SDRelContactEntity> contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustoms(List<SDRelCustomsEntity> customs) {
        this.customs = customs;
    }

    /**
     * Writes the Dailytype field despite the different capital letter in the method name.
     */
    public void setDailyType(String dailyType) {
        this.Dailytype = dailyType;
    }

    public void setDetail(List<CostDetailEntity> detail) {
        this.detail = detail;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setLecture(String lecture) {
        this.lecture = lecture;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public void setRealize(String realize) {
        this.realize = realize;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setRemark(String remark) {
        this.trRemark = remark;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {

        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSumarize(String sumarize) {
        this.sumarize = sumarize;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopics(List<SDTopicEntity> topics) {
        this.topics = topics;
    }

    public void setTrAdvance(String trAdvance) {
        this.trAdvance = trAdvance;
    }

    public void setTrBudget(String trBudget) {
        this.trBudget = trBudget;
    }

    public void setTrSubject(String trSubject) {
        this.trSubject = trSubject;
    }

    public void setTravelUsers(String travelUsers) {
        this.travelUsers = travelUsers;
    }

    public void setUserIds(int[] userIds) {
        this.userIds = userIds;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setbid(long bid) {
        this.bid = bid;
    }

    /**
     * Writes the same field as setCreateTime.
     */
    public void setcreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Set this before calling getObj, since it alone decides which builder runs.
     */
    public void settype(int type) {
        this.type = type;
    }

    public void setuid(String uid) {
        this.uid = uid;
    }


    /**
     * Daily (type 7) view. approvalUserId is skipped when null or empty and otherwise goes through
     * Integer.parseInt, as does companyId; a non-numeric approver id, or a null, empty or
     * non-numeric companyId, throws NumberFormatException instead of leaving the field unset.
     */
    private SDDailyEntity getDailyEntity() {
        SDDailyEntity dailyEntity=new SDDailyEntity();
        dailyEntity.setId((int) bid);
        dailyEntity.setCreatetime(createTime);
        dailyEntity.setLz(fromWhere);
        dailyEntity.setUid(uid);
        dailyEntity.setContacts(contacts);
        dailyEntity.setCustoms(customs);
        dailyEntity.setAnnex(annex);
        dailyEntity.setTopics(topics);
        dailyEntity.setPlace(positions);
        dailyEntity.setStatus(status);
        dailyEntity.setContent(content);
        dailyEntity.setType(Dailytype);
        dailyEntity.setUserName(userName);
        if(approvalUserId != null && !approvalUserId.isEmpty()){
            dailyEntity.setCommentid(Integer.parseInt(approvalUserId));
        }
        dailyEntity.setCommentName(approvalUserName);
        dailyEntity.setSumarize(sumarize);
        dailyEntity.setPlan(plan);
        dailyEntity.setTitle(title);
        dailyEntity.setUserEntity(getUserEntity());
        dailyEntity.setRealize(realize);
        dailyEntity.setCompanyid(Integer.parseInt(companyId));
        return dailyEntity;
    }

    /**
     * Share view (type 8): copies sender, time, content, place, contacts, customers and
     * attachments, and parses no text, so bad id strings cannot make it throw.
     */
    private Object getShareEntity(){
        SDShareEntity shareEntity = new SDShareEntity();
        shareEntity.setShareId((int) bid);
        shareEntity.setUid(uid);
        shareEntity.setUserName(userName);
        shareEntity.setFromWhere(fromWhere);
        shareEntity.setCreateTime(createTime);
        shareEntity.setContent(content);
        shareEntity.setContacts(contacts);
        shareEntity.setCustoms(customs);
        shareEntity.setUserName(userName);
        shareEntity.setUserEntity(getUserEntity());
        shareEntity.setAnnex(annex);
        shareEntity.setPositions(positions);
        return shareEntity;
    }
    /**
     * Notice view (type 6): the only builder that carries state and overtime, and it stores the
     * approver id and name as text under actid and actName.
     */
    private SDOrderEntity getOrderEntity() {
        SDOrderEntity orderEntity=new SDOrderEntity();
        orderEntity.setId((int) bid);
        orderEntity.setContent(content);
        orderEntity.setCreatetime(createTime);
        orderEntity.setOvertime(overtime);
        orderEntity.setLz(fromWhere);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric uid, and that
        // escapes through getObj.
        orderEntity.setUid(Integer.parseInt(uid));
        orderEntity.setState(state);
        orderEntity.setPlace(positions);
        orderEntity.setCompanyid(companyId);
        orderEntity.setActid(approvalUserId);
        orderEntity.setActName(approvalUserName);
        orderEntity.setStatus(status);
        orderEntity.setContacts(contacts);
        orderEntity.setCustoms(customs);
        orderEntity.setUsername(userName);
        orderEntity.setUserEntity(getUserEntity());
        orderEntity.setTopics(topics);
        orderEntity.setAnnex(annex);
        orderEntity.setTitle(title);

        return orderEntity;
    }
    /**
     * Travel view (type 3): keeps bid as a long, passes approvalUserId as text without parsing,
     * and is the only builder that copies userIds, travelUsers and the budget, advance, subject
     * and remark fields.
     */
    private SDTravelEntity getTravelEntity() {
        SDTravelEntity sDTravelEntity=new SDTravelEntity();
        sDTravelEntity.setTravelId(bid);

        sDTravelEntity.setUserName(userName);
        sDTravelEntity.setApprovalUserId(approvalUserId);
        sDTravelEntity.setApprovalUserName(approvalUserName);

        sDTravelEntity.setApprovalStatus(approvalStatus);
        sDTravelEntity.setUserIds(userIds);
        sDTravelEntity.setTravelUsers(travelUsers);
        sDTravelEntity.setCompanyId(companyId);
        sDTravelEntity.setTrSubject(trSubject);
        sDTravelEntity.setUserEntity(getUserEntity());
        sDTravelEntity.setTrBudget(trBudget);
        sDTravelEntity.setTrAdvance(trAdvance);
        sDTravelEntity.setTrRemark(trRemark);
        sDTravelEntity.setFromwhere(fromWhere);
        sDTravelEntity.setRepotingTime(createTime);
        sDTravelEntity.setContacts(contacts);
        sDTravelEntity.setCustoms(customs);
        sDTravelEntity.setPositions(positions);
        sDTravelEntity.setTopics(topics);
        sDTravelEntity.setRecord(records);
        sDTravelEntity.setTaskId(taskId);
        sDTravelEntity.setUserName(userName);
        sDTravelEntity.setTitle(title);
        return sDTravelEntity;
    }
    /**
     * Leave view (type 1): copies the same field set as the cost builder, keeps createTime as the
     * creation time and parses the approver id as a long.
     */
    private SDLeaveEntity getLeaveEntity() {
        SDLeaveEntity sDLeaveEntity=new SDLeaveEntity();
        sDLeaveEntity.setUserName(userName);
        sDLeaveEntity.setFromWhere(fromWhere);
        sDLeaveEntity.setCreateTime(createTime);
        sDLeaveEntity.setApprovalStatus(approvalStatus);

        if(approvalUserId != null){
            sDLeaveEntity.setApprovalUserId(Long.parseLong(approvalUserId));
        }

        sDLeaveEntity.setApprovalUserName(approvalUserName);
        sDLeaveEntity.setContacts(contacts);
        sDLeaveEntity.setCustoms(customs);
        sDLeaveEntity.setAnnex(annex);
        sDLeaveEntity.setTaskId(taskId);
        sDLeaveEntity.setRecord(records);
        sDLeaveEntity.setContent(content);
        sDLeaveEntity.setUserEntity(getUserEntity());
        sDLeaveEntity.setUserName(userName);
        sDLeaveEntity.setTitle(title);
        return sDLeaveEntity;
    }
    /**
     * Cost view (type 2): same fields as leave, built into an SDCostEntity.
     */
    private SDCostEntity getCostEntity() {
        SDCostEntity sDCostEntity=new SDCostEntity();
        sDCostEntity.setUserName(userName);
        sDCostEntity.setFromWhere(fromWhere);
        sDCostEntity.setCreateTime(createTime);
        sDCostEntity.setApprovalStatus(approvalStatus);
        if(approvalUserId != null){
            sDCostEntity.setApprovalUserId(Long.parseLong(approvalUserId));
        }
        sDCostEntity.setApprovalUserName(approvalUserName);
        sDCostEntity.setContacts(contacts);
        sDCostEntity.setCustoms(customs);
        sDCostEntity.setAnnex(annex);
        sDCostEntity.setTitle(title);
        sDCostEntity.setTaskId(taskId);
        sDCostEntity.setRecord(records);
        sDCostEntity.setContent(content);
        sDCostEntity.setUserEntity(getUserEntity());
        sDCostEntity.setUserName(userName);
        return sDCostEntity;
    }
    /**
     * Report/approval view shared by types 4 and 5; unlike leave and cost it maps createTime to a
     * reporting time, adds lecture and a remark, and does not copy content.
     */
    private SDWorkReportEntity getApprovalEntity() {
        SDWorkReportEntity sDApprovalEntity = new SDWorkReportEntity();
        sDApprovalEntity.setUserName(userName);
        sDApprovalEntity.setFromWhere(fromWhere);
        sDApprovalEntity.setRepotingTime(createTime);
        sDApprovalEntity.setApprovalStatus(approvalStatus);
        if(approvalUserId != null){
            sDApprovalEntity.setApprovalUserId(Long.parseLong(approvalUserId));
        }
        sDApprovalEntity.setApprovalUserName(approvalUserName);
        sDApprovalEntity.setTitle(title);
        sDApprovalEntity.setContacts(contacts);
        sDApprovalEntity.setCustoms(customs);
        sDApprovalEntity.setAnnex(annex);
        sDApprovalEntity.setTaskId(taskId);
        sDApprovalEntity.setRecord(records);
        sDApprovalEntity.setLecture(lecture);
        // Turning null into an empty string means setRemark never receives null here.
        if(trRemark==null){
            sDApprovalEntity.setRemark("");
        }else {
            sDApprovalEntity.setRemark(trRemark);
        }

        sDApprovalEntity.setUserEntity(getUserEntity());
        sDApprovalEntity.setUserName(userName);
        return sDApprovalEntity;
    }


    @Override
    public String toString() {
        // Produces a one-line summary of a subset of the fields; title, type, status and the
        // travel and daily text fields are left out, and the lists print through their elements'
        // own toString.
        return "SDLeaveEntity [" +
                "taskId=" + bid +
                ", replyCount=" + replyCount +
                ", userName=" + userName +
                ", approvalUserName=" + approvalUserName +
                ", approvalStatus=" + approvalStatus +
                ", fromWhere=" + fromWhere +
                ", createTime=" + createTime +
                ", content=" + content +
                ", cause=" + cause +
                ", positions=" + positions +
                ", topics=" + topics +
                ", reply=" + reply +
                ", records=" + records +
                ", cc=" + cc +
                ",detail=" +detail+
                ", contacts=" + contacts +
                ", customs=" + customs + "]";
    }
}
