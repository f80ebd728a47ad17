/*
 * Profile screen for one colleague. initViews reads a user id from the launching intent and looks
 * the user up locally. It joins their department names and fills the name, department, position,
 * sex icon and head image, and loads an advertisement page into a WebView. The four action buttons
 * open a chat, start a voice call only while the chat server is connected, open the dialer, or
 * open an SMS composer. onClick does nothing when the lookup found no user.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.List;

public class PersonalInfoActivity extends BaseActivity {

	/**
	 * Intent extra EXTRA_USER_ID. It is 0 when the extra is absent, and the lookup then searches
	 * for user "0".
	 */
	private int userId10;
	private String tempPath = "";
	private String tempUrl = "";
	/**
	 * Holds the key built from annexWay and the icon path, used to display the head image.
	 */
	String headImageUrl = "";

	private SDUserEntity userEntity; // 单个同事信息
	private TextView userNameView;
	private TextView deptView;
	private SimpleDraweeView headImage;
	private TextView positionView;
	private ImageView sexView; // 性别
	private WebView carouselWebView;
	private Button chatButton;
	private Button voiceButton;
	private Button phoneButton;
	private Button smsButton;

	/**
	 * @Description: 加载头像
	 */
	protected void showUserInfo(SDUserEntity userEntity) {
		if (userEntity != null) {
			loadHeadImage(userEntity.getIcon());
		}
	}

	protected void loadHeadImage(String imageUrl) {
		// The display key combines the inherited annexWay with the icon path. The click listener
		// below gets the raw imageUrl instead of this built key.
		headImageUrl = RequestHelper.buildKey(annexWay, imageUrl);
		// temp_user_head is passed along with the key to ImageLoader.
		ImageLoader.getInstance(this).display(headImageUrl, R.drawable.temp_user_head,
				headImage);
		headImage.setOnClickListener(new ImageClickListener(this, imageUrl));
	}

	@Override
	protected void initViews() {
		setTopTitle("详细资料");
		addLeftIconAction(R.drawable.folder_back);
		headImage = (SimpleDraweeView) findViewById(R.id.info_headImg); // 头像

		userNameView = (TextView) findViewById(R.id.info_userName);
		deptView = (TextView) findViewById(R.id.info_dept_value);
		positionView = (TextView) findViewById(R.id.info_position_value);
		sexView = (ImageView) findViewById(R.id.info_sex);
		chatButton = (Button) findViewById(R.id.send_chat);
		voiceButton = (Button) findViewById(R.id.send_voice);
		phoneButton = (Button) findViewById(R.id.send_phone);
		smsButton = (Button) findViewById(R.id.send_msm);
		carouselWebView = (WebView) findViewById(R.id.webview_carousel); //轮播广告
		carouselWebView.loadUrl("http://ads.example/wwwroot/advertisement.html");
		
		chatButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		userId10 = getIntent().getIntExtra(SDPersonalAlterActivity.EXTRA_USER_ID, 0);
		
		userEntity = userDao.findUser(String.valueOf(userId10));
		List<SDDepartmentEntity> departments = null;
		if (userEntity != null) {
			// Departments are queried only when the user exists, through a new UserDao built on
			// this activity.
			departments=new UserDao(this).findDepartmentsByUserId(String.valueOf(userEntity.getUserId()));
		}
		String deptNames="";
		if(departments!=null){
			// Each name is added with a leading space. For example, departments "Sales" and "Ops"
			// give " Sales Ops", so the text always starts with a space when any department
			// exists.
			for (int i = 0; i < departments.size(); i++) {
				deptNames+=" "+departments.get(i).getDepartmentName();
			}
		}
		
		if (userEntity != null) {
			showUserInfo(userEntity); // 头像
			userNameView.setText(userEntity.getRealName());
			deptView.setText(deptNames);
			positionView.setText(userEntity.getJob());
			// Only the exact string "0" selects the female icon. Null or any other value shows the
			// male icon.
			if (userEntity.getSex() != null && userEntity.getSex().equals("0")) {
				sexView.setBackgroundResource(R.drawable.female);
			}else {
				sexView.setBackgroundResource(R.drawable.male);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_info;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		// userEntity can be null when initViews found no user; the buttons then do nothing.
		if (userEntity == null) {
			return;
		}
		// Both values are read once before the switch and shared by the branches.
		final String phoneNum = userEntity.getTelephone();
		final String hxAccount=userEntity.getHxAccount();
		switch (v.getId()) {
			// 发消息
			case R.id.send_chat: {
				
				ChatActivity.start(this, hxAccount);
			}break;
			// 语音聊天
			case R.id.send_voice: {
				String st = getResources().getString(
						R.string.not_connect_to_server);
	
				// When disconnected, a toast is shown and the method returns before the final
				// startActivity check.
				if (!EMChatManager.getInstance().isConnected()) {
					ToastUtil.showShort(st);
					return;
				}
				startActivity(new Intent(PersonalInfoActivity.this, VoiceCallActivity.class).putExtra(
						"username", hxAccount)
						.putExtra("isComingCall", false));
			}break;
			case R.id.send_phone: {
				// The literal string "null" is rejected along with null and empty, so a stored
				// "null" counts as no phone number.
				if (phoneNum != null && !phoneNum.equals("null")
						&& !phoneNum.equals("")) {
					// 拨打电话
					intent.setAction(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + phoneNum));
					// Only the dial intent gets FLAG_ACTIVITY_NEW_TASK; the SMS intent is launched
					// without it.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				} else {
					ToastUtil.showShort("该同事未录入电话");
				}
			}break;
			case R.id.send_msm: {
				if (phoneNum != null && !phoneNum.equals("null")
						&& !phoneNum.equals("")) {
					// 发短信
					intent.setAction(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("smsto:" + phoneNum));
				} else {
					ToastUtil.showShort("该同事未录入电话");
				}
			}break;
			default:
				break;
		}
		// The chat and voice branches start their own screens and leave this intent empty, as does
		// a missing phone number. For example, tapping send_phone with an empty number sets no
		// action, so nothing is launched here.
		if (intent.getComponent() != null || intent.getAction() != null) {
			startActivity(intent);
		}
	}
}
