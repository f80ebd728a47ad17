/*
 * Shows a contact list for picking users, configured by extras on the host activity's intent.
 * initView reads the extras, builds the adapter in one of three modes, sets up the sidebar and
 * installs a name filter on the host. In cc mode a tap opens the person's profile. Otherwise a tap
 * toggles the row's check box, updates the adapter's selected list and reports the selection to
 * the host, which onAttach requires to implement OnSelectedDataListener.
 */
package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.filter.UserFilter;
import com.minoto.marketing.view.Sidebar.Sidebar;

import java.util.List;

public class SelectContactFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private UserListAdapter adapter;

	private Sidebar sidebar;

	private ListView listView;

	private List<SDUserEntity> contacts;
	private List<SDUserEntity> initSelected;

	private String[] presetIds;
	private List<SDUserEntity> ccData;
	
	private boolean selectOne;
	
	private OnSelectedDataListener listener;

	private boolean ccMode;

	private boolean showDepartment;

	private int[] removedUserIds;
	private SDSelectContactActivity selectActivity;

	private boolean needRemoveOwner;

   /**
    * Top views 0 and 1 are hidden, so the host must supply at least two.
    */
   private void hideTopViews() {
		// hide the top views
        ((View) selectActivity.getTopViews().get(0)).setVisibility(View.GONE);
        ((View) selectActivity.getTopViews().get(1)).setVisibility(View.GONE);
    }
	
	/**
	 * init sidebar view
	 */
    private void initSidebar() {
    	List<String> sectionAtoZList = sidebar.getSectionAtoZList();
		// An arrow entry at index 0 gives the sidebar a section ahead of the A-Z letters.
		sectionAtoZList.add(0, "↑");
		sidebar.setSections(sidebar.toSections(sectionAtoZList));
		sidebar.setListView(listView);
	}

    /**
     * Queries contacts with the search types from the intent, or on-job and inside users when none
     * are given, then stores the remaining options. It must run before the adapter is built.
     */
    private void readArguments() {
		@SuppressWarnings("unchecked")
		List<SDUserDao.SearchType> searchTypes = (List<SDUserDao.SearchType>) getActivity().getIntent().getSerializableExtra("extre_search_type");
		if (searchTypes != null) {
			contacts = userDao.queryUsers(searchTypes.toArray(new SDUserDao.SearchType[searchTypes.size()]));
		} else {
			contacts = userDao.queryUsers(new SDUserDao.SearchType[]{SDUserDao.SearchType.ONJOB, SDUserDao.SearchType.INSIDE}); 
		}
			
		
		Intent intent = getActivity().getIntent();
			
		presetIds = intent.getStringArrayExtra("list");
		initSelected = (List<SDUserEntity>) intent.getSerializableExtra("init_select_contact");
		ccData = (List<SDUserEntity>) intent.getSerializableExtra("cc_data");
			
		selectOne = intent.getBooleanExtra("selected_one", false);
		showDepartment = intent.getBooleanExtra("is_show_dp", false);
		removedUserIds = intent.getIntArrayExtra("remove_user");
		// Owner removal defaults to true when the extra is absent, unlike the other flags.
		needRemoveOwner = intent.getBooleanExtra("is_need_removeower", true);
	}
	
	@Override
	protected void initView(View rootView) {
		
		selectActivity = (SDSelectContactActivity) getActivity();
		
		readArguments();
		
		
		sidebar = (Sidebar) rootView.findViewById(R.id.sidebar);
		
		initSidebar();
		
		listView = (ListView) rootView.findViewById(R.id.list);
		// An initial selection takes precedence over cc data, which takes precedence over preset
		// ids. An intent with both init_select_contact and cc_data gets the pre-selected list, and
		// cc mode stays off.
		if(initSelected != null){
			if (removedUserIds != null) { 
				adapter = new UserListAdapter(getActivity(), contacts,
						initSelected, removedUserIds);
			} else { 
				adapter = new UserListAdapter(getActivity(), contacts, initSelected, false,needRemoveOwner);
			}
		} else if(ccData != null){
			ccMode = true;
			selectActivity.getHeaderView().setVisibility(View.GONE);
			hideTopViews();
			boolean isNoCheckBox = getActivity().getIntent().getBooleanExtra("is_no_check_box",false);
			adapter = new UserListAdapter(getActivity(), ccData, isNoCheckBox, false);
		}else{
			adapter = new UserListAdapter(getActivity(), contacts, presetIds);
			// Contacts the host already holds as selected are copied in, so this fragment's
			// selection continues the host's.
			adapter.getSelectedUsers().addAll(selectActivity.getSelectedContacts());
		}
		
		if(selectOne && !showDepartment ){
			hideTopViews();
		}
		adapter.addPlaceholderItem();	
		listView.setAdapter(adapter);
		
		sidebar.setListView(listView);
		
		listView.setOnItemClickListener(this);
		
		((SDSelectContactActivity)getActivity()).setFilter(new UserFilter(adapter,"realName"));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_selected_contact_fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try{
			listener = (OnSelectedDataListener) activity;
		} catch (ClassCastException e){
			// A host that lacks the interface fails at attach time, with its name in the message.
			throw new ClassCastException(activity.toString() + " must implement OnSelectedDataListener");
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SDUserEntity user = (SDUserEntity) adapter.getItems().get(position);
		if(ccMode){
			// The current user's own row opens SDPersonalAlterActivity and any other row opens
			// PersonalInfoActivity, each given the user id.
			if (userId.equals(String.valueOf(user.getUserId()))) {
				startActivity(new Intent(getActivity(),SDPersonalAlterActivity.class).putExtra(
						SDPersonalAlterActivity.EXTRA_USER_ID, user.getUserId()));
			} else {
				startActivity(new Intent(getActivity(),
						PersonalInfoActivity.class).putExtra(
								SDPersonalAlterActivity.EXTRA_USER_ID, user.getUserId()));
			}
		}else{
			CheckBox view2 = (CheckBox) view.findViewById(R.id.cbAddress);
			// Single-select mode empties the selection first, so after the toggle at most one user
			// is selected. Notifying the adapter redraws rows that still show an old check.
			if(selectOne){
				adapter.getSelectedUsers().clear();
				adapter.notifyDataSetChanged();
			}
			if(view2.isChecked()){
				view2.setChecked(false);
				adapter.getSelectedUsers().remove(user); 
			}else{
				view2.setChecked(true);
				if(!adapter.getSelectedUsers().contains(user))adapter.getSelectedUsers().add(user); 
			}
			// The full selection is reported after every tap, even when it becomes empty.
			listener.onUsersSelected(adapter.getSelectedUsers());
			SDLogUtil.d("onSelectedContactData Size=" + adapter.getSelectedUsers().size());
		}

		
	}
	
	
}
