package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.TextView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;

import java.util.Calendar;

/**
 * 发出差申请：标题、内容、出差事由、出发和返回时间、交通工具、行程、借款、审批人、抄送人和附加项，提交到 traveltable/save
 */
public class SendTravelActivity extends SendTitledApprovalActivity {

	public SendTravelActivity() {
		super(R.string.send_approval_travel, "traveltable", "travel");
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The travel fields sit in the shared layout, hidden until this page shows them.
		findViewById(R.id.ll_travel).setVisibility(View.VISIBLE);
		pickDateOnClick(R.id.pl_go_off, R.id.tv_go_off);
		pickDateOnClick(R.id.pl_arrival_time, R.id.tv_arrival_time);
	}

	/** 点击该行时用请假表单的日期选择框选日期，写成 yyyy-M-d */
	private void pickDateOnClick(int rowId, int textId) {
		final TextView dateText = (TextView) findViewById(textId);
		findViewById(rowId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens on today's date each time, not on the value already chosen.
				Calendar today = Calendar.getInstance();
				DatePickerDialog.newInstance(new OnDateSetListener() {

					@Override
					public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based and nothing is zero-padded, so month 0, day 5
						// gives year-1-5.
						dateText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
					}
				}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), false)
						.show(getFragmentManager(), "");
			}
		});
	}

	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	@Override
	protected void addFormParams(RequestParams params) {
		// Empty fields are sent as empty strings, and the dates are the yyyy-M-d text set by the
		// picker.
		params.addBodyParameter("trSubject", text(R.id.et_tr_subject));
		params.addBodyParameter("goOff", text(R.id.tv_go_off));
		params.addBodyParameter("arrtivalTime", text(R.id.tv_arrival_time));
		params.addBodyParameter("vehicle", text(R.id.et_vehicle));
		params.addBodyParameter("trip", text(R.id.et_trip));
		params.addBodyParameter("trAdvance", text(R.id.et_tr_advance));
	}

	@Override
	public int getDraftType() {
		return 105;
	}
}
