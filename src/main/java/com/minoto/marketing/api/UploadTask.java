/*
 * Runs on its own thread to prepare a batch of files and upload them. Image entries not marked
 * original are downscaled into a cache copy, and that copy's path replaces the entity's path. The
 * whole list then goes to HttpHelper.uploadFiles with an UploadTaskCallback wrapping this task.
 * The request handle is stored on the owning DownloadTask.
 */
package com.minoto.marketing.api;

import android.app.Application;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.util.BitmapUtil;
import com.minoto.marketing.util.StorageFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 工作线程
 */
class UploadTask implements Runnable {

    final DownloadTask owner;
    /**
     * 上传文件集合
     */
    final List entities;
    final HttpHelper uploader;
    /**
     * 请求路径URL
     */
    final String url;
    /**
     * 请求参数
     */
    final RequestParams params;
    /**
     * 自定义数据
     */
    final HashMap extras;
    final String fileName;
    /**
     * Application 对象
     */
    final Application application;
    /**
     * 网络请求回调
     */
    final UploadListener listener;

    UploadTask(DownloadTask paramUploadManager, List paramArrayList,
               HttpHelper paramHttpRequestUtil, String paramString1,
               RequestParams paramRequestParams, HashMap paramHashMap,
               String paramString, Application paramApplication,
               UploadListener paramUploadListener) {
        this.owner = paramUploadManager;
        this.entities = paramArrayList;
        this.uploader = paramHttpRequestUtil;
        this.url = paramString1;
        this.params = paramRequestParams;
        this.extras = paramHashMap;
        this.fileName = paramString;
        this.application = paramApplication;
        this.listener = paramUploadListener;
    }

    @Override
    public void run() {
        // Counter appended to cache file names; it grows only for resized images, so copies made
        // in the same millisecond still get distinct names.
        int i = 0;
        Iterator it = this.entities.iterator();
        String str;
        while (it.hasNext()) {
            SDFileListEntity entity = (SDFileListEntity) it.next();
            if (entity.getSrcName().endsWith(ServerConfig.showImgKey)) {
                File file = new File(entity.getAndroidFilePath());
                // The suffix starts at the last dot, dot included, so /a/b.png gives .png; a path
                // without a dot gets the literal jpg.
                int astIndex = entity.getAndroidFilePath().lastIndexOf(".");
                String imgSuffix = "jpg";
                if (astIndex != -1)
                    imgSuffix = entity.getAndroidFilePath().substring(astIndex, entity.getAndroidFilePath().length());
                if (entity.isOriginalImg()) {
                    str = entity.getAndroidFilePath();
                } else {
                    // Decoded with a 1280 by 720 sample bound and saved under the image cache dir;
                    // with a clock of 5000 ms, i of 2 and suffix .png, the name is 50002.png.
                    str = BitmapUtil.saveBitmapOrEmpty(BitmapUtil.decodeSampledFile(file, 1280, 720), StorageFileUtil.getSdCardPath() + "/" + AppConstants.imgCacheDir, "" + System.currentTimeMillis() + i + imgSuffix);
                    i++;
                }
                entity.setAndroidFilePath(str);
            }
        }
        // Gives this worker thread a message queue before the request starts; Looper.loop below
        // blocks, so run returns only once this thread's looper quits.
        Looper.prepare();
        /**
         * 请求网络
         */
        owner.httpHandler = uploader.uploadFiles(url, params, entities, false, new UploadTaskCallback(this));
        Looper.loop();
    }
}
