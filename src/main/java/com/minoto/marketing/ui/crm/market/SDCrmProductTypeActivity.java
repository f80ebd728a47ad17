/*
 * Shows a single-choice list of three fixed product lines, each held as a map with a "check" flag
 * ("1" or "0") and a "value" label. initViews reads the caller's "value" extra, fills the items
 * and binds them to the list through SingleSelectionAdapter, with taps handled by
 * SingleSelectionItemClickListener.
 */
package com.minoto.marketing.ui.crm.market;

import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDCrmProductTypeActivity extends BaseActivity {
	private ListView productListView;
	LayoutListAdapter<Map<String, String>> productTypeAdapter;
	List<Map<String, String>> productTypeItems = new ArrayList<Map<String, String>>();
	String initialValue;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_list_hastitle;
	}

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.product_type));
		addLeftIconAction(R.drawable.folder_back);

		productListView = (ListView) findViewById(R.id.lvList);
		// The caller must pass a "value" extra: trim() is called on it directly, so a missing
		// extra raises a NullPointerException.
		initialValue = getIntent().getStringExtra("value").trim();

		// The items must exist before the adapter is built, since the adapter is given this list.
		initProductTypes();
		productTypeAdapter = new SingleSelectionAdapter(this, this, productTypeItems, R.layout.sd_singleselection_item);
		productListView.setAdapter(productTypeAdapter);
		productListView.setOnItemClickListener(new SingleSelectionItemClickListener(this));
	}

	private void initProductTypes() {
		Map<String, String> item = new HashMap<String, String>();
		// Only the first product line starts checked ("1"); this method sets the others to "0"
		// whatever initialValue holds.
		item.put("check", "1");
		item.put("value", "产品线一");
		productTypeItems.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "产品线二");
		productTypeItems.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "产品线三");
		productTypeItems.add(item);
	}
}
