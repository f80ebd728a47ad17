package com.minoto.marketing.api;

import android.app.Application;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.config.ServerConfig;

import java.io.File;

/**
 * 附件/头像地址，以及把一个地址下载到本地文件
 */
public class AvatarUrlHelper {
    /**
     * 附件地址。附件存放方式 1 为本服务器（路径相对于 serverUrl），2 为外部存储（路径即完整地址）
     *
     * @param annexWay 附件存放方式
     * @param path     附件路径
     */
    public static String getAvatarUrl(int annexWay, String path) {
        // Null or empty paths give null, so callers must handle a missing url.
        if (path == null || path.length() == 0) {
            return null;
        }
        // Paths that are already absolute, or not stored on this server, are returned unchanged.
        if (annexWay != 1 || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Adds exactly one slash. "upload/a.png" and "/upload/a.png" both give serverUrl +
        // "/upload/a.png".
        return ServerConfig.serverUrl + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String buildKey(int annexWay, String path) {
        // The cache key is the resolved url, so the same file gives the same key either way it is
        // stored.
        return getAvatarUrl(annexWay, path);
    }

    /**
     * 下载 uri 到 path
     */
    public void start(Application application, String uri, final String path, int type, String appName,
                      final TransferListener listener) {
        // Creates the target directory first so the download can write the file.
        new File(path).getParentFile().mkdirs();
        new HttpHelper(application).download(uri, null, path, new RequestCallBack<File>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // Sizes are cut to int for the listener.
                listener.onProgress((int) current, (int) total);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // Reports the requested local path, not the file object in the response.
                listener.onComplete(path);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                listener.onError(error);
            }
        });
    }
}
