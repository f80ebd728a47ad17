/*
 * Department picker listing every department stored in the local database, shown through
 * DepartmentListAdapter in single- or multi-choice mode as the intent asks. Item clicks and the
 * confirm button go to separate listener classes. When a child screen returns, this screen passes
 * its result on and finishes in every case.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.DepartmentListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门选择
 *
 *
 */
public class SDSelectDpActivity extends BaseActivity {

	protected List<SDDepartmentEntity> departments;
	private ListView listView;
	DepartmentListAdapter adapter;
	List<SDUserEntity> selectedUsers;
	boolean selectedOne;
	private final int requestCode = 1007;

	private List<SDDepartmentEntity> loadDepartments() {
		List<SDDepartmentEntity> deptList;
		try {
			// A DbException is logged and replaced by an empty list, so the screen opens with no
			// departments instead of failing.
			deptList = dbUtils.findAll(SDDepartmentEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
			deptList = new ArrayList<SDDepartmentEntity>();
		}
		return deptList;
	}

	@Override
	protected void initViews() {
		titleView.setText(ResourceUtil.getString(this, R.string.select_department));
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(ResourceUtil.getString(this, R.string.ok),
                new SelectDpConfirmClickListener(this));
		selectedUsers = (List<SDUserEntity>) getIntent()
				.getSerializableExtra("init_select_contact");
		selectedOne = getIntent().getBooleanExtra("is_selected_one", false);
		departments = loadDepartments();
		listView = (ListView) findViewById(R.id.list);
		adapter = new DepartmentListAdapter(this, departments, selectedOne);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SelectDpItemClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_group_list;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Example: RESULT_OK with request code 1007 and a "selectData" list of two users forwards
		// that same intent as this screen's result. With an empty or absent list no result is set,
		// so the caller gets the default RESULT_CANCELED.
		if (RESULT_OK == resultCode) {
			final int ok = this.requestCode;
			if (requestCode == ok) {
				List<SDUserEntity> userList = (List<SDUserEntity>) data
                        .getSerializableExtra("selectData");
				if (userList != null && !userList.isEmpty()) {
					// 选中数据返回
					setResult(RESULT_OK, data);
				}
			} else {
				setResult(RESULT_CANCELED);
			}
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
