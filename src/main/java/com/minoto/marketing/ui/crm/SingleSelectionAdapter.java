package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 单选列表行：每项是含 "value"（显示文字）和 "check"（"1" 选中）的 map
 */
class SingleSelectionAdapter extends LayoutListAdapter<Map<String, String>> {
	final Activity activity;

	SingleSelectionAdapter(Activity activity, Context context, List<Map<String, String>> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, Map<String, String> item, int position) {
		holder.setText(R.id.tvValue, item.get("value"));
		// Only the exact string "1" checks the button. A missing key, null or any other value
		// shows it unchecked.
		holder.setChecked2(R.id.rbtnSingleSelect, "1".equals(item.get("check")));
	}
}
