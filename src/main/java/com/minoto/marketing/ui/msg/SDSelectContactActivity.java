package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.util.filter.UserFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人：搜索框、按部门选择，下面是联系人列表（SelectContactFragment）。
 * 确定后返回 selected_contact_data（选中的人）、selected_dp_data（选中的部门）和
 * selected_data（两者合起来的全部人员）。
 * 传入 cc_data 时只显示这些人（只读，点开个人资料）。
 */
public class SDSelectContactActivity extends BaseFragmentActivity implements OnSelectedDataListener, TextWatcher {
	private static final int REQUEST_SELECT_DP = 100;

	EditText searchEdit;
	private View headerView;
	private List<View> topViews = new ArrayList<View>();
	private Button confirmButton;
	private UserFilter filter;

	/** 选中的联系人 */
	private List<SDUserEntity> selectedContacts = new ArrayList<SDUserEntity>();
	/** 选中的部门 */
	private List<SDDepartmentEntity> selectedDepartments = new ArrayList<SDDepartmentEntity>();

	@Override
	protected int getLayoutId() {
		return R.layout.sd_select_contact_activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void initViews() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		setTopTitle(TextUtils.isEmpty(title) ? getString(R.string.select_contact) : title);
		addLeftIconAction(R.drawable.folder_back);

		List<SDUserEntity> initContacts = (List<SDUserEntity>) intent.getSerializableExtra("init_select_contact");
		if (initContacts != null) {
			selectedContacts.addAll(initContacts);
		}
		List<SDDepartmentEntity> initDepartments = (List<SDDepartmentEntity>) intent.getSerializableExtra("init_select_dp");
		if (initDepartments != null) {
			selectedDepartments.addAll(initDepartments);
		}

		headerView = findViewById(R.id.ll_header);
		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.addTextChangedListener(this);
		findViewById(R.id.ib_clear_search).setOnClickListener(new ClearSearchClickListener(this));

		View selectDpView = findViewById(R.id.ll_select_dp);
		selectDpView.setOnClickListener(this);
		topViews.add(selectDpView);
		topViews.add(findViewById(R.id.tv_contact_label));

		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		updateConfirmText();

		if (getSupportFragmentManager().findFragmentById(R.id.fl_contact) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_contact, new SelectContactFragment()).commit();
		}
	}

	public View getHeaderView() {
		return headerView;
	}

	/** 顶部的“按部门选择”和“联系人”两行 */
	public List<View> getTopViews() {
		return topViews;
	}

	public List<SDUserEntity> getSelectedContacts() {
		return selectedContacts;
	}

	public void setFilter(UserFilter filter) {
		this.filter = filter;
	}

	@Override
	public void onUsersSelected(List<SDUserEntity> contact) {
		selectedContacts = new ArrayList<SDUserEntity>(contact);
		updateConfirmText();
	}

	@Override
	public void onDepartmentsSelected(List<SDDepartmentEntity> department) {
		selectedDepartments = new ArrayList<SDDepartmentEntity>(department);
		updateConfirmText();
	}

	private void updateConfirmText() {
		confirmButton.setText(getString(R.string.confirm) + "(" + selectedContacts.size() + ")");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_select_dp:
			Intent intent = new Intent(this, SDSelectDpActivity.class);
			intent.putExtra("init_select_contact", (Serializable) selectedContacts);
			intent.putExtra("is_selected_one", getIntent().getBooleanExtra("selected_one", false));
			startActivityForResult(intent, REQUEST_SELECT_DP);
			break;
		case R.id.btn_confirm:
			finishWithSelection();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	/** 返回选中的人和部门；selected_data 为选中的人加上所选部门的全部人员（不重复） */
	private void finishWithSelection() {
		List<SDUserEntity> allUsers = new ArrayList<SDUserEntity>(selectedContacts);
		for (SDDepartmentEntity department : selectedDepartments) {
			for (SDUserEntity user : daoHelper.findUsersByDeptId(String.valueOf(department.getDepartmentId()))) {
				if (!containsUser(allUsers, user)) {
					allUsers.add(user);
				}
			}
		}
		Intent data = new Intent();
		data.putExtra("selected_data", (Serializable) allUsers);
		data.putExtra("selected_contact_data", (Serializable) selectedContacts);
		data.putExtra("selected_dp_data", (Serializable) selectedDepartments);
		setResult(RESULT_OK, data);
		finish();
	}

	private static boolean containsUser(List<SDUserEntity> users, SDUserEntity user) {
		for (SDUserEntity u : users) {
			if (u.getUserId() == user.getUserId()) {
				return true;
			}
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 按部门选择返回的是这些部门的全部人员（含之前选中的人），直接作为结果返回
		if (requestCode == REQUEST_SELECT_DP && resultCode == RESULT_OK && data != null) {
			List<SDUserEntity> users = (List<SDUserEntity>) data.getSerializableExtra("selectData");
			if (users != null) {
				selectedContacts = new ArrayList<SDUserEntity>(users);
				finishWithSelection();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (filter != null) {
			filter.filter(s);
		}
	}
}
