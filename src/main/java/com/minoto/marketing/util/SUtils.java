package com.minoto.marketing.util;

import android.content.Context;

import com.minoto.marketing.bean.receiver.SDBaseVO;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 服务器返回结果判断
 */
public class SUtils {

    /** 返回成功(status 200)时为true，否则提示返回的信息 */
    public static boolean isSuccess(Context context, SDBaseVO vo) {
        if (vo != null && vo.getStatus() == 200) {
            return true;
        }
        ToastUtil.showShort(vo == null || vo.getMsg() == null ? "操作失败" : vo.getMsg());
        return false;
    }
}
