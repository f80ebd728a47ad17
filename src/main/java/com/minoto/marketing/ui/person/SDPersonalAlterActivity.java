package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的-修改个人资料：头像、姓名、电话、邮箱
 */
public class SDPersonalAlterActivity extends BaseActivity {

	/** 查看人员资料时传入的int用户id */
	public static final String EXTRA_USER_ID = "extra_user_id";

	EditText nameInput;
	EditText phoneInput;
	EditText emailInput;
	private SimpleDraweeView headImage;

	String name;
	String phone;
	String email;
	/** 修改前的姓名 */
	String nickName = "";
	/** 用户的第一个部门，0 表示无 */
	int deptId;
	/** 显示中的头像地址 */
	String avatarUrl;

	/** 相机拍照保存目录与文件 */
	File imageDir;
	File captureFile;
	Uri captureUri;
	/** 选中的新头像路径，空表示头像未改 */
	private String imagePath = "";

	/** 上传中；进度框取消时置为false，回调据此丢弃结果 */
	boolean uploading;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_personal_alter;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("个人资料");
		addRightTextButton("保存", new PersonalAlterSaveListener(this));
		headImage = (SimpleDraweeView) findViewById(R.id.iv_head);
		nameInput = (EditText) findViewById(R.id.et_name);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		emailInput = (EditText) findViewById(R.id.et_email);
		findViewById(R.id.rl_head).setOnClickListener(this);

		SDUserEntity user = userDao.findUser(userId);
		if (user != null) {
			nickName = user.getRealName() == null ? "" : user.getRealName();
			nameInput.setText(user.getRealName());
			phoneInput.setText(user.getTelephone());
			emailInput.setText(user.getEmail());
			showAvatar(user.getIcon());
		}
		List<SDDepartmentEntity> departments = new UserDao(this).findDepartmentsByUserId(userId);
		if (departments != null && departments.size() > 0) {
			deptId = departments.get(0).getDepartmentId();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_head:
			AcquireMethodDialog pickDialog = new AcquireMethodDialog(this,
					new String[] { getString(R.string.camera), getString(R.string.album) });
			pickDialog.show();
			pickDialog.setListener(new AvatarPickListener(this, pickDialog));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 18:// 拍照
			if (captureFile != null && captureFile.exists()) {
				imagePath = captureFile.getAbsolutePath();
			}
			break;
		case 19:// 相册
			if (data != null && data.getData() != null) {
				imagePath = queryImagePath(data.getData());
			}
			break;
		}
		if (!imagePath.equals("")) {
			headImage.setImageURI(Uri.fromFile(new File(imagePath)));
		}
	}

	private String queryImagePath(Uri uri) {
		String path = "";
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path == null ? "" : path;
	}

	/**
	 * 保存：头像有改动时随附件一起上传，否则只提交资料
	 */
	final void save() {
		String url = UrlBuilder.create().append("user").append("personal").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("realName", name);
		params.addBodyParameter("telephone", phone);
		params.addBodyParameter("email", email);
		if (imagePath.equals("")) {
			chatHelper.post(url, params, true, new AlterInfoCallback(this));
			return;
		}
		List<SDFileListEntity> filelist = new ArrayList<SDFileListEntity>();
		SDFileListEntity f = new SDFileListEntity();
		f.setEntity(this, new File(imagePath), "personalinfo", 0);
		filelist.add(f);
		uploading = true;
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new UploadCancelListener(this));
		progressDialog.setMessage(getString(R.string.Is_post));
		progressDialog.show();
		TaskFactory.createDownloadTask(getApplication(), filelist, "?!", null, url, params,
				new UpdateInfoCallback(this, progressDialog));
	}

	/**
	 * 资料提交成功：写回本地用户并返回
	 */
	final void refreshUserInfo() {
		SDUserEntity user = userDao.findUser(userId);
		if (user != null) {
			user.setRealName(name);
			user.setTelephone(phone);
			user.setEmail(email);
			userDao.updateUser(user);
		}
		notifyChanged("realName");
		finish();
	}

	final void hideLoading() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 新头像地址写入本地用户
	 */
	final void updateIcon(String icon) {
		userDao.updateIcon(userId, icon);
	}

	final void showAvatar(String icon) {
		avatarUrl = RequestHelper.buildKey(annexWay, icon);
		ImageLoader.getInstance(this).display(avatarUrl, R.drawable.temp_user_head, headImage);
		headImage.setOnClickListener(new ShowBigImageListener(this, icon));
	}

	/**
	 * 告诉打开本页的界面资料已变，需要重新加载
	 */
	final void notifyChanged(String key) {
		setResult(RESULT_OK, new Intent().putExtra("changed", key));
	}
}
