/*
 * Lists work reports page by page, the same way as the special work report list but against
 * workreport/list. fetchData posts the stored user and company ids and the page index through
 * chatHelper2 to WorkReportListLoadCallback. handleReport attaches each entry's applicant from
 * userDao and appends the page to the adapter that initListView creates from initAdapter. The
 * receiver is registered with key "2".
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.WorkReportAdapter;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkReport;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ApprovalWorkReportActivity extends BaseLoadMoreDataActivity {
	
	protected WorkReportAdapter adapter;
    
    private void initListView(){
		adapter=new WorkReportAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WorkReportItemClickListener(this));
	}
    
	/**
	 * Unlike the special report list, this returns the server's total rather than the page size. A
	 * page of 10 entries with total 57 returns 57, while a null or empty page returns 0 whatever
	 * the total.
	 */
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
			return report.getTotal();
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
	protected void onListReady() {
		receiver = TaskFactory.createReceiver(this,"2", new WorkReportResponseListener(this));
	}

	@Override
	protected void initAdapter() {
        titleView.setText(getString(R.string.workreport));
        addLeftIconAction(R.drawable.folder_back);
        // The popup's two entries are handled by WorkReportMenuItemClickListener, and the popup is
        // passed to the right button's WorkReportMenuClickListener.
        List<MyMenuItem> list = new ArrayList<MyMenuItem>();
        list.add(new MyMenuItem("添加", R.drawable.approval_add_icon));
        list.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        MenuPopupWindow menuWindow = new MenuPopupWindow(this, list);
        menuWindow.setOnItemClickListener(new WorkReportMenuItemClickListener(this));
        addRightIconButton(R.drawable.add,new WorkReportMenuClickListener(this, menuWindow));
        initListView();
	}
	
	@Override
	protected void fetchData() {
		// The same stored user id fills both applyUserId and approvelUserId.
		String applyUserId = PreferenceUtil.getValue(this, "user_id", "").toString();
		String company = PreferenceUtil.getValue(this, "company_id", "").toString();
		int index = getPageIndex();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("companyid", company);
		params.addBodyParameter("applyUserId", applyUserId);
		params.addBodyParameter("approvelUserId", applyUserId);
		params.addBodyParameter("pageNumber", index + "");
		
		String url = UrlBuilder.create()
				.append("workreport")
				.append("list")
				.toString();
		chatHelper2.request(
				url,
				params, false, 
				new WorkReportListLoadCallback(
						this, SDWorkReport.class));
	}
}
