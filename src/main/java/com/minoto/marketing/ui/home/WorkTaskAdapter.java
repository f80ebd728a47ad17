package com.minoto.marketing.ui.home;

import android.content.Context;

import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;

import java.util.List;

/**
 * List adapter for WorkTaskActivity. convert leaves each row as inflated from the layout, binding
 * no data.
 */
class WorkTaskAdapter extends LayoutListAdapter<String> {

	/** The activity. */
	final WorkTaskActivity activity;
	
	

	/**
	 * 构造函数
	 *
	 * @param activity the activity
	 * @param context the context
	 * @param datas the datas
	 * @param layoutId the layout id
	 */
	WorkTaskAdapter(WorkTaskActivity activity, Context context, List<String> datas, int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, String t, int pos) {
	}
}
