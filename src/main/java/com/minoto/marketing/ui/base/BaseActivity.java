/*
 * Base screen that, when needsInit() allows, registers itself with the application, inflates its
 * layout, reads the signed-in user's ids from preferences, opens the database and helper objects
 * and loads the current user before calling initViews, initData and initToolbar in that order.
 * Before that check it always locks portrait, resets the resource configuration and measures the
 * screen width used to size title-bar text. Every instance shares one static click time, so a
 * second ACTION_DOWN within 250 ms of the last accepted one is swallowed, and a tap that reaches
 * the activity without moving hides the keyboard. The remaining helpers turn entity lists into id
 * arrays or maps, add buttons to the left and right title-bar layouts, apply topic and mention
 * spans to text, and wrap a record's own comment fields in a one-item comment list.
 */
package com.minoto.marketing.ui.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.util.HanziToPinyin;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDOrderComment;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity.At;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.workcircle.BusinessBaseActivity;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends BusinessBaseActivity implements OnClickListener {
	protected String userName;
	public String userId;
	public String companyId;
	protected int userType;

	protected int annexWay = 0;
	public TextView titleView;
	private LinearLayout leftLayout;
	private int screenWidth;
	protected SDApplication app;
	public LinearLayout rightLayout;
	public SDUserEntity currentUser;
	protected InputMethodManager inputMethodManager;
	/**
	 * Static, so one value is shared by every BaseActivity subclass instance; it is updated only
	 * when a tap is accepted.
	 */
	protected static long lastClickTime;

	public DbUtils dbUtils;

	protected ProgressBar progressBar;
	public HttpHelper chatHelper;
	public FileHelper helper;
	public SDUserDao userDao;
	public UserDao daoHelper;
	

	/**
	 * 防止极短的时间内发送两次点击事件
	 * 
	 * @return boolean
	 */
	public static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		// Example: an accepted tap at 1000 ms stores 1000; a tap at 1200 ms (diff 200) is rejected
		// without updating, so a tap at 1300 ms (diff 300) is accepted. A negative difference,
		// e.g. after the clock moves back, counts as a new tap.
		if (timeD >= 0 && timeD <= 250) {
			return true;
		}
		// Only accepted taps move the window, so a burst of rapid taps is always measured from the
		// last accepted one.
		lastClickTime = currentTime;
		return false;
	}

	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is filtered; returning true consumes that down event, while later MOVE
		// and UP events of the same gesture still go to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (isDoubleClick()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Subclasses return false to skip everything in onCreate after the orientation lock, leaving
	 * the user fields, views, DAOs and inputMethodManager unset.
	 */
	protected boolean needsInit() {
		return true;
	}

	/**
	 * Returning 0 skips setContentView, and the findViewById lookups in onCreate then find
	 * nothing.
	 */
	protected abstract int getLayoutId();

	protected abstract void initViews();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
	/**
	 * position is an adapter position not counting headers; the result is the on-screen child or
	 * null when that row is scrolled out. Example: first visible 3, one header, position 4 gives
	 * list position 5, inside the range, so child index 4 - 3 + 1 = 2.
	 */
	public View getChildAtPosition(ListView list, int position) {
		final int firstListItemPosition = list.getFirstVisiblePosition();
		final int lastListItemPosition = list.getLastVisiblePosition();
		final int headerViewsCount = list.getHeaderViewsCount();
		if (position + headerViewsCount < firstListItemPosition || position + headerViewsCount > lastListItemPosition ) {
			return null;
		} else {
			return list.getChildAt(position - firstListItemPosition + headerViewsCount);
		}	
	}

	// 根据姓名首字的拼音设置分组字母，非字母归为"#"
	@SuppressLint("DefaultLocale")
	public SDUserEntity fillHeader (SDUserEntity user) {
		String username = user.getRealName();
		// A null or empty real name leaves the header as it was.
		if (null == username || username.isEmpty()) {
			return user;
		}
		if (Character.isDigit(username.charAt(0))) {
			user.setHeader("#");
		}
		else {
			// The first character is converted by HanziToPinyin and the first letter of its target
			// is upper-cased; the check below turns anything outside a to z into "#".
			user.setHeader(HanziToPinyin.getInstance().get(username.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
		return user;
	}
	// 返回键对应的点击事件
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, since window features cannot be
		// requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		SDLogUtil.log("" + this.getClass().getName());
		app = (SDApplication) getApplication();

		// Applies a default Configuration (for example font scale 1) to the resources, so sizes
		// read from resources here ignore the system font-size setting.
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		DisplayMetrics dm0 = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm0);
		// Used only to size title-bar text at 5% of the width: 1080 px wide gives 54 px text.
		screenWidth = dm0.widthPixels;

		// 固定竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		if (needsInit()) {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Paired with removeActivity in onDestroy, which runs even when this registration was
			// skipped.
			SDApplication.getInstance().addActivity(this);
			if (getLayoutId() != 0) {
				setContentView(getLayoutId());
			}
			// Defaults when nothing is stored: "" for the name, "-1" for the company and user ids,
			// -1 for the type; the casts assume the stored values have those types.
			userName = (String) PreferenceUtil.get(BaseActivity.this, "user_name", "");
			companyId = (String) PreferenceUtil.get(this, "company_id", "-1");
			userId = (String) PreferenceUtil.get(this, "user_id", "-1");
			userType = (Integer) PreferenceUtil.get(this, "user_type", -1);

			// Any of these ids may be absent from a layout, leaving the field null; setTopTitle
			// and the add*Button helpers need the matching view.
			titleView = (TextView) findViewById(R.id.tvtTopTitle);
			leftLayout = (LinearLayout) findViewById(R.id.llLeft);
			rightLayout = (LinearLayout) findViewById(R.id.llRight);
			progressBar = (ProgressBar) findViewById(R.id.top_pb);
			if (progressBar != null) {
				progressBar.setMax(100);
			}			
			
			// The database must be open before the user lookup; the table check avoids querying a
			// table that does not exist yet, and on DbException currentUser stays null.
			dbUtils = DatabaseHelper.getDbManager(this);
			dbUtils.configDebug(false);
			chatHelper = new HttpHelper(this);
			helper = new FileHelper();
			daoHelper = new UserDao(this);
			userDao = new SDUserDao(this);
			try {
				if (dbUtils.tableIsExist(SDUserEntity.class)) {
					currentUser = userDao.findUser(userId);
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			
			// Read after the user lookup; initViews runs before initData here, so views exist when
			// data is first applied, and the toolbar is set up last.
			annexWay = (Integer) PreferenceUtil.get(this, "annexWay", 0);
			initViews();
			initData(savedInstanceState);
			initToolbar();
		}
	}

	/**
	 * Null input gives null, an empty list gives an empty array; each topic must be non-null.
	 */
	protected int[] getTopicIds(List<SDTopicEntity> topics) {
		int[] ids;
		if (null == topics) {
			ids = null;
		} else {
			ids = new int[topics.size()];
			SDLogUtil.log("-----" + Arrays.asList(topics));
			for (int i = 0; i < ids.length; i++) {
				SDLogUtil.log("i==" + i);
				ids[i] = topics.get(i).getId();
			}
		}
		return ids;
	}

	/**
	 * Null users leave a null entry at the same index, so the array stays aligned with the input
	 * list.
	 */
	public String[] getHxAccounts(List<SDUserEntity> users) {
		String[] ids;
		if (null == users) {
			ids = null;
		} else {
			ids = new String[users.size()];
			for (int i = 0; i < ids.length; i++) {
				SDUserEntity user = users.get(i);
				if (user != null) {
					ids[i] = user.getHxAccount();
				}
			}
		}
		return ids;
	}

	/**
	 * Each AtEntity must be non-null; one whose entity is null leaves a null entry at its index.
	 */
	public String[] getAtHxAccounts(List<AtEntity> ats) {
		String[] ids;
		if (null == ats) {
			ids = null;
		} else {
			ids = new String[ats.size()];
			for (int i = 0; i < ids.length; i++) {
				SDUserEntity user = ats.get(i).getEntity();
				if (user != null) {
					ids[i] = user.getHxAccount();
				}
			}
		}
		return ids;
	}

	/**
	 * A null user leaves 0 at its index.
	 */
	protected int[] getUserIds(List<SDUserEntity> users) {
		int[] ids;
		if (null == users) {
			ids = null;
		} else {
			ids = new int[users.size()];
			SDLogUtil.log("-----" + Arrays.asList(users));
			for (int i = 0; i < ids.length; i++) {
				SDLogUtil.log("i==" + i);
				SDUserEntity user = users.get(i);
				if (user != null) {
					ids[i] = user.getUserId();
				}
			}
		}
		return ids;
	}

	/**
	 * Each map holds the user id under "atuid" and the mention position under "pos", in list
	 * order; every entity must be non-null.
	 */
	protected List<Map<String, Object>> buildAtMaps(List<AtEntity> users) {
		List<Map<String, Object>> maps;
		if (null == users) {
			maps = null;
		} else {
			maps = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < users.size(); i++) {
				Map<String, Object> userIds = new HashMap<String, Object>();
				userIds.put("atuid",
						users.get(i).getEntity().getUserId());
				userIds.put("pos", users.get(i).getPos());
				maps.add(userIds);
			}
		}
		return maps;
	}

	/**
	 * Same mapping as getTopicIds, using each company's getcusCompId; elements must be non-null.
	 */
	protected int[] getCompanyIds(List<SDCustomerCompanyEntity> users) {
		int[] ids;
		if (null == users) {
			ids = null;
		} else {
			ids = new int[users.size()];
			SDLogUtil.log("-----" + Arrays.asList(users));
			for (int i = 0; i < ids.length; i++) {
				SDLogUtil.log("i==" + i);
				ids[i] = users.get(i).getcusCompId();
			}
		}
		return ids;
	}

	/**
	 * Same mapping, using each contact's getlinkerId.
	 */
	protected int[] getContactIds(List<SDCustomerContactsEntity> users) {
		int[] ids;
		if (null == users) {
			ids = null;
		} else {
			ids = new int[users.size()];
			SDLogUtil.log("-----" + Arrays.asList(users));
			for (int i = 0; i < ids.length; i++) {
				SDLogUtil.log("i==" + i);
				ids[i] = users.get(i).getlinkerId();
			}
		}
		return ids;
	}

	// 添加左侧按钮
	protected void addLeftTextButton(String text, OnClickListener clickListener) {
		Button btn = new Button(this);
		btn.setText(text);
		btn.setTextColor(Color.WHITE);
		// Size in raw pixels from the width measured in onCreate, so it follows the screen, not
		// the density or font scale.
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 0.05f);
		btn.setBackgroundResource(R.drawable.tab_right_bg);
		btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		// Appended at the end, unlike the icon variant below, which inserts at index 0 so the
		// newest icon is leftmost.
		leftLayout.addView(btn);
	}

	// 添加左侧按钮并设置点击事件
	protected void addLeftTextAction(String text) {
		addLeftTextButton(text, new FinishActivityListener(this));
	}

	// 添加左侧按钮
	protected void addLeftIconButton(int resId, OnClickListener clickListener) {
		ImageButton btn = new ImageButton(this);
		btn.setImageResource(resId);
		btn.setBackgroundResource(R.drawable.tab_right_bg);
		btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		leftLayout.addView(btn, 0);
	}

	// 添加左侧按钮并设置点击事件
	protected void addLeftIconAction(int resId) {
		addLeftIconButton(resId, new ActivityActionListener(this));
	}

	// 添加右侧按钮
	public Button addRightTextButton(String text, OnClickListener clickListener) {
		Button btn = new Button(this);
		btn.setText(text);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 0.05f);
		btn.setBackgroundResource(R.drawable.tab_right_bg);

		btn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		// Inserted at index 0, so each new right button appears to the left of those added
		// earlier.
		rightLayout.addView(btn, 0);
		return btn;
	}

	// 设置页面标题
	protected void setTopTitle(String text) {
		titleView.setText(text);
	}

	// 添加右侧按钮
	protected ImageButton addRightIconButton(int resId, OnClickListener clickListener) {
		ImageButton btn = new ImageButton(this);
		btn.setBackgroundResource(R.drawable.tab_right_bg);
		btn.setImageResource(resId);
		// Width equals the material action bar height, giving a square slot in a full-height bar.
		btn.setLayoutParams(new LayoutParams(getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material), LayoutParams.MATCH_PARENT));
		btn.setOnClickListener(clickListener);
		rightLayout.addView(btn, 0);
		return btn;
	}

	protected void highlightTopics(TextView textView, String text, List<SDTopicEntity> topics) {
		if (null != topics && !topics.isEmpty() && null != text && !"".equals(text)) {
			for (SDTopicEntity topic : topics) {
				// indexOf finds only the first occurrence, so each topic is marked at most once;
				// the span made by ImageLoader is stored on the topic itself.
				int pos = text.indexOf(topic.getTitle());
				if (pos != -1) {
					String topic_name = topic.getTitle();
					topic.setImageSpan(ImageLoader.getInstance(this).createTopicSpan(textView, topic_name, pos, pos + topic_name.length(), false, new TopicItemClickListener(this, topic)));
				}
			}
		}
	}

	public void setRichText(TextView tv, String text, List<SDTopicEntity> topicses, List<At> mentions, int index) {
		// Set as EDITABLE so ImageLoader can attach spans to the same buffer afterwards.
		tv.setText(SmileUtils.getSmiledText(this, text), BufferType.EDITABLE);
		highlightTopics(tv, text, topicses);
		if (null != mentions && !mentions.isEmpty()) {
			// Mentions are handled last to first; one with start -1 is skipped.
			for (int i = mentions.size() - 1; i >= 0; i--) {
				At m = mentions.get(i);
				if (m.getStart() != -1) {
					// index is the offset of text in the full content; a mention is applied only
					// if its start falls inside the displayed range [index, index + displayed
					// length).
					if (index <= m.getStart() && tv.length() + index > m.getStart()) {
						try {
							// end is inclusive: with index 0, start 5 and end 9 the part is
							// substring(5, 10), five characters. An out-of-range end throws, is
							// printed and skips just that mention.
							String part = text.substring(m.getStart() - index, m.getEnd() + 1 - index);
							ImageLoader.getInstance(this).setAtSpan(tv, m, part, index);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	protected void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
		if (null != toolbar) {
			setSupportActionBar(toolbar);
			// Runs only when the layout has a toolBar view; elevation is 25 px.
			getSupportActionBar().setElevation(25);
		}
	}
	
	/**
	 * Gesture state kept between calls of onTouchEvent: the down point and whether the finger has
	 * since moved.
	 */
	int downX, downY;
	boolean moved;
	
	// 点击（未移动）空白处时隐藏键盘
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The activity gets only touches no view consumed, so this fires for taps on empty space.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			downX = (int) event.getX();
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) event.getX();
			int moveY = (int) event.getY();
			double distance = Math.sqrt(Math.pow(downX - moveX, 2) + Math.pow(downY - moveY, 2));
			// Example: down at (0, 0), move to (6, 8) gives distance 10, not over 10, so it still
			// counts as a tap; moving back within 10 px clears moved again.
			if ((int) distance > 10) {
				moved = true;
			} else {
				moved = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				hideKeyboard();
			}
			break;
		}
		// Always false, so the event is never reported as handled here.
		return false;
	}

	public void hideKeyboard() {
		SDLogUtil.log("" + getWindow().getAttributes().softInputMode);
		// Needs a focused view for its window token; with none, nothing is hidden.
		if (getCurrentFocus() != null)
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void toggleKeyboard() {
		if (isKeyboardShown()) {
			// Toggles only when isActive() reports true.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public boolean isKeyboardShown() {
		return inputMethodManager.isActive();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen returns to the foreground.
		hideKeyboard();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDApplication.getInstance().removeActivity(this);
	}

	/**
	 * 注销Receiver
	 */
	public void unregisterReceiverSafely(BroadcastReceiver receiver) {
		// A null receiver is skipped; one that is not registered still makes unregisterReceiver
		// throw.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	public void attachDailyComments(SDDailyEntity dailyBean) {
		// A null or empty daily content leaves the comments untouched; dailyBean itself must be
		// non-null.
		if (null == dailyBean.getContent() || dailyBean.getContent().equals("")) {
			return;
		}
		List<SDDailyComment> list = new ArrayList<SDDailyComment>();
		SDDailyComment comment = new SDDailyComment();
		comment.setCommenttime(dailyBean.getCommenttime());
		comment.setContent(dailyBean.getContent());
		comment.setContentlz(dailyBean.getContentlz());
		comment.setStatus(dailyBean.getStatus());
		comment.setUserName(dailyBean.getCommentName());
		list.add(comment);	
		dailyBean.setComments(list);
	}
	
	public void attachOrderComments(SDOrderEntity order){
		if (order.getReportcontent() == null||
				order.getReportcontent().equals("")) {
			return ;
		}
		// Builds a one-item list from the order's own report fields, with the action name as the
		// comment name.
		List<SDOrderComment> list = new ArrayList<SDOrderComment>();
		SDOrderComment comment = new SDOrderComment();
		comment.setCommentName(order.getActName());
		comment.setReportcontent(order.getReportcontent());
		comment.setReportlz(order.getReportlz());
		comment.setReporttime(order.getReporttime());
		list.add(comment);		
		order.setOrderComments(list);
	}
}
