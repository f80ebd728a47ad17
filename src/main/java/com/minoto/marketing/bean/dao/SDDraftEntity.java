package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * 未发送的草稿(本地表 SD_DRAFT)：data 为发送页面内容的 json，replyBaseData 为回复所需参数的 json
 */
@Table(name = "SD_DRAFT")
public class SDDraftEntity implements Serializable {
    @Id(column = "id")
    private int id;
    private String replyBaseData;
    private int type;
    private String typeName;
    @Column(column = "create_time")
    private long createTime; // 毫秒
    private String data;
    private String content;
    /**
     * flag has a setter but no getter.
     */
    @Column(column = "flag")
    private int flag; // 1 表示草稿
    /**
     * tickets is a String identity that is kept apart from id. It holds a value even before the
     * table has assigned an id.
     */
    private String tickets; // 草稿标识(UUID)
    /**
     * userId and companyId record who wrote the draft. Both are write-only in this class and,
     * unlike in SDTripEntity, are Strings.
     */
    @Column(column = "user_id")
    private String userId;
    @Column(column = "company_id")
    private String companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReplyBaseData() {
        return replyBaseData;
    }

    public void setReplyBaseData(String replyBaseData) {
        this.replyBaseData = replyBaseData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * These are the reply parameters that are kept as JSON in replyBaseData. A renamed field would
     * no longer match JSON already stored in drafts.
     */
    public static class replyBaseInfo implements Serializable {

        private int replyType;
        private int businessType;
        private int postReplyType;
        /**
         * bid and taskId are long, while the other ids here are int.
         */
        private long bid;
        private int position;
        private int approvalStatus;
        private int applyUserId;
        private int approvalTypes;
        private long taskId;

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getPostReplyType() {
            return postReplyType;
        }

        public void setPostReplyType(int postReplyType) {
            this.postReplyType = postReplyType;
        }

        public long getBid() {
            return bid;
        }

        public void setBid(long bid) {
            this.bid = bid;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public int getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(int applyUserId) {
            this.applyUserId = applyUserId;
        }

        public int getApprovalTypes() {
            return approvalTypes;
        }

        public void setApprovalTypes(int approvalTypes) {
            this.approvalTypes = approvalTypes;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

    }
}
