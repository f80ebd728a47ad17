package com.minoto.marketing.ui.msg;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;

import java.util.List;

/**
 * Gson type token for sent notice search results.
 */
class SenderNoticeListTypeToken extends
        TypeToken<List<SDTeamNoticeEntity>> {
    final NoticeListMenuListener listener;

    SenderNoticeListTypeToken(NoticeListMenuListener noticeListMenuListener) {
        listener = noticeListMenuListener;
    }
}
