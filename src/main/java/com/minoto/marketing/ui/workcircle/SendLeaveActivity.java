/*
 * Collects a leave request (type, start and end dates, title and reason) on top of the shared
 * approval screen and posts it to the holiday save endpoint. initViews finds the leave fields,
 * attaches date pickers to the start and end rows and, when a draft is being edited, refills the
 * fields from leaveEntity. The title-bar right button runs buildAtList, which combines these
 * fields with the approvers, cc users, topics, position, customers and attachments held by the
 * parent and hands the request to submitRequest. finishOrConfirm copies the fields back into
 * leaveEntity before the parent's own handling runs.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Leave request form built on the normal approval screen. The fields are filled through pickers,
 * checked in validateInput, and posted by buildAtList.
 */
public class SendLeaveActivity extends SendNormalApprovalActivity implements
		DatePickerCallback {

	/**
	 * Its text is posted as "cause" and saved in drafts, and an empty value stops validateInput.
	 */
	private TextView typeView;
	private View startTimeLayout;
	private View endTimeLayout;
	/**
	 * Hold plain year-month-day strings; the same text is compared by DateUtil.isAfterDate, posted
	 * as startTime and endTime, and saved in drafts.
	 */
	TextView startTimeView;
	TextView endTimeView;
	private EditText reasonEdit;
	private EditText titleEdit;

	// Receives the value chosen in dateTimePicker
	TextView dateTextView;
	
	View contentScrollView;
	DatePickerPopup dateTimePicker;

	@Override
	public void onCancel() {

	}

	/**
	 * Builds the text from its parts; for example year y, month 3, day 5 and time "09:30" give
	 * "y-3-5 09:30:00", with the seconds fixed at ":00".
	 */
	@Override
	public void onDateSelected(int year, int month, int day, String currentTime) {

		dateTextView.setText(year + "-" + month + "-" + day + " " + currentTime
				+ ":00");
	}

	@Override
	protected void initViews() {
		// Must run first: the parent inflates the layout from getLayoutId2 into its container, and
		// the lookups below find views in that layout.
		super.initViews();
		setTopTitle("请假申请");
		typeView = (TextView) findViewById(R.id.tv_type);
		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		startTimeLayout = findViewById(R.id.pl_start_time);
		endTimeLayout = findViewById(R.id.pl_end_time);
		titleEdit = (EditText) findViewById(R.id.tv_leave_title);
		contentScrollView = findViewById(R.id.sv_content);
		
		dateTimePicker = new DatePickerPopup(this, this);
		startTimeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
		        // The dialog opens on today's date. Calendar months start at 0, so monthOfYear + 1
		        // is the calendar month (index 0 shows as 1), and the result carries no time of
		        // day.
		        DatePickerDialog dpd = DatePickerDialog.newInstance(new OnDateSetListener()  {
		        	
		  			@Override
		  			public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

		  				startTimeView.setText(year + "-" + (monthOfYear + 1)
		  						+ "-" + dayOfMonth);
		  			}
		  		}, Calendar.getInstance().get(Calendar.YEAR),  
		                Calendar.getInstance().get(Calendar.MONTH),  
		                Calendar.getInstance().get(Calendar.DAY_OF_MONTH), false);  
		        dpd.setTitle("请选择结束时间"); 
		        dpd.show(getFragmentManager(), "");  
			}
		});
		endTimeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
		        // Same picker as the start row, but its result goes into endTimeView.
		        DatePickerDialog dpd = DatePickerDialog.newInstance(new OnDateSetListener()  {
		        	
		  			@Override
		  			public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {

		  				endTimeView.setText(year + "-" + (monthOfYear + 1)
		  						+ "-" + dayOfMonth);
		  			}
		  		}, Calendar.getInstance().get(Calendar.YEAR),  
		                Calendar.getInstance().get(Calendar.MONTH),  
		                Calendar.getInstance().get(Calendar.DAY_OF_MONTH), false);  
		        dpd.setTitle("请选择结束时间"); 
		        dpd.show(getFragmentManager(), "");  
			}
		});

		reasonEdit = (EditText) findViewById(R.id.ed_reason);

		// Every input passes its touches to the activity itself, which acts as the listener
		// through the parent.
		typeView.setOnTouchListener(this);
		startTimeView.setOnTouchListener(this);
		endTimeView.setOnTouchListener(this);
		startTimeLayout.setOnTouchListener(this);
		endTimeLayout.setOnTouchListener(this);
		reasonEdit.setOnTouchListener(this);
		titleEdit.setOnTouchListener(this);

		if (isDraftEdit && leaveEntity != null) {

			typeView.setText(leaveEntity.getCause());
			startTimeView.setText(leaveEntity.getStartTime());
			endTimeView.setText(leaveEntity.getEndTime());
			titleEdit.setText(leaveEntity.getTitle());
			// The reason comes from baseContentEdit, not from leaveEntity, because finishOrConfirm
			// saves that view's text as the draft content.
			reasonEdit.setText(baseContentEdit.getText().toString());
		}

		bindEditText(reasonEdit);
	}

	@Override
	public int getDraftType() {
		// Fixed value that tells the parent's draft handling these drafts belong to this screen.
		return 108;
	}

	@Override
	public void onClickTitleRightBtn(View rightTextView) {
		buildAtList();
	}

	/**
	 * Creates a new RequestParams each time, so nothing from an earlier attempt is sent again.
	 * Required fields are always added, while optional lists go in only when non-null and
	 * non-empty. userId and companyId come from saved preferences, with an empty string when
	 * missing.
	 */
	private void buildAtList() {

		String url = UrlBuilder.create().append("holiday").append("save")
				.toString();
		httpParams = new RequestParams();

		// The reason is read from baseContentEdit, not reasonEdit, and is trimmed before it is
		// sent.
		String content = baseContentEdit.getText().toString().trim();

		if (topics != null && !topics.isEmpty()) {

			httpParams.addBodyParameter(new BasicNameValuePair("topic", helper.toJson(getTopicIds(topics))));
		}

		httpParams.addBodyParameter(new BasicNameValuePair("departmentId", departmentId + ""));
		httpParams.addBodyParameter(
				"userId",
				PreferenceUtil.get(SendLeaveActivity.this, "user_id", "")
						.toString());
		httpParams.addBodyParameter(
				"companyId",
				PreferenceUtil.get(SendLeaveActivity.this, "company_id", "")
						.toString());
		httpParams.addBodyParameter("fromWhere", "Android");
		httpParams.addBodyParameter("content", content);
		// This also changes shared state: mentions no longer found in baseContentEdit are removed
		// from atEntities.
		putAtParams(httpParams, baseContentEdit);
		httpParams.addBodyParameter("startTime", startTimeView.getText().toString());
		httpParams.addBodyParameter("endTime", endTimeView.getText().toString());
		// Always sent as "0"; this form has no hours field.
		httpParams.addBodyParameter("hours", "0");
		httpParams.addBodyParameter("title", titleEdit.getText().toString().trim());
		httpParams.addBodyParameter("cause", typeView.getText().toString());

		if (approvers != null && !approvers.isEmpty()) {

			// Only the first approver is sent. validateInput has already refused an empty list.
			httpParams.addBodyParameter("approvalUserId", approvers.get(0).getUserId() + "");
		}
		
		if (ccUsers != null && !ccUsers.isEmpty()) {

			if (ccUsers != null && !ccUsers.isEmpty()) {

				httpParams.addBodyParameter("cc",
						helper.toJson(getUserIds(ccUsers)));
			}
		}

		// positionInfo becomes an empty string when the location attachment is deleted, so the
		// check skips both null and deleted positions.
		if (positionInfo != null && !positionInfo.equals("")) {

			httpParams.addBodyParameter("positions", positionInfo);
		}

		if (customerCompanies != null && !customerCompanies.isEmpty()) {
			httpParams.addBodyParameter("customIds",
					helper.toJson(getCompanyIds(customerCompanies)));

		}

		if (customerContacts != null && !customerContacts.isEmpty()) {
			httpParams.addBodyParameter("contactIds",
					helper.toJson(getContactIds(customerContacts)));
		}

		// attachFiles fills the list and returns the total bytes. The limit is 2^31 = 2147483648
		// bytes, and because the check is >= a total of exactly that amount is refused; a refusal
		// only shows a toast, and the screen stays open.
		List<SDFileListEntity> sdFileListEntities = new ArrayList<SDFileListEntity>();
		long size = attachFiles(sdFileListEntities, "leave");
		// 2 GB upload limit
		if (size >= 2147483648L) {
			ToastUtil.showShort(getString(R.string.upload_max));
		} else {
			submitRequest(url, sdFileListEntities, "holiday");
		}
	}

	@Override
	public int getLayoutId2() {
		return R.layout.activity_send_leave;
	}

	@Override
	protected boolean validateInput() {

		// Checks run in a fixed order and the first one that fails shows a single toast. The
		// title, type and times are trimmed before they are checked.
		String type = typeView.getText().toString().trim();
		String startTime = startTimeView.getText().toString().trim();
		String endTime = endTimeView.getText().toString().trim();

		if (titleEdit.getText().toString().trim().equals("")) {

			ToastUtil.showShort("请输入请假标题");

		} else if (type.equals("")) {

			ToastUtil.showShort(getString(R.string.p_leave));

		} else if (startTime.equals("")) {

			ToastUtil.showShort(getString(R.string.p_stime));

		} else if (endTime.equals("")) {

			ToastUtil.showShort(getString(R.string.p_etime));

		} else if (!DateUtil.isAfterDate(startTime, endTime)) {

			ToastUtil.showLong("结束时间必须大于开始时间");
		} else if (approvers == null || approvers.isEmpty()) {

			ToastUtil.showShort(getString(R.string.approval_notnull));
		} else if (baseContentEdit.getText().toString().equals("")) {

			ToastUtil.showShort("请假理由");
		} else {

			return true;
		}

		return false;
	}

	@Override
	protected void finishOrConfirm() {

		// A new request has no entity yet, so one is made here. The view texts are stored
		// untrimmed.
		if (leaveEntity == null) {

			leaveEntity = new SDLeaveEntity();
		}

		leaveEntity.setContent(baseContentEdit.getText().toString());
		leaveEntity.setCause(typeView.getText().toString());
		leaveEntity.setStartTime(startTimeView.getText().toString());
		leaveEntity.setEndTime(endTimeView.getText().toString());
		leaveEntity.setTitle(titleEdit.getText().toString());

		// Runs after the fields are copied, so the parent sees the updated leaveEntity.
		super.finishOrConfirm();
	}
}
