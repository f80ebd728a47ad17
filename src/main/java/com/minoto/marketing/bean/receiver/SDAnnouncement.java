/*
 * Holds an announcement list with a total count, a list of replies and a list of attachments.
 * Unlike the paged wrappers, it has no page number or status field.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;

import java.util.List;

public class SDAnnouncement {

    /**
     * 总记录数
     */
    private int total;

    /**
     * 公告列表
     */
    private List<SDAnnouncementEntity> data;

    /**
     * 回复集合
     */

    private List<SDReplyEntity> reply;

    /**
     * 公告附件集合
     */
    private List<SDFileListEntity> annex;


    /**
     * The count accessors read and write the total field. setcount uses a lowercase c and getCount
     * an uppercase one, so the two do not form a matching bean property pair.
     */
    public void setcount(int total) {
        this.total = total;
    }
    public int getCount() {
        return total;
    }


    public void setData(List<SDAnnouncementEntity> data) {
        this.data = data;
    }
    public List<SDAnnouncementEntity> getData() {
        return data;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }
    public List<SDFileListEntity> getAnnex() {
        return annex;
    }



    /**
     * The reply field is exposed under the name ReplyContentList, not under reply.
     */
    public void setReplyContentList(List<SDReplyEntity> reply) {
        this.reply = reply;
    }

    public List<SDReplyEntity> getReplyContentList() {
        return reply;
    }


}
