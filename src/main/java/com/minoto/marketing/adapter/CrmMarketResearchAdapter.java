package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDMarketResearchEntity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketResearchDetailActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.ChangeStatusView;

import java.util.ArrayList;

/**
 * Shows market research survey rows and, when a row is tapped, opens that survey's detail screen
 * for a result.
 */
public class CrmMarketResearchAdapter extends LayoutListAdapter<SDMarketResearchEntity> implements AdapterView.OnItemClickListener {
	
	private Activity activity;
	private int position;

	public CrmMarketResearchAdapter(Activity activity) {
		super(activity, new ArrayList<SDMarketResearchEntity>(), R.layout.activity_sale_apply);
		this.activity = activity;
	}
	
	@Override
	public void convert(CommonViewHolder holder, SDMarketResearchEntity item, int position) {
		holder.setText(R.id.time, DateUtil.toDateString(item.getCreateTime()));
		holder.setText(R.id.title, item.getSurveyTitle());
		ChangeStatusView approvalView = holder.findView(R.id.apply_stauts);
		// The status badge is hidden when the approver id is zero or negative and shown otherwise.
		if (item.getApproveUserId()<=0) {
			approvalView.setVisibility(View.GONE);
		} else {
			approvalView.setVisibility(View.VISIBLE);
		}
		approvalView.setLeftName(context.getString(R.string.market));
		
		// Status 0 shows the unread label with badge state 0 and status 1 shows the read label
		// with state 2; any other status leaves both as previously set.
		if (item.getStatus() == 0) {
			approvalView.setRightName("未阅");
			approvalView.setStatus(0);
		} else if(item.getStatus() == 1) {
			approvalView.setRightName("已阅");
			approvalView.setStatus(2);
		}
		holder.setText(R.id.user_name, item.getUserEntity().getRealName());
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("SURVEY_ID", ((SDMarketResearchEntity)parent.getItemAtPosition(position)).getSurveyId());
		// The survey id and its status go to the detail screen, which is started with request code
		// 110 so the caller can match the result.
		intent.putExtra("STATUS", ((SDMarketResearchEntity)parent.getItemAtPosition(position)).getStatus());
		intent.setClass(context, SDCrmMarketResearchDetailActivity.class);
		activity.startActivityForResult(intent, 110);
	}
	
	
}
