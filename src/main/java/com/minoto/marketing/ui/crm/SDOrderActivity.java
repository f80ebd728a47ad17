/*
 * Shows the user's trade orders as a paged list and opens one for viewing or editing. fetchData
 * posts the company id and user id from preferences, the page index and a list type of 1 to
 * trade/list, and OrderListCallback receives an SDCrmOrderInfo. refreshOrders and appendOrders
 * fold such a response into the orders list. Tapping a row records its index in selectedPosition
 * and opens SDOrderCreateActivity in detail mode. onActivityResult later uses that same index to
 * drop a deleted order, or reloads after an update.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.dao.SDProductEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 订单列表页面
 */
public class SDOrderActivity extends BaseLoadMoreDataActivity implements
		AdapterView.OnItemClickListener{
	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}
	/**
	 * Adds every order of the response to orders without clearing the list. Each order first gets
	 * a joined product label: products A and B build "A、B、", and the trailing separator is cut to
	 * give "A、B". An order with no products gets an empty label.
	 */
	protected  void appendOrders(SDCrmOrderInfo orderInfo){
		StringBuilder productNames;//订单的产品名称拼接
		for(SDCrmOrderEntity order:orderInfo.getData()){
			productNames=new StringBuilder();
			for(SDProductEntity product:order.getProducts()){
				productNames.append(product.getname());
				productNames.append("、");
			}
			//去掉最后一个“、”
			if(productNames.length()>1){
				productNames.deleteCharAt(productNames.length()-1);
			}
			order.setAllProductName(productNames.toString());
			orders.add(order);
		}
	}
	/**
	 * Replaces the list contents with a single response, whereas appendOrders keeps the earlier
	 * pages.
	 */
	protected  void refreshOrders(SDCrmOrderInfo orderInfo){
		orders.clear();
		appendOrders(orderInfo);
	}

	List<SDCrmOrderEntity> orders=new ArrayList<SDCrmOrderEntity>();
	LayoutListAdapter<SDCrmOrderEntity> orderAdapter;
	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}
	/**
	 * Links the launch in onItemClick to the check in onActivityResult; a result with any other
	 * request code is ignored.
	 */
	private final int requestCode=1001;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==this.requestCode&&resultCode==RESULT_OK&&data!=null){
			boolean isDeleteSuccess=data.getBooleanExtra("is_delect_success",false);
			boolean isUpdateSuccess=data.getBooleanExtra("is_update_success",false);
			if(isDeleteSuccess){
				// Relies on selectedPosition still matching the tapped row, so the list must not
				// change while the detail screen is open.
				orders.remove(selectedPosition);
				orderAdapter.notifyDataSetChanged();
			}
			if(isUpdateSuccess){
				loadData(2);
			}
		}
	}
	private int selectedPosition;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// List positions count header views as rows, so with one header a tap at position 3 maps
		// to orders index 2.
		selectedPosition=position-listView.getHeaderViewsCount();
		Intent intent=new Intent(this,SDOrderCreateActivity.class);
		int tradeId=orders.get(selectedPosition).getTradeId();
		intent.putExtra("trade_id",tradeId);
		intent.putExtra("IS_DETAIL_PAGE", true);
		startActivityForResult(intent,requestCode);
	}
	@Override
	protected void initAdapter() {
		setTitle(ResourceUtil.getString(this, R.string.crm_order));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new AddOrderClickListener(this));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("trade")
				.append("list").toString().trim();
		RequestParams params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("companyId",String
				.valueOf(PreferenceUtil.get(this, "company_id", ""))));
		params.addBodyParameter(new BasicNameValuePair("userId",String
				.valueOf(PreferenceUtil.get(this, "user_id", ""))));
		// The page index comes from the base class, so a refresh or load-more only changes this
		// value in the request.
		params.addBodyParameter(new BasicNameValuePair("pageNumber","" + getPageIndex()));
		params.addBodyParameter(new BasicNameValuePair("listType","1"));
		chatHelper.post(url, params, false, new OrderListCallback(this,
				SDCrmOrderInfo.class));
	}
}
