package com.minoto.marketing.api.http;

import android.content.Context;

import com.easemob.chatuidemo.utils.SmileUtils;

/**
 * 表情初始化：建立表情key与图片的对应
 */
public class ExpressionInitializer {

    public static void init(Context context) {
        // Stateless wrapper; the context goes straight through to SmileUtils.
        SmileUtils.initSDExpression(context);
    }
}
