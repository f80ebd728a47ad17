/*
 * AppCompat base screen that, when needsInit() allows, measures the screen, registers with the
 * application, requests no title, calls super.onCreate, inflates getLayoutId() unconditionally,
 * reads user name and ids from preferences, finds the title-bar views, opens the database and
 * helpers and loads the current user, then calls initData, initViews and initToolbar in that
 * order. It filters double taps the same way as BaseActivity but with its own static click time,
 * and it offers only icon buttons for the title bar.
 */
package com.minoto.marketing.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 基于AppCompatActivity的Activity基类
 * 
 */
public abstract class BaseFragmentActivity extends AppCompatActivity implements OnClickListener {
	protected String userName;
	public String userId;
	protected String companyId;
	public TextView titleView;
	private LinearLayout leftLayout;
	private int screenWidth;
	public LinearLayout rightLayout;
	protected SDUserEntity currentUser;
	protected InputMethodManager inputMethodManager;
	/**
	 * A separate static from BaseActivity's, so the two base classes keep independent 250 ms
	 * windows.
	 */
	protected static long lastClickTime;

	protected DbUtils dbUtils;

	protected ProgressBar progressBar;
	protected HttpHelper chatHelper;
	protected FileHelper helper;
	protected SDUserDao userDao;
	protected UserDao daoHelper;

	/**
	 * 防止极短的时间内发送两次点击事件
	 * 
	 * @return boolean
	 */
	public static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		// Example: accepted at 1000 ms, a tap at 1240 ms is dropped, one at 1260 ms is accepted
		// and stored.
		if (timeD >= 0 && timeD <= 250) {
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}

	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Consuming the down keeps the tap from views; MOVE and UP still go to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (isDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * When false, addActivity is never called, but onDestroy still calls removeActivity.
	 */
	protected boolean needsInit() {
		return true;
	}

	/**
	 * Must be a real layout id here, since setContentView is called without the zero check
	 * BaseActivity has.
	 */
	protected abstract int getLayoutId();

	/**
	 * Runs after initData, the reverse of BaseActivity, so data fields are set before views are
	 * built.
	 */
	protected void initViews() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SDLogUtil.log("" + this.getClass().getName());
		// When needsInit returns false, only super.onCreate is called.
		if (needsInit()) {
			DisplayMetrics dm0 = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm0);
			screenWidth = dm0.widthPixels;
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			SDApplication.getInstance().addActivity(this);
			// Requested before super.onCreate and setContentView, which a window feature request
			// needs.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(getLayoutId());
			// Defaults "" and "-1" apply when the preferences hold nothing; no user type or
			// annexWay is read here.
			userName = (String) PreferenceUtil.get(BaseFragmentActivity.this, "user_name", "");
			userId = (String) PreferenceUtil.get(this, "user_id", "-1");
			companyId = (String) PreferenceUtil.get(this, "company_id", "-1");

			titleView = (TextView) findViewById(R.id.tvtTopTitle);
			leftLayout = (LinearLayout) findViewById(R.id.llLeft);
			rightLayout = (LinearLayout) findViewById(R.id.llRight);
			progressBar = (ProgressBar) findViewById(R.id.top_pb);
			if (progressBar != null) {
				progressBar.setMax(100);
			}


			dbUtils = DatabaseHelper.getDbManager(this);
			dbUtils.configDebug(false);
			chatHelper = new HttpHelper(this);
			helper = new FileHelper();
			daoHelper = new UserDao(this);
			userDao = new SDUserDao(this);
			try {
				// The user is loaded only if its table exists; a DbException leaves currentUser
				// null.
				if (dbUtils.tableIsExist(SDUserEntity.class)) {
					currentUser = userDao.findUser(userId);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			initData(savedInstanceState);
			initViews();
			initToolbar();
		} else {
			super.onCreate(savedInstanceState);
		}
	}

	// 添加左侧按钮
	protected void addLeftIconButton(int resId, OnClickListener clickListener) {
		ImageButton btn = new ImageButton(this);
		btn.setImageResource(resId);
		btn.setBackgroundResource(R.drawable.tab_right_bg);
		// Square slot as tall as the material action bar, inserted at index 0 so newer icons go
		// leftmost.
		btn.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material), LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		leftLayout.addView(btn, 0);
	}

	// 添加左侧按钮并设置关闭Activity点击事件
	protected void addLeftIconAction(int resId) {
		addLeftIconButton(resId, new FinishFragmentActivityListener(this));
	}

	// 添加右侧按钮
	protected ImageButton addRightIconButton(int resId, OnClickListener clickListener) {
		ImageButton btn = new ImageButton(this);
		btn.setBackgroundResource(R.drawable.tab_right_bg);
		btn.setImageResource(resId);
		btn.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material), LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		// Inserted at index 0, so later icons sit left of earlier ones.
		rightLayout.addView(btn, 0);
		return btn;
	}

	// 设置页面标题
	protected void setTopTitle(String text) {
		// Needs tvtTopTitle in the layout.
		titleView.setText(text);
	}

	protected void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
		if (null != toolbar) {
			setSupportActionBar(toolbar);
			// Only for layouts with a toolBar view; elevation 25 px.
			getSupportActionBar().setElevation(25);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from the application's list.
		SDApplication.getInstance().removeActivity(this);
	}
}
