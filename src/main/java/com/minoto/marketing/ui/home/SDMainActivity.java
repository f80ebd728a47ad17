package com.minoto.marketing.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMNotifier;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ChatHelper;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CreateChatUtils;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.minoto.im.manager.ImManager;
import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTtripInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.TripDao;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.ui.crm.CrmFragment;
import com.minoto.marketing.ui.person.MeFragment;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.CrashHandler;
import com.minoto.marketing.util.DraftBadgeObserver;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.util.observer.DraftManager;
import com.minoto.marketing.view.MainButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 主界面
 *
 */
public class SDMainActivity extends BaseFragmentActivity implements EMEventListener, CountListener, HomeToolbarHost{
	private MainButton[] tabButtons;
	private View[] tabLines;
	private Fragment[] tabFragments;
	private TextView chatUnreadView;
	private View arcButton;
	private TextView meUnreadView;

	// user logged into another device
	public boolean conflict = false;
	// user account was removed
	private boolean accountRemoved = false;
	// when reconnect with server,conflict dialog will popup. make it show only once.
	private boolean conflictShown;
	// when reconnect with server,account removed dialog will show. make it show only once.
	private boolean accountRemovedShown;
	int currentTabIndex;
	int lastTabIndex;

	private DraftManager draftManager;

	SDUserDao userDao;
	com.easemob.chatuidemo.db.UserDao contactStore;
	protected ConversationListFragment chatFragment;
	private Fragment workCoilFragment;
	private Fragment crmFragment;
	private Fragment mailListFragment;
	private Fragment meFragment;
	TripDao tripDao;
	private Toolbar toolbar;
	private EntityCallbackObserver imEventListener;
	private DraftBadgeObserver draftObserver;
	protected static long lastClickTime2;
	com.easemob.chatuidemo.db.InviteMessageDao inviteStore;
	private BroadcastReceiver imReceiver = new GroupNameReceiver(this);

	@Override
	protected void initData(Bundle savedInstanceState) {
		SDLogUtil.info("init");
		imEventListener = new EntityCallbackObserver(this);
		BadgeCountNotifier.getInstance().addObserver(imEventListener);
		//开始定位
		LocationHelper.startLocation(getApplication());
		//自动登录IM
		autoLoginIm();
		if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
			SDApplication.getInstance().logout(null);
			finish();
			startActivity(new Intent(this, SDLoginActivity.class));
		} else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			finish();
			startActivity(new Intent(this, SDLoginActivity.class));
		} else {

			SDApplication.setCurrentActivity(this);
			initViews(savedInstanceState);
			inviteStore = new com.easemob.chatuidemo.db.InviteMessageDao(this);
			contactStore = new com.easemob.chatuidemo.db.UserDao(this);
			initEmptyStub();
			userDao = new SDUserDao(this);
			tripDao = new TripDao(this);
			loadTripInfo();
			sendWelcomeMessage();
			String urlLoadConfig = UrlBuilder.create().append("deftapprovalserver").append("deftapproval").append(userId).toString();
			chatHelper.get(urlLoadConfig, null, false, new ApprovalConfigCallback(this, SDDefaultApproveEntity.class));
			IntentFilter intentFilter = new IntentFilter("easemob.cmd");
			registerReceiver(imReceiver, intentFilter);
		}
	}

	void handleInviteMessage(InviteMessage msg) {
		saveInviteMessage(msg);
		EMNotifier.getInstance(getApplicationContext()).notifyOnNewMsg();
		refreshUnreadCount();
		if (lastTabIndex == 0) {
			chatFragment.refreshConversations();
		}
	}

	/**
	 * save message for invitation
	 *
	 * @param msg
	 */
	void saveInviteMessage(InviteMessage msg) {
		inviteStore.saveMessage(msg);
		User user = (User) SDApplication.getInstance().getContacts().get("item_new_friends");
		if (user.getUnreadMsgCount() == 0) {
			//User的未读消息+1
			user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:
				EMMessage message = (EMMessage) event.getData();
				if (!((SDApplication) getApplication()).getTopActivity().getClass().getName().equals(MeetingActivity.class.getName())) {
					ChatHelper.getInstance().getNotifier().onNewMsg(message);
				}
				refreshUnreadUi();
				break;
			case EventOfflineMessage:
				refreshUnreadUi();
				break;
			default:
				break;
		}

	}

	/**
	 * init views
	 */
	private void initViews(Bundle savedInstanceState) {
		tabButtons = new MainButton[5];
		tabLines = new View[5];
		tabLines[0] = findViewById(R.id.line1);
		tabLines[1] = findViewById(R.id.line2);
		tabLines[2] = findViewById(R.id.line3);
		tabLines[3] = findViewById(R.id.line4);
		tabLines[4] = findViewById(R.id.line5);
		tabButtons[0] = (MainButton) findViewById(R.id.mb_webchat);
		tabButtons[1] = (MainButton) findViewById(R.id.mb_work_coil);
		tabButtons[2] = (MainButton) findViewById(R.id.mb_crm);
		tabButtons[3] = (MainButton) findViewById(R.id.mb_mail_list);
		tabButtons[4] = (MainButton) findViewById(R.id.mb_me);

		chatUnreadView = (TextView) tabButtons[0].findViewById(R.id.unread);
		meUnreadView = (TextView) tabButtons[4].findViewById(R.id.unread);
		draftManager = DraftManager.getInstance();
		draftObserver = new DraftBadgeObserver(this, dbUtils, meUnreadView);
		draftManager.addObserver(draftObserver);
		setTabSelected(0, true);

		if (savedInstanceState != null) {
			restoreFragments();
		} else {
			chatFragment = new ConversationListFragment();
			workCoilFragment = new ContactListFragment();
			crmFragment = new WorkcircleFragment();
			mailListFragment = new CrmFragment();
			meFragment = new MeFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, chatFragment, "0")
					.add(R.id.fragment_container, workCoilFragment, "1")
					.add(R.id.fragment_container, crmFragment, "2")
					.add(R.id.fragment_container, mailListFragment, "3")
					.add(R.id.fragment_container, meFragment, "4")
					.hide(meFragment)
					.hide(workCoilFragment)
					.hide(crmFragment)
					.hide(mailListFragment)
					.show(chatFragment)
					.commit();
		}
		tabFragments = new Fragment[]{
				chatFragment, workCoilFragment, crmFragment, mailListFragment, meFragment
		};

		if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
			showConflictDialog();
		} else if (getIntent().getBooleanExtra("account_removed", false) && !accountRemovedShown) {
			showUserRemovedDialog();
		}

		// register listeners
		registerImListeners();

	}


	/**
	 * 底部五个按钮的监听
	 *
	 * @param v
	 */
	public void onTabClicked(View v) {
		switch (v.getId()) {
			case R.id.mb_webchat:
				currentTabIndex = 0;
				chatFragment.clearSearch();
				break;
			case R.id.mb_mail_list:
				currentTabIndex = 3;
				break;
			case R.id.mb_work_coil:
				currentTabIndex = 1;
				break;
			case R.id.mb_crm:
				currentTabIndex = 2;
				break;
			case R.id.mb_me:
				currentTabIndex = 4;
				break;
		}
		if (lastTabIndex != currentTabIndex) {
			android.support.v4.app.FragmentTransaction trx1 = getSupportFragmentManager().beginTransaction();
			trx1.hide(tabFragments[lastTabIndex]);
			if (!tabFragments[currentTabIndex].isAdded()) {
				trx1.add(R.id.fragment_container, tabFragments[currentTabIndex], "" + currentTabIndex);
			}
			trx1.hide(tabFragments[lastTabIndex]).show(tabFragments[currentTabIndex]).commit();
		}
		setTabSelected(lastTabIndex, false);
		setTabSelected(currentTabIndex, true);
		lastTabIndex = currentTabIndex;
		setToolBar(tabFragments[lastTabIndex].getView());

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (isFastDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}


	private void setTabSelected(int index, boolean b) {
		if (index == 2) {
			if (arcButton == null)
				arcButton = findViewById(R.id.arcBtn);
			arcButton.setSelected(b);
		}

		tabLines[index].setSelected(b);
		tabButtons[index].setChecked(b);
	}


	@Override
	protected void onResume() {
		super.onResume();
		int plushSalesCount = (int) PreferenceUtil.get(this, "plush_sales_count", 0);
		int plushPurchaseCount = (int) PreferenceUtil.get(this, "plush_purchase_count", 0);
		int plushMarketCount = (int) PreferenceUtil.get(this, "plush_market_count", 0);
		int plushStoreCount = (int) PreferenceUtil.get(this, "plush_store_count", 0);

		int mailListCount = plushSalesCount + plushPurchaseCount + plushMarketCount + plushStoreCount;
		tabButtons[3].setUnreadCount(mailListCount);

		int crmUnreadCount = (int) PreferenceUtil.get(this, "plush_remind_count", 0);
		tabButtons[2].setUnreadCount(crmUnreadCount);

		loadUserInfoCount();

		if (!conflict && !accountRemoved) {
			refreshData();
			refreshUnreadCount();
			EMChatManager.getInstance().activityResumed();
		}

		ChatHelper.getInstance().pushActivity(this);
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
	}

	/**
	 * 上传本地保存的异常日志
	 */
	private void loadUserInfoCount() {
		File file = new File(CrashHandler.FILE_PATH);
		if (file.exists()) {
			String urlSaveException = UrlBuilder.create().append("exception").append("save").toString();
			com.lidroid.xutils.http.RequestParams exceptionParams = new com.lidroid.xutils.http.RequestParams();
			exceptionParams.addBodyParameter("type", "1");
			exceptionParams.addBodyParameter("companyId", "" + PreferenceUtil.get(this, "company_id", ""));
			exceptionParams.addBodyParameter("content", StorageFileUtil.readFile(CrashHandler.FILE_PATH));
			new HttpHelper(this).post(urlSaveException, exceptionParams, false, new CrashReportCallback(this, file));
		}
	}

	/**
	 * 自动登录IM
	 */
	private void autoLoginIm() {
		boolean isExperience = (boolean) PreferenceUtil.get(this, "is_experience", false);
		if (!isExperience) {
			String hxName = (String) PreferenceUtil.get(this, "hx_name", "");
			String seed = (String) PreferenceUtil.get(this, "aes_seed", "");
			String hxPwd = (String) PreferenceUtil.get(this, "aes_pwd", "");
			String aesPwd = AesDecryptor.decrypt(seed, hxPwd);
			boolean isPlushRun = (boolean) PreferenceUtil.get(this, "auto_conn_plush", true);
			if (!ImManager.getInstance().isConnected() && isPlushRun) {
				ImManager.getInstance().login(hxName, aesPwd);
			}
		}
	}


	/**
	 * 获取日历数据
	 */
	private void loadTripInfo() {
		String urlTripInfo = UrlBuilder.create().append("calendar").append("list").toString();
		List<NameValuePair> tripRequestParams = new ArrayList<>();
		BasicNameValuePair userNameValue = new BasicNameValuePair("userId", userId);
		tripRequestParams.add(userNameValue);
		com.lidroid.xutils.http.RequestParams tripRequestParamsEntity = new com.lidroid.xutils.http.RequestParams();
		tripRequestParamsEntity.addBodyParameter(tripRequestParams);
		chatHelper.post(urlTripInfo, tripRequestParamsEntity, false, new TripReminderCallback(this, SDTtripInfo.class));
	}


	private void initEmptyStub() {
	}

	/**
	 * 获取未读消息
	 *
	 * @return
	 */
	public int getUnreadCount() {
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}


	/**
	 * 刷新聊天tab上的未读消息数
	 */
	@Override
	public void refreshData() {
		int count = getUnreadCount();
		tabButtons[0].setUnreadCount(count);
	}


	/**
	 * 底部两个tab上的未读数改变时会触发
	 */
	@Override
	public void onCountChanged(final BadgeCount range) {
		switch (range.getTag()) {
			case 24:
				tabButtons[3].setUnreadCount(range.getCount());
				break;
			case 4:
				tabButtons[2].setUnreadCount(range.getCount());
				break;
			default:
				break;
		}

	}

	/**
	 * 当接收到消息，刷新未读消息
	 */
	public void refreshUnreadCount() {
		runOnUiThread(new EmptyRunnable(this));
	}

	public void refreshUnreadUi() {
		runOnUiThread(new MainRefreshTask(this));
	}

	@Override
	public boolean hasData() {
		return accountRemoved;
	}

	@Override
	public boolean isRefreshing() {
		return true;
	}


	/**
	 * 将临时联系人改为显示的用户
	 *
	 * @param username
	 * @return
	 */
	User createContactUser(String username) {
		User user = new User();
		user.setUsername(username);
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
		return user;
	}


	@Override
	protected int getLayoutId() {
		return R.layout.sd_main;
	}


	@Override
	public boolean canLoadMore() {
		return conflict;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		(new CreateChatUtils(this)).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDApplication.getInstance().removeActivity(this);
		SDApplication.setCurrentActivity((Activity) null);
		BadgeCountNotifier.getInstance().deleteObserver(imEventListener);
		DraftManager.getInstance().deleteObserver(draftObserver);
		if (imReceiver != null) {
			unregisterReceiver(imReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(true);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
			showConflictDialog();
		} else if (getIntent().getBooleanExtra("account_removed", false) && !accountRemovedShown) {
			showUserRemovedDialog();
		}

	}

	/**
	 * 异地登陆对话框
	 */
	android.support.v7.app.AlertDialog.Builder conflictDialog;
	android.support.v7.app.AlertDialog.Builder userRemovedDialog;

	/**
	 * 显示帐号在别处登录dialog
	 */
	final void showConflictDialog() {
		conflictShown = true;
		SDApplication.getInstance().logout(null);
		String st = getResources().getString(R.string.Logoff_notification);
		if (!isFinishing()) {
			try {
				if (conflictDialog == null)
					conflictDialog = new android.support.v7.app.AlertDialog.Builder(this);

				conflictDialog.setTitle(st);
				conflictDialog.setMessage(R.string.connect_conflict);
				conflictDialog.setPositiveButton(R.string.ok, new ForceLogoutDialogListener(this));
				conflictDialog.setCancelable(false);
				conflictDialog.create().show();
				conflict = true;
			} catch (Exception e) {
				EMLog.e("SDMainActivity", "---------color conflictBuilder error" + e.getMessage());
			}

		}

	}

	/**
	 * 帐号被移除的dialog
	 */
	final void showUserRemovedDialog() {
		accountRemovedShown = true;
		SDApplication.getInstance().logout(null);
		String st5 = getResources().getString(R.string.Remove_the_notification);
		if (!isFinishing()) {
			try {
				if (userRemovedDialog == null)
					userRemovedDialog = new android.support.v7.app.AlertDialog.Builder(this);

				userRemovedDialog.setTitle(st5);
				userRemovedDialog.setMessage(R.string.em_user_remove);
				userRemovedDialog.setPositiveButton(R.string.ok, new LogoutDialogListener(this));
				userRemovedDialog.setCancelable(false);
				userRemovedDialog.create().show();
				accountRemoved = true;
			} catch (Exception e) {
				EMLog.e("SDMainActivity", "---------color userRemovedBuilder error" + e.getMessage());
			}
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		SDLogUtil.info("onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		int pos = savedInstanceState.getInt("pos", 0);
		int index = savedInstanceState.getInt("index", 0);
		if (chatFragment == null || crmFragment == null || mailListFragment == null || workCoilFragment == null || meFragment == null) {
			restoreFragments();
		}


		for (int i = 0; i < tabButtons.length; i++) {
			setTabSelected(i, false);
		}
		setTabSelected(0, true);

		// show the first fragment, hide the others
		android.support.v4.app.FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		trx.show(tabFragments[0])
				.hide(tabFragments[1])
				.hide(tabFragments[2])
				.hide(tabFragments[3])
				.hide(tabFragments[4]);
		SDLogUtil.debug("-----");
		trx.commit();

		lastTabIndex = 0;

		// register listener
		registerImListeners();
	}

	private void registerImListeners() {
		EMContactManager.getInstance().setContactListener(new InviteStatusListener(this));
		EMChatManager.getInstance().addConnectionListener(new ConnectionStateListener(this));
		EMGroupManager.getInstance().addGroupChangeListener(new MainGroupListener(this));
		EMChat.getInstance().setAppInited();
	}

	private void restoreFragments() {
		chatFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentByTag("0");
		if (chatFragment == null) {
			chatFragment = new ConversationListFragment();
		}
		workCoilFragment = getSupportFragmentManager().findFragmentByTag("1");
		if (workCoilFragment == null) {
			workCoilFragment = new ContactListFragment();
		}
		crmFragment = getSupportFragmentManager().findFragmentByTag("2");
		if (crmFragment == null) {
			crmFragment = new WorkcircleFragment();
		}
		mailListFragment = getSupportFragmentManager().findFragmentByTag("3");
		if (mailListFragment == null) {
			mailListFragment = new CrmFragment();
		}
		meFragment = getSupportFragmentManager().findFragmentByTag("4");
		if (meFragment == null) {
			meFragment = new MeFragment();
		}
		tabFragments = new Fragment[]{
				chatFragment, workCoilFragment, crmFragment, mailListFragment, meFragment
		};
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isConflict", conflict);
		outState.putBoolean("account_removed", accountRemoved);
		outState.putInt("pos", lastTabIndex);
		outState.putInt("index", currentTabIndex);
		SDLogUtil.debug("Fragment::::::::onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		ChatHelper.getInstance().popActivity(this);
		super.onStop();
	}


	private void sendWelcomeMessage() {
		List<SDUserEntity> specialUser = userDao.queryUsers(true, SDUserDao.SearchType.ALL);
		if (specialUser != null && !specialUser.isEmpty()) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody body = new TextMessageBody("您好，我是星联" + specialUser.get(0).getRealName() + "，欢迎您使用星联企业工作平台，有问题请咨询。");
			message.addBody(body);
			SDUserEntity spcaileUser = userDao.findUser(userId);
			message.setFrom(specialUser.get(0).getHxAccount());
			message.setReceipt(spcaileUser.getHxAccount());
			message.direct = EMMessage.Direct.RECEIVE;
			message.setMsgTime(System.currentTimeMillis());
			String preContactId = PreferenceUtil.get(this, "pre_kefu", "").toString();
			if (!preContactId.equals("")) {
				EMChatManager.getInstance().clearConversation(preContactId);
			}
			EMConversation conversation = EMChatManager.getInstance().getConversation(specialUser.get(0).getHxAccount());
			EMChatManager.getInstance().clearConversation(specialUser.get(0).getHxAccount());
			EMChatManager.getInstance().importMessage(message, true);
			PreferenceUtil.put(this, "pre_kefu", String.valueOf(specialUser.get(0).getHxAccount()));
			conversation.addMessage(message);
		}
	}


	@Override
	public void setToolBar(View rootView) {
		toolbar = (Toolbar) rootView.findViewById(R.id.toolBar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setElevation(25f);
		}
	}


	public static boolean isFastDoubleClick() {
		// 300毫秒内的重复按下视为快速点击
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime2;
		if (0 <= timeD && timeD <= 300) {
			return true;
		}
		lastClickTime2 = time;
		return false;
	}


}
