/*
 * Shows a paged list of contracts, loading each page from the contract/list endpoint through the
 * base class's load-more flow. onListReady sets up the title bar, an add button and a two-entry
 * popup menu that opens when the title is tapped. fetchData posts the current listType, the stored
 * user id and the page index, and ContractListCallback handles the response.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDContractEntity;
import com.minoto.marketing.bean.receiver.SDContract;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDContractListActivity extends BaseLoadMoreDataActivity {
	private ImageView arrowImage;
	
	String[] statusArray;

	List<SDContractEntity> contracts = new ArrayList<SDContractEntity>();
	
	/**
	 * Sent as listType on every request and starts at 1.
	 */
	int listType = 1;
	LayoutListAdapter<SDContractEntity> adapter;

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void onListReady() {
		//设置标题
		titleView.setText(R.string.contract);
		
		addLeftIconAction(R.drawable.folder_back);
		// The add button and the menu items use helper listener classes that receive this
		// activity.
		OnClickListener addListener = new AddContractClickListener(this);
		addRightIconButton(R.drawable.add, addListener);
		
		List<MyMenuItem> menuList = new ArrayList<MyMenuItem>();
		menuList.add(new MyMenuItem(getString(R.string.contract_ibeesponsiblefor)));
		menuList.add(new MyMenuItem(getString(R.string.contract_mysubordinatebeesponsiblefor)));
		
		MenuPopupWindow menuPopup = new MenuPopupWindow(this, menuList, 17);
		menuPopup.setOnItemClickListener(new MenuItemSelectListener(this, menuList));
		
		statusArray = getResources().getStringArray(R.array.contract_status_array);
		arrowImage = (ImageView) findViewById(R.id.iv_upanddown);
		// The arrow next to the title is made visible because tapping the title opens the menu
		// popup.
		arrowImage.setVisibility(View.VISIBLE);
		
		//标题栏点击事件
		OnClickListener titleListener = new TitleClickListener(this ,menuPopup);
		titleView.setOnClickListener(titleListener);			
	}
	
	/**
	 * Builds the adapter only once, keeping the same contracts list, but sets it and the item
	 * click listener on listView on every call.
	 */
	protected final void initAdapter() {
		if (adapter == null) {
			adapter = new ContractAdapter(this,
					this, contracts, R.layout.sd_crm_clue_item);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContractItemClickListener(this));
	}
	
	@Override
	protected void fetchData() {
		// Falls back to an empty user id when none is stored.
		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		String url = UrlBuilder.create().append("contract").append("list").toString();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("listType", String.valueOf(listType)));
		params.add(new BasicNameValuePair("userId", userId));
		// The page number comes from the base class, so each load-more call asks for the page it
		// is tracking.
		params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		
		RequestParams rp = new RequestParams();
		rp.addBodyParameter(params);
		
		// The callback is given SDContract as the type to parse the response into.
		chatHelper.sendRequest(url, rp, false, new ContractListCallback(this, SDContract.class));
	}
	
}
