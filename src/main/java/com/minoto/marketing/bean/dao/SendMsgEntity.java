package com.minoto.marketing.bean.dao;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发送页面的全部内容，存草稿时转为 json
 */
public class SendMsgEntity implements Serializable {
    /**
     * Field names are the JSON keys of saved drafts; renaming or retyping one leaves that value
     * unreadable in older drafts.
     */
    private String content;
    private List<SDTopicEntity> topicEntities;
    /**
     * Lists are null until set, and a restored draft keeps null for anything never set, so check
     * before use.
     */
    private List<AtEntity> atList;
    private SDDailyEntity dailyEntity;
    private SDTravelEntity travelEntity;
    private ArrayList<String> imgPaths;
    private ArrayList<File> pickerFile;
    private String position;
    private List<SDCustomerContactsEntity> relContacts;
    private List<SDCustomerCompanyEntity> relCustomer;
    private List<SDUserEntity> sendRange;
    private List<SDUserEntity> selectedContact;
    private List<SDDepartmentEntity> selectedDp;
    private List<SDUserEntity> commOrExcPeople;
    private List<SDDepartmentEntity> selectedPersonDpData;
    private List<SDUserEntity> selectedPersonContactData;
    private List<SDWorkCircleListEntity> circleListEntities;
    /**
     * Java serialization of this object also needs every nested entity to be Serializable;
     * VoiceEntity and SDWorkCircleListEntity are.
     */
    private VoiceEntity voiceEntity;
    private SDLeaveEntity leaveEntity;
    private SDOrderEntity orderEntity;
    /**
     * dailyType and shareType default to 0 when never set, so a draft saved before choosing one
     * restores as 0.
     */
    private int dailyType;
    private SDCostEntity costEntity;
    /**
     * The m prefix carries into the accessor names getmWorkReportEntity and setmWorkReportEntity;
     * the JSON key is mWorkReportEntity.
     */
    private SDWorkReportEntity mWorkReportEntity;
    /**
     * removeIds is null until set, not an empty array.
     */
    private int[] removeIds;
    private int shareType;
    /**
     * The field keeps its is prefix, so its JSON key is isOriginalImg while the setter is
     * setIsOriginalImg.
     */
    private boolean isOriginalImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SDTopicEntity> getTopicEntities() {
        return topicEntities;
    }

    /**
     * Setters store the caller's reference without copying, so later edits to a passed list show
     * up here and in the next saved draft.
     */
    public void setTopicEntities(List<SDTopicEntity> topicEntities) {
        this.topicEntities = topicEntities;
    }

    public List<AtEntity> getAtList() {
        return atList;
    }

    public void setAtList(List<AtEntity> atList) {
        this.atList = atList;
    }

    public SDDailyEntity getDailyEntity() {
        return dailyEntity;
    }

    public void setDailyEntity(SDDailyEntity dailyEntity) {
        this.dailyEntity = dailyEntity;
    }

    public SDTravelEntity getTravelEntity() {
        return travelEntity;
    }

    public void setTravelEntity(SDTravelEntity travelEntity) {
        this.travelEntity = travelEntity;
    }

    public ArrayList<String> getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(ArrayList<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public ArrayList<File> getPickerFile() {
        return pickerFile;
    }

    public void setPickerFile(ArrayList<File> pickerFile) {
        this.pickerFile = pickerFile;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<SDCustomerContactsEntity> getRelContacts() {
        return relContacts;
    }

    public void setRelContacts(List<SDCustomerContactsEntity> relContacts) {
        this.relContacts = relContacts;
    }

    public List<SDCustomerCompanyEntity> getRelCustomer() {
        return relCustomer;
    }

    public void setRelCustomer(List<SDCustomerCompanyEntity> relCustomer) {
        this.relCustomer = relCustomer;
    }

    public List<SDUserEntity> getSendRange() {
        return sendRange;
    }

    public void setSendRange(List<SDUserEntity> sendRange) {
        this.sendRange = sendRange;
    }

    public List<SDUserEntity> getSelectedContact() {
        return selectedContact;
    }

    public void setSelectedContact(List<SDUserEntity> selectedContact) {
        this.selectedContact = selectedContact;
    }

    public List<SDDepartmentEntity> getSelectedDp() {
        return selectedDp;
    }

    public void setSelectedDp(List<SDDepartmentEntity> selectedDp) {
        this.selectedDp = selectedDp;
    }

    public List<SDUserEntity> getCommOrExcPeople() {
        return commOrExcPeople;
    }

    public void setCommOrExcPeople(List<SDUserEntity> commOrExcPeople) {
        this.commOrExcPeople = commOrExcPeople;
    }

    public List<SDDepartmentEntity> getSelectedPersonDpData() {
        return selectedPersonDpData;
    }

    public void setSelectedPersonDpData(List<SDDepartmentEntity> selectedPersonDpData) {
        this.selectedPersonDpData = selectedPersonDpData;
    }

    public List<SDUserEntity> getSelectedPersonContactData() {
        return selectedPersonContactData;
    }

    public void setSelectedPersonContactData(List<SDUserEntity> selectedPersonContactData) {
        this.selectedPersonContactData = selectedPersonContactData;
    }

    public List<SDWorkCircleListEntity> getCircleListEntities() {
        return circleListEntities;
    }

    public void setCircleListEntities(List<SDWorkCircleListEntity> circleListEntities) {
        this.circleListEntities = circleListEntities;
    }

    public VoiceEntity getVoiceEntity() {
        return voiceEntity;
    }

    public void setVoiceEntity(VoiceEntity voiceEntity) {
        this.voiceEntity = voiceEntity;
    }

    public SDLeaveEntity getLeaveEntity() {
        return leaveEntity;
    }

    public void setLeaveEntity(SDLeaveEntity leaveEntity) {
        this.leaveEntity = leaveEntity;
    }

    public SDOrderEntity getOrderEntity() {
        return orderEntity;
    }

    public void setOrderEntity(SDOrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    public int getDailyType() {
        return dailyType;
    }

    public void setDailyType(int dailyType) {
        this.dailyType = dailyType;
    }

    public SDCostEntity getCostEntity() {
        return costEntity;
    }

    public void setCostEntity(SDCostEntity costEntity) {
        this.costEntity = costEntity;
    }

    public SDWorkReportEntity getmWorkReportEntity() {
        return mWorkReportEntity;
    }

    public void setmWorkReportEntity(SDWorkReportEntity mWorkReportEntity) {
        this.mWorkReportEntity = mWorkReportEntity;
    }

    public int[] getRemoveIds() {
        return removeIds;
    }

    public void setRemoveIds(int[] removeIds) {
        this.removeIds = removeIds;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isOriginalImg() {
        return isOriginalImg;
    }

    public void setIsOriginalImg(boolean isOriginalImg) {
        this.isOriginalImg = isOriginalImg;
    }
}
