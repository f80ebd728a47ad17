/*
 * Base fragment for screens with a shared title bar. onCreate reads the logged-in user, company
 * and user type from preferences and builds the database, HTTP and user-DAO helpers from the host
 * activity. onCreateView inflates the subclass layout and finds the title, left and right
 * containers before it calls initView. Because of that order, subclasses may call setTitle,
 * addLeftLogo and addRightButton from initView.
 */
package com.minoto.marketing.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.util.PreferenceUtil;

public abstract class BaseFragment extends Fragment implements OnClickListener{
	protected String userId;
	protected String companyId;
	public SDUserDao userDao;
	public  com.lidroid.xutils.DbUtils dbUtils;
	protected com.minoto.marketing.dao.UserDao dao;
	protected HttpHelper httpHelper;
	public int userType;

	
	
	protected TextView titleView;
	protected LinearLayout leftContainer;
	protected LinearLayout rightContainer;
	private int screenWidth;
	protected abstract void initView(View parentView);

	@Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
		// Every helper here needs getActivity(), which is only available once the fragment is
		// attached, so they are built in onCreate and not in field initialisers.
		dbUtils = DatabaseHelper.getDbManager(getActivity());
		httpHelper = new HttpHelper(getActivity());

		userDao = new SDUserDao(getActivity());
		
		dao = new com.minoto.marketing.dao.UserDao(getActivity());
		// "-1" is the fallback when no id has been stored, so subclasses should treat "-1" as "no
		// user" or "no company".
		userId = (String) PreferenceUtil.get(this.getActivity(),
                "user_id", "-1");
		companyId = (String) PreferenceUtil.get(this.getActivity(),
                "company_id", "-1");
		DisplayMetrics dm = new DisplayMetrics();
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		
        // The default is an int so the Integer cast holds when the key is missing; -1 then means
        // an unknown user type.
        userType = (Integer) PreferenceUtil.get(getActivity(),
                "user_type", -1);

    };

	protected void setTitle(String title){
		titleView.setText(title);
	}
	
	protected void addLeftLogo(){
		 ImageButton btnLogo = new ImageButton(getActivity());
		 btnLogo.setImageResource(R.drawable.logo);
		 btnLogo.setBackgroundColor(getResources().getColor(R.color.transparency));
		 leftContainer.addView(btnLogo);
	}
	
	/**
	 * Each button is as wide as the action bar height and fills the bar's height. Inserting at
	 * index 0 puts the newest button first, so two calls place the second button to the left of
	 * the first.
	 */
	protected void addRightButton(int resId,OnClickListener listener){
		 ImageButton btnAdd = new ImageButton(getActivity());
		 btnAdd.setImageResource(resId);
		 btnAdd.setBackgroundResource(R.drawable.tab_right_bg);
		 LayoutParams rbParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material),LayoutParams.MATCH_PARENT);
		 btnAdd.setLayoutParams(rbParams);
		 btnAdd.setOnClickListener(listener);
		 rightContainer.addView(btnAdd,0);
	}

    /**
     * No view ids are handled here; subclasses override this to react to clicks on their own
     * views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:

        }
    };
	
	protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The three title-bar views are looked up in every layout, so a layout without these ids
        // gets null fields and the title helpers would fail.
        View parentView = inflater.inflate(getLayoutId(), container, false);
        titleView = (TextView) parentView.findViewById(R.id.tvtTopTitle);
        leftContainer = (LinearLayout) parentView.findViewById(R.id.llLeft);
        rightContainer  = (LinearLayout) parentView.findViewById(R.id.llRight);
        initView(parentView);
        return parentView;
    }



}
