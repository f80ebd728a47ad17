package com.minoto.im.handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送触发的数据同步请求回调：把返回的json解析为给定类型（json数组解析为该类型的List）后交给 onOK
 */
public abstract class ARequestCallBack extends RequestCallBack<String> {
	private final Class<?> clazz;

	public ARequestCallBack(Class<?> clazz) {
		this.clazz = clazz;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Object result;
		try {
			Gson gson = new Gson();
			JsonElement json = JsonParser.parseString(responseInfo.result);
			// A top-level array becomes a List with each element parsed as clazz. Anything else
			// becomes one clazz instance, so onOK gets either a List or a clazz.
			if (json.isJsonArray()) {
				List<Object> list = new ArrayList<Object>();
				for (JsonElement item : json.getAsJsonArray()) {
					list.add(gson.fromJson(item, clazz));
				}
				result = list;
			} else {
				result = gson.fromJson(json, clazz);
			}
		} catch (Exception e) {
			// Parse errors take the failure path and onOK is not called.
			onFailure(new HttpException(e), "数据解析错误");
			return;
		}
		onOK(result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// By default a failure is only logged; override to react to it.
		SDLogUtil.debug("sync request failed==" + msg);
	}

	/**
	 * 请求成功并解析后调用
	 */
	public abstract void onOK(Object result);
}
