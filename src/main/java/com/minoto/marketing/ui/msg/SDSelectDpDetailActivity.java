/*
 * Picks members of one department. The id from "dpId" selects that department's users through
 * daoHelper, and they are shown with checkboxes in UserListAdapter. Preselection comes from the
 * "init_select_contact" user list when present, otherwise from the id array "list". Tapping a row
 * toggles its checkbox and keeps the adapter's selected list in step.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 部门详情选择
 *
 *
 */
public class SDSelectDpDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private List<SDUserEntity> users;
	UserListAdapter adapter;
	private String[] selectedIds;
	private List<SDUserEntity> initSelectedUsers;

	@SuppressWarnings("unchecked")
    private void readIntentData() {
		Intent intent = getIntent();
		String dpId = intent.getStringExtra("dpId");

		initSelectedUsers = (List<SDUserEntity>) intent.getSerializableExtra("init_select_contact");
		// Arrays.asList wraps the whole list as a single element, so the log shows it inside an
		// extra pair of brackets, or as [null] when the extra is absent.
		SDLogUtil.d("initSelectedData==>" + Arrays.asList(initSelectedUsers).toString());
		SDLogUtil.d("dpId=====" + dpId);
		users = daoHelper.findUsersByDeptId(dpId);
		selectedIds = intent.getStringArrayExtra("list");
	}

	@Override
	protected void initViews() {
		titleView.setText(ResourceUtil.getString(this, R.string.select_list));
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(ResourceUtil.getString(this, R.string.ok),
                new SelectDpDetailConfirmClick(this));
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// Intent data is read here, after the views are found, because users and the preselection
		// must exist before the adapter is built below.
		readIntentData();
		SDLogUtil.d("--------" + Arrays.asList(users).toString());
		if (initSelectedUsers != null) {
			for (SDUserEntity user : initSelectedUsers) {
				if (users.contains(user)) {
				}
			}
			adapter = new UserListAdapter(this, users, initSelectedUsers);
		} else {
			adapter = new UserListAdapter(this, users, selectedIds);
		}
		listView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_group_list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.cbAddress);
		SDUserEntity user = users.get(position);
		// Disabled checkboxes ignore taps. Checking adds the user only if absent, so repeated taps
		// never create a duplicate; both contains and remove rely on SDUserEntity equality.
		if (cb.isEnabled()) {
			if (cb.isChecked()) {
				cb.setChecked(false);
				adapter.getSelectedUsers().remove(user);
			} else {
				cb.setChecked(true);
				if (!adapter.getSelectedUsers().contains(user)) {
					adapter.getSelectedUsers().add(user);
				}
			}
		}
	}
}
