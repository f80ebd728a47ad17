package com.minoto.marketing.request;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的json解析为T后交给 onObjectSuccess。
 * 无参构造时T取自匿名子类声明的泛型参数（可以带泛型，如 SDBaseVO&lt;VisitEntity&gt;）。
 */
public abstract class SDRequestCallBack<T> extends RequestCallBack<String> {
	private final Type type;

	public SDRequestCallBack() {
		// Works only when the direct subclass binds T, e.g. new
		// SDRequestCallBack<SDBaseVO<VisitEntity>>() {...}; a raw subclass falls back to
		// Object.class.
		Type superType = getClass().getGenericSuperclass();
		if (superType instanceof ParameterizedType) {
			type = ((ParameterizedType) superType).getActualTypeArguments()[0];
		} else {
			// With Object.class Gson yields maps, lists, strings and doubles instead of entities.
			type = Object.class;
		}
	}

	public SDRequestCallBack(Class<T> clazz) {
		this.type = clazz;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		T object;
		try {
			// Gson returns null for an empty body, so onObjectSuccess can receive null.
			object = new Gson().fromJson(responseInfo.result, type);
		} catch (Exception e) {
			// Parse errors reuse onFailure, so the default toast shows and overrides see them as
			// request failures.
			onFailure(new HttpException(e), "数据解析错误");
			return;
		}
		onObjectSuccess(object);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		SDLogUtil.debug("request failed==" + msg);
		ToastUtil.showShort(msg);
	}

	protected abstract void onObjectSuccess(T object);
}
