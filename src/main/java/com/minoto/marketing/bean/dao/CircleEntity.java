/*
 * Base bean for a circle entry: author id, name and user entity, text content, creation time,
 * attached files, a positions string, reply count and reply info, and a list of @-mentions. Three
 * subclasses each add one long id of their own. All fields but the mention list are protected, so
 * subclasses may read them directly.
 */
package com.minoto.marketing.bean.dao;

import com.minoto.marketing.bean.receiver.SDReplyInfo;

import java.util.List;

public class CircleEntity {

    /**
     * A long here, while ChanceBean and ClueBean keep userId as a string.
     */
    protected long userId;
    /**
     * Set on its own; nothing in this class derives it from reply.
     */
    protected int replyCount;
    protected String userName;
    protected String lz;
    protected String createTime;
    protected String content;
    protected List<SDFileListEntity> annex;
    protected String positions;
    protected SDUserEntity userEntity;
    protected SDReplyInfo reply;
    /**
     * Private, unlike the fields above, so subclasses reach it only through getAt and setAt;
     * AtClickListener reads each entry's atuid.
     */
    private List<SDReplyEntity.At> at;

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public List<SDReplyEntity.At> getAt() {
        return at;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLz() {
        return lz;
    }

    public String getPositions() {
        return positions;
    }

    public SDReplyInfo getReply() {
        return reply;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public SDUserEntity getUserEntity() {
        return userEntity;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public void setAt(List<SDReplyEntity.At> at) {
        this.at = at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public void setReply(SDReplyInfo reply) {
        this.reply = reply;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setUserEntity(SDUserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Leaves out reply and at, so two entities that differ only in replies or mentions print
     * alike.
     */
    @Override
    public String toString() {
        return "CircleEntity{" +
                "userId=" + userId +
                ", replyCount=" + replyCount +
                ", userName='" + userName + '\'' +
                ", lz='" + lz + '\'' +
                ", createTime='" + createTime + '\'' +
                ", content='" + content + '\'' +
                ", annex=" + annex +
                ", positions='" + positions + '\'' +
                ", userEntity=" + userEntity +
                '}';
    }

}
