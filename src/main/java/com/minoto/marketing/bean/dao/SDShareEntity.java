/*
 * Represents one shared post with its attachments, linked contacts and customers, counts and the
 * sharer's identity, and extends BaseUserName. Besides plain get/set pairs it defines identity:
 * equals and hashCode both use only shareId, userName and createTime. As a result, two copies of
 * the same post compare equal even when their content or counts differ, and a HashSet or
 * List.contains treats them as one. getId returns shareId under a second name.
 */
package com.minoto.marketing.bean.dao;

import android.text.TextUtils;

import java.util.List;

public class SDShareEntity extends BaseUserName{//分享
    private List<SDFileListEntity> annex;//附件列表
    private List<SDRelContactEntity> contacts;//联系人列表
    private String content;//内容
    private String createTime;//创建时间
    private List<SDRelCustomsEntity> customs;//客户列表
    private String fromWhere;//来自哪里
    private int likesCount;//赞的数量
    /**
     * pageNumber is only stored; it takes no part in equality, so two equal shares may carry
     * different page numbers.
     */
    private int pageNumber;
    private String positions;//定位
    private int replyCount;//评论数量
    private long shareId;//分享id
    private int shareType;//分享类型
    /**
     * uid is a String here, unlike the numeric shareId, and it plays no part in equals or
     * hashCode.
     */
    private String uid;//用户id
    private int userLike;//我是否点赞
    private String userName;//用户名

    /**
     * Two shares are equal only when shareId, userName and createTime all match; a missing name
     * or time matches only a missing one.
     */
    @Override
    public boolean equals(Object o) {
        boolean result=false;
        if(o instanceof SDShareEntity){
            SDShareEntity shareEntity=(SDShareEntity)o;
            // The primitive shareId is compared first, then the two strings through
            // TextUtils.equals; the && chain stops at the first mismatch.
            if(shareEntity.getShareId()==shareId&&TextUtils.equals(shareEntity.getUserName(),userName)&&TextUtils.equals(shareEntity.getCreateTime(),createTime)){
                result=true;
            }
        }
        return result;
    }

    public List<SDFileListEntity> getAnnex(){
        return annex;
    }
    public List<SDRelContactEntity> getContacts(){
        return contacts;
    }
    public String getContent(){
        return content;
    }
    public String getCreateTime(){
        return createTime;
    }
    public List<SDRelCustomsEntity> getCustoms(){
        return customs;
    }
    public String getFromWhere(){
        return fromWhere;
    }
    public int getLikesCount(){
        return likesCount;
    }
    public int getPageNumber(){
        return pageNumber;
    }
    public String getPositions(){
        return positions;
    }
    public int getReplyCount(){
        return replyCount;
    }
    public long getShareId(){
        return shareId;
    }
    public int getShareType(){
        return shareType;
    }
    public String getUid(){
        return uid;
    }
    public int getUserLike(){
        return userLike;
    }
    public String getUserName(){
        return userName;
    }

    /**
     * Hashes what equals compares (shareId, userName, createTime), so equal shares hash alike.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit shareId into 32 bits by XOR of its high and low halves; for example,
        // shareId 5 gives 5 ^ 0 = 5.
        int result=(int)(getShareId()^(getShareId()>>>32));
        // A null string adds 0. With shareId 5 and both strings null, the result is 31*5 = 155,
        // then 31*155 = 4805.
        result=31*result+(getCreateTime() !=null ? getCreateTime().hashCode():0);
        result=31*result+(getUserName() !=null ? getUserName().hashCode():0);
        return result;
    }

    public void setAnnex(List<SDFileListEntity> annex){
        this.annex = annex;
    }
    public void setContacts(List<SDRelContactEntity> contacts){
        this.contacts = contacts;
    }

    public void setContent(String content){
        this.content = content;
    }
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public void setCustoms(List<SDRelCustomsEntity> customs){
        this.customs = customs;
    }
    public void setFromWhere(String fromWhere){
        this.fromWhere = fromWhere;
    }
    public void setLikesCount(int likesCount){
        this.likesCount = likesCount;
    }
    public void setPageNumber(int pageNumber){
        this.pageNumber =pageNumber;
    }
    public void setPositions(String positions){
        this.positions =positions;
    }
    public void setReplyCount(int replyCount){
        this.replyCount = replyCount;
    }
    /**
     * shareId, createTime and userName feed hashCode, so set them before putting the share into a
     * hash-based collection; changing them afterwards leaves it filed under the old hash.
     */
    public void setShareId(long shareId){
        this.shareId = shareId;
    }
    public void setShareType(int shareType){
        this.shareType =shareType;
    }
    public void setUid(String uid){
        this.uid = uid;
    }
    public void setUserLike(int userLike){
        this.userLike = userLike;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }

    /**
     * 分享 id，同 getShareId
     */
    public long getId() {
        return shareId;
    }
}
