package com.minoto.marketing.bean.dao;

import java.util.List;

/**
 * 带附件的工作实体的基类
 */
public class FileEntity extends BaseUserName {
    /** 附件列表 */
    protected List<SDFileListEntity> annex;

    /**
     * The list itself is returned, not a copy. It is null when no attachments were set.
     */
    public List<SDFileListEntity> getAnnex() {
        return annex;
    }

    public void setAnnex(List<SDFileListEntity> annex) {
        this.annex = annex;
    }
}
