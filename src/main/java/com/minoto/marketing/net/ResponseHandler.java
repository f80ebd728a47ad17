package com.minoto.marketing.net;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 把返回的json解析为给定类的对象后交给 onResponse；请求或解析失败时调用 onError
 */
public abstract class ResponseHandler<T> extends RequestCallBack<String> {
	private final Class<T> clazz;

	public ResponseHandler(Class<T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		T info;
		try {
			// Gson returns null for an empty body, so onResponse can receive null.
			info = new Gson().fromJson(responseInfo.result, clazz);
		} catch (Exception e) {
			SDLogUtil.debug("parse error==" + e.getMessage());
			// Parse errors go to onError with a fixed message, never through onFailure, so
			// subclasses handle every failure in onError.
			onError("数据解析错误");
			return;
		}
		onResponse(info);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		onError(msg);
	}

	protected abstract void onResponse(T info);

	protected abstract void onError(String message);
}
