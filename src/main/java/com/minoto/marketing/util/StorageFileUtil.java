package com.minoto.marketing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.view.dialog.FilePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import paul.arian.fileselector.FileSelectionActivity;

/**
 * 外部存储与文件工具
 */
public class StorageFileUtil {

    /** 外部存储是否可用 */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 外部存储根目录 */
    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStoragePath() {
        return getSdCardPath();
    }

    public static File getStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    /** 目录不存在时创建 */
    public static File createDirIfAbsent(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 读取文本文件，读不到时为空串 */
    public static String readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFileText(String path) {
        return readFile(path);
    }

    /** 文件大小文字，如 1.5MB */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** 某个文件的大小文字 */
    public static String getFileSizeText(String path) {
        return formatSize(new File(path).length());
    }

    /** 一组文件的总大小文字 */
    public static String getTotalSize(List<File> files) {
        long total = 0;
        if (files != null) {
            for (File f : files) {
                total += f.length();
            }
        }
        return formatSize(total);
    }

    public static String totalSize(List<File> files) {
        return getTotalSize(files);
    }

    /**
     * 附件类型：1 图片，2 语音（原文件名带有相应标记），3 其他文件
     */
    public static int getFileType(SDFileListEntity entity) {
        String name = entity.getSrcName();
        if (name != null) {
            if (name.contains(ServerConfig.showImgKey)) {
                return 1;
            }
            if (name.contains(ServerConfig.showRadioKey)) {
                return 2;
            }
        }
        return 3;
    }

    /** 打开附件列表，点击附件下载或打开 */
    public static void startFilePicker(Context context, List<?> attachments) {
        Intent intent = new Intent(context, FilePickerDialog.class);
        intent.putExtra("list", (Serializable) attachments);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 选择本地文件，结果以 "upload" 返回 */
    public static void startFileSelection(Activity activity, int requestCode, ArrayList<File> selected) {
        Intent intent = new Intent(activity, FileSelectionActivity.class);
        intent.putExtra("list", selected);
        activity.startActivityForResult(intent, requestCode);
    }
}
