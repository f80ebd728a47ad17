/*
 * Shows the user's work circles, either as a list whose item click opens ShareActivity or, in
 * select mode, as a checkable list with a confirm button. initAdapter takes circles from the
 * database unless a company, user or refresh flag or experience mode forces a network load.
 * fetchData requests only when that load is needed or a pull refresh runs. Loaded circles are
 * written back to the local table, and a notifier observer lives from initAdapter to onDestroy.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.receiver.SDWorkcircleListInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.observer.EntityNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class WorkcircleListActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener {

	/**
	 * Backing list shared with the adapter; initAdapter may swap it for the list read from the
	 * database, so the adapter has to be built after that swap.
	 */
	List<SDWorkCircleListEntity> circleList = new ArrayList<SDWorkCircleListEntity>();
	
	List<SDWorkCircleListEntity> initialCircleList = new ArrayList<SDWorkCircleListEntity>();
	
	private boolean selectMode;
	
	LayoutListAdapter<SDWorkCircleListEntity> circleAdapter;
	
	private List<SDWorkCircleListEntity> initialList;	
	
	/**
	 * Decided in initAdapter; while false and no refresh is in progress, fetchData sends no
	 * request.
	 */
	private boolean needNetworkLoad;

	/**
	 * Set once a refresh delivered data; only then does onDestroy rewrite the stored circles.
	 */
	private boolean dataLoaded;

	private Observer dataObserver;

	private final int firstPage = 1;

	/**
	 * Set by onRefresh before the base refresh runs, so fetchData requests even when the database
	 * supplied data.
	 */
	boolean refreshing;

	/**
	 * Only select mode replaces the item click listener, swapping in WorkcircleItemClickListener
	 * for the activity set in initAdapter.
	 */
	private void initAdapter16(){
		if(selectMode){
			circleAdapter = new WorkcircleCheckAdapter(this, this, circleList, R.layout.sd_workcircle_item);
			listView.setOnItemClickListener(new WorkcircleItemClickListener(this));
		}else{
			circleAdapter = new WorkcircleListAdapter(this, this, circleList, R.layout.sd_workcircle_share_item);
		}		
	}
	
	private boolean hasTable(Class table){
		try {
			return dbUtils.tableIsExist(table);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	/**
	 * Appends the page, builds a fresh adapter, then drops the table if present and saves the
	 * whole list, so the database mirrors what is shown; null data changes nothing.
	 */
	protected void onDataLoaded(SDWorkcircleListInfo info) {
		if(info.getData() != null){
			
			circleList.addAll(info.getData());
			
			initAdapter16();
			
			listView.setAdapter(circleAdapter);	
			
			if(hasTable(SDWorkCircleListEntity.class)){
				try {
					dbUtils.dropTable(SDWorkCircleListEntity.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			
			try {
				dbUtils.saveAll(circleList);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces the adapter contents with the fresh page and marks data as loaded; null info or
	 * data leaves the list unchanged.
	 */
	protected void onRefreshLoaded(SDWorkcircleListInfo info) {
		if(info != null && info.getData() != null){
			dataLoaded = true;
			circleAdapter.clear();
			circleAdapter.addAll(info.getData());		
			circleAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onRefresh() {
		refreshing = true;
		super.onRefresh();
	}	
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}
	
	/**
	 * After a refresh, stored rows are replaced by circleList, so a later launch without a network
	 * flag reads the latest list.
	 */
	@Override
	protected void onDestroy() {	
		super.onDestroy();
		if(dataLoaded){
			try {
				dbUtils.deleteAll(SDWorkCircleListEntity.class);
				dbUtils.saveAll(circleList);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}		
		
		EntityNotifier.getInstance().deleteObserver(dataObserver);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(this, ShareActivity.class);
		// The position is shifted by the header count because the list view counts header rows in
		// item positions.
		intent.putExtra("circle_id", circleList.get(position - listView.getHeaderViewsCount()).getWorkspaceId());
		intent.putExtra("circle_title", circleList.get(position - listView.getHeaderViewsCount()).getWorkspaceTitle());
		intent.putExtra("share_type", shareType);
		startActivity(intent);	
	}

	@Override
	protected void initAdapter() {
		setTopTitle(ResourceUtil.getString(WorkcircleListActivity.this, R.string.workcircle));
		addLeftIconAction(R.drawable.folder_back);
		
		selectMode = getIntent().getBooleanExtra("is_selected", false);
		initialList = (List<SDWorkCircleListEntity>) getIntent().getSerializableExtra("init_data");
		if(initialList != null){
			initialCircleList.addAll(initialList);
		}
		if(selectMode){
			addRightTextButton(ResourceUtil.getString(WorkcircleListActivity.this, R.string.ok), new SelectedSubmitListener(this));
		}
		
		listView.setDividerHeight(0);		
		
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(this);
		
		setLoadingMore(false); // 不支持上啦加载更多
		
		pullLoader.showLoading();
		// Each flag defaults to false; the first three are reset below, while is_experience is
		// left set and keeps forcing network loads.
		boolean changeCompany = (Boolean) PreferenceUtil.get(this, "change_company", false);
		boolean changeUser = (Boolean) PreferenceUtil.get(this, "change_user", false);
		boolean workcircleListPlush = (Boolean) PreferenceUtil.get(this, "workcircle_list_plush", false);
		boolean isExperience = (Boolean) PreferenceUtil.get(this, "is_experience", false);
		if(changeCompany || changeUser || workcircleListPlush || isExperience){ //改变公司
			SDLogUtil.d("从网络获取");
			needNetworkLoad = true;		
			
			PreferenceUtil.put(this, "change_company", false);
			PreferenceUtil.put(this, "change_user", false);
			PreferenceUtil.put(this, "workcircle_list_plush", false);
			
		}else{			
			SDLogUtil.d("从数据库获取");
			try {
				// A null result keeps the empty list; with nothing stored, needNetworkLoad becomes
				// true so fetchData will request.
				List<SDWorkCircleListEntity> tempList = dbUtils.findAll(SDWorkCircleListEntity.class);
				if(tempList != null){
					circleList = tempList;
				}
				if (circleList != null && !circleList.isEmpty()) {

					initAdapter16();

					listView.setAdapter(circleAdapter);
					needNetworkLoad = false;
				} else {
					needNetworkLoad = true;
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		
		dataObserver = new WorkcircleObserver(this);
		EntityNotifier.getInstance().addObserver(dataObserver);
	}

	@Override
	protected void fetchData() {
		if (needNetworkLoad || refreshing) {
			// The URL ends with the stored user id, or -1 when none is stored.
			String url = UrlBuilder.create().append("workSpace").append("list")
					.append((String) PreferenceUtil.get(this, "user_id", "-1")).toString();
			chatHelper.send(url, null, false, new WorkcircleListCallback(this,
					SDWorkcircleListInfo.class));
		}
	}
}
