/*
 * Holds the detail of one share record: its text, author, creation time, counters, and lists of
 * linked customers, contacts, attachments, mentions, topics and likes, plus one reply block. Each
 * field is a plain property read and written through paired accessors that do no checks, defaults
 * or copies. List fields therefore stay null until set, and a caller that keeps a list it passed
 * in still shares it with this object. Both this class and the nested PraiseInfo implement
 * Serializable, so Java serialization works only if every referenced entity type is serializable
 * too. PraiseInfo describes one like and counts as equal to another PraiseInfo by uid alone.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDRelContactEntity;
import com.minoto.marketing.bean.dao.SDRelCustomsEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 反馈-动态 详情
 */

public class SDShareDetailInfo implements Serializable {

    private String createTime;
    private int shareId;
    private String content;
    private String userName;
    /**
     * An int, so it reads as 0 when the payload never set it rather than signalling that it is
     * missing.
     */
    private int total;
    private String positions;
    private int userLike;
    private String fromWhere;


    private List<String> workSpace;
    /**
     * List.contains, indexOf and remove match elements through PraiseInfo.equals, so on this list
     * they find a like by uid and ignore userName.
     */
    private List<PraiseInfo> likes;
    /**
     * The class holds no link between customs and contacts, so the two lists can differ in length
     * and content.
     */
    private List<SDRelCustomsEntity> customs; //关联客户信息
    private List<SDFileListEntity> annex;
    private List<SDReplyEntity.At> at;
    /**
     * A single SDReplyInfo block rather than a list, read and written as a whole through getReply
     * and setReply.
     */
    private SDReplyInfo reply;
    private List<SDTopicEntity> topics;
    /**
     * Kept as a String, the same type PraiseInfo uses for uid, so the two can be compared directly
     * with equals.
     */
    private String uid;
    private List<SDRelContactEntity> contacts;

    public String getCreateTime() {
        return createTime;
    }

    public int getShareId() {
        return shareId;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public List<SDRelCustomsEntity> getCustoms() {
        return customs;
    }

    public int getTotal() {
        return total;
    }

    public String getPositions() {
        return positions;
    }

    public String getUid() {
        return uid;
    }

    public int getUserLike() {
        return userLike;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public List<SDReplyEntity.At> getAt() {
        return at;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public List<PraiseInfo> getLikes() {
        return likes;
    }

    public List<SDTopicEntity> getTopics() {
        return topics;
    }

    public List<String> getWorkSpace() {
        return workSpace;
    }

    public List<SDRelContactEntity> getContacts() {
        return contacts;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCustoms(List<SDRelCustomsEntity> customs) {
        this.customs = customs;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLike(int userLike) {
        this.userLike = userLike;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public void setAt(List<SDReplyEntity.At> at) {
        this.at = at;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    public void setLikes(List<PraiseInfo> likes) {
        this.likes = likes;
    }

    public void setTopics(List<SDTopicEntity> topics) {
        this.topics = topics;
    }

    public void setWorkSpace(List<String> workSpace) {
        this.workSpace = workSpace;
    }

    public void setContacts(List<SDRelContactEntity> contacts) {
        this.contacts = contacts;
    }

    /**
     * Pairs a uid with a display name for one like, and is nested as a static class so it can be
     * created without an outer SDShareDetailInfo instance.
     */
    public static class PraiseInfo implements Serializable {
        private String uid;
        private String userName;

        /**
         * Leaves uid and userName null until the setters are called.
         */
        public PraiseInfo() {

        }

        /**
         * Stores both values as given and checks neither for null.
         */
        public PraiseInfo(String uid, String userName) {
            this.uid = uid;
            this.userName = userName;
        }

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj instanceof PraiseInfo) {
                PraiseInfo other = (PraiseInfo) obj;
                // Calls equals on the other object's uid, not on this one's, so a null local uid
                // makes the result false instead of throwing a NullPointerException.
                if (other.getUid() != null && other.getUid().equals(uid))
                    result = true;
            }

            return result;
        }
    }
}
