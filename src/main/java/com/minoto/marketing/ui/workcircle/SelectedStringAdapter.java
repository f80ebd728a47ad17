package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

/**
 * List adapter that shows each selected string from ShowSelectedWCActivity in the row's tv_name
 * text view.
 */
class SelectedStringAdapter extends LayoutListAdapter<String> {
	final ShowSelectedWCActivity activity;

	/**
	 * The list and row layout are handed to LayoutListAdapter, which calls convert for each
	 * visible row.
	 */
	SelectedStringAdapter(ShowSelectedWCActivity activity, Context context,
			List<String> list, int layoutResId) {
		super(context, list, layoutResId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, String bean,
			int position) {
		TextView nameView = (TextView) holder.findView(R.id.tv_name);
		nameView.setText(bean);
	}
}
