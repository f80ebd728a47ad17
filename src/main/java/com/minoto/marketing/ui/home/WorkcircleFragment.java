/*
 * Office tab of the home screen. Its tiles open the share list, daily reports, orders and work
 * reminders, and the approval tile opens a dialog handled by ApprovalMenuListener. A title-bar
 * popup offers starting a chat, starting a meeting or inviting someone. The reminder badge starts
 * from a stored count and then follows BadgeCountNotifier updates. The observer is added in
 * initView and removed in onDestroy.
 */
package com.minoto.marketing.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.CreateChatUtils;
import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.msg.SDWorkReminderActivity;
import com.minoto.marketing.ui.person.InviteActivity;
import com.minoto.marketing.ui.workcircle.DailyActivity;
import com.minoto.marketing.ui.workcircle.OrderActivity;
import com.minoto.marketing.ui.workcircle.WorkcircleListActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WorkcircleFragment extends BaseFragment implements CountListener, OnMenuItemClickListener {

	/**
	 * 分享的layout
	 */
	private PercentLinearLayout shareLayout;

	/**
	 * 工作日报layout
	 */
	private PercentLinearLayout dailyLayout;

	/**
	 * 订单列表layout
	 */
	private PercentLinearLayout orderLayout;

	/**
	 * 审批的layout
	 */
	private PercentLinearLayout approvalLayout;

	/**
	 * 工作提醒layout
	 */
	private PercentLinearLayout workLayout;

	/**
	 * 审批提醒对话框
	 */
	private OptionDialog approvalDialog;

	/** 提醒的数目. */
	private TextView reminderText;
	
	private int unreadCount;
	private EntityCallbackObserver messageObserver;
	private CreateChatUtils chatUtils;
	@Override
	protected void initView(View view) {
		titleView.setText("办公");
		addLeftLogo();
		chatUtils = new CreateChatUtils(getActivity());
		// The order of these items is the order of positions 0 to 2 in onItemClick3.
		List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
		menuItems.add(new MyMenuItem("发起聊天", R.drawable.topmenu_chat));
		menuItems.add(new MyMenuItem("发起会议", R.drawable.topmenu_meeting));
		menuItems.add(new MyMenuItem("邀请加入", R.drawable.topmenu_inviteadd));
		
		MenuPopupWindow popupMenu = new MenuPopupWindow(getActivity(), menuItems);
		popupMenu.setOnItemClickListener(this);
		addRightButton(R.drawable.add, new PopupMenuClickListener(this, popupMenu));
		// 分享
		shareLayout = (PercentLinearLayout) view.findViewById(R.id.ll_share);
		// 日报
		dailyLayout = (PercentLinearLayout) view.findViewById(R.id.ll_daily);
		// 订单
		orderLayout = (PercentLinearLayout) view.findViewById(R.id.ll_order);
		// 审批
		approvalLayout = (PercentLinearLayout) view.findViewById(R.id.ll_approval);
		workLayout = (PercentLinearLayout) view.findViewById(R.id.ll_work);
		reminderText = (TextView) view.findViewById(R.id.tv_reminder_unread);
		shareLayout.setOnClickListener(this);
		dailyLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		approvalLayout.setOnClickListener(this);
		workLayout.setOnClickListener(this);
		// 审批提醒
		approvalDialog = new OptionDialog(getActivity(),
				new String[] { "费用申请", "请假申请", "差旅申请", "事务申请", "特殊事务申请" }, 1, new ApprovalMenuListener(this));
		// The option labels are in the same order as cases 0 to 4 in ApprovalMenuListener: cost,
		// leave, travel, work report and special work report.
		approvalDialog.getTitleView().setText("审批");
		// Every observer registered here must be removed in onDestroy, or the notifier keeps a
		// reference to this fragment.
		messageObserver = new EntityCallbackObserver(this);
		BadgeCountNotifier.getInstance().addObserver(messageObserver);
		// The stored count defaults to 0 and is cast to Integer. The badge stays in its layout
		// state unless the count is positive.
		unreadCount = (Integer) PreferenceUtil.get(getActivity(), "plush_remind_count", 0);
		if (unreadCount > 0) {
			reminderText.setVisibility(View.VISIBLE);
			reminderText.setText(String.valueOf(unreadCount));
		}
	}
	/**
	 * Positions follow the menu items built in initView. Any other position does nothing.
	 */
	@Override
	public void onItemClick3(View view, int position) {
		switch (position) {
		case 0:
			chatUtils.startChat();
			break;
		case 1:
			chatUtils.startMeeting();
			break;
		case 2:
			Intent intent = new Intent(getActivity(), InviteActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_fragment;
	}

	@Override
	public void onClick(View v) {
		// The base class sees the click first. Ids it does not know fall to the default case here.
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_share:
			intent = new Intent(getActivity(), WorkcircleListActivity.class);
			// share_type 0 is the only extra passed to the share list.
			intent.putExtra("share_type", 0);
			break;
		case R.id.ll_approval:
			// The approval tile only shows the dialog. The intent stays null, so no activity
			// starts here.
			approvalDialog.showDialog();
			break;
		case R.id.ll_order:
			intent = new Intent(getActivity(), OrderActivity.class);
			break;
		case R.id.ll_daily:
			intent = new Intent(getActivity(), DailyActivity.class);
			break;
		case R.id.ll_work:
			intent = new Intent(getActivity(), SDWorkReminderActivity.class);
			break;
		default:
			break;
		}
		if (null != intent) {
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BadgeCountNotifier.getInstance().deleteObserver(messageObserver);
	}

	@Override
	public void onCountChanged(BadgeCount change) {
		int end = change.getCount();
		if (change.getTag() == 4) {
			if (end > 0) {
				reminderText.setVisibility(View.VISIBLE);
				if (end >= 99) {
					reminderText.setText("99+");
				} else {
					reminderText.setText(String.valueOf(end));
				}
			} else {
				reminderText.setVisibility(View.GONE);
			}
		}
		
	}
}
