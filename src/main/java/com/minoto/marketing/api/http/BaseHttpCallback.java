package com.minoto.marketing.api.http;

import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

/**
 * http请求回调基类：把服务器返回的json按构造时给定的类解析为 SDResponseInfo.result，
 * 未给定类时 result 为返回的json原文
 */
public abstract class BaseHttpCallback<T> extends RequestCallBack<String> {
	/** json解析器 */
	protected static final Gson gson = new Gson();
	/** 结果类型 */
	protected Class<T> clazz;

	/**
	 * Without a class, result is the raw json string, so T must be String.
	 */
	public BaseHttpCallback() {
	}

	public BaseHttpCallback(Class<T> clazz) {
		this.clazz = clazz;
	}

	/**
	 * 请求开始时调用；请求不显示加载框时 loadingDialog 为null
	 */
	public void showLoading(ProgressDialog loadingDialog) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		SDLogUtil.debug("response==" + json);
		SDResponseInfo<T> info = new SDResponseInfo<T>();
		// status is the HTTP status code, set before parsing, so it is also kept on failure.
		info.status = responseInfo.statusCode;
		try {
			if (clazz == null) {
				// Unchecked cast: valid only when T is String, the case the no-class constructor
				// assumes.
				info.result = (T) json;
			} else {
				info.result = gson.fromJson(json, clazz);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure goes to onFailure with "数据解析错误", and onSuccess(info) is not called.
			onFailure(new HttpException(e), "数据解析错误");
			return;
		}
		onSuccess(info);
	}

	/**
	 * 请求成功且解析完成
	 */
	public abstract void onSuccess(SDResponseInfo<T> responseInfo);

	@Override
	public abstract void onFailure(HttpException error, String msg);
}
