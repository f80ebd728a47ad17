/*
 * Shows the chat list. Each chat SDK conversation with messages becomes a type 0 ChatItem keyed by
 * its last message time, and while the host reports refreshing, four assistant rows of types 3, 2,
 * 1 and 4 are added with the current time before ConversationComparator sorts them. fillUserInfo
 * then swaps in names and avatars from matching local users for one-to-one chats.
 * onActivityCreated builds the adapter, search box and context menu and registers the message and
 * badge observers that onDestroy removes. refreshConversations rebuilds the shared conversations
 * list when the fragment is shown or resumed, and the host activity is cast to HomeToolbarHost
 * throughout.
 */
package com.minoto.marketing.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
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

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.conversation.ConversationAdapter;
import com.easemob.chatuidemo.db.InviteMessageDao;
import com.easemob.chatuidemo.domain.ChatItem;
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
    ConversationAdapter conversationAdapter;
    EditText searchBox;
    /**
     * inputMethodManager is assigned in onActivityCreated, and hideKeyboard depends on it.
     */
    ImageButton clearButton; private InputMethodManager inputMethodManager;
    /**
     * Mirrors the last onHiddenChanged value so that onResume skips refreshing while hidden.
     */
    private boolean hidden;
    /**
     * One list instance, given to the adapter at construction; refreshConversations clears and
     * refills it, then passes it to replaceItems.
     */
    List<ChatItem> conversations = new ArrayList<ChatItem>();
    private EntityCallbackObserver connectionListener;
    public RelativeLayout errorLayout;
    public TextView errorText;

    private StringCallbackObserver messageListener;
    
    /**
     * Read from preferences by buildConversationList; both default to 0 when unset.
     */
    int noticeCount;
    int sysNoticeCount;
    
    @Override
    protected int getLayoutId(){
      return R.layout.sd_im;
    }
    
    /**
     * Sorts the pairs in place with a ConversationComparator that receives this fragment.
     */
    private void sortConversations(List<Pair<Long, ChatItem>> conversationList) {
        Collections.sort(conversationList, new ConversationComparator(this));
    }

     /**
      * For each type 0 item that is not a group, finds the first local user whose HX_ACCOUNT
      * equals the conversation's user name and copies its real name and icon; items with no match
      * keep their defaults, and a database error only skips that item.
      */
     private void fillUserInfo() {
        com.lidroid.xutils.DbUtils dbUtils = DatabaseHelper.getDbManager(getActivity());
        for(int i = 0; i < conversations.size(); i ++) {
            // The type check comes first, so getData is cast to EMConversation only for chat rows.
            if(conversations.get(i).getType() == 0 && !((EMConversation)conversations.get(i).getData()).isGroup()){
                EMConversation conv = (EMConversation)conversations.get(i).getData();
                SDUserEntity user;
                try {
                    user = dbUtils.findFirst(com.lidroid.xutils.db.sqlite.Selector.from(SDUserEntity.class)
                            .where(com.lidroid.xutils.db.sqlite.WhereBuilder.b("HX_ACCOUNT", "=", conv.getUserName())));
                    if (user != null) {
                            conversations.get(i).setName(user.getRealName());
                            conversations.get(i).setAvatar(user.getIcon());
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns a new list of ChatItems in sorted order; each pair carries its sort key, a time in
     * milliseconds, next to the item.
     */
    private List<ChatItem> buildConversationList() {
        Hashtable<String, EMConversation> convs = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, ChatItem>> conversationList = new ArrayList<Pair<Long, ChatItem>>();
        // Iterating while holding the Hashtable's own monitor makes other threads' calls on that
        // table wait until the copy is done.
        synchronized (convs) {
            for (EMConversation conversation : convs.values()) {
                // 有未读消息或者后台有历史消息
                if (conversation.getAllMessages().size() != 0) {
                    ChatItem chatItem = new ChatItem();
                    chatItem.setData(conversation);
                    chatItem.setType(0);
                    conversationList.add(new Pair<Long, ChatItem>(conversation.getLastMessage().getMsgTime(), chatItem));
                }
            }
        }

        // Any exception while building the assistant rows or sorting is printed and swallowed; the
        // chat rows already collected are still returned, unsorted if the failure came before the
        // sort.
        try {
            // 添加小助手信息
            ChatItem contactsItem = new ChatItem();
            contactsItem.setType(3);

            // 添加通知信息
            ChatItem messageNotice = new ChatItem();
            messageNotice.setType(2);
            // The cast expects the stored value to be an Integer; any other type throws, and the
            // catch below then drops all the assistant rows.
            noticeCount = (Integer) PreferenceUtil.getPreference(getActivity(), "plush_notice_count", 0);
            messageNotice.setData(Integer.valueOf(noticeCount));

            // 添加群组消息通知助手
            ChatItem groupNoticeAssistant = new ChatItem();
            groupNoticeAssistant.setType(1);

            // 添加系统通知助手
            ChatItem sysNoticeAssistant = new ChatItem();
            sysNoticeAssistant.setType(4);

            sysNoticeCount = (Integer) PreferenceUtil.getPreference(getActivity(), "plush_sys_notice_count", 0);
            sysNoticeAssistant.setData(Integer.valueOf(sysNoticeCount));

            // 添加公众
            ChatItem publicAssistant = new ChatItem();
            publicAssistant.setType(5);

            // The assistant rows are included only while the host reports refreshing; all four get
            // the current time as their key and sort against chats by it.
            if (((HomeToolbarHost) getActivity()).isRefreshing()) {
                conversationList.add(new Pair<Long, ChatItem>(System.currentTimeMillis(), contactsItem));
                conversationList.add(new Pair<Long, ChatItem>(System.currentTimeMillis(), messageNotice));
                conversationList.add(new Pair<Long, ChatItem>(System.currentTimeMillis(), groupNoticeAssistant));
                conversationList.add(new Pair<Long, ChatItem>(System.currentTimeMillis(), sysNoticeAssistant));
            }

            // 排序
            sortConversations(conversationList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The keys are dropped here, leaving only the items in sorted order.
        List<ChatItem> list = new ArrayList<ChatItem>();
        for (Pair<Long, ChatItem> sortItem : conversationList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * Hides the soft keyboard from the focused view unless the window's soft input mode is
     * SOFT_INPUT_STATE_HIDDEN; with no focused view it does nothing.
     */
    void hideKeyboard() {
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    
    /**
     * Sets only the title, the add button and the toolbar; the list, search box and observers are
     * set up in onActivityCreated.
     */
    @Override
    protected void initView(View v) {
        setTitle(getString(R.string.wechat));
        addRightButton(R.drawable.add, new ContactPickerClickListener(this));

        ((HomeToolbarHost) getActivity()).setToolBar(v);
        v.findViewById(R.id.titles).setOnClickListener(new HomeRefreshClickListener(this));
        
    }
    
    /**
     * Rebuilds the shared list in place, fills in user info, then pushes it to the adapter; before
     * the adapter exists, only the list is updated.
     */
    public void refreshConversations() {
         conversations.clear();
         conversations.addAll(buildConversationList());
        fillUserInfo();
        if (conversationAdapter != null) {
            conversationAdapter.replaceItems(conversations);
            conversationAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * searchBox is assigned in onActivityCreated, so this must not run earlier.
     */
    public void clearSearch() {
        searchBox.setText("");
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the saved state carries isConflict, the whole setup is skipped and the list, search
        // box and observers stay unset.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        errorLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_connect_errormsg);
        // The list is filled and given user info before the adapter is built, so the first display
        // already shows real names.
        conversations.addAll(buildConversationList());
        listView = (ListView) getView().findViewById(R.id.list);
         fillUserInfo();
        // The adapter is built on the application context and holds the same conversations list
        // instance.
        conversationAdapter = new ConversationAdapter(getActivity().getApplication(), 1, conversations);

        // 设置adapter
        listView.setAdapter(conversationAdapter);

        String st = getResources().getString(R.string.Cant_chat_with_yourself);
        listView.setOnItemClickListener(new ConversationItemClickListener(this,st));

        // Registering the list turns on the long-press menus built in onCreateContextMenu.
        registerForContextMenu(listView);
        listView.setOnTouchListener(new HideKeyboardTouchListener(this));

        // 搜索框
        searchBox = (EditText) getView().findViewById(R.id.query);
        String strSearch = getResources().getString(R.string.search);
        searchBox.setHint(strSearch);

        clearButton = (ImageButton) getView().findViewById(R.id.search_clear);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        // The observers are kept in fields so that onDestroy removes the same instances.
        connectionListener = new EntityCallbackObserver(new UnreadCountListener(this));

        messageListener = new StringCallbackObserver(new GroupFinishListener(this));

        MessageNotifier.getInstance().addObserver(messageListener);
        BadgeCountNotifier.getInstance().addObserver(connectionListener);

    }

    /**
     * The long-pressed row is removed for any selected item; for a chat row it also deletes the
     * SDK conversation and its invite messages, then the host refreshes; only delete_conversation
     * returns true, other ids return super's result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = true;
        }

        // 删除此会话
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        ChatItem chatItem = conversationAdapter.getItem(menuInfo.position);
        if (chatItem.getType() == 0) {
            EMChatManager.getInstance().deleteConversation(((EMConversation) chatItem.getData()).getUserName(),
                    ((EMConversation) chatItem.getData()).isGroup(), false);
            InviteMessageDao messageDao = new InviteMessageDao(getActivity());
            messageDao.deleteMessage(((EMConversation) chatItem.getData()).getUserName());
        }
        conversationAdapter.remove(chatItem);
        conversationAdapter.notifyDataSetChanged();
        ((HomeToolbarHost) getActivity()).refreshData();

        return deleteMessage ? true : super.onContextItemSelected(item);
    }

    /**
     * The delete menu is offered only for chat rows of type 0; assistant rows get no extra items.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (conversationAdapter.getItem(info.position).getType() == 0)
            getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }
    
    /**
     * Removes the two observers that onActivityCreated added to their singleton notifiers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BadgeCountNotifier.getInstance().deleteObserver(connectionListener);
        MessageNotifier.getInstance().deleteObserver(messageListener);
    }

    /**
     * After the normal detach, sets the support Fragment's private mChildFragmentManager field to
     * null through reflection; a missing or inaccessible field is rethrown as a RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();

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

     /**
      * Records visibility for onResume and rebuilds the list each time the fragment becomes
      * visible again.
      */
     @Override
    public void onHiddenChanged(boolean hidden) {
         super.onHiddenChanged(hidden);
         this.hidden = hidden;
         if (!hidden  ) {
            refreshConversations();
         }
    }

    /**
     * Refreshes only when visible and when the host's canLoadMore is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!hidden && !((HomeToolbarHost) getActivity()).canLoadMore()) {
            refreshConversations();
        }
    }

    /**
     * canLoadMore takes precedence and writes isConflict, which makes onActivityCreated skip setup
     * on recreation; otherwise hasData writes account_removed.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (((HomeToolbarHost) getActivity()).canLoadMore()) {
            outState.putBoolean("isConflict", true);
        } else if (((HomeToolbarHost) getActivity()).hasData()) {
            outState.putBoolean("account_removed", true);
        }
    }

}
