/*
 * Shows one customer company's detail screen: a header with the phone number and name taken from
 * the intent, and four tabbed fragments for contacts, contracts, orders and visits. initViews
 * reads the intent extras, builds the top menu, creates the fragments and the pager, and finally
 * requests the company detail. The response goes to CustomerDetailCallback. The contacts menu item
 * appears only when headId equals the current user's id.
 */
package com.minoto.marketing.ui.crm.customer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.view.MenuPopupWindow;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SDCustomerDetail2Activity extends BaseFragmentActivity {

	private String tel;
	private String compName;
	private ArrayList<Fragment> fragments;
	TextView telView, nameView;
	MenuPopupWindow menuPopup;
	// 联系人页面所需
	int companyId6, headId, type;
	SDCustomerCompanyEntity companyEntity;

	private void initTopMenu() {
		List<MyMenuItem> list = new ArrayList<MyMenuItem>();
		list.add(new MyMenuItem("详细资料", R.drawable.topmenu_comp));
		// headId comes from the intent and defaults to 0, so a missing extra never matches a real
		// user id and hides the contacts item.
		if (headId == Integer.valueOf(userId)) {
			list.add(new MyMenuItem("联系人", R.drawable.topmenu_addcontact));
		}
		menuPopup = new MenuPopupWindow(this, list);
		menuPopup.setOnItemClickListener(new DetailMenuItemListener(this));
		addRightIconButton(R.drawable.add, new CallClickListener(this));
	}

	/**
	 * 加载企业详细信息
	 */
	private void loadCompanyDetail() {
		// The company id travels in the URL path and the user id in the request body.
		String url = UrlBuilder.create().append("cusCompany")
				.append("detail").append(String.valueOf(companyId6))
				.toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		chatHelper.sendRequest(url, params, true,
				new CustomerDetailCallback(this, SDCustomerDetail.class));
	}

	/**
	 * Must run after the fragments list is filled, because the pager adapter receives that list.
	 */
	private void initViewPager() {
		ViewPager pager = (ViewPager) findViewById(R.id.customer_pager);

		pager.setAdapter(new CustomerDetailPagerAdapter(this,
				getSupportFragmentManager(), fragments));

		// 设置预加载的页数
		pager.setOffscreenPageLimit(4);

		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.customer_tabs);
		tabs.setViewPager(pager);

		// Tabs stretch to share the strip's width evenly; the indicator is 5 pixels tall.
		tabs.setShouldExpand(true);
		tabs.setDividerColor(getResources().getColor(R.color.gray));
		tabs.setIndicatorColor(getResources().getColor(R.color.black));
		tabs.setIndicatorHeight(5);

	}

	@Override
	protected void initViews() {

		tel = getIntent().getStringExtra("tel");
		compName = getIntent().getStringExtra("compName");
		type = getIntent().getIntExtra("type", 0);
		companyId6 = getIntent().getIntExtra("cusComId", 0);
		headId = getIntent().getIntExtra("headId", 0);

		setTopTitle("客户详情");
		initTopMenu();
		addLeftIconAction(R.drawable.folder_back);
		fragments = new ArrayList<Fragment>();
		// One Bundle is shared by all four fragments, and each receives type, cusComId and headId.
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("cusComId", companyId6);
		bundle.putInt("headId", headId);
		CustomerContactsFragment cfragment = new CustomerContactsFragment();
		ContractListFragment pfragment = new ContractListFragment();
		CustomerOrderFragment orfragment = new CustomerOrderFragment();
		CustomerVisitFragment vfragment = new CustomerVisitFragment();

		cfragment.setArguments(bundle);
		pfragment.setArguments(bundle);
		orfragment.setArguments(bundle);
		vfragment.setArguments(bundle);

		// The order of adding sets the tab order: contacts, contracts, orders, visits.
		fragments.add(cfragment);
		fragments.add(pfragment);
		fragments.add(orfragment);
		fragments.add(vfragment);

		initViewPager();
		telView = (TextView) findViewById(R.id.detail_tel);
		nameView = (TextView) findViewById(R.id.detail_name);
		telView.setText(tel);
		nameView.setText(compName);
		// The detail request is sent last, after the pager and header views are set up.
		loadCompanyDetail();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_customer_detail2;
	}

}
