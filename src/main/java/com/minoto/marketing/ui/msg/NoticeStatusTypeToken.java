package com.minoto.marketing.ui.msg;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Supplies the Map<String, String> type for Gson; the callback field is not used for parsing.
 */
class NoticeStatusTypeToken extends TypeToken<Map<String, String>> {
    final NoticeConfirmCallback callback;

    NoticeStatusTypeToken(NoticeConfirmCallback noticeConfirmCallback) {
        callback = noticeConfirmCallback;
    }
}
