/*
 * Single-choice screen listing dictionary entries for one dictionary code. Entries come first from
 * the intent's "dictionary" extra, then from the local DictionaryDao by code, and failing both
 * from a network request. The static requestDictionaryList sends the same request without an open
 * screen, for preloading. currentInstance is a static field pointing at the most recently created
 * screen, and item clicks go to DictionaryItemClickListener.
 */
package com.minoto.marketing.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDDictionaryActivity extends BaseActivity {
	public static String EXTRA_TITLE = "title";
	public static String EXTRA_DICT_CODE = "dict_code";

	DictionaryDao dictDao;
	ListView listView;
	LayoutListAdapter<SDDictionaryEntity> dictAdapter;
	String value;
	int id = 0;
	private String title;
	List<SDDictionaryEntity> dictionaryList = new ArrayList<SDDictionaryEntity>();
	String dictCode;

	/**
	 * 预加载获取数据字典
	 * 
	 * @param context
	 */
	public static void requestDictionaryList(final Context context) {
		// Same dictionary/list request as requestDictionary, but sent through a new HttpHelper
		// built on the given context, with PaymentMethodLoadCallback handling the reply.
		String url = UrlBuilder.create().append("dictionary").append("list")
				.toString();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The company id comes from preferences, with an empty string when none is stored.
		params.add(new BasicNameValuePair("companyId", (String) PreferenceUtil
				.get(context, "company_id", "")));
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter(params);
		HttpHelper httpHelper = new HttpHelper(context);
		httpHelper.send(url, requestParams, false,
				new PaymentMethodLoadCallback(SDDictionary.class, context));
	}

	/**
	 * 去加载数据字典 |先从数据库找，找不到再从网络获取
	 */
	private void loadDictionary() {
		List<SDDictionaryEntity> dictList = dictDao.findByCode(dictCode);
		// A null result and an empty list both count as not cached.
		if (dictList == null || dictList.size() <= 0) {
			requestDictionary();// 从网络获取
		} else {
			dictionaryList = dictList;
			bindAdapter();
		}
	}

	/**
	 * 从网络获取数据字典列表
	 */
	private void requestDictionary() {
		String url = UrlBuilder.create().append("dictionary").append("list")
				.toString();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("companyId", (String) PreferenceUtil
				.get(SDDictionaryActivity.this, "company_id", "")));
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter(params);
		// Only the company id is sent, not dictCode; DictionaryLoadCallback receives this activity
		// to handle the reply.
		chatHelper.send(url, requestParams, false,
				new DictionaryLoadCallback(SDDictionaryActivity.this,
						SDDictionary.class));
	}

	final void bindAdapter() {
		// A new adapter is created on each call, over whatever dictionaryList holds at that
		// moment.
		dictAdapter = new DictionaryAdapter(SDDictionaryActivity.this, this,
				dictionaryList, R.layout.sd_singleselection_item);
		listView.setAdapter(dictAdapter);
	}

	public static SDDictionaryActivity currentInstance;
	public static String EXTRA_VALUE = "value";

	@Override
	protected void initViews() {
		// This is set on every creation, so it refers to the latest instance.
		currentInstance = this;
		dictDao = new DictionaryDao(this);
		addLeftIconAction(R.drawable.folder_back);
		listView = (ListView) findViewById(R.id.lvList);
		Intent intent = getIntent();
		// The "value" extra must be present, because trim on a missing extra throws
		// NullPointerException.
		value = intent.getStringExtra("value").trim();
		id = intent.getIntExtra("id", 0);
		dictionaryList = (List<SDDictionaryEntity>) intent
				.getSerializableExtra("dictionary");

		this.title = getIntent().getStringExtra(EXTRA_TITLE);
		// This must be read before loadDictionary below, which looks up entries by dictCode.
		this.dictCode = getIntent().getStringExtra(EXTRA_DICT_CODE);
		setTopTitle(title);
		// When an empty list is passed, nothing is shown and neither the database nor the network
		// is tried; only a missing extra leads to loadDictionary.
		if (dictionaryList != null) {
			if (dictionaryList.size() > 0)
				bindAdapter();
		} else {
			loadDictionary();
		}
		listView.setOnItemClickListener(new DictionaryItemClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_list_hastitle;
	}
}
