/*
 * Shows the current user's customers as a paged list and lets the user pick several. initAdapter
 * sets up the title bar and reads the source type and any earlier selection from the intent.
 * fetchData posts the user id and page to the customer endpoint, and CustomerListAllCallback
 * handles the reply with a dictionary lookup. syncChecked marks earlier picks in allCustomers,
 * collectChecked gathers the checked rows from customers, and appendCustomers adds a page to the
 * shown list.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDCustomerCompany;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SDCustomerListAllActivity extends BaseLoadMoreDataActivity {

	public  static  String fromWhereKey = "fromwhere";

	List<SDCustomerCompanyEntity>  allCustomers = new ArrayList<>() ;
	List<SDCustomerCompanyEntity> customers  = new ArrayList<>() ;//当前显示的客户数据
	List<SDCustomerCompanyEntity> selectedCustomers = new ArrayList<>();
	LayoutListAdapter<SDCustomerCompanyEntity> adapter;
	int  mode = 0;
	int sourceType = 1; //1 选择客户
	public SDDictionaryEntity dictionary= new SDDictionaryEntity();//数据字典

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void initAdapter() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.crm_customer));
		listView.setDividerHeight(2);
		// A missing extra defaults to 1, the value that adds the confirm button.
		sourceType = getIntent().getIntExtra(fromWhereKey,1);
		if(sourceType == 1){
			addRightTextButton(getString(R.string.ok),  new CustomerListAllConfirmListener(this));
		}
		// This is null when the caller passes no selection, and syncChecked checks for that.
		selectedCustomers =(List<SDCustomerCompanyEntity>) getIntent().getSerializableExtra("selecteddata");
	}

	@Override
	protected void fetchData() {
		DictionaryDao dictionaryDao = new DictionaryDao(this);

		String uerId = (String) PreferenceUtil.get(this,"user_id","");
		String url = UrlBuilder.create().append("cusCompany").append("myCuscom").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId",uerId);
		params.addBodyParameter("pageNumber",String.valueOf(getPageIndex()));
		// A new DictionaryDao is handed to the callback on every fetch, so each page's reply can
		// look up names.
		chatHelper.request(url,params,false,new CustomerListAllCallback(this,SDCustomerCompany.class,dictionaryDao));
	}
	/**
	 * 查找选中的客户并保存
	 */
	final void collectChecked(){
		// A fresh list is built on each call, so earlier picks that are not checked in customers
		// are dropped.
		selectedCustomers  = new ArrayList<>();
		for (int index = 0;index<customers.size(); index ++){
			if(customers.get(index).getischeck()){
				selectedCustomers.add(customers.get(index));
			}
		}
	}
	final void syncChecked(){
		// Nothing happens when either list is null or empty. Each entry of allCustomers is
		// compared with every selected one by cusCompId, so 20 customers and 3 picks take 60
		// comparisons. Matches are checked, and unmatched entries are left as they were.
		if(selectedCustomers!= null && allCustomers!= null && selectedCustomers.size()> 0 && allCustomers.size()>0){
			for (int i =0;i< allCustomers.size(); i++) {
				for (int j=0;j<selectedCustomers.size();j++) {
					if (allCustomers.get(i).getcusCompId() == selectedCustomers.get(j).getcusCompId()) {
						allCustomers.get(i).setischeck(true);
					}
				}
			}
		}
	}
	final void setupAdapter(){
		adapter = new CustomerListAllAdapter(this,this,customers,R.layout.sd_crm_customer_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CustomerListAllItemClickListener(this));
	}
	  /**
	   * setupAdapter must run first, since a non-empty page notifies the adapter. The return is
	   * the number added: 3 for a page of three, or 0 for a null or empty page, in which case the
	   * adapter is not notified.
	   */
	  int appendCustomers(List<SDCustomerCompanyEntity> more){
	  	int count  = 0;
		  if(more != null && !more.isEmpty()){
			  customers.addAll(more);
			  adapter.notifyDataSetChanged();
			  count = more.size();
		  }
		  return count;
	}
}
