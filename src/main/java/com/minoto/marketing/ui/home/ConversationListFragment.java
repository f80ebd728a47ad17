package com.minoto.marketing.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.e.n;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.lidroid.xutils.exception.DbException;
import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.counter.MessageNotifier;
import com.minoto.im.counter.StringCallbackObserver;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("ValidFragment")
public class ConversationListFragment extends BaseFragment {

    private ListView listView;
    com.easemob.chatuidemo.a.a_2 conversationAdapter;
    EditText searchBox;
    ImageButton clearButton; private InputMethodManager inputMethodManager;
    private boolean hidden;
    List<com.easemob.chatuidemo.domain.a_2> conversations = new ArrayList<com.easemob.chatuidemo.domain.a_2>();
    private EntityCallbackObserver connectionListener;
    public RelativeLayout errorLayout;
    public TextView errorText;

    private StringCallbackObserver messageListener;
    
    /**
     * Cached badge counts, read from preferences each time the list is built.
     */
    int noticeCount;
    int sysNoticeCount;
    
    @Override
    protected int getLayoutId(){
      return R.layout.sd_im;
    }
    
    private void sortConversations(List<n<Long, com.easemob.chatuidemo.domain.a_2>> conversationList) {
        Collections.sort(conversationList, new ConversationComparator(this));
    }

     /**
      * Only entries of type 0 that are not group chats get a display name and icon, looked up by
      * HX_ACCOUNT. A missing user leaves the entry unchanged.
      */
     private void fillUserInfo() {
        com.lidroid.xutils.a_2 dbUtils = DatabaseHelper.getDbManager(getActivity());
        for(int i = 0; i < conversations.size(); i ++) {
            if(conversations.get(i).b() == 0 && !((EMConversation)conversations.get(i).d()).g()){
                EMConversation conv = (EMConversation)conversations.get(i).d();
                SDUserEntity user;
                try {
                    user = dbUtils.a(com.lidroid.xutils.db.sqlite.g.a(SDUserEntity.class)
                            .a(com.lidroid.xutils.db.sqlite.k.a("HX_ACCOUNT", "=", conv.f())));
                    if (user != null) {
                            conversations.get(i).b(user.getRealName());
                            conversations.get(i).a(user.getIcon());
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Builds the list of conversations that have messages, adds assistant entries (types 1 to 4)
     * only while the host is refreshing, then sorts and unwraps. Type 5 is created but never
     * added.
     */
    private List<com.easemob.chatuidemo.domain.a_2> buildConversationList() {
        Hashtable<String, EMConversation> convs = com.easemob.chat.g.b().r();
        List<n<Long, com.easemob.chatuidemo.domain.a_2>> conversationList = new ArrayList<n<Long, com.easemob.chatuidemo.domain.a_2>>();
        // Locked on the SDK's table while iterating, so concurrent changes to it cannot break the
        // loop.
        synchronized (convs) {
            for (EMConversation conversation : convs.values()) {
                // 有未读消息或者后台有历史消息
                if (conversation.e().size() != 0) {
                    com.easemob.chatuidemo.domain.a_2 chatItem = new com.easemob.chatuidemo.domain.a_2();
                    chatItem.a(conversation);
                    chatItem.a(0);
                    // The sort key is the last message time. Assistant entries use the current
                    // time, so they sort as newest.
                    conversationList.add(new n<Long, com.easemob.chatuidemo.domain.a_2>(conversation.h().c(), chatItem));
                }
            }
        }

        try {
            // 添加小助手信息
            com.easemob.chatuidemo.domain.a_2 contactsItem = new com.easemob.chatuidemo.domain.a_2();
            contactsItem.a(3);

            // 添加通知信息
            com.easemob.chatuidemo.domain.a_2 messageNotice = new com.easemob.chatuidemo.domain.a_2();
            messageNotice.a(2);
            // The cast assumes the preference was stored as an Integer. Any failure in this block
            // skips the assistants and the sort but keeps the chat entries.
            noticeCount = (Integer) PreferenceUtil.getPreference(getActivity(), "plush_notice_count", 0);
            messageNotice.a(Integer.valueOf(noticeCount));

            // 添加群组消息通知助手
            com.easemob.chatuidemo.domain.a_2 groupNoticeAssistant = new com.easemob.chatuidemo.domain.a_2();
            groupNoticeAssistant.a(1);

            // 添加系统通知助手
            com.easemob.chatuidemo.domain.a_2 sysNoticeAssistant = new com.easemob.chatuidemo.domain.a_2();
            sysNoticeAssistant.a(4);

            sysNoticeCount = (Integer) PreferenceUtil.getPreference(getActivity(), "plush_sys_notice_count", 0);
            sysNoticeAssistant.a(Integer.valueOf(sysNoticeCount));

            // 添加公众
            com.easemob.chatuidemo.domain.a_2 publicAssistant = new com.easemob.chatuidemo.domain.a_2();
            publicAssistant.a(5);

            if (((HomeToolbarHost) getActivity()).isRefreshing()) {
                conversationList.add(new n<Long, com.easemob.chatuidemo.domain.a_2>(System.currentTimeMillis(), contactsItem));
                conversationList.add(new n<Long, com.easemob.chatuidemo.domain.a_2>(System.currentTimeMillis(), messageNotice));
                conversationList.add(new n<Long, com.easemob.chatuidemo.domain.a_2>(System.currentTimeMillis(), groupNoticeAssistant));
                conversationList.add(new n<Long, com.easemob.chatuidemo.domain.a_2>(System.currentTimeMillis(), sysNoticeAssistant));
            }

            // 排序
            sortConversations(conversationList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<com.easemob.chatuidemo.domain.a_2> list = new ArrayList<com.easemob.chatuidemo.domain.a_2>();
        for (n<Long, com.easemob.chatuidemo.domain.a_2> sortItem : conversationList) {
            list.add(sortItem.b);
        }
        return list;
    }

    void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    @Override
    protected void initView(View v) {
        initTitleBar();
        setTitle(getString(R.string.wechat));
        addRightButton(R.drawable.add, new ContactPickerClickListener(this));

        ((HomeToolbarHost) getActivity()).setToolBar(v);
        v.findViewById(R.id.titles).setOnClickListener(new HomeRefreshClickListener(this));
        
    }
    
    /**
     * Rebuilds the data in place. The adapter is only updated once onActivityCreated has created
     * it.
     */
    public void refreshConversations() {
         conversations.clear();
         conversations.addAll(buildConversationList());
        fillUserInfo();
        if (conversationAdapter != null) {
            conversationAdapter.a(conversations);
            conversationAdapter.notifyDataSetChanged();
        }
    }
    
    public void clearSearch() {
        searchBox.setText("");
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a conflict restore, setup is skipped entirely, so the list, the adapter and the
        // observers stay unset.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        errorLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);
        conversations.addAll(buildConversationList());
        listView = (ListView) getView().findViewById(R.id.list);
         fillUserInfo();
        // The adapter is created after fillUserInfo, so the first render already shows names and
        // icons.
        conversationAdapter = new com.easemob.chatuidemo.a.a_2(getActivity().getApplication(), 1, conversations);

        // 设置adapter
        listView.setAdapter(conversationAdapter);

        String st = getResources().getString(R.string.Cant_chat_with_yourself);
        listView.setOnItemClickListener(new ConversationItemClickListener(this,st));

        registerForContextMenu(listView);
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));

        // 搜索框
        searchBox = (EditText) getView().findViewById(R.id.query);
        String strSearch = getResources().getString(R.string.search);
        searchBox.setHint(strSearch);

        clearButton = (ImageButton) getView().findViewById(R.id.search_clear);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        // Both observers must be removed in onDestroy, or the notifiers keep this fragment alive.
        connectionListener = new EntityCallbackObserver(new UnreadCountListener(this));

        messageListener = new StringCallbackObserver(new GroupFinishListener(this));

        MessageNotifier.getInstance().addObserver(messageListener);
        BadgeCountNotifier.getInstance().addObserver(connectionListener);

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = true;
        }

        // 删除此会话
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        com.easemob.chatuidemo.domain.a_2 chatItem = conversationAdapter.getItem(menuInfo.position);
        // For real chats, the SDK conversation and local message records are deleted. Assistant
        // entries are only removed from the adapter.
        if (chatItem.b() == 0) {
            com.easemob.chat.g.b().a(((EMConversation) chatItem.d()).f(),
                    ((EMConversation) chatItem.d()).g(), false);
            com.easemob.chatuidemo.b.b messageDao = new com.easemob.chatuidemo.b.b(getActivity());
            messageDao.a(((EMConversation) chatItem.d()).f());
        }
        conversationAdapter.remove(chatItem);
        conversationAdapter.notifyDataSetChanged();
        ((HomeToolbarHost) getActivity()).refreshData();

        return deleteMessage ? true : super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The delete menu is offered only for real chat entries (type 0).
        if (conversationAdapter.getItem(info.position).b() == 0)
            getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BadgeCountNotifier.getInstance().deleteObserver(connectionListener);
        MessageNotifier.getInstance().deleteObserver(messageListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the support library's private child manager by reflection. A missing field raises
        // a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

     @Override
    public void onHiddenChanged(boolean hidden) {
         super.onHiddenChanged(hidden);
         // Remembered so onResume skips refreshing while hidden.
         this.hidden = hidden;
         if (!hidden  ) {
            refreshConversations();
         }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden && !((HomeToolbarHost) getActivity()).canLoadMore()) {
            refreshConversations();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The flag written here is what onActivityCreated checks to skip setup on restore.
        if (((HomeToolbarHost) getActivity()).canLoadMore()) {
            outState.putBoolean("isConflict", true);
        } else if (((HomeToolbarHost) getActivity()).hasData()) {
            outState.putBoolean("account_removed", true);
        }
    }

}
