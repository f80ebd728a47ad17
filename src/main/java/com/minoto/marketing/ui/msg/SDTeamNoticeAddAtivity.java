/*
 * Lets the user compose and send a team notice with a title, content, send scope, a confirmation
 * flag, photos, a voice recording and file attachments. Clicks start other screens for a result,
 * and onActivityResult writes what comes back into shared fields: selectedUsers, imagePaths,
 * attachFiles, voiceFile and voiceEntity. It also keeps the thumbnail strip and the attachment
 * rows in step with those fields. submitNotice reads the same fields into multipart RequestParams
 * plus a file list, and postNotice hands both to TaskFactory behind a progress dialog. initViews
 * must run first, because it sets context and looks up the views every later step uses.
 */
package com.minoto.marketing.ui.msg;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.voice.VoicePlayer;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.workcircle.VoiceActivity;
import com.minoto.marketing.ui.workcircle.callback.DraftSaveCallback;
import com.minoto.marketing.util.BitmapUtil;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.addview.AddViewChangeListener;
import com.minoto.marketing.view.addview.AddViewClickListener;
import com.minoto.marketing.view.addview.AddViewForRelativeLayout;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance serves as the click listener for its own views, as the image strip's add and change
 * listener, and as the DraftSaveCallback, so all of these events land on the methods below.
 */
public class SDTeamNoticeAddAtivity extends BaseActivity implements
		View.OnClickListener, DraftSaveCallback, AddViewClickListener,
		AddViewChangeListener {
	TextAndEditView noticeTitleView;
	TextAndEditView noticeContentView;
	private TextView sendScopeView;
	private TextView confirmView;
	private ImageButton cameraButton;
	private ImageButton soundsButton;
	private ImageButton linksButton;

	private TextView submitUserLabelView;

	private TextView timeLabelView;

	private TextView departmentLabelView;

	private TextView timeView;

	private TextView departmentView;

	private TextView approvalView;

	private Context context;

	Button sendButton;

	private String confirmFlag = "0"; // "1" 表示需要确认，"0" 表示不需要确认

	String[] tempArray = new String[1];

	/**
	 * Replaced wholesale by request 0's result, passed back to the selector as its starting
	 * selection, and joined into the "ids" parameter by submitNotice.
	 */
	List<SDUserEntity> selectedUsers = new ArrayList<SDUserEntity>();
	private List<SDUserEntity> selectedContacts = new ArrayList<SDUserEntity>();
	private List<SDDepartmentEntity> selectedDepartments = new ArrayList<SDDepartmentEntity>();

	/**
	 * 上传的图片
	 */
	protected AddViewForRelativeLayout addImageView;

	/** 添加附件的布局 */
	protected LinearLayout attachContainer;
	/** 标志附件是否已经添加 */
	boolean attachInserted;
	/** 标志音频是否已经添加 */
	boolean voiceInserted;
	/** 选择图片的路径 */
	protected List<String> imagePaths = new ArrayList<String>();
	/** 选择的附件文件 */
	ArrayList<File> attachFiles = new ArrayList<File>();

	// 是否正在提交
	boolean submitting;

	private TextView voiceTitleView;
	private TextView voiceLengthView;
	private TextView attachTitleView;
	private TextView attachCountView;
	private View attachItemView;
	VoiceEntity voiceEntity;
	private File voiceFile;
	private List<VoiceEntity> voiceEntities = new ArrayList<VoiceEntity>();

	/** 上传图片的布局 */
	protected LinearLayout imageContainer;

	private final int maxImages = 9;

	File imageFile;

	File attachFile;

	protected FileHelper userUtil = new FileHelper();

	/**
	 * departmentName and departmentId come from initDepartmentInfo and are sent unchanged with the
	 * notice; they are -1 and "" when the user has no department.
	 */
	private String departmentName;

	private long departmentId;
	private String userId5;
	/**
	 * Comma-joined user ids, built by submitNotice from selectedUsers.
	 */
	private String userIds;

	// 删除附件
	@Override
	public void onDelAttachItem(View plusItem) {
		switch ((Integer) plusItem.getTag()) {
		case 3:
			// collectAttachments checks attachFiles for null, so a removed file row sends no
			// files.
			attachFiles = null;
			break;
		case 4:
			// collectAttachments uploads voiceFile, so clearing it keeps the removed recording back.
			voiceFile = null;
			break;
		default:
		}
	}

	/**
	 * 创建上传图片的view
	 * 
	 * @param paddingDp
	 *            图片的宽和高
	 * @param absolutPath
	 *            图片的绝对路径
	 * @return 创建出来的imageview
	 */
	private ImageView createImageView(float paddingDp, String absolutPath) {
		// Despite its name, paddingDp is a pixel size, because callers pass DensityUtil.dip2px of
		// 75. The bitmap is loaded scaled to that square and then rotated by BitmapUtil. It reads
		// the context field, so initViews must already have run.
		ImageView iv = new ImageView(this);
		iv.setLayoutParams(new ViewGroup.LayoutParams((int) paddingDp, (int) paddingDp));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageBitmap(BitmapUtil.rotateBitmap(absolutPath,
				BitmapUtil.loadScaledBitmapSize(context, absolutPath,
						paddingDp, paddingDp)));
		return iv;
	}

	/**
	 * There is one voice row at most. The first recording creates it through createPlusItem and
	 * keeps its two text views; later recordings only rewrite those texts. For a 12-second
	 * recording, the value is the recording_length text, then "12", then the second text. Either
	 * way onVoiceChanged then points voiceFile at the new file.
	 */
	private void showVoice(VoiceEntity voiceEntity) {
		if (voiceEntity != null) {
			// 语音附件：[0] 类型，[1] 图标，[2] 播放动画
			Object[] attachTag = new Object[3];
			// Kind id 4 marks a voice row; onClick reads it back from the row tag, and
			// createPlusItem fills slots 1 and 2 for this kind.
			attachTag[0] = 4;
			if (!voiceInserted) {
				String title = ResourceUtil
						.getString(this, R.string.recording);
				String value = ResourceUtil.getString(this,
						R.string.recording_length)
						+ voiceEntity.getLength()
						+ ResourceUtil.getString(this,R.string.second);
				View[] views = createPlusItem(attachTag, title,
						value, this);
				voiceTitleView = (TextView) views[0];
				voiceLengthView = (TextView) views[1];
				voiceInserted = true;
			} else {
				voiceTitleView.setText(ResourceUtil.getString(this, R.string.recording));
				voiceLengthView.setText(ResourceUtil.getString(this,
						R.string.recording_length)
						+ voiceEntity.getLength()
						+ ResourceUtil.getString(this,R.string.second));
			}
			onVoiceChanged(voiceEntity);
		}
	}

	/**
	 * Fills the submit-info block: the current time, the current user's real name, and a
	 * department taken from the user's department list.
	 */
	private void initDepartmentInfo() {
		SDUserEntity user = userDao.findUser(userId);
		timeView = (TextView) findViewById(R.id.ed_time);
		departmentView = (TextView) findViewById(R.id.ed_department);
		approvalView = (TextView) findViewById(R.id.ed_approval);
		timeView.setText(DateUtil.toDateString(DateUtil.formatDateTime(new Date(
				System.currentTimeMillis()))));
		approvalView.setText(user.getRealName());

		List<SDDepartmentEntity> departments = new UserDao(this)
				.findDepartmentsByUserId(userId);

		// With one department or with several, the first entry in the list is the one used and
		// sent.
		if (departments != null && departments.size() == 1) {
			departmentId = departments.get(0).getDepartmentId();
			departmentName = departments.get(0).getDepartmentName();
			departmentView.setText(departments.get(0).getDepartmentName());
		} else if (departments != null && departments.size() > 1) {
			departmentView.setText(departments.get(0).getDepartmentName());
			departmentId = departments.get(0).getDepartmentId();
			departmentName = departments.get(0).getDepartmentName();
		} else {
			// With no departments, departmentId becomes -1 and departmentName becomes empty; both
			// are still posted, while the screen shows "无".
			departmentId = -1;
			departmentName = "";
			departmentView.setText("无");
		}
	}

	/**
	 * Offers camera and album choices and leaves the choice to AttachmentDialogListener.
	 * onActivityResult handles a capture into imageFile as request 18 and an album pick as request
	 * 19.
	 */
	private void showPhotoDialog() {
		final AcquireMethodDialog menu = new AcquireMethodDialog(
				context,
				new String[] { getString(R.string.camera),
						getString(R.string.album),})
        ;
		menu.show();
		menu.setListener(new AttachmentDialogListener(SDTeamNoticeAddAtivity.this,menu));

	}


	/**
	 * Only draws thumbnails. Each view is 75dp square, tagged with its path and opens a preview on
	 * click. Callers must update imagePaths themselves. A null list adds nothing.
	 */
	private void addImages(List<String> paths) {
		if (paths != null) {
			for (String path : paths) {
				float padding = DensityUtil.dip2px(this, 75.0F);
				ImageView iv = createImageView(padding, path);
				iv.setTag(path);
				iv.setOnClickListener(new TeamNoticeImagePreviewClick(this));
				addImageView.addImage(iv);
				addImageView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Appends entries in a fixed order: the voice file first, then the images in imagePaths order,
	 * then the attachment files. The last argument to setEntity is a kind code: 1 for voice, 0 for
	 * images and 2 for files. The voice entry always uses "share" rather than relateType. One
	 * recording, two images and one file give four entries in that order.
	 */
	private void collectAttachments(List<SDFileListEntity> fileList,
			String relateType) {
		// 语音
		if (voiceFile != null) {
			SDFileListEntity fileEntity = new SDFileListEntity();
			fileEntity.setEntity(this, voiceFile, "share", 1);
			fileList.add(fileEntity);
		}
		// 图片
		if (!imagePaths.isEmpty()) {
			for (int i = 0; i < imagePaths.size(); i++) {
				String pathTemp = imagePaths.get(i);
				File fileTemp = new File(pathTemp);
				SDFileListEntity fileEntity = new SDFileListEntity();
				fileEntity.setEntity(this, fileTemp, relateType, 0);
				fileList.add(fileEntity);
			}
		}
		// 文件
		if (attachFiles != null && !attachFiles.isEmpty()) {
			for (int i = 0; i < attachFiles.size(); i++) {
				File fileTemp = attachFiles.get(i);
				SDFileListEntity fileEntity = new SDFileListEntity();
				fileEntity.setEntity(this, fileTemp, relateType, 2);
				fileList.add(fileEntity);
			}
		}
	}

	final void submitNotice() {

		// The sender id comes from stored preferences, not from the userId used in
		// initDepartmentInfo.
		userId5 = (String) PreferenceUtil.getValue(this,
				"user_id", "");
		// Builds userIds only when at least one user is selected; ids 12 and 34 give "12,34".
		if (selectedUsers != null && !selectedUsers.isEmpty()) {
			for (int i = 0; i < selectedUsers.size(); i++) {
				if (i == 0) {
					userIds = String.valueOf(selectedUsers.get(i).getUserId())
							.trim();
				} else {
					userIds = userIds + ","
							+ String.valueOf(selectedUsers.get(i).getUserId())
									.trim();
				}
			}
		}

		// The endpoint path is built from the segments notice and saveNotice.
		String mUrl = UrlBuilder.create().append("notice").append("saveNotice").toString();

		// 作为post请求的附件参数的
		List<SDFileListEntity> fileList = new ArrayList<SDFileListEntity>();
		// 将语音，图片，附件收集到fileList中
		collectAttachments(fileList, "teamnotice");
		// 声明post参数集合
		RequestParams params = new RequestParams();

		// title and content are fields, so their values at call time are what gets sent.
		params.addBodyParameter("title", title);
		params.addBodyParameter("content", content);
		// Sends the flag as toggled by the tvifconfirm click.
		params.addBodyParameter("confirm", confirmFlag);
		params.addBodyParameter("uid", userId5);
		params.addBodyParameter("lz", "Android");
		params.addBodyParameter("companyId",
				(String) PreferenceUtil.getValue(this, "company_id", ""));
		params.addBodyParameter("ids", userIds.trim());
		params.addBodyParameter("isAt", "0");
		// Concatenating with "" turns the long and the string into body text, so a missing
		// department is sent as "-1".
		params.addBodyParameter("departmentId", departmentId + "");
		params.addBodyParameter("departmentName", departmentName + "");
		postNotice(mUrl, fileList, params);
	}

	String title;

	String content;

	/**
	 * 提交团队公告
	 * 
	 * @param url
	 *            后台接口
	 * @param list
	 *            附件
	 * @param params
	 *            请求参数
	 */
	private void postNotice(String url, List<SDFileListEntity> list,
			RequestParams params) {
		// submitting is raised before the dialog appears and before the upload task starts.
		submitting = true;
		final ProgressDialog pd;

		pd = new ProgressDialog(SDTeamNoticeAddAtivity.this);

		// Outside touches cannot dismiss the dialog; a back-key cancel still reaches
		// TeamNoticeCancelListener.
		pd.setCanceledOnTouchOutside(false);
		// 设置取消监听器
		pd.setOnCancelListener(new TeamNoticeCancelListener(this));
		pd.setMessage(getString(R.string.Is_post));
		pd.show();
		// The upload gets the collected files, the request parameters and a NoticeSendCallback
		// holding this activity and the dialog.
		TaskFactory.createDownloadTask(getApplication(), list,
				"?!", null, url, params,
				new NoticeSendCallback(SDTeamNoticeAddAtivity.this, pd));
	}

	/**
	 * These change callbacks do nothing here; this screen keeps its state in its own fields,
	 * updated from onActivityResult.
	 */
	@Override
	public void onPositionChanged(double latitude, double longitude, String address) {

	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> users) {

	}

	@Override
	public void onAttachmentsChanged(List<File> overDueFiles) {

	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> companys) {

	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> workCircleList) {

	}

	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {

	}

	@Override
	public void onImagesChanged(List<String> images) {

	}

	@Override
	public int getDraftType() {
		return 0;
	}

	@Override
	public void onTopicsChanged(List<SDTopicEntity> topic) {

	}

	@Override
	public void onAtListChanged(List<AtEntity> at) {

	}

	@Override
	protected void initViews() {
		// The send button runs TeamNoticeAddSendClick.
		setTopTitle(getString(R.string.im_notice));
		addLeftIconAction(R.drawable.folder_back);
		sendButton = addRightTextButton(getString(R.string.send),
				new TeamNoticeAddSendClick(this));

		// Must be set before any thumbnail is created, because createImageView passes this field
		// to BitmapUtil.
		context = this;

		noticeTitleView = (TextAndEditView) findViewById(R.id.teNoticeTitle);
		noticeContentView = (TextAndEditView) findViewById(R.id.teNoticeContent);
		sendScopeView = (TextView) findViewById(R.id.tvsendscope);
		confirmView = (TextView) findViewById(R.id.tvifconfirm);
		cameraButton = (ImageButton) findViewById(R.id.ibtncamera);
		soundsButton = (ImageButton) findViewById(R.id.ibtnsounds);
		linksButton = (ImageButton) findViewById(R.id.ibtnlinks);
		timeLabelView = (TextView) findViewById(R.id.tv_time_left);
		departmentLabelView = (TextView) findViewById(R.id.tv_department_left);
		submitUserLabelView = (TextView) findViewById(R.id.tv_subit_user);
		// The three submit-info labels are set here as fixed Chinese text, not from string
		// resources.
		timeLabelView.setText("提交时间：");
		departmentLabelView.setText("提交部门：");
		submitUserLabelView.setText("提交人：");
		attachContainer = (LinearLayout) findViewById(R.id.ll_plus_content);

		// The image strip reports add clicks and child-count changes back to this activity and
		// draws into imageContainer.
		addImageView = (AddViewForRelativeLayout) findViewById(R.id.add_img);
		addImageView.setAddViewOnClickListener(this);
		addImageView.setAddViewOnChangeListener(this);
		imageContainer = (LinearLayout) findViewById(R.id.ll_img_content);
		addImageView.setContainer(imageContainer);
		initDepartmentInfo();
		sendScopeView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		soundsButton.setOnClickListener(this);
		linksButton.setOnClickListener(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_team_notice_add;
	}

	/**
	 * Inflates one attachment row and appends it to attachContainer. The close icon carries the
	 * kind id and an AttachmentRemoveClick. The row body gets the listener and the whole attachTag
	 * array. It returns, in order, the title view, the value view, the clickable body and the
	 * whole row.
	 */
	protected View[] createPlusItem(Object[] attachTag, String text,
			String value, View.OnClickListener listener) {
		int plusId = (Integer) attachTag[0];
		View[] views = new View[4];
		LayoutInflater inflater = LayoutInflater.from(this);
		View plusItem = inflater.inflate(R.layout.sd_workcircle_plus_item,
				null);
		ImageView close = (ImageView) plusItem.findViewById(R.id.iv_close);
		close.setTag(plusId);
		close.setOnClickListener(new AttachmentRemoveClick(this, plusItem, plusId));
		TextView tv1 = (TextView) plusItem.findViewById(R.id.tv1);
		TextView tv2 = (TextView) plusItem.findViewById(R.id.tv2);
		tv1.setText(text);
		tv2.setText(value);
		LinearLayout plus = (LinearLayout) plusItem
				.findViewById(R.id.ll_plus_item);
		plus.setOnClickListener(listener);
		ImageView imageView = (ImageView) plusItem.findViewById(R.id.iv_left);
		LinearLayout img_bg = (LinearLayout) plusItem
				.findViewById(R.id.ll_img_bg);

		switch (plusId) {
		// For voice, slot 1 gets the left icon and slot 2 a stopped play animation; onClick later
		// swaps that animation onto the icon during playback.
		case 4:
			AnimationDrawable ad = (AnimationDrawable) getResources()
					.getDrawable(R.anim.temp_play_voice);
			ad.stop();
			attachTag[1] = imageView;
			attachTag[2] = ad;
			break;
		// For files, the icon background is cleared and the file icon is shown; the file row's tag
		// array only has two slots.
		case 3:
			img_bg.setBackgroundDrawable(null);
			imageView.setImageDrawable(getResources().getDrawable(
					R.drawable.send_file_ico));
			break;
		default:
		}
		plus.setTag(attachTag);
		views[0] = tv1;
		views[1] = tv2;
		views[2] = plus;
		views[3] = plusItem;
		attachContainer.addView(plusItem);
		return views;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results are handled. The request codes are 0 for send scope, 24 for
		// files, 18 for camera, 19 for album, 1020 for preview deletions and 1018 for voice.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			// 选择发送范围
			case 0:
				selectedUsers = (List<SDUserEntity>) data
						.getSerializableExtra("selected_data");
				selectedContacts = (List<SDUserEntity>) data
						.getSerializableExtra("selected_contact_data");
				selectedDepartments = (List<SDDepartmentEntity>) data
						.getSerializableExtra("selected_dp_data");
				// The label counts only the selected users, not contacts or departments; three
				// users show "3" followed by the colleaguecount text.
				String users = selectedUsers.size()
						+ getString(R.string.colleaguecount);

				sendScopeView.setText(users);
				break;

			// 回调获取选择的文件
			case 24:
				@SuppressWarnings("unchecked")
				ArrayList<File> list = (ArrayList<File>) data
						.getSerializableExtra("upload");
				if (list != null) {
					// The returned list is copied into a new list rather than merged with earlier
					// picks.
					attachFiles = new ArrayList<File>();
					attachFiles.addAll(list);
					Object[] attachTag = new Object[2];
					attachTag[0] = 3;

					String size;
					if (!attachInserted) {
						View[] views;
						// For exactly one file, the title is that file's path and the value is its
						// size. Otherwise the title ends with the count, such as "(3)", and the
						// value is the total size.
						if (!list.isEmpty() && list.size() <= 1) {
							String name = list.get(0).toString();
							size = StorageFileUtil.getFileSizeText(name);
							views = createPlusItem(attachTag,
									name, getString(R.string.allcount) + size,
									this);
						} else {
							size = StorageFileUtil.totalSize(list);
							views = createPlusItem(attachTag,
									getString(R.string.hasselectedattach) + "("
											+ list.size() + ")",
									getString(R.string.allcount) + size, this);
						}

						attachTitleView = (TextView) views[0];
						attachCountView = (TextView) views[1];
						attachItemView = (View) views[3];
						attachInserted = true;
					} else {
						// On later picks, an empty list removes the existing row and stops there.
						if (attachFiles.isEmpty()) {
							attachContainer.removeView(attachItemView);
							break;
						}
						if (list.size() <= 1) {
							String name = list.get(0).toString();
							size = StorageFileUtil.getFileSizeText(name);
							attachTitleView.setText(name);
						} else {
							size = StorageFileUtil.totalSize(list);
							attachTitleView.setText(getString(R.string.hasselectedattach)
									+ "(" + list.size() + ")");
						}
						attachCountView.setText(getString(R.string.allcount)
								+ size);
					}
				}
				break;

			// 拍照回调
			case 18:
				if (resultCode == RESULT_OK) {
					// imageFile must already point at the capture target. Its path goes into
					// imagePaths and also onto the thumbnail's tag.
					String imgAbsolutPath = imageFile.getAbsolutePath();
					imagePaths.add(imgAbsolutPath);
					float padding = DensityUtil.dip2px(this, 75.0F);
					ImageView iv = createImageView(padding, imgAbsolutPath);
					iv.setTag(imgAbsolutPath);
					iv.setOnClickListener(new TeamNoticeImageClick(this));
					addImageView.addImage(iv);
					addImageView.setVisibility(View.VISIBLE);
				}
				break;

			// 相册回调
			case 19:
				if (resultCode == RESULT_OK && data != null) {
					List<String> tempAddImgPaths = data
							.getStringArrayListExtra("select_result");
					List<String> to_send_List = new ArrayList<String>();
					// Album picks are deduplicated against imagePaths. With imagePaths [a, b] and
					// a result [b, c], only c is stored and drawn.
					if (!imagePaths.isEmpty()) {
						for (String path : tempAddImgPaths) {
							if (!imagePaths.contains(path))
								to_send_List.add(path);
						}
						imagePaths.addAll(to_send_List);
					} else {
						// With no images yet, every returned path is taken without a duplicate
						// check.
						to_send_List = tempAddImgPaths;
						imagePaths.addAll(to_send_List);
					}
					SDLogUtil.d("==tempAddImgPaths_size=="
							+ to_send_List.size());
					// 添加已选择的图片到父容器中
					addImages(to_send_List);
				}
				break;

			// 删除刚刚发送过来的图片
			case 1020:
				if (resultCode == RESULT_OK && data != null) {
					// The returned positions index both imagePaths and the strip's views.
					List<Integer> toremoveindexs = data
							.getIntegerArrayListExtra("delete_data");
					for (Integer toremoveindex : toremoveindexs) {
						imagePaths.remove((int) toremoveindex);
						addImageView.removeViewAt(toremoveindex);
					}
					if (imagePaths.isEmpty()) {
						addImageView.setVisibility(View.GONE);
					} else {
						addImageView.setVisibility(View.VISIBLE);
					}
					// The strip is cleared and redrawn from imagePaths, so views and paths line up
					// again after the deletions.
					addImageView.removeAllViews();
					addImages(imagePaths);
				}
				break;

			case 1018:
				if (data != null) {
					// Every recording is appended to voiceEntities, but voiceEntity and the single
					// row only follow the latest one.
					voiceEntity = (VoiceEntity) data
							.getSerializableExtra("result");
					voiceEntities.add(voiceEntity);
					showVoice(voiceEntity);
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvsendscope:
			Intent intent = new Intent();
			// The current users, contacts and departments are passed in so the selector opens with
			// them selected; the answer returns as request 0.
			intent.setClass(this, SDSelectContactActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("init_select_contact",
					(Serializable) selectedContacts);
			bundle.putSerializable("init_select_dp",
					(Serializable) selectedDepartments);
			bundle.putSerializable("selected_data",
					(Serializable) selectedUsers);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);

			break;
		case R.id.tvifconfirm:
			// Any value other than "1" flips to "1", so the flag only ever holds "0" or "1".
			if (confirmFlag.equals("1")) {
				confirmFlag = "0";
				confirmView.setText(R.string.notice_noconfirm);
			} else {
				confirmFlag = "1";
				confirmView.setText(R.string.notice_confirm);
			}
			break;
		case R.id.ibtncamera:
			showPhotoDialog();
			break;
		case R.id.ibtnsounds:
			Intent api = new Intent(this, VoiceActivity.class);
			startActivityForResult(api, 1018);
			break;
		case R.id.ibtnlinks:
			// The current attachFiles list goes to the file selector, and the result returns as
			// request 24.
			StorageFileUtil.startFileSelection(this, 24, attachFiles);
			break;
		// Attachment row bodies share this id; the tag array's first slot tells the voice row from
		// the file row.
		case R.id.ll_plus_item:
			Object[] attachTag = (Object[]) v.getTag();
			switch ((Integer) attachTag[0]) {
			case 4:
				// Plays the latest recording and shows the animation from slot 2 on the row's icon
				// while VoicePlayer runs.
				if (voiceEntity != null) {
					ImageView iv = (ImageView) attachTag[1];
					Drawable anm = (Drawable) attachTag[2];
					iv.setImageDrawable(anm);
					VoicePlayer.getInstance().play(
							SDTeamNoticeAddAtivity.this,
							voiceEntity.getFilePath(), iv);
				}
				break;
			case 3:
				// Tapping the file row reopens the selector with the current files, just like the
				// links button.
				StorageFileUtil.startFileSelection(this, 24, attachFiles);
				break;
			default:
			}
			break;
		default:
		}
	}

	@Override
	public void onAddViewClick(View v, AddViewForRelativeLayout rl) {
		showPhotoDialog();
	}

	@Override
	public void onAddViewChanged(AddViewForRelativeLayout rl) {
		// One child or fewer hides the strip; more children make it visible again.
		if (rl.getChildCount() <= 1) {
			addImageView.setVisibility(View.GONE);
		} else {
			if (addImageView.getVisibility() != View.VISIBLE)
				addImageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onVoiceChanged(VoiceEntity voiceEntity) {
		// voiceFile is what collectAttachments uploads, so each new recording replaces the
		// previous upload. A null entity leaves voiceFile unchanged.
		if (voiceEntity != null) {
			File file = new File(voiceEntity.getFilePath());
			SDLogUtil.d("voice====" + file.getAbsolutePath());
			voiceFile = file;
		}
	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> selectCollege) {

	}

}
