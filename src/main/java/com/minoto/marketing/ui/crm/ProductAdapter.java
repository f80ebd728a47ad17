package com.minoto.marketing.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDProductEntity;
import com.minoto.marketing.ui.crm.market.SDCrmProductListActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;

import java.util.List;

/**
 * 订单产品编辑行：产品名称、单价、数量；可编辑时点名称选产品，点数量输入数量
 */
class ProductAdapter extends LayoutListAdapter<SDProductEntity> {

	final SDOrderProduceActivity activity;

	ProductAdapter(SDOrderProduceActivity activity, Context context, List<SDProductEntity> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(CommonViewHolder holder, SDProductEntity item, final int position) {
		holder.setText(R.id.product_name, item.getname() == null ? "" : item.getname());
		holder.setText(R.id.product_price, String.valueOf(item.getprice()));
		holder.setText(R.id.product_num, item.getNum() == 0 ? "" : String.valueOf(item.getNum()));
		if (!activity.needEdit) {
			return;
		}
		holder.setOnClickListener2(R.id.product_name, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.selectedIndex = position;
				Intent intent = new Intent(activity, SDCrmProductListActivity.class);
				activity.startActivityForResult(intent, activity.requestProduct);
			}
		});
		holder.setOnClickListener2(R.id.product_num, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.selectedIndex = position;
				Intent intent = new Intent(activity, SendInputActivity.class);
				intent.putExtra("title", "数量");
				intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
				intent.putExtra(SendInputActivity.EXTRA_CONTENT,
						String.valueOf(activity.products.get(position).getNum()));
				activity.startActivityForResult(intent, activity.requestNum);
			}
		});
	}
}
