/*
 * Lists five fixed work reminder rows; each row holds an icon, title, hint and the activity class
 * it leads to. An EntityCallbackObserver wrapping this activity is registered with
 * BadgeCountNotifier. Count changes arrive through onCountChanged, which updates the unread badge
 * of the matching visible row. The observer is removed in onDestroy. Stored counts are read from
 * preferences into fields when the rows are built.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.WorkRemindEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作提醒页面
 */
public class SDWorkReminderActivity extends BaseActivity implements
		CountListener {
	private LayoutListAdapter<WorkRemindEntity> adapter;
	private EntityCallbackObserver imObserver;
	private ListView listView;
	/** 提醒信息：对应icon、标题、文字提示 */
	private List<WorkRemindEntity> reminders = new ArrayList<WorkRemindEntity>();
	/** 待处理工作数 */
	int pendingWorkCount;
	/** @回复我的 */
	int atReplyCount;
	/** @工作提到我的 */
	int atWorkCount;

	private void setUnreadBadge(int position, int unreadCount) {
		// When no row view comes back for the position, nothing is drawn and the count is not
		// kept.
		View mainView = getChildAtPosition(listView, position);
		if (mainView != null) {
			TextView tvUnreadCount = (TextView) mainView
					.findViewById(R.id.tv_unread);
			if (unreadCount > 0) {
				tvUnreadCount.setVisibility(View.VISIBLE);
				// Counts are capped for display, e.g. 120 or 99 show "99+" and 98 shows "98"; zero
				// or less hides the badge.
				if (unreadCount >= 99) {
					tvUnreadCount.setText(String.valueOf("99+"));
				} else {
					tvUnreadCount.setText(String.valueOf(unreadCount));
				}
			} else {
				tvUnreadCount.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 清除3个推送计数
	 * 
	 */
	final void clearRemindCounts() {
		// Resets these three preference keys to 0. The keys read in initReminderItems are separate
		// and stay unchanged.
		PreferenceUtil.put(this, "plush_report_count", 0);
		PreferenceUtil.put(this, "plush_order_count", 0);
		PreferenceUtil.put(this, "plush_approval_count", 0);
	}

	/**
	 * 初始化所有提醒事项
	 */
	private void initReminderItems() {
		// This order fixes the row positions that onCountChanged relies on: 1 is @reply, 2 is
		// @work, 3 is pending.
		reminders.add(new WorkRemindEntity(R.drawable.my_reply, getString(R.string.work_myreply),
				"(所有回复)", SDReplyToMyWorkActivity.class));
		reminders.add(new WorkRemindEntity(R.drawable.atme_reply, "@"
				+ getString(R.string.work_atmereply), "(回复提到我)", SDAtToMeInReplyActivity.class));
		reminders.add(new WorkRemindEntity(R.drawable.atme_work, "@"
				+ getString(R.string.work_mywork), "(工作提到我)", SDAtMeInWorkActivity.class));
		reminders.add(new WorkRemindEntity(R.drawable.needme_todo, getString(R.string.work_pending),
				"(未处理事务)", SDPendingActivity.class));
		reminders.add(new WorkRemindEntity(R.drawable.work_isend, getString(R.string.work_mysendwork),
				"(所有发出工作)", SDISendWorkActivity.class));
		// The values are stored as Integer and default to 0 when absent.
		pendingWorkCount = (Integer) PreferenceUtil.get(this,
				"plush_pending_work_count", 0);
		atReplyCount = (Integer) PreferenceUtil.get(this, "plush_at_reply_count",
				0);
		atWorkCount = (Integer) PreferenceUtil.get(this, "plush_at_work_count", 0);
	}

	/**
	 * 数量变化时更新对应条目的未读数
	 */
	@Override
	public void onCountChanged(BadgeCount range) {
		if (range != null) {
			// The BadgeCount tag picks the category and its count is the unread count. Category 1 maps to
			// row 3, 2 to row 1, and 3 to row 2; other values are ignored.
			switch (range.getTag()) {
			// Example: tag 1 with count 5 shows "5" on the pending row.
			case 1:
				setUnreadBadge(3, range.getCount());
				break;
			case 2:
				setUnreadBadge(1, range.getCount());
				break;
			case 3:
				setUnreadBadge(2, range.getCount());
				break;
			}
		}
	}

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.work_reminder));
		addLeftIconAction(R.drawable.folder_back);
		listView = (ListView) findViewById(R.id.lvWorkReminder);
		initReminderItems();
		adapter = new WorkRemindAdapter(this, this, reminders,
				R.layout.sd_workreminder_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WorkRemindItemClickListener(this));
		// The notifier holds this observer, which refers back to the activity, until it is deleted
		// in onDestroy.
		imObserver = new EntityCallbackObserver(this);
		BadgeCountNotifier.getInstance().addObserver(imObserver);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workreminder;
	}

	@Override
	protected void onDestroy() {
		// The observer is removed before super.onDestroy, so no count arrives while the activity
		// is being torn down.
		BadgeCountNotifier.getInstance().deleteObserver(imObserver);
		super.onDestroy();
		
	}
}
