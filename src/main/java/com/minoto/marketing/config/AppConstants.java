package com.minoto.marketing.config;

/**
 * 应用常量：外部存储下的目录（相对于存储根目录）等
 */
public class AppConstants {
	/** 应用根目录 */
	public static final String APP_DIR = "suda";
	/**
	 * Same value as APP_DIR, so both names resolve to the same folder.
	 */
	public static final String appFolder = APP_DIR;
	/** 头像缓存目录 */
	public static final String AVATAR_DIR = APP_DIR + "/avatar";
	/** 群组头像目录 */
	public static final String GROUP_AVATAR_FOLDER = APP_DIR + "/groupavatar";
	/** 头像裁剪目录 */
	public static final String HEAD_DIR = APP_DIR + "/head";
	/** 图片目录 */
	public static final String IMAGE_DIR = APP_DIR + "/image";
	/** 上传前压缩图片的缓存目录 */
	public static final String imgCacheDir = APP_DIR + "/imgcache";
	/** 拍照目录 */
	public static final String CAMERA_DIR = APP_DIR + "/camera";
	public static final String cameraDirName = CAMERA_DIR;
	/** 截屏目录 */
	public static final String SCREEN_DIR = APP_DIR + "/screen";
	/** 录音目录 */
	public static final String RECORD_DIR = APP_DIR + "/record";
	/** 资料修改通知里表示头像的key */
	public static final String ICON_KEY = "icon";
}
