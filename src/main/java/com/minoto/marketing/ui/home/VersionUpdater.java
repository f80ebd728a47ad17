/*
 * Checks the server for a newer app version and decides where its APK is stored. checkVersion
 * posts the request, and VersionCheckCallback compares the server's versionCode with
 * currentVersionCode, which is read once in the constructor. If the server version is newer, the
 * callback builds and shows the update dialog and keeps it in updateDialog for
 * dismissUpdateDialog.
 */
package com.minoto.marketing.ui.home;

import android.content.Context;
import android.os.Environment;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.receiver.SDVersionInfo;
import com.minoto.marketing.util.AppVersionUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.dialog.VersionUpdateDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VersionUpdater {

	/** 上下文. */
	Context context;

	/** 请求网络. */
	HttpHelper requester;

	/** 当前版本. */
	int currentVersionCode;

	private String savePath;

	VersionUpdateDialog updateDialog;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param requester
	 *            网络请求工具类
	 */
	public VersionUpdater(Context context, HttpHelper requester) {
		this.context = context;
		this.requester = requester;
		currentVersionCode = AppVersionUtil.getVersionCode(context);
	}

	public String buildApkPath(int versionCode) {
		// The internal data directory is the default location, and the SD card is preferred when
		// it is mounted.
		savePath = Environment.getDataDirectory().getAbsolutePath() + "/chaoxiang/versionupdate/";
		if (StorageFileUtil.isSdCardMounted()) {
			savePath = StorageFileUtil.getSdCardPath() + "/chaoxiang/versionupdate/";
		}
		// The directory is created before the file name is appended, so the folder exists but the
		// file does not.
		StorageFileUtil.createDirIfAbsent(savePath);
		// Example: versionCode 13 on a mounted card gives the card path plus
		// "/chaoxiang/versionupdate/13.apk". Each call overwrites savePath.
		savePath = savePath + versionCode + ".apk";
		return savePath;
	}

	/**
	 * Starts the dialog's download if a dialog exists. Before a newer version has been found, it
	 * does nothing.
	 */
	public void dismissUpdateDialog() {
		if (updateDialog != null) {
			updateDialog.startDownload();
		}
	}

	public void checkVersion(VersionUpdateListener listener) {
		// The endpoint path is built from the segments "version" and "new".
		String url = UrlBuilder.create().append("version").append("new").toString();
		final List<NameValuePair> params = new ArrayList<NameValuePair>();
		// type "1" is sent as a form body parameter with the request.
		params.add(new BasicNameValuePair("type", "1"));
		com.lidroid.xutils.http.RequestParams param = new com.lidroid.xutils.http.RequestParams();
		param.addBodyParameter(params);
		requester.request(url, param, false, new VersionCheckCallback(this, SDVersionInfo.class, listener));
	}
}
