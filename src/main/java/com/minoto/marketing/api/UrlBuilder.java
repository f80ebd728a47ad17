/*
 * Builds API URLs by appending slash-separated segments to ServerConfig.apiUrl, so
 * create().append("user").append("list") yields apiUrl + "/user/list".
 */
package com.minoto.marketing.api;

import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 创建url工具类
 */
public class UrlBuilder {

    public static int DEFAULT_LIMIT = 10;

    private StringBuffer buffer;


    private UrlBuilder() {
        buffer = new StringBuffer(ServerConfig.apiUrl);
    }


    public static UrlBuilder create() {
        return new UrlBuilder();
    }


    public UrlBuilder append(String query) {
        buffer.append("/" + query);
        return this;
    }

    /**
     * Replaces the whole buffer, dropping the apiUrl prefix and any segments already appended.
     */
    public UrlBuilder setBuffer(StringBuffer paramUrlBuilder) {
        this.buffer = paramUrlBuilder;
        return this;
    }


    @Override
    public String toString() {
        // Each call logs the URL at debug level.
        SDLogUtil.debug(buffer.toString());
        return this.buffer.toString();
    }

}
