package com.minoto.marketing.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提交中提示
 */
public class ProgressUtil {

    /** 提示正在提交（可用Application上下文） */
    public static void show(Context context) {
        Toast.makeText(context, "正在提交...", Toast.LENGTH_SHORT).show();
    }
}
