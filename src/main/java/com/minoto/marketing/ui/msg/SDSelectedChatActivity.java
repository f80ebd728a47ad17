/*
 * Colleague picker with a letter sidebar over the list. readIntentData loads users by the
 * requested search types and reads the title, preselected ids, initial selection, cc list,
 * single-choice flag and excluded ids. initViews then builds one of three adapters: the initial
 * selection, with removals when given; the cc list shown as the send range; or id-based
 * preselection. In single-choice mode a tap returns at once. A result from the child screen with
 * request code 1008 is passed back under "SelectedData".
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.Sidebar.Sidebar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 按拼音 查找部门成员
 *
 */
public class SDSelectedChatActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	List<SDUserEntity> initSelectData;
	boolean selectedOne;
	private List<SDUserEntity> users;
	/** 显示首字母Textview */
	private TextView floatingHeader;
	/** 右边竖直的首字母列表按钮 */
	private Sidebar sidebar;

	UserListAdapter adapter;
	private LinearLayout deptSelectLayout;
	private final int requestCode = 1008;
	private String[] ids;
	private List<SDUserEntity> ccData;
	private Button confirmButton;
	private String title;
	private int[] removeUserIds;

	private void readIntentData() {
		Intent intent = getIntent();
		List<SearchType> searchTypes = (List<SearchType>) intent.getSerializableExtra("extre_search_type");
		if (searchTypes != null) {
			// The list of types is turned into an array for queryUsers; without this extra, the
			// query uses on-job and inside users.
			users = userDao.queryUsers(searchTypes.toArray(new SearchType[searchTypes.size()]));
		} else {
			users = userDao.queryUsers(new SearchType[]{SearchType.ONJOB, SearchType.INSIDE});
		}
		title = intent.getStringExtra("title");
		ids = intent.getStringArrayExtra("list");
		initSelectData = (List<SDUserEntity>) intent.getSerializableExtra("init_select_data");
		ccData = (List<SDUserEntity>) intent.getSerializableExtra("cc_data");
		selectedOne = intent.getBooleanExtra("selected_one", false);
		// Each array extra is null when absent, and that affects which adapter branch initViews
		// takes.
		removeUserIds = intent.getIntArrayExtra("remove_user");
	}

	@Override
	protected void initViews() {
		setTopTitle(ResourceUtil.getString(this, R.string.select_colleague));
		addLeftIconAction(R.drawable.folder_back);

		// A confirm button is added only in multi-choice mode, because single choice returns on
		// the first tap.
		if (!selectedOne) {
			confirmButton = addRightTextButton(ResourceUtil.getString(this, R.string.ok),
                    new SelectedChatConfirmClick(this));
		}
		readIntentData();

		sidebar = (Sidebar) findViewById(R.id.sidebar);
		floatingHeader = (TextView) findViewById(R.id.floating_header);
		deptSelectLayout = (LinearLayout) findViewById(R.id.ll_dep_select);
		deptSelectLayout.setVisibility(View.GONE);
		// When the passed title equals the crm_clueagent string, that title replaces the default
		// one.
		if (title != null && title.equals(getString(R.string.crm_clueagent))) {
			setTopTitle(title);
			deptSelectLayout.setVisibility(View.GONE);
		}
		deptSelectLayout.setOnClickListener(new SelectedChatAddClick(this));
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		// initSelectData takes priority over cc_data, and cc_data over the id array, when more
		// than one of these extras is present.
		if (initSelectData != null) {
			if (removeUserIds != null) {
				adapter = new UserListAdapter(this, users, initSelectData, removeUserIds);
			} else {
				adapter = new UserListAdapter(this, users, initSelectData);
			}
			adapter.setSelectable(selectedOne);
		} else if (ccData != null) {
			confirmButton.setVisibility(View.GONE);
			deptSelectLayout.setVisibility(View.GONE);
			setTopTitle(ResourceUtil.getString(this, R.string.send_range));
			// In cc mode, fillHeader runs for each cc user, and the adapter then lists the cc
			// users instead of the queried users.
			for (SDUserEntity user : ccData) {
				fillHeader(user);
			}
			adapter = new UserListAdapter(this, ccData, true, false);
		} else {
			adapter = new UserListAdapter(this, users, ids);
		}
		listView.setAdapter(adapter);
		sidebar.setListView(listView);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_address_list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for request 1008 is passed on, with the extra renamed from "selectData"
		// to "SelectedData". Any other outcome finishes without setting a result, so the caller
		// sees RESULT_CANCELED.
		if (RESULT_OK == resultCode) {
			final int ok = this.requestCode;
			if (requestCode == ok) {
				Intent intent = new Intent();
				SDLogUtil.d("====>>>" + Arrays.asList((List) data.getSerializableExtra("selectData")));
				intent.putExtra("SelectedData", data.getSerializableExtra("selectData"));
				setResult(RESULT_OK, intent);
				finish();
				return;
			}
		}
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.cbAddress);
		SDUserEntity user = users.get(position);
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

		/**
		 * 直接选择一个时 之后直接跳转
		 */
		if (selectedOne) {
			// Example: with nothing preselected, tapping an unchecked user returns a one-user
			// list. Tapping a checked user removes it, so the returned list can then be empty.
			Intent intent = new Intent();
			intent.putExtra("SelectedData", (Serializable) adapter.getSelectedUsers());
			setResult(RESULT_OK, intent);
			finish();
		}

	}

}
