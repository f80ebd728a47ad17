/*
 * Lets the user build or view an order's product rows and hands the edited list back to the
 * caller. The starting list comes from the INIT_DATA extra, or is a single blank row when that
 * extra is missing or empty. Picker screens return their results through onActivityResult, which
 * writes them into the row at selectedIndex. The add button appends a row only after the last row
 * has a name and a nonzero number. The OK button returns the whole list under DATA.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDProductEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SDOrderProduceActivity extends BaseActivity {

	private LinearLayout addProductLayout;
	private ListView listView;

	/**
	 * Shared by the adapter, onActivityResult and onClick; initViews may replace it with the
	 * incoming list, so the adapter is built only after that.
	 */
	List<SDProductEntity> products = new ArrayList<SDProductEntity>();
	LayoutListAdapter<SDProductEntity> adapter;
	List<SDProductEntity> selectedProducts = new ArrayList<SDProductEntity>();

	
	/**
	 * Row that the next product or number result is written into; it must be a valid index into
	 * products when a result arrives.
	 */
	int selectedIndex;
	boolean needEdit;
	
	/**
	 * Request codes that tell the two result types apart in onActivityResult.
	 */
	final int requestProduct = 1001;
	final int requestNum = 1002;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_order_produce_activity;
	}

	@Override
	protected void initViews() {
		// 获取从上个界面传过来的数据
		String title = getIntent().getStringExtra("title");
		// A missing or empty title falls back to the add_product string.
		if (title == null || title.equals("")) {
			setTopTitle(ResourceUtil.getString(this,
					R.string.add_product));
		} else {
			setTopTitle(title);
		}
		addLeftIconAction(R.drawable.folder_back);
		OnClickListener addListener = new OnClickListener() {
			@Override
			public void onClick(View v) {			
				Intent data = new Intent();
				// The list is returned unchecked, so a trailing row with no name or number is
				// included.
				data.putExtra("DATA", (Serializable) products);
				SDOrderProduceActivity.this.setResult(RESULT_OK, data);
				SDOrderProduceActivity.this.finish();
			}
		};
		View rightView = addRightTextButton(ResourceUtil.getString(this, R.string.ok), addListener);
		listView = (ListView) findViewById(R.id.lv);
		addProductLayout = (LinearLayout) findViewById(R.id.ll_add_product);
		addProductLayout.setOnClickListener(this);// 新增按钮的监听
		
		// 接收传过来的商品列表	
		Serializable  ss = (Serializable) getIntent().getSerializableExtra("INIT_DATA");
		// A blank row is added when nothing usable arrives, so products is never empty; onClick
		// depends on this when it reads the last row.
		if(ss!=null && !((List<SDProductEntity>)ss).isEmpty()){
			products = (List<SDProductEntity>) ss;
		}else{
			// 增加一条产品
			products.add(new SDProductEntity());
		}
		
		// Defaults to editable; false hides both the add row and the OK button, making the screen
		// view-only.
		needEdit = getIntent().getBooleanExtra("is_need_edit", true);
		if(!needEdit){
			addProductLayout.setVisibility(View.GONE);
			rightView.setVisibility(View.GONE);
		}

		adapter = new ProductAdapter(this, this,
				products,
				R.layout.sd_order_produce_item);

		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or data-less results leave the rows untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (null == data) {
			return;
		}

		switch (requestCode) {
		case requestProduct:
			List<SDProductEntity> res = (List<SDProductEntity>) data.getSerializableExtra("SelectedData");
			if (res != null && !res.isEmpty()){ 
				// Only the first selected item is used; its name, id and price are copied into the
				// existing entity, so that row keeps its number.
				products.get(selectedIndex).setname(res.get(0).getname());
				products.get(selectedIndex).setproductId(res.get(0).getproductId());
				products.get(selectedIndex).setprice(res.get(0).getprice());
				adapter.notifyDataSetChanged();
			}
			break;
		case requestNum:
			String result = data.getStringExtra("result");
			if (result != null && !result.equals("")) {
				// A non-numeric result such as "abc" throws and leaves the number unchanged.
				try {
					products.get(selectedIndex).setNum(
							Integer.parseInt(result));
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					// invalid number is ignored
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// In view-only mode, clicks are dropped before the base class sees them.
		if(!needEdit)return;
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_add_product:
			SDProductEntity lastProduct = products.get(products.size() - 1);
			String productName = lastProduct.getname();
			int productNum = lastProduct.getNum();

			// For example, a last row named "A" with number 0 shows the tip, and no row is added.
			if (productName == null || productName.equals("")
					|| productNum == 0) {
				ToastUtil.showShort(ResourceUtil.getString(this,
						R.string.avalidate_product_tips));
				return;
			}

			products.add(new SDProductEntity());// add a new SDProductEntity
			adapter.notifyDataSetChanged();
			// Scrolls to the new blank row at the end of the list.
			listView.setSelection(adapter.getCount() - 1);
			break;
		}
	}

}
