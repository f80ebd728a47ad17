/*
 * Hosts the team notice screen with two tabs, received and sent, each backed by a fragment in
 * fragment_container. The received fragment is added and shown at start. The sent fragment is
 * added only on its first selection, and later switches just hide one fragment and show the other.
 * A top-right button opens a popup menu with add and find items, handled by
 * NoticeListMenuListener.
 */
package com.minoto.marketing.ui.msg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队通知列表
 */
public class SDTeamNoticeListActivity extends BaseFragmentActivity implements
		EMEventListener {

	/**
	 * Events from the listener interface are received but ignored.
	 */
	@Override
	public void onEvent(EMNotifierEvent event) {
	}

	/**
	 * Both indexes point into tabButtons and tabFragments, with 0 for received and 1 for sent.
	 * previousTab starts at 0 to match the fragment shown at start.
	 */
	int selectedTab;
	private int previousTab;
	private Button[] tabButtons;
	private View receiveLine;
	private View sendLine;
	private Fragment[] tabFragments;
	private Fragment receiveFragment;
	private Fragment sendFragment;

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.im_notice));
		addLeftIconAction(R.drawable.folder_back);

		/** 右上角按钮：添加和查找菜单 */
		List<MyMenuItem> actions = new ArrayList<>();
		actions.add(new MyMenuItem("添加", R.drawable.topmenu_add));
		actions.add(new MyMenuItem("查找", R.drawable.topmenu_search));
		MenuPopupWindow popupWindow = new MenuPopupWindow(
				SDTeamNoticeListActivity.this, actions);
		popupWindow.setOnItemClickListener(new NoticeListMenuListener(this));
		addRightIconButton(R.drawable.add, new PopupClickListener(SDTeamNoticeListActivity.this, popupWindow));
		
		

		tabButtons = new Button[2];
		receiveLine = findViewById(R.id.receiver_line);
		sendLine = findViewById(R.id.send_line);
		tabButtons[0] = (Button) findViewById(R.id.btnMyReceive);
		tabButtons[1] = (Button) findViewById(R.id.btnMySend);
		tabButtons[0].setSelected(true);
		receiveFragment = new TeamNoticeReceiveFragment();
		// Created now but added to the container only when its tab is first chosen.
		sendFragment = new TeamNoticeListFragment();
		tabFragments = new Fragment[] { receiveFragment, sendFragment };
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, receiveFragment)
				.show(receiveFragment).commit();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_team_notice;
	}

	/** 选项卡事件监听函数 */
	public void onTabClicked(View view) {
		// A view with any other id leaves selectedTab unchanged, so no fragment switch happens.
		switch (view.getId()) {
		case R.id.btnMyReceive:// 我收到的
			selectedTab = 0;
			receiveLine.setVisibility(View.VISIBLE);
			sendLine.setVisibility(View.GONE);
			tabButtons[0].setTextColor(getResources().getColor(R.color.black));
			tabButtons[1].setTextColor(getResources().getColor(
					R.color.darkgrey));
			break;
		case R.id.btnMySend:// 我发出的
			selectedTab = 1;
			receiveLine.setVisibility(View.GONE);
			sendLine.setVisibility(View.VISIBLE);
			tabButtons[1].setTextColor(getResources().getColor(R.color.black));
			tabButtons[0].setTextColor(getResources().getColor(
					R.color.darkgrey));
			break;

		}
		// Example: previousTab 0 and a click on sent give selectedTab 1, so received is hidden,
		// sent is added if needed, and sent is shown.
		if (previousTab != selectedTab) {
			FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
			trx.hide(tabFragments[previousTab]);
			// Adding a fragment that is already added would throw IllegalStateException, so it is
			// added only once.
			if (!tabFragments[selectedTab].isAdded()) {
				trx.add(R.id.fragment_container, tabFragments[selectedTab]);
			}
			trx.hide(tabFragments[previousTab]).show(tabFragments[selectedTab])
					.commit();
		}
		tabButtons[previousTab].setSelected(false);
		tabButtons[selectedTab].setSelected(true);
		// Updated last because the steps above need the old index.
		previousTab = selectedTab;

	}
}
