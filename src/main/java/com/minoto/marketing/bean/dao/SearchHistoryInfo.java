package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 搜索历史(本地表 SEARCH_HISTORY)
 */
@Table(name = "SEARCH_HISTORY")
public class SearchHistoryInfo extends BaseEntity {
    /**
     * The column strings are the stored schema; renaming the Java field is harmless, but changing
     * a column string is not.
     */
    @Column(column = "content")
    private String content;
    @Column(column = "timeMillis")
    private long timeMillis;

    public String getContent() {
        return content;
    }

    public SearchHistoryInfo() {
    }

    public SearchHistoryInfo(String content, long timeMillis) {
        this.content = content;
        this.timeMillis = timeMillis;
    }
}
