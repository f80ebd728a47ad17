package com.minoto.marketing.ui.crm.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.MarketActivityBean;

import java.util.ArrayList;

/**
 * 市场活动列表行：申请人、活动名称、创建时间；点击打开活动详情
 */
public class MarketActivityListAdapter extends LayoutListAdapter<MarketActivityBean>
		implements AdapterView.OnItemClickListener {
	private Activity activity;

	public MarketActivityListAdapter(Activity activity) {
		// Starts with an empty list. Rows appear only after data is added to the adapter.
		super(activity, new ArrayList<MarketActivityBean>(), R.layout.activity_sale_apply);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, MarketActivityBean item, int position) {
		holder.setText(R.id.user_name, item.getUserName());
		holder.setText(R.id.title, item.getMarketName());
		holder.setText(R.id.time, item.getCreateTime());
		// The shared row layout has an apply-status view that this list does not use.
		holder.setVisibility(R.id.apply_stauts, View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition returns null for rows without data, such as headers. Those taps are
		// ignored.
		MarketActivityBean item = (MarketActivityBean) parent.getItemAtPosition(position);
		if (item == null) {
			return;
		}
		Intent intent = new Intent(activity, MarketActivityDetilsActivity.class);
		intent.putExtra("taskId", item.getTaskId());
		// Request code 1. The list screen reloads when the detail screen returns RESULT_OK.
		activity.startActivityForResult(intent, 1);
	}
}
