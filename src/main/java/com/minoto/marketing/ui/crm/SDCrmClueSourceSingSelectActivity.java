/*
 * Shows a fixed list of lead-source options in a ListView and returns the tapped option to the
 * calling screen. initViews reads the caller's current value, fills items through loadItems and
 * binds them with a SingleSelectionAdapter. The click listener sends the chosen item's "value"
 * back as an OK result, then closes the screen.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDCrmClueSourceSingSelectActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Rows for the adapter; each map holds a "check" flag ("1" or "0") and the display text under
	 * "value".
	 */
	List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	LayoutListAdapter<Map<String, String>> adapter;

	String selectedValue;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_list_hastitle;
	}

	private void loadItems() {
		Map<String, String> item = new HashMap<String, String>();
		// Only this first entry starts with check set to "1"; every later entry uses "0".
		item.put("check", "1");
		item.put("value", "促销活动");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "会议销售");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "搜索引擎");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "互联网广告");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "平面媒体广告");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "电视媒体广告");
		items.add(item);

		item = new HashMap<String, String>();
		item.put("check", "0");
		item.put("value", "其他广告");
		items.add(item);
	}

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.crm_cluesource));
		addLeftIconAction(R.drawable.folder_back);// 显示返回键
		listView=(ListView)findViewById(R.id.lvList);

		// The caller must supply a "value" extra; without it getStringExtra yields null and trim
		// throws.
		selectedValue = getIntent().getStringExtra("value").trim();

		loadItems();
		adapter = new SingleSelectionAdapter(this, this, items,
				R.layout.sd_singleselection_item);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent idata = new Intent();
				// position indexes items directly, so tapping position 2 returns the third entry's
				// text.
				idata.putExtra("value", items.get(position).get("value"));
				setResult(RESULT_OK, idata);
				finish();

			}
		});

	}
}
