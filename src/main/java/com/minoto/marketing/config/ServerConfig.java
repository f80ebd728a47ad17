package com.minoto.marketing.config;

import com.minoto.marketing.util.Md5Util;

/**
 * These fields are mutable statics. switchToExperience and switchToFormal rewrite them at runtime.
 * Each URL can be overridden by a system property (server.host, server.path, server.serverUrl,
 * server.omUrl, server.apiUrl), so runs and tests point at a local server.
 */
public class ServerConfig {
	/** 服务器端域名，不包括协议头 */
	public static String serverHost = System.getProperty("server.host", "app.example");
	/** 请求路径 */
	public static String serverPath = System.getProperty("server.path", "");
	/*** 服务端url ***/
	public static String serverUrl = System.getProperty("server.serverUrl", "http://"+serverHost + serverPath);
	/*** om服务端url ***/
	public static String omUrl = System.getProperty("server.omUrl", "http://203.0.113.28/om");
	/*** api url ***/
	public static String apiUrl = System.getProperty("server.apiUrl", "https://" + "gateway.example" + "/api");
	
	
	/** 存储是否显示图片的key */
	public static final String showImgKey = Md5Util.md5("_showimg");
	
	/** 存储是否显示radio的key */
	public static final String showRadioKey = Md5Util.md5("_showradio");

}
