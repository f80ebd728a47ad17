/*
 * Detail screen for one cost approval, identified by the "id" extra. bindHeaderViews requests
 * purchase/show/<id> and sends the response to ApprovalCostDetailLoader. showFileSpaceLine then
 * fills the header views from costEntity: applicant, date, title, department, content, cc users,
 * approval state, records, files, related customers and contacts, addresses and the first detail
 * amount. costEntity must be set before showFileSpaceLine, getApplyUserId2, getHeaderUserId or
 * refreshApproval runs, since each of them dereferences it.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.dialog.OptionDialogListener;

import java.util.List;

public class ApprovalCostDetailActitivty extends BaseDetailAcitivity implements OptionDialogListener{

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	/**
	 * The loaded cost record; it stays null until a response has been applied.
	 */
	SDCostEntity costEntity;
	
	/**
	 * Cc users resolved from costEntity's cc ids, with the applicant removed; getSendRangeUsers
	 * returns this list.
	 */
	private List<SDUserEntity> ccUsers;

	private TextView remarkView;

	private TextView moneyView;

	private TextView moneyUseView;

    private TextView titleView17;

    private View remarkLayout2;

	@Override
	public int getApplyUserId2() {
		return costEntity.getapplyUserId();
	}

	private void bindHeaderViews() {
		// A missing "id" extra yields -1, so the request path then ends in -1.
		String requestItem = UrlBuilder.create()
				.append("purchase")
				.append("show").append(getIntent().getLongExtra("id", -1)+"").toString();
		bid2 = getIntent().getLongExtra("id", -1);
		final com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
		// The parameters are empty because the id travels in the URL path.
		chatHelper.send(requestItem, requestParams, false,
				new ApprovalCostDetailLoader(this, SDCostEntity.class));
	}

	@Override
	public int getHeaderUserId() {
		return costEntity.getapplyUserId();
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers() {
		return ccUsers;
	}

	@Override
	protected int getExtraLayoutId() {
		return R.layout.cost_detail;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_detail_xlistview;
	}

	@Override
	protected void onListReady() {
        receiver = TaskFactory.createReceiver(ApprovalCostDetailActitivty.this, "4", new ApprovalCostDetailCallback(this));
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		titleView.setText(getString(R.string.cost_approval));
		addLeftIconAction(R.drawable.folder_back);
		// The request is sent before the header views are looked up below. showFileSpaceLine
		// writes to those views, so it depends on the response being handled after initAdapter
		// returns.
		bindHeaderViews();

        listView.stopRefresh();
		moneyView = (TextView) headerView.findViewById(R.id.tv_money);
		moneyUseView = (TextView) headerView.findViewById(R.id.tv_money_use);
		remarkView = (TextView) headerView.findViewById(R.id.tv_remark_detail);
		titleView17 = (TextView) headerView.findViewById(R.id.tv_cost_title);
        remarkLayout2 = headerView.findViewById(R.id.pl_remark);

	}

	@Override
	public int getDetailType() {
		return 4;
	}

	@Override
	public int getPostReplyType() {
		return 20;
	}

	@Override
	public void refreshData() {
		bindHeaderViews();

	}

	public void refreshApproval(SDCostEntity leaveEntity) {
		// Updates apply only when the incoming task id matches this screen's "id" extra. Only the
		// approval-related fields and the record are copied, and then the header is redrawn.
		if (getIntent().getLongExtra("id", -1) == leaveEntity.getTaskId()) {
			costEntity.setApprovalUserName(leaveEntity.getApprovalUserName());
			costEntity.setapplyUserId(leaveEntity.getapplyUserId());
			costEntity.setApprovalStatus(leaveEntity.getApprovalStatus());
			costEntity.setApprovalUserId(leaveEntity.getApprovalUserId());
			costEntity.setRecord(leaveEntity.getRecord());
			this.showFileSpaceLine();
		}
	}

	@Override
	public void clickCancelListener(View view) {

	}

	@Override
	protected void fillReplyIntent(Intent intent) {
		intent.putExtra("approval_types", 4);
		// The reply carries type 4 and this screen's id as taskId, or -1 if the extra was missing.
		intent.putExtra("taskId", getIntent().getLongExtra("id", -1));
	}

	final void showFileSpaceLine(){
		userNameText.setText(costEntity.getUserName());
		formText.setText(DateUtil.toDateString(costEntity.getCreateTime()));
		// getCc() must be non-null; its strings are used as user ids for the lookup.
		ccUsers = this.userDao.findAllUsersByUserIds(costEntity.getCc()
				.toArray(new String[costEntity.getCc().size()]));

        // A null title shows as an empty string.
        String title = costEntity.getTitle() == null ? "" : costEntity.getTitle();
        titleView17.setText(title);

        setDepartment(costEntity.getDepartmentId());

        SDUserEntity applyUser = userDao.findUser(String.valueOf(costEntity.getapplyUserId()));
		// The applicant is removed from the cc list, so the send range lists only the other
		// recipients. contains and remove rely on SDUserEntity equality.
		if (ccUsers != null) {
			if (ccUsers.contains(applyUser)) {
				ccUsers.remove(applyUser);
			}
		}
		setRichText(moneyUseView, costEntity.getContent(), costEntity.getTopics(), costEntity.getAt(), 0);
		showSendRange(ccUsers);
		this.setApprovalState(costEntity.getApprovalStatus(), costEntity.getApprovalUserId(), getString(R.string.cost), costEntity.getApprovalUserName());
		showRecords(costEntity.getRecord(), costEntity.getApprovalUserName(), costEntity.getApprovalStatus());
		showFiles(costEntity.getAnnex());
		showRelCustomers(costEntity.getCustoms());
		showRelContacts(costEntity.getContacts());
		// showAddress is called twice, first with the applicant's user record and then with the
		// cost's own positions.
		showAddress(applyUser);
		showAddress(costEntity.getPositions());
		// Only the first detail entry is shown; a null or empty list hides the remark
		// layout.
		if (costEntity.getDetail() != null && !costEntity.getDetail().isEmpty()) {
			// The amount of the first detail entry is shown with a "元" suffix.
			moneyView.setText(costEntity.getDetail().get(0).getMoney() + "元");
			// The remark falls back to "无" when it is null or blank; for example, "  taxi  " is
			// shown as "taxi".
			String remarkDesc = "无";
			if (costEntity.getDetail().get(0).getRemark() != null) {
				if (!costEntity.getDetail().get(0).getRemark().trim().equals("")) {
					remarkDesc = costEntity.getDetail().get(0).getRemark()
							.trim();
				}
			}
			remarkView.setText(remarkDesc);
			remarkLayout2.setVisibility(View.VISIBLE);
		} else {
			remarkLayout2.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onStatusChanged(int status) {
		
	}
}
