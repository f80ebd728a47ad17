/*
 * Lists customer companies of one kind, chosen by the "type" extra, in a paged list provided by
 * the base class. initAdapter attaches the adapter, which also receives item taps, builds the top
 * menu and sets the title for types 1 to 4. fetchData then posts the user id, page number and type
 * to cusCompany/list, and the response goes to a callback bound to this screen.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CustomerAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDCustomerCompany;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表界面
 * 
 */
public class SDCustomerListActivity extends BaseLoadMoreDataActivity {
	public static String fromWhereKey = "fromwhere";
	private DictionaryDao dao;
	CustomerAdapter customerAdapter;
	MenuPopupWindow topMenuView;

	List<SDCustomerCompanyEntity> customers = new ArrayList<>();
	private List<SDCustomerCompanyEntity> customerData = new ArrayList<>();
	private int pageCount = 0;
	int unusedFlag = 0;
	int customerType = 0;
	private int pageNumber = 1;
	String[] menuTitles = new String[1];
	public SDDictionaryEntity customerDictionary = new SDDictionaryEntity();
	private int pageIndex3 = 0;

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initAdapter() {
		// Defaults to 0, for which none of the title branches below applies.
		customerType = getIntent().getIntExtra("type", 0);

		customerAdapter = new CustomerAdapter(this);
		listView.setAdapter(customerAdapter);
		// The same adapter both supplies rows and handles item taps.
		listView.setOnItemClickListener(customerAdapter);

		List<MyMenuItem> list = new ArrayList<MyMenuItem>();
		list.add(new MyMenuItem("联系人", R.drawable.topmenu_select));
		list.add(new MyMenuItem("添加", R.drawable.topmenu_add));
		list.add(new MyMenuItem("查找", R.drawable.topmenu_search));

		topMenuView = new MenuPopupWindow(this, list);
		topMenuView.setOnItemClickListener(new CustomerListItemClickListener(
				this));

		dao = new DictionaryDao(this);

		// Types 1 to 4 each select a title; 3 adds the customer suffix, and any other value leaves
		// the title unset.
		if (customerType == 1) {
			setTopTitle(getString(R.string.customer_ringchannel));
		} else if (customerType == 2) {
			setTopTitle(getString(R.string.customer_straightpinchannel));
		} else if (customerType == 3) {
			setTopTitle(getString(R.string.customer_publicchannel)
					+ getString(R.string.crm_customer));
		}else if(customerType == 4){
			setTopTitle(getString(R.string.customer_supplier));
		}
		addLeftIconAction(R.drawable.folder_back);

		// 右侧菜单栏
		addRightIconButton(R.drawable.add, new CustomerListClickListener(this));

	}

	/**
	 * Called by the base class for each page; the page number comes from getPageIndex and the type
	 * is the one read in initAdapter.
	 */
	@Override
	protected void fetchData() {

		new SDUserDao(this);

		String url = UrlBuilder.create().append("cusCompany").append("list")
				.toString();

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		params.addBodyParameter("type", String.valueOf(customerType));

		chatHelper2.request(url,
				params, false, new CustomerListCallback(this,
						SDCustomerCompany.class));
	}
}
