package com.minoto.marketing.audio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.cache.HttpUtilsProvider;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import org.apache.http.NameValuePair;

import java.io.File;
import java.util.List;

/**
 * http请求工具类。
 * 参数 params 可以是 RequestParams、List&lt;NameValuePair&gt;（作为表单提交）或 null；
 * 每个请求都带上登录后保存的 access_token 请求头；showLoading 为 true 且 context 是 Activity 时显示加载框。
 */
public class HttpHelper {
	private Context context;
	private HttpUtils httpUtils;

	public HttpHelper(Context context) {
		// Kept as given, not converted to the application context: the loading dialog needs an
		// Activity, see LoadingCallback.onStart.
		this.context = context;
		this.httpUtils = HttpUtilsProvider.getHttpUtils();
	}

	/** POST 请求 */
	public HttpHandler<String> post(String url, Object params, boolean showLoading, RequestCallBack<String> callback) {
		return execute(HttpMethod.POST, url, buildParams(params, null), showLoading, callback);
	}

	/** POST 请求，附带文件 */
	public HttpHandler<String> post(String url, Object params, List<?> files, boolean showLoading, RequestCallBack<String> callback) {
		return execute(HttpMethod.POST, url, buildParams(params, files), showLoading, callback);
	}

	/** POST 请求 */
	public HttpHandler<String> request(String url, Object params, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, showLoading, callback);
	}

	/** POST 请求 */
	public HttpHandler<String> send(String url, Object params, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, showLoading, callback);
	}

	/** POST 请求，附带文件 */
	public HttpHandler<String> send(String url, Object params, List<?> files, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, files, showLoading, callback);
	}

	/** POST 请求 */
	public HttpHandler<String> sendRequest(String url, Object params, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, showLoading, callback);
	}

	/** multipart POST 请求，附带文件 */
	public HttpHandler<String> postMultipart(String url, Object params, List<?> files, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, files, showLoading, callback);
	}

	/** 上传文件 */
	public HttpHandler<String> uploadFiles(String url, Object params, List<?> files, boolean showLoading, RequestCallBack<String> callback) {
		return post(url, params, files, showLoading, callback);
	}

	/** GET 请求，参数放在查询串里 */
	public HttpHandler<String> get(String url, Object params, boolean showLoading, RequestCallBack<String> callback) {
		RequestParams requestParams;
		// A List goes into the query string here instead of the body. Anything else goes through
		// buildParams, so null gives an empty RequestParams.
		if (params instanceof List) {
			requestParams = new RequestParams();
			requestParams.addQueryStringParameter(toPairs(params));
		} else {
			requestParams = buildParams(params, null);
		}
		return execute(HttpMethod.GET, url, requestParams, showLoading, callback);
	}

	/** 下载文件到 target */
	public HttpHandler<File> download(String url, RequestParams params, String target, RequestCallBack<File> callback) {
		SDLogUtil.debug("download url==" + url);
		// The download callback is not wrapped, so no loading dialog is shown. A null params is
		// replaced by a new RequestParams.
		return httpUtils.download(url, target, addToken(params), callback);
	}

	/**
	 * The list elements are not checked here. A list holding anything but NameValuePair fails only
	 * when its items are read.
	 */
	@SuppressWarnings("unchecked")
	private static List<NameValuePair> toPairs(Object params) {
		return (List<NameValuePair>) params;
	}

	private RequestParams buildParams(Object params, List<?> files) {
		RequestParams requestParams;
		// The caller's object is used itself, so the files and the token header are added to that
		// same instance.
		if (params instanceof RequestParams) {
			requestParams = (RequestParams) params;
		} else {
			requestParams = new RequestParams();
			// Any other non-null type is ignored, and the request goes out without those
			// parameters.
			if (params instanceof List) {
				requestParams.addBodyParameter(toPairs(params));
			}
		}
		// Null files means no attachments. Elements of any other type are skipped.
		if (files != null) {
			for (Object f : files) {
				// 文件以文件名作为参数名上传；附件实体用它的原文件名(srcName)
				if (f instanceof SDFileListEntity) {
					SDFileListEntity entity = (SDFileListEntity) f;
					requestParams.addBodyParameter(entity.getSrcName(), new File(entity.getAndroidFilePath()));
				} else if (f instanceof File) {
					requestParams.addBodyParameter(((File) f).getName(), (File) f);
				} else if (f instanceof String) {
					File file = new File((String) f);
					requestParams.addBodyParameter(file.getName(), file);
				}
			}
		}
		return requestParams;
	}

	/** 加上登录后保存的 access_token 请求头 */
	private RequestParams addToken(RequestParams params) {
		if (params == null) {
			params = new RequestParams();
		}
		String token = String.valueOf(PreferenceUtil.get(context, "access_token", ""));
		// An empty stored token sends no header at all.
		if (token.length() > 0) {
			params.addHeader("access_token", token);
		}
		return params;
	}

	private HttpHandler<String> execute(HttpMethod method, String url, RequestParams params, boolean showLoading,
			RequestCallBack<String> callback) {
		SDLogUtil.debug("request url==" + url);
		// Always wrapped, even when the callback is null or showLoading is false. Each forward to
		// the caller checks for null.
		return httpUtils.send(method, url, addToken(params), new LoadingCallback(showLoading, callback));
	}

	/**
	 * 包装调用方回调：请求期间显示加载框，结束时关闭
	 */
	private class LoadingCallback extends RequestCallBack<String> {
		private final boolean showLoading;
		private final RequestCallBack<String> callback;
		private ProgressDialog dialog;

		LoadingCallback(boolean showLoading, RequestCallBack<String> callback) {
			this.showLoading = showLoading;
			this.callback = callback;
		}

		@Override
		public void onStart() {
			// A ProgressDialog needs a live Activity window. Showing one from an application
			// context or a finishing Activity throws.
			if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
				dialog = new ProgressDialog(context);
				dialog.setMessage("加载中...");
				dialog.setCanceledOnTouchOutside(false);
			}
			// The dialog is handed over before show(). It is null when no dialog is shown.
			if (callback instanceof BaseHttpCallback) {
				((BaseHttpCallback<?>) callback).showLoading(dialog);
			}
			if (dialog != null) dialog.show();
			if (callback != null) callback.onStart();
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			if (callback != null) callback.onLoading(total, current, isUploading);
		}

		@Override
		public void onCancelled() {
			dismiss();
			if (callback != null) callback.onCancelled();
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			dismiss();
			if (callback != null) callback.onSuccess(responseInfo);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			dismiss();
			SDLogUtil.debug("request failed==" + msg);
			if (callback != null) callback.onFailure(error, msg);
		}

		/**
		 * Runs before the caller's onCancelled, onSuccess or onFailure. Errors from dismiss, for
		 * example when the Activity is already gone, are only printed.
		 */
		private void dismiss() {
			if (dialog != null && dialog.isShowing()) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Cleared so that a second call does nothing.
			dialog = null;
		}
	}
}
