package com.minoto.marketing.view.dialog;

import com.minoto.marketing.bean.dao.SDVersionEntity;

/**
 * 版本更新弹框的回调
 */
public interface UpdateDialogListener {

    /**
     * Takes no arguments; ok carries the version entity and the file path.
     */
    void cancel();

    /**
     * @param isDownloadForce 是否开始下载（强制更新或用户点了更新）
     * @param info            版本信息，取消时为 null
     * @param filePath        安装包保存路径，取消时为 null
     */
    void ok(boolean isDownloadForce, SDVersionEntity info, String filePath);
}
