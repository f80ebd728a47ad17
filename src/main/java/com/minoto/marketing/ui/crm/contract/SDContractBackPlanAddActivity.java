/*
 * Drives a form for creating or viewing one payment-collection plan of a contract. initViews reads
 * the intent extras "type", "headId" and "id", binds the row layouts and their value TextViews,
 * and makes the logged-in user the default responsible person. When type is 2 it also requests the
 * saved plan and locks the rows. Each row click starts a picker or editor activity with its own
 * request code, and onActivityResult writes the returned value into the matching TextView and into
 * the headId or qc fields. collectBackPlan and isFormValid read those views and fields back, while
 * the submit, load and delete callbacks receive this activity.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDBackPlan;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 描述：新增回款计划
 */
public class SDContractBackPlanAddActivity extends SDCrmFindViewBaseActivity
		implements View.OnClickListener, DatePickerCallback {
	/**
	 * Row containers made clickable in bindLayouts; container serves only as the anchor view for
	 * the date popup.
	 */
	private LinearLayout layPlanTime, layQc, layMoney, layHead, layRemark,
			container;
	/**
	 * Value TextViews of each row; they hold what the form shows and are read back by
	 * collectBackPlan and isFormValid.
	 */
	private TextView planTimeText, qcText, moneyText, headText, remarkText;
	private DatePickerPopup datePicker;
	private SDUserEntity user;
	private List<SDUserEntity> selectedUsers = new ArrayList<SDUserEntity>();
	/**
	 * Id of the responsible user: set to the logged-in user in initForm, replaced by fillBackPlan
	 * or by the contact picker result, and copied into backPlan by collectBackPlan.
	 */
	private long headId;
	/**
	 * Number of periods, 1-based: picking option index 0 stores 1. It stays 0 until a value is
	 * picked or loaded.
	 */
	private int qc;
	/**
	 * Entity created empty in initViews and filled from the views by collectBackPlan.
	 */
	SDBackPlan backPlan;
	/**
	 * Form mode from the intent extra "type"; 2 shows a saved plan read-only, and any other value
	 * gives an editable new form.
	 */
	int type;
	private String buttonText;
	/**
	 * Created on first use in showOperateDialog and reused after that.
	 */
	private OptionDialog operateDialog;
	/**
	 * Period labels from R.array.nper_array in resource order; the index returned by the period
	 * picker selects into this list.
	 */
	private ArrayList<String> qcOptions=new ArrayList<String>();
	
	/**
	 * 描述：删除所选的任意回款计划
	 * @param  id 回款计划的id
	 */
	void deleteBackPlan(long id) {
		// Path is contract/backplan/delete/ followed by the plan id, so id 42 ends in
		// .../delete/42.
		String url = UrlBuilder.create()
				.append("contract")
				.append("backplan")
				.append("delete")
				.append(String.valueOf(id))
				.toString();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		RequestParams params = new RequestParams();
		// The body carries an empty pair list; the id travels only in the path.
		params.addBodyParameter(pairs);
		chatHelper.request(url,
				params,
				true,
				new ContractBackPlanDeleteCallback(this)
				);
	}
	
	/**
	 * 描述：修改和删除操作的弹出对话框
	 * @param v 被点击的按钮
	 * @param context 上下文
	 */
	void showOperateDialog(View v,Context context) {
		Button button = (Button) v;
		// Built only once, so the Button handed to the listener is the one from the first call,
		// and later calls show the same dialog with that button.
		if (operateDialog == null) {
			String[] items = { getString(R.string.delete), getString(R.string.modify) };
			operateDialog = new OptionDialog(this, items, 1,new ContractBackPlanDialogListener(this,button));
			operateDialog.getTitleView().setText(
					ResourceUtil.getString(this,
							R.string.select_operation));
		}
		operateDialog.showDialog();
	}
	
	/**
	 * 描述：用回款计划实体填充表单
	 * @param backPlan 回款计划实体
	 */
	void fillBackPlan(SDBackPlan backPlan) {
		this.headId = backPlan.getHeadId();
		moneyText.setText(backPlan.getMoney());
		// Shows the period count with the period suffix string appended, while the qc field keeps
		// the raw number.
		qcText.setText(backPlan.getQc() + getString(R.string.backplan_qi));
		qc = backPlan.getQc();
		remarkText.setText(backPlan.getRemark());
		// Keeps only the text before the first space, so a stored value holding a date and a time
		// shows just the date part.
		planTimeText.setText(backPlan.getPlanTime().split(" ")[0]);
		// Looks up the responsible person's name in the local user store by the plan's headId.
		SDUserEntity userEntity = userDao.findUser(String
				.valueOf(headId));
		headText.setText(userEntity.getRealName());
		}
	
	/**
	 * 描述：加载回款计划信息
	 * 
	 * @param id 回款计划id
	 */
	private void loadBackPlan(long id) {
		String url = UrlBuilder.create()
				.append("contract")
				.append("backplan")
				.append("show")
				.append(String.valueOf(id))
				.toString();
		RequestParams params = new RequestParams();
		// No body parameters are sent; the plan id is taken from the path, and the reply goes to
		// ContractBackPlanLoadCallback with this activity.
		chatHelper.request(url, params, true,
				new ContractBackPlanLoadCallback(this));
	}
	
	/**
	 * 描述：设置表单的可编辑与可查看状态
	 * 
	 * @param type 表单类型
	 * @return 编辑状态
	 * */
	boolean setFieldsEnabled(int type) {
		// Returns true for every type other than 2. Only the row layouts are toggled, so disabled
		// rows stop reaching onClick, while the TextViews themselves are left as they are.
		boolean editable = false;
		if (type == 2) {
			editable = false;
			layPlanTime.setEnabled(editable);
			layHead.setEnabled(editable);
			layMoney.setEnabled(editable);
			layQc.setEnabled(editable);
			layRemark.setEnabled(editable);
		} else {
			editable = true;
			layPlanTime.setEnabled(editable);
			layHead.setEnabled(editable);
			layMoney.setEnabled(editable);
			layQc.setEnabled(editable);
			layRemark.setEnabled(editable);
		}
		return editable;
	}

	/**
	 * 描述：从xml中获取期数的选项
	 */
	private void loadQcOptions() {
		String[] temp=getResources().getStringArray(R.array.nper_array);
		// Appends without clearing, so qcOptions would grow if this ran again; initViews calls it
		// once.
		for(int i=0; i<temp.length; i++) {
			qcOptions.add(temp[i]);
		}
	}
	
	/**
	 * 描述：把各个文本框中的内容添加到实体对象中
	 *
	 */
	final void collectBackPlan() {
		// 把各个文本框中的内容添加到实体对象中
		backPlan.setContractId(getIntent().getIntExtra("contractId",0));
		// Plan time is taken as shown, either in the y-m-d form written by onDateSelected or as
		// the date part left by fillBackPlan.
		backPlan.setPlanTime(planTimeText.getText().toString().trim());
		backPlan.setQc(qc);
		// Money is stored untrimmed, unlike plan time and remark.
		backPlan.setMoney(moneyText.getText().toString());
		backPlan.setHeadId(headId);
		backPlan.setRemark(remarkText.getText().toString().trim());
	}
	
	/**
	 * 描述：判断表单是否填写完整
	 * @return 判断结果
	 */
	final boolean isFormValid(){
		// Remark is the only row allowed to stay empty; the other four must hold text.
		if (TextUtils.isEmpty(planTimeText.getText())
				|| TextUtils.isEmpty(qcText.getText())
				|| TextUtils.isEmpty(moneyText.getText())
				|| TextUtils.isEmpty(headText.getText())) {
			return false;
		}
		return true;
	}
	
	/**
	 * 描述：获取各种布局控件
	 */
	private void bindLayouts() {
		container = (LinearLayout) findViewById(R.id.ll_container);
		layPlanTime = (LinearLayout) findViewById(R.id.layplanTime);
		// Every row sends its click to onClick, which switches on the row's view id.
		layPlanTime.setOnClickListener(this);
		layQc = (LinearLayout) findViewById(R.id.layqc);
		layQc.setOnClickListener(this);
		layMoney = (LinearLayout) findViewById(R.id.laymoney);
		layMoney.setOnClickListener(this);
		layHead = (LinearLayout) findViewById(R.id.layhead);
		layHead.setOnClickListener(this);
		layRemark = (LinearLayout) findViewById(R.id.layremark);
		layRemark.setOnClickListener(this);
	}
	
	/**
	 * 描述：获取各种TextView对象
	 */
	private void bindTextViews() {
		// Every row uses the same tvValue id, so the row's own id is passed as well to tell them
		// apart.
		planTimeText = findTextView(R.id.inplanTime, R.id.tvValue);
		qcText = findTextView(R.id.inqc, R.id.tvValue);
		moneyText = findTextView(R.id.inmoney, R.id.tvValue);
		headText = findTextView(R.id.inhead, R.id.tvValue);
		remarkText = findTextView(R.id.inremark, R.id.tvValue);
	}
	
	/**
	 * 描述：初始化表单
	 */
	private void initForm() {
		// Reads the logged-in user's id from preferences as a string key for the local user store;
		// the result becomes the default responsible person.
		user = userDao.findUser(PreferenceUtil.get(this, "user_id", "").toString());
		headId=user.getUserId();
		// Rows for plan time, periods and money get the crm_cluerequired string appended to their
		// label.
		setTextOf(R.id.inplanTime, R.id.tvName,getString(R.string.backplan_plantime)+getString(R.string.crm_cluerequired));
		setTextOf(R.id.inqc, R.id.tvName, getString(R.string.backplan_qc)+getString(R.string.crm_cluerequired));
		setTextOf(R.id.inmoney, R.id.tvName, getString(R.string.backplan_money)+getString(R.string.crm_cluerequired));
		setTextOf(R.id.inhead, R.id.tvName, getString(R.string.backplan_head));
		setTextOf(R.id.inremark, R.id.tvName, getString(R.string.backplan_remark));
		setTextOf(R.id.inhead, R.id.tvValue, user.getRealName());
	}

	@Override
	public void onDateSelected(int y, int m, int d, String time) {
		// Joins year, month and day with hyphens without zero padding, so a month of 3 shows as 3,
		// not 03; the time argument is ignored.
		planTimeText.setText(y + "-" + m + "-" + d);
	}

	@Override
	protected void initViews() {
		super.initViews();
		backPlan = new SDBackPlan();
		type = getIntent().getIntExtra("type", 0);// 表单类型，2 表示查看
		// 设置标题
		titleView.setText(R.string.backplan);
		if (type == 2) {
			rightLayout.setVisibility(View.GONE);
			buttonText = getString(R.string.operate);
		} else {
			buttonText = getString(R.string.save);
		}
		addLeftIconAction(R.drawable.folder_back);
		int headId=getIntent().getIntExtra("headId", -1);
		// The save or operate button appears only when the extra is absent (-1) or equals the
		// current userId, so a plan headed by someone else shows no action button.
		if (headId==-1||(headId==Integer.parseInt(userId))) {
			addRightTextButton(buttonText,
					new ContractBackPlanSubmitClickListener(this));
		}
		// Binding must come before initForm and setFieldsEnabled, which use these views and
		// layouts.
		bindLayouts();
		bindTextViews();
		initForm();
		loadQcOptions();
		datePicker = new DatePickerPopup(this, this);
		// Only the date wheels are used; the time wheel is hidden.
		datePicker.getTimeWheel().setVisibility(View.GONE);
		// 获取之前的数据
		if (type == 2) {
			// Defaults to 0 if the caller passed no id.
			long id = getIntent().getLongExtra("id", 0);
			loadBackPlan(id);
		}
		setFieldsEnabled(type);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_backplan_add;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves the form unchanged. Request codes 1 to 4 match the ones set in
		// onClick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// 负责人
				selectedUsers = (List<SDUserEntity>) data
						.getSerializableExtra("selected_data");
				// Only the first selected contact becomes the responsible person.
				headId = selectedUsers.get(0).getUserId();
				if (selectedUsers.get(0) != null) {
					headText.setText(selectedUsers.get(0).getRealName());
				} else {
					headText.setText("");
				}
				break;
			case 2:
				// 回款金额
				String value = data.getStringExtra("value");
				moneyText.setText(value);
				break;
			case 3:
				// 期数
				int qc=data.getIntExtra("result_data", -1);
				if (qc!=-1) {
					qcText.setText(qcOptions.get(qc));
					// Stored as index plus one, so index 2 shows the third label and sets qc to 3.
					this.qc = qc+1;
				}
				break;
			case 4:
				// remark
				remarkText.setText(data.getStringExtra("value"));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.layplanTime:
			// Shown at the bottom of the container, shifted by minus the popup's own height.
			datePicker.showAtLocation(this.container, Gravity.BOTTOM, 0,
					-datePicker.getHeight());
			break;
		case R.id.layqc:
			intent.setClass(this, SDCommSelectedActivity.class);
			intent.putExtra("title", ResourceUtil.getString(this,
					R.string.backplan_qc));
			// Passes the current label and the full option list; the chosen index comes back under
			// request code 3.
			intent.putExtra("selected_date", qcText.getText()
					.toString());
			intent.putStringArrayListExtra("init_data", qcOptions);
			startActivityForResult(intent, 3);
			break;
		case R.id.laymoney:
			intent.putExtra("title", getString(R.string.backplan_money));
			intent.putExtra("n", 2);
			intent.putExtra("values", moneyText.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.layhead://负责人
			intent.putExtra("selected_one", true);
			intent.setClass(this, SDSelectContactActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.layremark:
			intent.putExtra("title", getString(R.string.backplan_remark));
			intent.putExtra("n", 1);
			intent.putExtra("values", remarkText.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 4);
			break;
		default:
			break;
		}
	}

	/**
	 * Dismissing the date picker keeps the previous plan time.
	 */
	@Override
	public void onCancel() {
	}
}
