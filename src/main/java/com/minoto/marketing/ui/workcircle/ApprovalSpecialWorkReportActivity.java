/*
 * Lists special work reports page by page. fetchData posts the stored user and company ids and the
 * current page index to specialworkreport/list through chatHelper2, and
 * ApprovalSpecialWorkReportListLoader receives the reply. handleReport then attaches each entry's
 * applicant from userDao and appends the page to the adapter. initAdapter sets the title, the back
 * icon and a two-entry popup menu behind the right button, then creates the adapter. handleReport
 * and onActivityResult both use that adapter, so initAdapter must run before either of them.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SpecialWorkReportAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkReport;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ApprovalSpecialWorkReportActivity extends BaseLoadMoreDataActivity {
	
	protected SpecialWorkReportAdapter adapter;
	/**
	 * When request code 0 returns RESULT_OK, this entry is appended to the end of the list; this
	 * class never assigns it.
	 */
	SDWorkReportEntity reportEntity;
    
    private void initListView(){
		adapter=new SpecialWorkReportAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApprovalSpecialWorkReportItemClickListener(this));
	}
    
	// Returns the number of entries received on this page.
	int handleReport(SDWorkReport report){
		List<SDWorkReportEntity> reports=report.getData();
		if(reports!=null&&!reports.isEmpty()){
			for(SDWorkReportEntity item:reports){
				
				String userId=item.getApplyUserId();
				SDUserEntity user=userDao.findUser(userId);
				item.setUserEntity(user);
			}
			adapter.addAll(reports);
			adapter.notifyDataSetChanged();
			return reports.size();
		}
		return 0;
	}
	
	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK adds a row, and it goes at index getCount(), the end:
		// after 12 rows it lands at index 12. Any other code, or a cancelled result, leaves the
		// list as it is.
		if(resultCode==Activity.RESULT_OK){
			if(requestCode==0){
				adapter.addAt(reportEntity, adapter.getCount());
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onListReady() {
		receiver = TaskFactory.createReceiver(this, "0", new ApprovalSpecialWorkReportCallback(this));
	}

	@Override
	protected void initAdapter() {
        titleView.setText(getString(R.string.specialworkreport));
        addLeftIconAction(R.drawable.folder_back);
        
        List<MyMenuItem> list = new ArrayList<MyMenuItem>();
        list.add(new MyMenuItem("添加", R.drawable.approval_add_icon));
        list.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        MenuPopupWindow menuWindow = new MenuPopupWindow(this, list);
        menuWindow.setOnItemClickListener(new ApprovalSpecialWorkReportMenuListener(this));
        addRightIconButton(R.drawable.add,new ApprovalSpecialWorkReportClickListener(this,menuWindow));
        initListView();
	}

	@Override
	protected void fetchData() {
		// The logged-in user's id is read from preferences with an empty default, and it fills
		// both applyUserId and approvelUserId below.
		String applyUserId = PreferenceUtil.getValue(this, "user_id", "").toString();
		String company = PreferenceUtil.getValue(this, "company_id", "").toString();
		int index = getPageIndex();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("companyid", company);
		params.addBodyParameter("applyUserId", applyUserId);
		params.addBodyParameter("approvelUserId", applyUserId);
		params.addBodyParameter("pageNumber", index + "");
		
		String url = UrlBuilder.create()
				.append("specialworkreport")
				.append("list")
				.toString();
		chatHelper2.request(
				url,
				params, false, 
				new ApprovalSpecialWorkReportListLoader(
						this, SDWorkReport.class));
	}
}
