/*
 * Lists the payment-collection plans of one contract with paged loading. fetchData posts the
 * contractId extra and the current page index to contract/backplan/list, then hands the reply,
 * typed as SDBackInfo, to ContractBackPlanListCallback with this activity. setupAdapter binds
 * backPlans to the list and sets the item click listener. showOperateMenu offers edit and delete
 * for a row, and deleteBackPlan sends the delete request for a plan id.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDBackPlan;
import com.minoto.marketing.bean.receiver.SDBackInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 描述：回款计划ListView页面
 */
public class SDContractBackPlanListActivity extends BaseLoadMoreDataActivity {
	/**
	 * Backing list shared with the adapter created in setupAdapter.
	 */
	List<SDBackPlan> backPlans = new ArrayList<SDBackPlan>();
	LayoutListAdapter<SDBackPlan> adapter;

	@Override
	protected void initAdapter() {
		// Sets up only the title bar, with a back icon and an add button; the adapter itself is
		// attached in setupAdapter.
		titleView.setText(R.string.backplan);
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add,
				new ContractBackPlanAddClickListener(this));
	}

	final void setupAdapter() {
		adapter = new ContractBackPlanAdapter(this, this, backPlans,
				R.layout.activity_backplan_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContractBackPlanItemClickListener(this));
	}

	/**
	 * 描述：点击ListView子选项，弹出操作菜单对话框
	 * @param position 子选项位置
	 * @param context 上下文
	 */
	void showOperateMenu(final int position, Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.operate);
		String[] opearteItems = new String[] {
				getString(R.string.edit), 
				getString(R.string.del) };
		// The item's position is passed on so the chosen action knows which listed plan it applies
		// to.
		builder.setItems(opearteItems, new BackPlanItemDialogListener(this,position));
		builder.create().show();
	}

	/**
	 * 描述：删除所选的任意回款计划
	 * @param  id 回款计划的id
	 */
	void deleteBackPlan(long id) {
		String url = UrlBuilder.create()
				.append("contract")
				.append("backplan")
				.append("delete")
				.append(String.valueOf(id))
				.toString();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		RequestParams params = new RequestParams();
		params.addBodyParameter(pairs);
		// Same delete path as the add screen, but with false as the third argument and
		// BackPlanDeleteCallback for the reply.
		chatHelper.request(url,
				params,
				false,
				new BackPlanDeleteCallback(this)
				);
	}
/**
 * 描述：获取页面布局ID
 */
	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create()
				.append("contract")
				.append("backplan")
				.append("list")
				.toString();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// A missing contractId extra sends 0.
		pairs.add(new BasicNameValuePair("contractId", String.valueOf(getIntent().getIntExtra("contractId", 0))));
		pairs.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		RequestParams params = new RequestParams();
		params.addBodyParameter(pairs);
		// Uses chatHelper2, whereas deleteBackPlan uses chatHelper.
		chatHelper2.request(url,
								params,
								false,
								new ContractBackPlanListCallback(this, SDBackInfo.class));
	}
}
