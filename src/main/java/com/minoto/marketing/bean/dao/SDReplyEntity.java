package com.minoto.marketing.bean.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 回复
 */
public class SDReplyEntity implements Serializable {
    private String replyTime;
    private String content;
    private List<At> at;
    private String realName;
    private List<SDFileListEntity> annex;
    private long rid;
    private String uid;
    private String lz;
    private SDUserEntity userEntity;

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<At> getAt() {
        return at;
    }

    public void setAt(List<At> at) {
        this.at = at;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLz(String lz) {
        this.lz = lz;
    }

    public SDUserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(SDUserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public static class At implements Serializable {

        private int start;
        private int end;
        private int atuid;
        private String name;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public int getAtuid() {
            return atuid;
        }

        /**
         * This constructor leaves start, end and atuid at 0 and name null.
         */
        public At() {
        }

        /**
         * @param pos @ 在正文中的位置，json 数组 [start, end]
         */
        public At(int atuid, String pos, String name) {
            this.atuid = atuid;
            this.name = name;
            // The brackets are removed and the string is split on commas, so "[3, 8]" gives start
            // 3 and end 8.
            String[] se = pos.replace("[", "").replace("]", "").split(",");
            // pos must hold at least two integers. A null pos throws NullPointerException, "[3]"
            // throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
            this.start = Integer.parseInt(se[0].trim());
            this.end = Integer.parseInt(se[1].trim());
        }

    }
}
