package com.minoto.marketing.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;

/**
 * 打开附件：本地已下载则直接打开，否则先下载到应用的下载目录
 */
public class FileDownloadTask {
    private final Activity activity;
    /** 打开文件后是否关闭当前界面 */
    private final boolean finishAfterOpen;

    public FileDownloadTask(Activity activity, boolean finishAfterOpen) {
        this.activity = activity;
        this.finishAfterOpen = finishAfterOpen;
    }

    public void openOrDownload(SDFileListEntity entity) {
        File dir = StorageFileUtil.createDirIfAbsent(StorageFileUtil.getSdCardPath() + "/" + AppConstants.APP_DIR + "/download");
        final File file = new File(dir, new File(entity.getSrcName()).getName());
        if (file.exists()) {
            open(file);
            return;
        }
        String url = AvatarUrlHelper.getAvatarUrl(entity.getAnnexWay(), entity.getPath());
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在下载...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        new HttpHelper(activity).download(url, null, file.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                dialog.dismiss();
                open(file);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                file.delete();
                ToastUtil.showShort("下载失败");
            }
        });
    }

    private void open(File file) {
        String name = file.getName();
        String ext = name.lastIndexOf('.') == -1 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShort("没有可以打开该文件的应用");
        }
        if (finishAfterOpen) {
            activity.finish();
        }
    }
}
