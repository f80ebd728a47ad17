/*
 * Runs a two-tab home screen: a conversation list and a second fragment share one container, and
 * the bottom buttons switch between them by hiding one and showing the other. On creation it
 * builds the tabs and registers chat SDK contact, connection and group listeners, unless the saved
 * state says the account was kicked off or removed; then it sends the user to the login screen
 * instead. Conflict and removal flags arrive in the start intent or a new intent. Each one logs
 * out and shows a dialog the user cannot cancel, and the resulting flags then gate refreshing in
 * onResume and are saved for recreation. New-message events are listened for only between onResume
 * and onStop, and they lead to badge and list refreshes on the UI thread.
 */
package com.minoto.marketing.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifier;
import com.easemob.chatuidemo.ChatHelper;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.CreateChatUtils;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.util.CrashHandler;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.MainButton;

import java.io.File;

public class OutMainAcitity extends BaseFragmentActivity implements EMEventListener ,HomeToolbarHost{
    /**
     * Both arrays are indexed by tab position: 0 for the conversation tab and 1 for the second
     * tab. They are filled in initTabs.
     */
    private MainButton[] tabButtons;
    private View[] tabLines;
    /**
     * Uses the same order as the tabs. Entry i is added to the manager with the tag
     * String.valueOf(i), which restoreFragments and onTabClicked rely on.
     */
    private Fragment[] fragments;
    ConversationListFragment conversationFragment;
    private Fragment outsideFragment;
    /**
     * Becomes true only after the conflict dialog has actually been shown. It is written to the
     * saved state and checked again in initData and onResume.
     */
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;
    private boolean conflictHandled = false;// app已被踢后，是否已经弹过冲突提示对话框
    /**
     * Counterpart of conflictHandled for the account-removed dialog, so a repeated intent does not
     * show that dialog a second time.
     */
    private boolean accountRemovedHandled = false;
    private Toolbar toolbar;
    private TextView unreadView;

    /**
     * Each builder is created on first use and reused, with its title, message and button set
     * again every time the dialog is shown.
     */
    AlertDialog.Builder conflictDialog;
    AlertDialog.Builder accountRemovedDialog;

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_main_acitity;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // These are the flags written in onSaveInstanceState. When either is set, the screen is
        // not rebuilt: no tabs, listeners or DAOs are created, so onDestroy finds its listener
        // fields still null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed")) {
            // 防止被移除后，没点确定按钮然后按了home健，长期在后台又进app导致的crash (当被踢或账号被移除后点击主页的默认图标进行登录)
            SDApplication.getInstance().logout(null);
            finish();
            startActivity(new Intent(this, SDLoginActivity.class));
            return;
        } else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            // 当被踢掉下线后点击系统默认图标为了防止可以重新进行登录
            finish();
            startActivity(new Intent(this, SDLoginActivity.class));
            return;
        }

        SDApplication.setCurrentActivity(this);
        //初始化导航按钮
        initTabs(savedInstanceState);
        inviteMessageDao = new com.easemob.chatuidemo.db.InviteMessageDao(OutMainAcitity.this);
        userDao = new com.easemob.chatuidemo.db.UserDao(OutMainAcitity.this);
        initHelpers();

        //初始化数据库相关的
        sdUserDao = new SDUserDao(this);
    }

    private void initTabs(Bundle bundle) {
        tabButtons = new MainButton[2];
        tabLines = new View[2];

        tabLines[0] = findViewById(R.id.line1);
        tabLines[1] = findViewById(R.id.line2);

        tabButtons[0] = (MainButton) findViewById(R.id.mb_webchat);
        tabButtons[1] = (MainButton) findViewById(R.id.mb_mail_list);

        unreadView = (TextView) tabButtons[0].findViewById(R.id.unread);
        //设置第一个默认被选中
        setTabSelected(0, true);
        //从上次意外销毁的Fragment状态中恢复
        if (bundle != null) {
            // After a recreation the FragmentManager has already restored the fragments it held,
            // so adding new ones here would put a second copy into the container.
            restoreFragments();
        } else {
            conversationFragment = new ConversationListFragment();
            outsideFragment = new OutsideFragment();

            // Both fragments are added up front with tags "0" and "1", and the second is hidden.
            // Switching tabs later is then only a hide/show, and each fragment keeps its view
            // state.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, conversationFragment, "0")
                    .add(R.id.fragment_container, outsideFragment, "1")
                    .hide(outsideFragment)
                    .show(conversationFragment).commit();
        }
        //添加Fragment
        fragments = new Fragment[]{conversationFragment, outsideFragment};
        //判断异地登录
        if (getIntent().getBooleanExtra("conflict", false) && !conflictHandled) {
            // At most one dialog is shown per intent. When both extras are true, the conflict
            // dialog wins.
            showConflictDialog();
        } else if (getIntent().getBooleanExtra("account_removed", false) && !accountRemovedHandled) {
            showAccountRemovedDialog();
        }
        //注册环信相关监听
        registerListeners();
        initListeners();
    }

    /**
     * 设置Tab选中状态
     *
     * @param index
     * @param isSelected
     */
    private void setTabSelected(int index, boolean isSelected) {
        //上面的指示线
        tabLines[index].setSelected(isSelected);
        tabButtons[index].setChecked(isSelected);
    }

    /**
     * 记录位置
     */
    int currentIndex = 0;
    /**
     * clickedIndex holds the tab chosen by the latest onTabClicked, while currentIndex holds the
     * tab currently shown. Both are saved in onSaveInstanceState under "index" and "pos".
     */
    private int clickedIndex = 0;
    SDUserDao sdUserDao;

    /**
     * A fragment missing from the manager is created here but not added. onTabClicked adds it the
     * first time its tab is selected, through the isAdded check.
     */
    private void restoreFragments() {
        // 从FragmentManager中取回已有的Fragment，不存在时再新建
        conversationFragment = (ConversationListFragment) this.getSupportFragmentManager().findFragmentByTag("0");
        if (conversationFragment == null) {
            conversationFragment = new ConversationListFragment();
        }
        outsideFragment = this.getSupportFragmentManager().findFragmentByTag("1");
        if (outsideFragment == null) {
            outsideFragment = new OutsideFragment();
        }
        fragments = new Fragment[]{conversationFragment, outsideFragment};
    }

    /**
     * 300毫秒内的重复按下视为重复点击
     */
    public static boolean isRepeatedTouch() {
        // lastTouchTime is static, so the 300 ms window is shared by every instance of this class.
        // Example: after an accepted touch at 1000 ms, a touch at 1200 gives a duration of 200 and
        // is reported as repeated; a touch at 1400 gives 400 and is accepted.
        long time = System.currentTimeMillis();
        long duration = time - lastTouchTime;
        // A negative duration means the clock moved backwards. That touch is accepted and becomes
        // the new reference time.
        if (duration >= 0 && duration <= 300) {
            return true;
        } else {
            // Only accepted touches move the reference time. A run of taps, each within 300 ms of
            // the last accepted one, is therefore reported as repeated throughout.
            lastTouchTime = time;
            return false;
        }
    }

    com.easemob.chatuidemo.db.InviteMessageDao inviteMessageDao;

    com.easemob.chatuidemo.db.UserDao userDao;

    private ChatConnectionListener connectionListener;
    private GroupChangeListener groupChangeListener;

    /**
     * 注册环信的各类监听
     */
    private void registerListeners() {
        // The contact listener is set, replacing any earlier one. The connection and group
        // listeners are added and kept in fields so onDestroy can remove exactly these instances.
        EMContactManager.getInstance().setContactListener(
                new InviteListener(OutMainAcitity.this));
        connectionListener = new ChatConnectionListener(OutMainAcitity.this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        groupChangeListener = new GroupChangeListener(OutMainAcitity.this);
        EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
        EMChat.getInstance().setAppInited();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is filtered. Returning true marks the event as consumed without passing
        // it to any view.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isRepeatedTouch()) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 保存提示新消息
     *
     * @param msg
     */
    private void saveInviteMessage(InviteMessage msg) {
        // The unread count on the "item_new_friends" contact only goes from 0 to 1, so it acts as
        // a marker: any number of invites leaves it at 1.
        inviteMessageDao.saveMessage(msg);
        //保存未读数，这里没有精确计算
        User user = SDApplication.getInstance().getContacts().get("item_new_friends");
        if (user.getUnreadMsgCount() == 0) {
            user.setUnreadMsgCount(user.getUnreadMsgCount() + 1);
        }
    }

    private void initHelpers() {
    }

    private void initListeners() {
    }

    /**
     * 根据用户名生成User对象并设置首字母
     *
     * @param user 用户名
     * @return 生成的User
     */
    User buildUser(String user) {
        // The header letter comes from the nick when it is non-empty, otherwise from the username.
        // A name starting with a digit, such as "123abc", gets "#". Otherwise the first
        // character's pinyin is taken, its first letter is upper-cased, and "#" is used if that
        // letter is not in a to z.
        User temp = new User();
        temp.setUsername(user);
        String headerName = null;
        if (!TextUtils.isEmpty(temp.getNick())) {
            headerName = temp.getNick();
        } else {
            headerName = temp.getUsername();
        }
        // This is the same special contact key that saveInviteMessage reads; it gets an empty
        // header.
        if (user.equals("item_new_friends")) {
            temp.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            temp.setHeader("#");
        } else {
            temp.setHeader(HanziToPinyin.getInstance()
                    .get(headerName.substring(0, 1)).get(0)
                    .target.substring(0, 1).toUpperCase());
            char header = temp.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                temp.setHeader("#");
            }
        }
        return temp;
    }

    @Override
    public boolean hasData() {
        return isCurrentAccountRemoved;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public boolean canLoadMore() {
        return isConflict;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new CreateChatUtils is built for every result and handed the request code, result code
        // and data unchanged.
        new CreateChatUtils(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDApplication.getInstance().removeActivity(this);
        // Both listeners stay null when initData redirected to login, so these checks keep removal
        // to instances that registerListeners actually added.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        if (groupChangeListener != null) {
            EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
        }
        SDApplication.setCurrentActivity((Activity) null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 返回键将程序退到后台
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back moves the whole task to the background instead of finishing this activity,
                // so its listeners stay registered. Returning true marks the key as handled.
                moveTaskToBack(true);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same checks as in initTabs, for an intent delivered while the activity already exists.
        if (intent.getBooleanExtra("conflict", false) && !conflictHandled) {
            showConflictDialog();
        } else if (intent.getBooleanExtra("account_removed", false) && !accountRemovedHandled) {
            showAccountRemovedDialog();
        }
    }

    /**
     * 显示帐号在别处登录dialog
     */
    final void showConflictDialog() {
        // The handled flag and the logout come before the dialog. If the activity is finishing or
        // showing throws, the dialog is still not attempted again by this instance.
        conflictHandled = true;//标志已经被踢
        SDApplication.getInstance().logout(null);

        String st = getResources().getString(R.string.Logoff_notification);
        if (!OutMainAcitity.this.isFinishing()) {
            try {
                if (conflictDialog == null) {
                    conflictDialog = new AlertDialog.Builder(OutMainAcitity.this);
                }
                conflictDialog.setTitle(st);
                conflictDialog.setMessage(R.string.connect_conflict);
                conflictDialog.setPositiveButton(R.string.ok, new OutMainLogoutListener(this));
                conflictDialog.setCancelable(false);
                conflictDialog.create().show();
                // isConflict becomes true only after show() returns. If show throws, it stays
                // false and onResume keeps refreshing.
                isConflict = true;
            } catch (Exception e) {
                EMLog.e("OutMainAcitity", "---------color conflictBuilder error" + e.getMessage());
            }

        }
    }

    /**
     * 显示帐号被移除的dialog
     */
    final void showAccountRemovedDialog() {
        // Same order as showConflictDialog: mark as handled, log out, then show.
        // isCurrentAccountRemoved is set only when the dialog is shown.
        accountRemovedHandled = true;
        SDApplication.getInstance().logout(null);
        String st5 = getResources().getString(R.string.Remove_the_notification);
        if (!OutMainAcitity.this.isFinishing()) {
            try {
                if (accountRemovedDialog == null) {
                    accountRemovedDialog = new AlertDialog.Builder(OutMainAcitity.this);
                }
                accountRemovedDialog.setTitle(st5);
                accountRemovedDialog.setMessage(R.string.em_user_remove);
                accountRemovedDialog.setPositiveButton(R.string.ok, new OutMainExitListener(this));
                accountRemovedDialog.setCancelable(false);
                accountRemovedDialog.create().show();
                isCurrentAccountRemoved = true;
            } catch (Exception e) {
                EMLog.e("OutMainAcitity", "---------color userRemovedBuilder error" + e.getMessage());
            }

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // initData normally fills both fields already; this covers the case where either is still
        // null when state is restored.
        if (conversationFragment == null || outsideFragment == null) {
            restoreFragments();
        }

        // The saved "pos" and "index" values are not read here. After a restore the screen always
        // returns to tab 0, with the first fragment shown and the second hidden.
        for (int i = 0; i < tabButtons.length; i++) {
            setTabSelected(i, false);
        }

        setTabSelected(0, true);

        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.show(fragments[0]).hide(fragments[1]);
        SDLogUtil.log("-----");
        trx.commit();
        currentIndex = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload is attempted on every resume for as long as the crash log file exists.
        uploadCrashLog();
        // Once a conflict or removal dialog has been shown, the badge and SDK refresh are skipped.
        // The helper push and the event registration below still run.
        if (!isConflict && !isCurrentAccountRemoved) {
            refreshData();
            updateUnreadBadge();
            EMChatManager.getInstance().activityResumed();
        }
        ChatHelper.getInstance().pushActivity(this);
        // This registration is undone in onStop, so onEvent receives new-message events only while
        // the activity is between onResume and onStop.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
    }

    /**
     * 存在崩溃日志时上传到服务器
     */
    private void uploadCrashLog() {
        File file = new File(CrashHandler.logPath);
        if (file.exists()) {
            String url = UrlBuilder.create()
                    .append("exception")
                    .append("save")
                    .toString();
            com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
            // Sent as form body fields: "type" with "1", and "content" with the whole log text.
            // The callback receives the log File to act on once the request finishes.
            params.addBodyParameter("type", "1");
            params.addBodyParameter("content", StorageFileUtil.readFileText(CrashHandler.logPath));
            new HttpHelper(this).post(url, params, false, new FileDeleteCallback(this, file));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // initData reads "isConflict" and "account_removed" on recreation to decide whether to go
        // straight to the login screen.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        outState.putInt("pos", currentIndex);
        outState.putInt("index", clickedIndex);
        SDLogUtil.log("Fragment::::::::onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    protected static long lastTouchTime;

    private void refreshMessages() {
        // runOnUiThread runs the task at once when called on the UI thread, and otherwise posts it
        // to the UI thread's queue.
        runOnUiThread(new OutMainRefreshTask(this));
    }


    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        switch (emNotifierEvent.getEvent()) {
            case EventNewMessage:
                EMMessage emMessage = (EMMessage) emNotifierEvent.getData();
                // The notifier is skipped while MeetingActivity is on top, but the message refresh
                // below runs for every new message.
                String topActivity = ((SDApplication) getApplication()).getTopActivity().getClass().getName();
                // 会议界面在前台时不在此处理新消息
                if (!topActivity.equals(MeetingActivity.class.getName())) {
                    ChatHelper.getInstance().getNotifier().onNewMsg(emMessage);
                }
                //接收到新消息
                refreshMessages();
                break;
            // onResume registers only EventNewMessage, so this branch runs only if offline events
            // are registered for this listener elsewhere.
            case EventOfflineMessage:
                //为读取离线消息事件
                refreshMessages();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        //记住一定要移除掉
        EMChatManager.getInstance().unregisterEventListener(this);//移除消息监听
        // Pairs with pushActivity in onResume, so the helper's stack holds this activity only
        // while it is started.
        ChatHelper.getInstance().popActivity(this);
        super.onStop();
    }

    @Override
    public void refreshData() {
        // The count is the SDK's total of unread messages across all conversations, shown on the
        // first tab's button.
        int unreadCount = getUnreadCount();
        tabButtons[0].setUnreadCount(unreadCount);
    }

    /**
     * 保存邀请消息并刷新未读数和会话列表
     *
     * @param inviteMessage
     */
    void handleInviteMessage(InviteMessage inviteMessage) {
        // Order matters: the invite is stored and the "item_new_friends" marker raised first, so
        // the badge update and list refresh that follow see it.
        saveInviteMessage(inviteMessage);
        EMNotifier.getInstance(getApplicationContext())
                .notifyOnNewMsg();
        updateUnreadBadge();
        // The conversation list is refreshed here only while its tab is the one showing.
        if (currentIndex == 0) {
            conversationFragment.refreshConversations();
        }

    }

    /**
     * 获取未读消息数
     *
     * @return
     */
    public int getUnreadCount() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    public void updateUnreadBadge() {
        // The badge update is posted through runOnUiThread, so it is safe to call from listener
        // callbacks as well as from the UI thread.
        runOnUiThread(new OutMainEmptyRunnable(this));
    }

    /**
     * 底部Tab点击时切换对应的Fragment
     *
     * @param view
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.mb_webchat:
                clickedIndex = 0;
                // clearSearch runs on every click of the conversation tab, including when that tab
                // is already showing.
                conversationFragment.clearSearch();
                break;
            case R.id.mb_mail_list:
                clickedIndex = 1;
                break;
            default:
                break;
        }

        // Clicking the tab that is already showing skips the fragment transaction, but still
        // resets the highlight and the toolbar below.
        if (currentIndex != clickedIndex) {

            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentIndex]);

            // A fragment created by restoreFragments but absent from the manager is added now,
            // with a tag equal to its index, matching the tags used in initTabs.
            if (!fragments[clickedIndex].isAdded()) {
                trx.add(R.id.fragment_container, fragments[clickedIndex], "" + clickedIndex);
            }
            trx.hide(fragments[currentIndex]).show(fragments[clickedIndex]).commit();


        }
        setTabSelected(currentIndex, false);
        //把当前tab设为选中状态
        setTabSelected(clickedIndex, true);

        currentIndex = clickedIndex;
        // The toolbar is looked up in the newly shown fragment's view, so each tab can bring its
        // own toolbar.
        setToolBar(fragments[currentIndex].getView());
    }

    @Override
    public void setToolBar(View rootView) {
        // When the fragment's view has no view with this id, the current action bar is left as it
        // was. The elevation value 25 is given in pixels.
        toolbar = (Toolbar) rootView.findViewById(R.id.toolBar);

        if (toolbar!=null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setElevation(25);
        }
    }
}
