package com.minoto.marketing.ui.crm.market;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MarketActivityBean;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 新建市场活动：填写活动名称、地点、起止时间、费用和说明，选择审阅人后提交审批
 */
public class MarketActivity extends BaseNewsActivity implements DatePickerCallback {
	private TextAndEditView nameView;
	private TextAndEditView locationView;
	private TextAndEditView startTimeView;
	private TextAndEditView endTimeView;
	private TextAndEditView costView;
	private TextAndEditView descriptionView;
	private DatePickerPopup datePicker;
	/** 当前正在选择日期的输入项 */
	private TextAndEditView dateTarget;

	MarketActivityBean activityBean;

	@Override
	protected int getContentLayoutId() {
		return R.layout.market_activity_layout;
	}

	@Override
	protected void initData() {
		setTopTitle("市场活动");
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.crm_chance_submit), new MarketApprovalClickListener(this));
		setDateHint("申请时间");
		setDepartmentHint("申请部门");
		setUserHint("申请人");

		nameView = (TextAndEditView) findViewById(R.id.tad_market_name);
		locationView = (TextAndEditView) findViewById(R.id.tad_market_location);
		startTimeView = (TextAndEditView) findViewById(R.id.tad_market_start_time);
		endTimeView = (TextAndEditView) findViewById(R.id.tad_market_end_time);
		costView = (TextAndEditView) findViewById(R.id.tad_market_cost);
		descriptionView = (TextAndEditView) findViewById(R.id.tad_market_description);

		datePicker = new DatePickerPopup(this, this);
		// Only dates are picked, so the fields hold values like 2024-03-05 with no time.
		datePicker.hideTimeWheel();
		// 起止时间只能从日期弹窗选择
		startTimeView.setEnabled(false);
		startTimeView.setOnClickListener(this);
		endTimeView.setEnabled(false);
		endTimeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// super handles the base screen's own views first; this method only adds the two date
		// fields.
		super.onClick(v);
		// 点击可能落在输入项本身或其中的输入框上
		if (v == startTimeView || v == startTimeView.getEtInputContent()) {
			dateTarget = startTimeView;
		} else if (v == endTimeView || v == endTimeView.getEtInputContent()) {
			dateTarget = endTimeView;
		}
		// dateTarget keeps its value from earlier taps, so this check opens the picker only when
		// the tapped view is one of the date fields.
		if (dateTarget != null && (v == dateTarget || v == dateTarget.getEtInputContent())) {
			datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, -datePicker.getHeight());
		}
	}

	@Override
	public void onDateSelected(int year, int month, int day, String time) {
		// A date picked while no field is chosen is dropped.
		if (dateTarget != null) {
			// Month and day are zero-padded: year 2024, month 3, day 5 gives 2024-03-05.
			dateTarget.setValue(year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-"
					+ (day < 10 ? "0" + day : String.valueOf(day)));
		}
	}

	@Override
	public void onCancel() {
	}

	/**
	 * 名称、地点、起止时间和费用必填；只提示第一个未填项
	 */
	final boolean validateInput() {
		// The description is optional. A whitespace-only entry passes, since isEmpty checks only
		// null and zero length.
		if (TextUtils.isEmpty(nameView.getContent())) {
			ToastUtil.showShort("请输入活动名称");
		} else if (TextUtils.isEmpty(locationView.getContent())) {
			ToastUtil.showShort("请输入活动地点");
		} else if (TextUtils.isEmpty(startTimeView.getContent())) {
			ToastUtil.showShort("请选择开始时间");
		} else if (TextUtils.isEmpty(endTimeView.getContent())) {
			ToastUtil.showShort("请选择结束时间");
		} else if (TextUtils.isEmpty(costView.getContent())) {
			ToastUtil.showShort("请输入活动费用");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 由表单生成待提交的活动
	 */
	final void buildBean() {
		// A new bean is made on each call, so nothing from an earlier attempt carries over.
		activityBean = new MarketActivityBean();
		activityBean.setMarketName(nameView.getContent());
		activityBean.setLocation(locationView.getContent());
		activityBean.setStartTime(startTimeView.getContent());
		activityBean.setEndTime(endTimeView.getContent());
		// The cost must parse as a double, or parseDouble throws NumberFormatException.
		activityBean.setRealCost(Double.parseDouble(costView.getContent()));
		activityBean.setDiscription(descriptionView.getContent());
		// userId and companyId must be numeric strings, or Long.parseLong throws.
		activityBean.setCreateId(Long.parseLong(userId));
		activityBean.setDepartmentId(departmentId);
		activityBean.setCompanyId(Long.parseLong(companyId));
		activityBean.setApprovalUserId(approverId);
		activityBean.setApprovalUserName(approverName);
		activityBean.setCcStr(copyIds);
	}

	final void submitActivity() {
		// buildBean must have run first, because every field is read from activityBean.
		String url = UrlBuilder.create().append("marketing").append("save").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("marketName", activityBean.getMarketName());
		params.addBodyParameter("location", activityBean.getLocation());
		params.addBodyParameter("startTime", activityBean.getStartTime());
		params.addBodyParameter("endTime", activityBean.getEndTime());
		// Sent as Java's double text, so a cost of 1500 goes out as "1500.0".
		params.addBodyParameter("realCost", String.valueOf(activityBean.getRealCost()));
		params.addBodyParameter("discription", activityBean.getDiscription());
		// createId is the parsed userId, so the same user is sent in both fields.
		params.addBodyParameter("createId", String.valueOf(activityBean.getCreateId()));
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("departmentId", String.valueOf(activityBean.getDepartmentId()));
		params.addBodyParameter("companyId", String.valueOf(activityBean.getCompanyId()));
		params.addBodyParameter("approvalUserId", String.valueOf(activityBean.getApprovalUserId()));
		params.addBodyParameter("approvalUserName", activityBean.getApprovalUserName());
		// copyIds 形如 "[3,7]"，MarketApprovalSubmitCallback 按此格式解析
		params.addBodyParameter("cc", activityBean.getCcStr());
		chatHelper.post(url, params, true, new MarketApprovalSubmitCallback(this));
	}
}
