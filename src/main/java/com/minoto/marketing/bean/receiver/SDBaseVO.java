package com.minoto.marketing.bean.receiver;

import java.io.Serializable;

/**
 * 通用响应：status 为状态码(200 成功)，msg 为提示，data 为数据
 */
public class SDBaseVO<T> implements Serializable {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data is null when the response has no data key or a null value.
     */
    public T getData() {
        return data;
    }
}
