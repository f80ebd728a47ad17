package com.minoto.marketing.bean.dao;

import android.content.Context;
import com.minoto.marketing.config.ServerConfig;
import java.io.File;
import java.io.Serializable;

/**
 * 附件：srcName 为上传/原文件名(图片与语音带 ServerConfig 的标记)，androidFilePath 为本机路径，path/pathSmall 为服务器地址
 */
public class SDFileListEntity implements Serializable {
    private String srcName;
    private String androidFilePath;
    private int annexWay; // 附件存放方式
    private long fileSize;
    private int id;
    private String path;
    private String type; // 扩展名
    private int showType; // 1 文件，2 图片或语音
    private String pathSmall;
    private boolean isOriginalImg;
    private String bindRelation;

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getAndroidFilePath() {
        return androidFilePath;
    }

    public void setAndroidFilePath(String androidFilePath) {
        this.androidFilePath = androidFilePath;
    }

    public int getAnnexWay() {
        return annexWay;
    }

    public void setAnnexWay(int annexWay) {
        this.annexWay = annexWay;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getPathSmall() {
        return pathSmall;
    }

    public void setPathSmall(String pathSmall) {
        this.pathSmall = pathSmall;
    }

    public boolean isOriginalImg() {
        return isOriginalImg;
    }

    public void setIsOriginalImg(boolean isOriginalImg) {
        this.isOriginalImg = isOriginalImg;
    }

    /**
     * 按本地文件填好待上传的附件
     *
     * @param bindRelation 附件所属的业务
     * @param kind         0 图片，1 语音，2 其他文件
     */
    public void setEntity(Context context, File file, String bindRelation, int kind) {
        // Any kind other than 0 or 1, not just 2, keeps the bare file name.
        String name = file.getName();
        if (kind == 0) {
            srcName = name + ServerConfig.showImgKey;
        } else if (kind == 1) {
            srcName = name + ServerConfig.showRadioKey;
        } else {
            srcName = name;
        }
        // path also gets the local path here, so path equals androidFilePath until something
        // stores the server address in it.
        androidFilePath = file.getAbsolutePath();
        path = file.getAbsolutePath();
        // File.length() returns 0 for a missing file, so a missing file is not detected at this
        // point.
        fileSize = file.length();
        // The extension is the text after the last dot. "a.tar.gz" gives "gz", "README" gives "",
        // and ".bashrc" gives "bashrc".
        int dot = name.lastIndexOf('.');
        type = dot >= 0 ? name.substring(dot + 1) : "";
        // Only kind 2 gives showType 1. Every other kind, including values outside 0 to 2, gives
        // 2.
        showType = kind == 2 ? 1 : 2;
        this.bindRelation = bindRelation;
    }
}
