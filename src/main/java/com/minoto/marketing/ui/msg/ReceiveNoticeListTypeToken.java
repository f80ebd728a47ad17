package com.minoto.marketing.ui.msg;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;

import java.util.List;

/**
 * Gson type token for received notice search results.
 */
class ReceiveNoticeListTypeToken extends
        TypeToken<List<SDTeamNoticeEntity>> {
    final NoticeListMenuListener listener;

    ReceiveNoticeListTypeToken(NoticeListMenuListener noticeListMenuListener) {
        listener = noticeListMenuListener;
    }
}
