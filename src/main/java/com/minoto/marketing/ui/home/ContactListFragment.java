/*
 * Shows the company contact list with shortcut rows, an A-to-Z sidebar and a footer count, and
 * routes taps to chats, calls, texts, mail or detail screens. initView builds the list from the
 * local user database through reloadUsers, then registers a ContactObserver so that later
 * "contact" notifications rebuild the adapter. Pull-to-refresh calls loadContacts, which posts to
 * the contact list endpoint. ContactResponseCallback hands the result to SaveContactsTask, which
 * stores it, sends the welcome message, reloads users and updates the footer. The users field
 * backs the adapter and item clicks, while contacts holds a copy that the footer count and the
 * search screen read.
 */
package com.minoto.marketing.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.msg.SDAppListActivity;
import com.minoto.marketing.ui.msg.SDChatGroupList;
import com.minoto.marketing.ui.msg.SDContactList;
import com.minoto.marketing.ui.msg.SDNewColleagueActivity;
import com.minoto.marketing.ui.msg.SDPublicActivity;
import com.minoto.marketing.ui.msg.email.MailSendActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.observer.EntityNotifier;
import com.minoto.marketing.view.Sidebar.Sidebar;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 联系人列表页
 * 
 */
public class ContactListFragment extends BaseFragment implements AdapterView.OnItemClickListener, OptionDialogListener {
	private ListView contactListView;
	private BaseAdapter contactAdapter;
	private List<SDUserEntity> users;
	

	TextView contactCountView;
	/**
	 * Index into users of the last tapped row, with ListView header views already subtracted;
	 * onOptionClick reads it to pick the colleague.
	 */
	private int selectedPosition;
	private OptionDialog deptDialog;
	private LinearLayout deptSelectLayout;
	private Sidebar sidebar;

	/**
	 * Package-visible so the HTTP callback and the save task can stop the spinner when a load
	 * ends, whether it fails or succeeds.
	 */
	SwipeRefreshLayout refreshLayout;
	private ProgressDialog progressDialog;
	/**
	 * Flat copy of the last loaded users, cleared and refilled in place by reloadUsers so any
	 * holder of this reference sees new data.
	 */
	List<SDUserEntity> contacts = new ArrayList<SDUserEntity>();
	/**
	 * Kept in a field so onDestroy can unregister the same instance from EntityNotifier.
	 */
	private Observer contactObserver;
	
	@Override
	protected int getLayoutId(){
	  return R.layout.sd_address_list;
	}

	/**
	 * Starts the server fetch for the stored company account; the reply is handled asynchronously
	 * by ContactResponseCallback, which also ends the refresh state.
	 */
	final void loadContacts() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("正在获取数据...");
		}
		String companyAccount = (String)PreferenceUtil.getPreference(getActivity(), "company_account", "");
		// Path segments are appended in order: contact, list, then the company account read from
		// preferences.
		String url = UrlBuilder.create().append("contact").append("list").append(companyAccount).toString();
		
		RequestParams params = new RequestParams();
		// annexWay is read as a stored integer, -1 when never set, and sent as its decimal string.
		params.addBodyParameter("annexWay", String.valueOf(PreferenceUtil.getPreference(getActivity(), "annexWay", Integer.valueOf(-1))));
	   httpHelper.post(url, params,false, new ContactResponseCallback(this,SDContactInfo.class));
	}

	@Override
	public void clickCancelListener(View view) {

	}


	/**
	 * Rebuilds users from the local database and gives each one its department names; with refresh
	 * true it also replaces the list adapter, otherwise the caller must build the adapter, as
	 * initView does.
	 */
	void reloadUsers(boolean refresh) {
		// 加载一次数据把删除自己的排除
		if (userType == 1) {
			users = userDao.queryUsers(SearchType.ONJOB, SearchType.INSIDE, SearchType.INSIDE_REL_OUTSIDE,
					SearchType.REMOVE_OWN);
		} else {
			users = userDao.queryUsers(SearchType.ONJOB, SearchType.INSIDE, SearchType.OUTSIDE_REL_INSIDE,
					SearchType.REMOVE_OWN);
		}
		
		for (int i = 0; i < users.size(); i++) {
			SDUserEntity user = users.get(i);
			UserDao userDao = new UserDao(getActivity());
			@SuppressWarnings("unchecked")
			List<SDDepartmentEntity> departments = userDao.findDepartmentsByUserId(String.valueOf(user.getUserId()));
			// Each department name is added with a leading space, so departments Sales and Support
			// give " Sales Support"; a null list leaves the empty string.
			String deptNames = "";
			if (departments != null) {
				for (int j = 0; j < departments.size(); j++) {
					deptNames += " " + departments.get(j).getDepartmentName();
				}
			}
			user.setDeptName(deptNames);
		}

		// contacts is refilled rather than reassigned, so references already handed out stay
		// current.
		contacts.clear();
		contacts.addAll(users);

		if (refresh) {

			// A new adapter is built instead of notifying the old one, so the header items are
			// added again on each refresh.
			contactAdapter = new UserListAdapter(getActivity(), users, true, true);
			((UserListAdapter) contactAdapter).addHeaderItems();
			((UserListAdapter) contactAdapter).setEditable(true);

			contactListView.setAdapter(contactAdapter);

		}
	}

	/**
	 * Puts a received text message from the first user returned by queryUsers(true, ALL) into that
	 * user's local conversation; with no such user nothing happens.
	 */
	final void sendWelcomeMessage() {
		
		List<SDUserEntity> ownerList = userDao.queryUsers(true, SearchType.ALL);
		
		if(ownerList != null && !ownerList.isEmpty()) {
	        // 创建一条文本消息，content为消息文字内容
	        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
	        TextMessageBody txtBody = new TextMessageBody("您好，我是星联" + ownerList.get(0).getRealName() + "，欢迎您使用星联企业工作平台，有问题请咨询。");
	        // 设置消息body
	        message.addBody(txtBody);
	        // The receipt goes to the current user's account, found by userId, and the RECEIVE
	        // direction makes the message appear as incoming.
	        SDUserEntity user =  userDao.findUser(userId);
	        message.setFrom(ownerList.get(0).getHxAccount());
	        message.setReceipt(user.getHxAccount());
	        message.direct = EMMessage.Direct.RECEIVE;
	        message.setMsgTime(System.currentTimeMillis());
	        
	        // pre_kefu holds the account that got the last welcome; that conversation is cleared
	        // first, so if it was A and the first user is now B, A's thread is emptied, B's is
	        // cleared and given the message, and B is stored.
	        Object object = PreferenceUtil.getPreference(getActivity(), "pre_kefu", "");
	        String preKeFu = object.toString();
	        if(!preKeFu.equals("")) {
	            EMChatManager.getInstance().clearConversation(preKeFu);
	        }
            // conv is fetched before the clear and gets the message through addMessage after the
            // import.
            EMConversation conv = EMChatManager.getInstance().getConversation(ownerList.get(0).getHxAccount());
	        EMChatManager.getInstance().clearConversation(ownerList.get(0).getHxAccount());
	        EMChatManager.getInstance().importMessage(message, true);
	        PreferenceUtil.setPreference(getActivity(), "pre_kefu", String.valueOf(ownerList.get(0).getHxAccount()));
            conv.addMessage(message);
	    }
	}

	/**
	 * 添加联系人数量
	 */
	private void addContactCountFooter() {
		// The count is set once here from contacts; SaveContactsTask rewrites the same text view
		// after each refresh.
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.sd_contact_footer_view, null);
		contactCountView = (TextView) footerView.findViewById(R.id.tv_contact_number);
		contactCountView.setText(contacts.size() + "位联系人");
		contactListView.addFooterView(footerView);
	}

	/**
	 * 设置字母索引列表
	 */
	private void setupSidebar() {
		// Both markers are inserted at index 0 in turn, so the final order is ↑, then ☆, then the
		// letters.
		List<String> sectionsStrings = sidebar.getSectionAtoZList();
		sectionsStrings.add(0, "☆");
		sectionsStrings.add(0, "↑");
		sidebar.setSections(sidebar.toSections(sectionsStrings));
		sidebar.setListView(contactListView);
	}
	
	 /**
	  * reloadUsers(false) must run before the adapter is built, because the adapter is given the
	  * users list that it fills.
	  */
	 @Override
	    protected void initView(View v) {

	        addRightButton(R.drawable.add, new AddClickListener(this));
	        addRightButton(R.drawable.search, new SearchClickListener(this));
	        
	         // 下拉刷新
	        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
	        refreshLayout.setOnRefreshListener(new RefreshListener(this));
	        refreshLayout.setColorScheme(
	                android.R.color.holo_blue_light,
	                android.R.color.holo_green_light,
	                android.R.color.holo_orange_light,
	                android.R.color.holo_red_light);

	        setTitle(getString(R.string.address_list));

	        contactListView = (ListView) v.findViewById(R.id.list);

	        reloadUsers(false);

	        contactAdapter = new UserListAdapter(getActivity(), users, true, true);
	        ((UserListAdapter) contactAdapter).addHeaderItems();
	        ((UserListAdapter) contactAdapter).setEditable(true);

	        deptSelectLayout = (LinearLayout) v.findViewById(R.id.ll_dep_select);

	        deptSelectLayout.setVisibility(View.GONE);
	        sidebar = (Sidebar) v.findViewById(R.id.sidebar);
	        setupSidebar();

	        contactListView.setAdapter(contactAdapter);
	        contactListView.setOnItemClickListener(this);

	        // The option order fixes the case numbers in onOptionClick: 0 chat, 1 call, 2 text, 3
	        // mail.
	        String[] deptOptions = new String[]{"发企信", "通话", "发短信", "发邮箱"};
	        deptDialog = new OptionDialog(getActivity(), deptOptions, 1, this);

	        // The footer is added after setAdapter; its first count comes from the contacts filled
	        // by the earlier reloadUsers.
	        addContactCountFooter();

	        // From here on, any notifier update whose data is a contact ObserverEntity rebuilds
	        // the adapter.
	        contactObserver = new ContactObserver(this);
	        EntityNotifier.getInstance().addObserver(contactObserver);
	    }

	 
	/**
	 * Acts on the colleague at selectedPosition: 0 opens a chat at once, 1 and 2 prepare dial and
	 * SMS intents, 3 prepares the mail composer; the shared intent is started only if a component
	 * or an action was set.
	 */
	@Override
	public void onOptionClick(View parent, View view, int position, long id) {
	    SDUserEntity user = users.get(selectedPosition);
	    String telephone = user.getTelephone();
	    Intent intent = new Intent();
	    switch (position) {
	    case 0:
	    	String hxAccount = user.getHxAccount();
	    	
	    	ChatActivity.start(getActivity(), hxAccount);
	        break;
	    case 1:
	        // The literal text "null" counts as a missing number, like null and empty, and ends
	        // with a toast before any intent starts.
	        if (telephone == null || telephone.equals("null") || telephone.equals("")) {
	            ToastUtil.showShort("该同事未录入电话");
	            return;
	        }
	        intent.setAction(Intent.ACTION_DIAL);
	        intent.setData(Uri.parse("tel:" + telephone));
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        break;
	    case 2:
	        if (telephone == null || telephone.equals("null") || telephone.equals("")) {
	            ToastUtil.showShort("该同事未录入电话");
	            return;
	        }
	        intent.setAction(Intent.ACTION_SENDTO);
	        intent.setData(Uri.parse("smsto:" + telephone));
	        break;
	    case 3:
	        Object object = PreferenceUtil.getPreference(getActivity(), "e_m", "");

	        if (object != null) {
	            intent.setClass(getActivity(), MailSendActivity.class);
	            intent.putExtra("recipients", user.getEmail());
	        } else {
	            ToastUtil.showShort("您还没有设置邮箱呢");
	        }
	        break;
	    }

	    // Case 0 sets neither a component nor an action, so nothing more is started for it.
	    if (intent.getComponent() != null || intent.getAction() != null) {
	        getActivity().startActivity(intent);
	    }
	}

	@Override
	public void onDestroy() {
		// Unregistering before super stops the singleton notifier from calling reloadUsers on this
		// fragment once it is gone.
		EntityNotifier.getInstance().deleteObserver(contactObserver);
		super.onDestroy();
	}

	
	/**
	 * Rows 1 to 4 are shortcut rows, dispatched by the numeric tag on their content layout; the
	 * other rows open the personal info screen for users at selectedPosition.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		selectedPosition = position - contactListView.getHeaderViewsCount();
		// Position 0 and positions above 4 go to the user branch instead.
		if (position > 0 && position <= 4) {
			int menuPosition;
			View itemLayout = view.findViewById(R.id.ll_content);
			String itemTag = (String) itemLayout.getTag();

			// A row with a null or empty tag ends the click with no action.
			if (itemTag != null && !"".equals(itemTag)) {
				menuPosition = Integer.parseInt(itemTag);
			} else {
				return;
			}

			Intent intent = new Intent();
			// Tags not listed here, such as 5, leave the intent without a component, so the check
			// below starts nothing.
			switch (menuPosition) {
			case 1:
				// 跳转至新同事
				intent.setClass(getActivity(), SDNewColleagueActivity.class);
				break;
			case 2:
				// 跳转至群聊
				intent.setClass(getActivity(), SDChatGroupList.class);
				intent.putExtra("groupType", "1");
				break;
			case 3:
				// 跳转至公告
				intent.setClass(getActivity(), SDPublicActivity.class);
				break;
			case 4:
				// 跳转至应用
				intent.setClass(getActivity(), SDAppListActivity.class);
				break;
			case 6:
				// 跳转部门列表
				intent.setClass(getActivity(), SDContactList.class);
				List<?> data = null;
				// On a database error data stays null, and the department screen still opens with
				// a null list extra.
				try {
					data = dbUtils.findAll(SDDepartmentEntity.class);
				} catch (DbException e) {
					e.printStackTrace();
				}
				intent.putExtra("list", (Serializable) data);
				intent.putExtra("type", 2);
				break;
			}
			 if(intent.getComponent() != null) {
				startActivity(intent);
			}

		} else if (position < users.size()) {
			startActivity(new Intent(getActivity(), PersonalInfoActivity.class)
					.putExtra(SDPersonalAlterActivity.EXTRA_USER_ID, users.get(selectedPosition).getUserId()));
		}
	}

	

}
