/*
 * Serializable bundle of search settings: conditions, custom parameters, adapter class, list parse
 * type, request parameters, URL and a multi-select flag. Chained setters fill it, and it travels
 * to BaseSearchActivity as the "s" intent extra. getParams builds fresh body parameters from the
 * stored map on each call and leaves out the paging keys.
 */
package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * 控制搜索
 */

public class SearchUtils implements Serializable {
	private String[] condition;// 搜索条件
	private String userParams;// 用户自定义条件
	private Class adapter;// 接受的Adapter
	private Type listType;// 列表解析Type对象
	/**
	 * Keyed by parameter name, so each name holds only one value.
	 */
	private Map<String, String> params = new HashMap<String, String>();// 请求参数
	private String url;// 请求Url地址
	private boolean select;// 是否支持多选

	public SearchUtils() {
	}

	/**
	 * 开始响应搜索界面
	 * 
	 * @param context
	 */
	public void startSearchView(final Context context) {
		Intent intent = new Intent(context, BaseSearchActivity.class);
		// The intent serializes this object, so every field value, listType included, must itself
		// be serializable.
		intent.putExtra("s", this);
		context.startActivity(intent);
	}

	public void startSearchViewForResult(final Activity context,
			final int requestCode) {
		Intent intent = new Intent(context, BaseSearchActivity.class);
		intent.putExtra("s", this);
		// The requestCode comes back to the calling activity's onActivityResult when the search
		// screen returns.
		context.startActivityForResult(intent, requestCode);
	}

	public Class getAdapter() {
		return adapter;
	}

	public String[] getCondition() {
		return condition;
	}

	public Type getListType() {
		return listType;
	}

	public RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		// HashMap iteration order is unspecified, so the order of the body parameters is not
		// fixed.
		for (String s : params.keySet()) {
			// 分页参数不带入搜索
			if (s.equals("pageNumber") || s.equals("pageNo"))
				continue;
			requestParams.addBodyParameter(s, params.get(s).toString());
		}
		return requestParams;
	}

	public String getUrl() {
		return url;
	}

	public String getUserParams() {
		return userParams;
	}

	public boolean isSelect() {
		return select;
	}

	public SearchUtils setAdapter(Class adapter) {
		this.adapter = adapter;
		return this;
	}

	public SearchUtils setCondition(String[] condition) {
		this.condition = condition;
		return this;
	}

	public SearchUtils setListType(Type listType) {
		this.listType = listType;
		return this;
	}

	/**
	 * Copies only the query string pairs (none when the caller gave only body pairs); a later pair
	 * with the same name overwrites the earlier one.
	 */
	public SearchUtils setParams(RequestParams params) {
		if (params != null && params.getQueryStringParams() != null) {
			List<NameValuePair> queryParams = params.getQueryStringParams();
			for (int i = 0; i < queryParams.size(); i++) {
				this.params.put(queryParams.get(i).getName(), queryParams.get(i)
						.getValue());
			}
		}
		return this;
	}

	public SearchUtils setSelect(boolean select) {
		this.select = select;
		return this;
	}

	public SearchUtils setUrl(String url) {
		this.url = url;
		return this;
	}

	public SearchUtils setUserParams(String userParams) {
		this.userParams = userParams;
		return this;
	}

}
