/*
 * Shows the user's document catalog. initAdapter sets the title and back button and builds a map
 * from numeric category codes to display strings. fetchData posts a catalog-list request for the
 * stored user and company, and the response is parsed as CatalogInfo and handed to
 * CatalogCallback. setupListView binds the list to whatever folders holds when it is called, so
 * folders must be filled first.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.receiver.CatalogInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的文档
 */
public class MyDocumentActivity extends BaseLoadMoreDataActivity {

	/**
	 * Category code to display label, filled by initCategoryNames from string resources when
	 * initAdapter runs.
	 */
	Map<Integer, String> categoryNames;
	//目录数据
	List<CatalogInfo.AFolder> folders;
	//列表适配器
	private LayoutListAdapter adapter;

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_mydocument;
	}

	@Override
	protected void initAdapter() {
		titleView.setText(getString(R.string.my_document));
		//返回按钮
		addLeftIconButton(R.drawable.folder_back, new FinishClickListener(this));

		//分类数据
		initCategoryNames();
	}

	@Override
	protected void fetchData() {
		loadCatalogList();
	}

	private void initCategoryNames() {
		categoryNames = new HashMap<Integer, String>();
		categoryNames.put(18, getString(R.string.im_notice));
		categoryNames.put(13, getString(R.string.accouncement));
		categoryNames.put(14, getString(R.string.order));
		categoryNames.put(15, getString(R.string.share));
		categoryNames.put(16, getString(R.string.work_report));
		categoryNames.put(17, getString(R.string.leave));
		categoryNames.put(21, getString(R.string.travel));
		// Key 20 is put twice. HashMap keeps the later value, so 20 ends up mapped to the shopping
		// string, not im_notice.
		categoryNames.put(20, getString(R.string.im_notice));
		categoryNames.put(20, getString(R.string.shopping));
		categoryNames.put(22, getString(R.string.workreport));
		categoryNames.put(23, getString(R.string.specialworkreport));
		categoryNames.put(0, getString(R.string.customer_type));
	}

	/**
	 * 加载目录列表
	 */
	private void loadCatalogList() {
		RequestParams params = new RequestParams();
		// User and company ids come from stored preferences. pageNumber is fixed at "0", so this
		// request only ever asks for the first page.
		params.addBodyParameter("uid", PreferenceUtil.get(this, "user_id", "").toString());
		params.addBodyParameter("companyid", PreferenceUtil.get(this, "company_id", "").toString());
		params.addBodyParameter("pageNumber", "0");

		// The URL is assembled from the path segments mydoc and catalogList.
		String url = UrlBuilder.create().append("mydoc").append("catalogList").toString();
		// CatalogCallback receives this activity and parses the response body as CatalogInfo.
		chatHelper2.sendRequest(url, params, false, new CatalogCallback(this, CatalogInfo.class));
	}


	/**
	 * 设置列表内容
	 */

	@SuppressWarnings("unchecked")
	final void setupListView() {
		// A new adapter wraps the current folders list each time. Row taps go to
		// FolderItemClickListener, and the list is made visible only after the adapter is
		// attached.
		adapter = new FolderListAdapter(this, this, folders, R.layout.list_single);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FolderItemClickListener(this));
		listView.setVisibility(View.VISIBLE);
	}
}
