package com.minoto.marketing.bean.dao;

import java.io.Serializable;

/**
 * 录好的语音
 */
public class VoiceEntity implements Serializable {
    private String filePath;
    private int length; // 秒
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    /**
     * Argument order is path, name, length, unlike the field order; swapping path and name still
     * compiles.
     */
    public VoiceEntity(String filePath, String fileName, int length) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.length = length;
    }
}
