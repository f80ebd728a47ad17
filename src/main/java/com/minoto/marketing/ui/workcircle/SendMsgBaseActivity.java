/*
 * Shared compose screen for the send activities. It binds up to three text boxes (summary, plan
 * and content) to one emoji pager and one text watcher, and onClick starts picker screens under
 * numeric request codes. onActivityResult folds each result back into a field list, and a show
 * method then renders an attachment row and calls the matching on-changed hook. Mentions and
 * topics sit in the boxes as image spans, tracked in atList and topicEntities. buildDraftEntity
 * snapshots all state as JSON, with mention spans stored as offset ranges over the boxes in order,
 * and restoreDraft with applyAtSpans reverses that.
 */
package com.minoto.marketing.ui.workcircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.easemob.chatuidemo.widget.ExpandGridView;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.dao.SendMsgEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.voice.VoicePlayer;
import com.minoto.marketing.ui.base.BasePlayAudioActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsListActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.person.SDTopicListActivity;
import com.minoto.marketing.ui.workcircle.callback.DraftSaveCallback;
import com.minoto.marketing.ui.workcircle.dialog.MessageDialog;
import com.minoto.marketing.util.BitmapUtil;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.util.WatermarkUtil;
import com.minoto.marketing.util.observer.DraftManager;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.addview.AddViewChangeListener;
import com.minoto.marketing.view.addview.AddViewClickListener;
import com.minoto.marketing.view.addview.AddViewForRelativeLayout;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Subclasses put the send action in onClickTitleRightBtn. The activity itself is the touch
 * listener of the edit boxes and scroll view, the click listener of most toolbar and panel items,
 * and the add and change listener of the image strip, so onClick and onTouch dispatch for all of
 * them.
 */
@SuppressLint("ClickableViewAccessibility")
public abstract class SendMsgBaseActivity extends BasePlayAudioActivity
		implements View.OnTouchListener, DraftSaveCallback, AddViewClickListener,
		AddViewChangeListener {

	private final int maxTopicCount = 9;
	/**
	 * Cap on box length for topic insertion: the box's current length plus the topic title must
	 * not exceed it. The @ inserts check against a literal 200 of their own.
	 */
	private final int maxTextLength = 200;
	/**
	 * Checked only by showSubmitFailure: with 1 a failed send is stored as a draft and the toast
	 * says so; any other value gives a plain failure toast.
	 */
	protected int submitMode = 1; // 1: 发送失败时保存为草稿

	/**
	 * initViews reads an SDDraftEntity under this key; when present the screen switches to
	 * draft-edit mode and restoreDraft refills the fields from its JSON data.
	 */
	public static String draftExtraKey = "dragt_data"; // 草稿数据的Intent键
	public ImageView plusIcon;
	public abstract void onClickTitleRightBtn(View btn); // 发送按钮点击事件
	/**
	 * Paths in the same order as the thumbnails in addImgView; the delete result removes by index
	 * from both, so the list and the strip must stay aligned.
	 */
	protected ArrayList<String> imgPaths = new ArrayList<String>(); // 添加图片数据
	/**
	 * removeUnselectedImgs prunes entries that are no longer found in imgPaths.
	 */
	protected List<String> selectedImgPaths = new ArrayList<String>(); // 所有选择的图片地址,用于多选时回操作保存状态
	/**
	 * Users returned by the send-range picker; showSendRange shows a placeholder, one name or a
	 * count from this list.
	 */
	protected List<SDUserEntity> sendRangeUsers = new ArrayList<SDUserEntity>(); // 发送范围
	/**
	 * Raw contact and department picks from the same picker, passed back as its initial selection
	 * on the next open so it reopens with the previous choice.
	 */
	protected List<SDUserEntity> selectedContacts = new ArrayList<SDUserEntity>(); // 选中之前的联系人
	protected List<SDDepartmentEntity> selectedDepts = new ArrayList<SDDepartmentEntity>();// 选中之前的部门
	private List<SDWorkCircleListEntity> circleList = new ArrayList<SDWorkCircleListEntity>(); // 工作圈
	/**
	 * Filled from the 1009 result outside work-circle mode; with isSelectOne it is also the
	 * picker's initial selection.
	 */
	protected List<SDUserEntity> commOrExcPeople = new ArrayList<SDUserEntity>();// 评论人或执行人
	/**
	 * Department picks handed to the 1009 picker as its initial selection, and kept in drafts.
	 */
	protected List<SDDepartmentEntity> selectedPersonDpData = new ArrayList<SDDepartmentEntity>();// 选中之前的评论人或执行人的部门
	protected List<SDUserEntity> selectedPersonContactData = new ArrayList<SDUserEntity>();// 选中之前的评论人或执行人联系人
	/**
	 * Set by addPlusItemInto when a location row (type 1) is added; while true, tapping the
	 * location item asks through a yes/no dialog first, and showPosition updates the existing row
	 * instead of adding another.
	 */
	protected boolean hasPosition;
	List<SDCustomerContactsEntity> relContacts = new ArrayList<SDCustomerContactsEntity>();
	List<SDCustomerCompanyEntity> relCustomers = new ArrayList<SDCustomerCompanyEntity>();
	/**
	 * Current attachment files; handed to the file selection screen so it opens with them
	 * selected, and replaced by the 1012 result.
	 */
	ArrayList<File> pickerFiles = new ArrayList<File>();
	File tempImageFile;
	/**
	 * Topics inserted as spans; the contains checks on this list are what keep the same topic from
	 * being added twice.
	 */
	List<SDTopicEntity> topicEntities = new ArrayList<SDTopicEntity>();
	/**
	 * Mentions in insertion order, each holding its entity and span; pos stays empty until
	 * buildAtList writes the offset range into it as JSON.
	 */
	List<AtEntity> atList = new ArrayList<AtEntity>();

	protected ImageView emojiIcon, emojiKeyboardIcon, cameraIcon, micIcon,
			atIcon, plusFileIcon, plusKeyboardIcon;
	protected RelativeLayout atLayout, emojiLayout, cameraLayout, micLayout,
			plusLayout;

	protected AddViewForRelativeLayout addImgView;
	protected LinearLayout imgContainer, functionContainer;
	protected LinearLayout attachItem, topicItem, locationItem,
			contactorItem, customerItem;
	private View viewGone;
	protected LinearLayout emojiContainer;
	protected LinearLayout contactorContainer, selectContactItem;
	protected TextView personText;
	protected LinearLayout sendRangeItem, sendRangeContainer;
	protected TextView sendRangeText;
	protected EditText baseContentEdit;
	protected EditText summaryEdit, planEdit; // 日报的小结和计划
	protected ScrollView contentScroll;
	/**
	 * Passed by addPlusItem as isTopicPlus: when true, the first row added to an empty
	 * plusContentContainer shows its top divider.
	 */
	protected boolean showPlusTopLine;
	protected LinearLayout plusContentContainer;
	protected AcquireMethodDialog plusDialog;
	protected ViewPager emojiPager;
	protected List<String> expressionNames;
	/**
	 * Once hideAttachIcons sets this, hideFunctionPanel does nothing, so the function panel and
	 * its overlay stay as they are.
	 */
	protected boolean attachHidden;
	/**
	 * Turns on single choice in the 1009 contact picker and picks commOrExcPeople rather than
	 * selectedPersonContactData as its initial selection.
	 */
	protected boolean isSelectOne = false; // 选人时是否单选
	protected int dailyType = -1; // 日报类型
	/**
	 * Switches the select_contact item between the work-circle list and the contact picker;
	 * showWorkCircles and showSelectedUsers each act only in their own mode.
	 */
	protected boolean workCircleMode; // 是否工作圈选择模式
	protected SDWorkReportEntity workReportEntity;
	/**
	 * User ids passed to the contact picker under remove_user, and saved with drafts.
	 */
	protected int[] removeIds;
	/**
	 * Together these choose the placeholder showSelectedUsers shows when nobody is selected: the
	 * executor label first, then one of two comment labels.
	 */
	protected boolean isExecutePeople;
	protected boolean isCommentPeople;
	protected LinearLayout addContainer, submitContainer;
	/**
	 * Reused snapshot: buildDraftEntity overwrites its fields each time and onCancel reads them,
	 * so onCancel reflects the screen only right after buildDraftEntity has run.
	 */
	protected SendMsgEntity sendMsg = new SendMsgEntity();
	/**
	 * Set from the album result's original flag, false when the extra is missing, and kept in
	 * drafts.
	 */
	protected boolean isOriginalImg; // 是否为原图
	protected boolean isDraftEdit; // 是否是草稿编辑
	protected SDDraftEntity draftEntity;
	/**
	 * Location as lng,lat,address, built from the map result; restoreDraft splits it on commas and
	 * reads the second part as latitude.
	 */
	private String positionStr;
	protected SDOrderEntity orderEntity;
	protected SDDailyEntity dailyEntity;
	protected SDTravelEntity travelEntity;
	protected SDLeaveEntity leaveEntity;
	protected SDCostEntity costEntity;

	private TextView contactsTextView, customerTextView;
	private View contactsView, customerView;
	private TextView attachTextView, attachSizeText;
	private View attachView;
	private TextView voiceTextView, voiceLengthText;
	/**
	 * Each flag records whether the matching row already sits in plusContentContainer, so a later
	 * show call updates its text instead of adding another row.
	 */
	boolean hasVoiceView;
	boolean hasContactsView;
	boolean hasCustomerView;
	boolean hasAttachView;
	VoiceEntity voiceEntity;
	protected TextWatcher textWatcher;
	/**
	 * Touch-down point and move flag that onTouch uses to tell a tap from a scroll.
	 */
	private int downX2, downY2;
	private boolean isTouchMoved;

	/**
	 * The watcher is created here so it exists before bindViews and the bind methods attach it to
	 * each box.
	 */
	public SendMsgBaseActivity() {
		textWatcher = new MentionTextWatcher(this);
	}

	/**
	 * Dispatches toolbar, panel and attachment-row clicks. Picker screens start under codes that
	 * onActivityResult matches: 1002 map pick, 1008 send range, 1009 people or circles, 1010
	 * contacts, 1011 customers, 1012 files, 1013 topics, 1015 mentions, 1018 voice.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.view_gone:
			hideFunctionPanel();
			break;
		// The keyboard icons close their panel and toggle the soft keyboard; the emoji and plus
		// icons open their panel, hide the keyboard and close the other panel.
		case R.id.iv_emoji_keyboard:
			hideEmojiPanel();
			toggleKeyboard();
			break;
		case R.id.iv_plus_keyboard:
			hideFunctionPanel();
			toggleKeyboard();
			break;
		case R.id.iv_emoji:
			showEmojiPanel();
			hideKeyboard();
			hideFunctionPanel();
			break;
		case R.id.iv_plus:
			showFunctionPanel();
			hideKeyboard();
			hideEmojiPanel();
			break;
		case R.id.iv_camera:
			// Open panels are closed first so the camera-or-album dialog is not shown over them.
			if (emojiContainer.getVisibility() == View.VISIBLE)
				hideEmojiPanel();
			if (functionContainer.getVisibility() == View.VISIBLE)
				hideFunctionPanel();

			showPlusDialog();
			break;
		case R.id.iv_mic:
			startActivityForResult(new Intent(this, VoiceActivity.class), 1018);
			break;

		case R.id.iv_plus_file:
			StorageFileUtil.startFileSelection(this, 1012,
					pickerFiles);
			break;
		case R.id.select_contact:
			// In work-circle mode the circle list opens in selection mode with the current
			// circles; otherwise the contact picker gets the prior contacts and departments, the
			// single-choice flag and any excluded ids. Both share code 1009, and onActivityResult
			// branches on workCircleMode again.
			if (workCircleMode) {
				Intent workcircleList = new Intent(this,
						WorkcircleListActivity.class);
				workcircleList.putExtra("is_selected", true);
				workcircleList.putExtra("init_data", (Serializable) circleList);
				startActivityForResult(workcircleList, 1009);
			} else {
				Intent userList = new Intent(this,
						SDSelectContactActivity.class);
				if (isSelectOne) {
					userList.putExtra("init_select_contact",
							(Serializable) commOrExcPeople);
				} else {
					userList.putExtra("init_select_contact",
							(Serializable) selectedPersonContactData);
				}
				if (removeIds != null)
					userList.putExtra("remove_user", removeIds);

				userList.putExtra("init_select_dp",
						(Serializable) selectedPersonDpData);
				userList.putExtra("selected_one", isSelectOne);
				startActivityForResult(userList, 1009);
			}
			break;

		case R.id.send_range:
			Intent sendRange = new Intent(this, SDSelectContactActivity.class);
			sendRange.putExtra("init_select_contact",
					(Serializable) selectedContacts);
			sendRange.putExtra("init_select_dp", (Serializable) selectedDepts);
			startActivityForResult(sendRange, 1008);
			break;
		case R.id.iv_at:
			// The mention picker opens only when showSendButton is set; its users and departments
			// come back under 1015.
			if (showSendButton) {
				Intent atList = new Intent(this, SDSelectContactActivity.class);
				atList.putExtra("title",
						"@" + getString(R.string.at_user));
				startActivityForResult(atList, 1015);
			}
			break;
		case R.id.ll_plus_item:
			// Attachment rows carry the Object[] that addPlusItemInto tagged them with: slot 0 is
			// the row type, and types 1 and 4 keep more in later slots.
			Object[] objs = (Object[]) view.getTag();
			int type = (Integer) objs[0];
			switch (type) {
			// A location row holds a map of latitude and longitude; tapping it shows that point on
			// the map without pick mode.
			case 1:
				@SuppressWarnings("unchecked")
				Map<String, Double> map = (Map<String, Double>) objs[1];
				Intent intent = new Intent(this, BaiduMapActivity.class);
				intent.putExtra(BaiduMapActivity.EXTRA_LONGITUDE,
						(Serializable) map.get(BaiduMapActivity.EXTRA_LONGITUDE));
				intent.putExtra(BaiduMapActivity.EXTRA_LATITUDE,
						(Serializable) map.get(BaiduMapActivity.EXTRA_LATITUDE));
				startActivity(intent);
				break;
			case 2:
				Intent intent2 = new Intent(this,
						SDCustomerContactsListActivity.class);
				intent2.putExtra("datalist", (Serializable) relContacts);
				startActivityForResult(intent2, 1010);
				break;
			case 3:
				StorageFileUtil.startFileSelection(this,
						1012, pickerFiles);
				break;
			case 4:
				// Voice row: slot 1 is the row icon and slot 2 the frame animation stored by
				// addPlusItemInto; the icon takes the animation and the player plays the recorded
				// file into it.
				if (voiceEntity != null) {
					ImageView voiceIcon = (ImageView) objs[1];
					voiceIcon.setImageDrawable((Drawable) objs[2]);
					VoicePlayer.getInstance().play(this, voiceEntity.getFilePath(), voiceIcon);
				}
				break;
			case 7:
				Intent intent4 = new Intent(this,
						SDCustomerListAllActivity.class);
				intent4.putExtra("selecteddata", (Serializable) relCustomers);
				startActivityForResult(intent4, 1011);
				break;
			}
			break;
		case R.id.ll_function_attach:
			StorageFileUtil.startFileSelection(this, 1012,
					pickerFiles);
			break;
		case R.id.ll_function_location:
			// With a location already shown a yes/no dialog comes first; otherwise the map opens
			// directly in pick mode.
			if (hasPosition) {
				AlertDialog.Builder delDialog = new AlertDialog.Builder(this);
				delDialog.setTitle(ResourceUtil.getString(this, R.string.tips));
				delDialog.setMessage(ResourceUtil.getString(this, R.string.location_tips));
				delDialog.setNegativeButton(ResourceUtil.getString(this, R.string.no), new SendMsgEmptyDialogListener(this));
				delDialog.setPositiveButton(ResourceUtil.getString(this, R.string.yes), new SendMsgDialogConfirmListener(this));
				delDialog.create().show();
			} else {
				openBaiduMap();
			}

			break;
		case R.id.ll_function_customer:
			Intent customer = new Intent(this, SDCustomerListAllActivity.class);
			customer.putExtra("selecteddata", (Serializable) relCustomers);
			startActivityForResult(customer, 1011);
			break;
		case R.id.ll_function_contactor:
			Intent contactor = new Intent(this,
					SDCustomerContactsListActivity.class);
			contactor.putExtra("datalist", (Serializable) relContacts);
			startActivityForResult(contactor, 1010);
			break;
		case R.id.ll_function_topic:
			// Topic picking from the function panel is gated by allowSend.
			if (allowSend) {
				Intent intent3 = new Intent(this, SDTopicListActivity.class);
				startActivityForResult(intent3, 1013);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The emoji icon swaps with the keyboard icon so the same slot toggles back to typing.
	 */
	public void showEmojiPanel() {
		emojiContainer.setVisibility(View.VISIBLE);
		emojiIcon.setVisibility(View.GONE);
		emojiKeyboardIcon.setVisibility(View.VISIBLE);
	}

	public void hideEmojiPanel() {
		emojiContainer.setVisibility(View.GONE);
		emojiIcon.setVisibility(View.VISIBLE);
		emojiKeyboardIcon.setVisibility(View.GONE);
	}

	protected boolean isEmojiShown() {
		return emojiContainer.getVisibility() == View.VISIBLE;
	}

	protected boolean isFunctionShown() {
		return functionContainer.getVisibility() == View.VISIBLE;
	}

	/**
	 * viewGone is shown as a tap target over the content; its click runs hideFunctionPanel.
	 */
	protected void showFunctionPanel() {
		viewGone.setVisibility(View.VISIBLE);
		plusIcon.setVisibility(View.GONE);
		plusKeyboardIcon.setVisibility(View.VISIBLE);
		functionContainer.setVisibility(View.VISIBLE);
	}

	protected void hideFunctionPanel() {
		if (!attachHidden) {
			viewGone.setVisibility(View.GONE);
			plusIcon.setVisibility(View.VISIBLE);
			plusKeyboardIcon.setVisibility(View.GONE);
			functionContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Pins the function panel open and leaves only the file icon in the plus slot.
	 */
	protected void hideAttachIcons() {
		attachHidden = true;
		plusFileIcon.setVisibility(View.VISIBLE);
		plusKeyboardIcon.setVisibility(View.GONE);
		plusIcon.setVisibility(View.GONE);
	}

	/**
	 * Built once with camera and album options; its listener handles the choice on every later
	 * show.
	 */
	protected void showPlusDialog() {
		if (plusDialog == null) {
			plusDialog = new AcquireMethodDialog(
					this,
					new String[] { ResourceUtil.getString(this, R.string.camera),
							ResourceUtil.getString(this, R.string.album) });
			plusDialog.setListener(new SendMsgImageSourceListener(this));
		}
		plusDialog.show();
	}

	/**
	 * Example: selected [a,b,c] with imgPaths [a,c] leaves selected as [a,c]. Matching is by
	 * equals on the path strings.
	 */
	public void removeUnselectedImgs() {
		List<String> needRemovePos = new ArrayList<String>();
		for (String path : selectedImgPaths) {
			if (!imgPaths.contains(path)) // 删除的图片在imgPaths中找不到
				needRemovePos.add(path);
		}
		selectedImgPaths.removeAll(needRemovePos);
	}

	/**
	 * Page n shows names 20(n-1) up to 20n-1, and page 5 takes everything from 80 on, so with the
	 * 100 names from bindViews each page has 20 faces. expressionNames must hold at least 80
	 * entries or subList throws. The delete entry ends every page, and clicks go to a listener
	 * that writes into the given boxes.
	 */
	protected View buildExpressionPage(int page, final EditText[] editTexts) {
		View gv = View.inflate(this, R.layout.expression_gridview, null);
		ExpandGridView gridview = (ExpandGridView) gv.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (page == 1) {
			list.addAll(expressionNames.subList(0, 20));
		} else if (page == 2) {
			list.addAll(expressionNames.subList(20, 40));
		} else if (page == 3) {
			list.addAll(expressionNames.subList(40, 60));
		} else if (page == 4) {
			list.addAll(expressionNames.subList(60, 80));
		} else if (page == 5) {
			list.addAll(expressionNames.subList(80, expressionNames.size()));
		}
		list.add("delete_expression");
		final com.easemob.chatuidemo.adapter.ExpressionAdapter expressionAdapter = new com.easemob.chatuidemo.adapter.ExpressionAdapter(this, 1, list, true);
		gridview.setAdapter(expressionAdapter);
		gridview.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter, editTexts));
		return gv;
	}

	/**
	 * 根据标题构建提交内容视图
	 */
	protected View buildSendItems(String[] titles) {
		// Returns null and adds nothing when addContainer is missing. Otherwise the header gets
		// time, department and submitter from setUpData, and each title becomes a labelled input
		// row; only the first row shows its spacer and hides its bottom line.
		View contentView = null;
		if (addContainer != null) {
			addContainer.setVisibility(View.VISIBLE);
			contentView = LayoutInflater.from(this).inflate(
					R.layout.activity_send_content, null);
			TextView tvDate = (TextView) contentView
					.findViewById(R.id.tv_time_left);
			tvDate.setText("提交时间：");
			TextView tvDepartment = (TextView) contentView
					.findViewById(R.id.tv_department_left);
			tvDepartment.setText("提交部门：");
			TextView tvSubmitUser = (TextView) contentView
					.findViewById(R.id.tv_subit_user);
			tvSubmitUser.setText("提交人：");
			setUpData(contentView);
			LinearLayout llContent = (LinearLayout) contentView
					.findViewById(R.id.ll_center_content);
			for (int i = 0; i < titles.length; i++) {
				String title = titles[i];
				View itemView = LayoutInflater.from(this).inflate(
						R.layout.activity_send_content_item, null);
				View spaceLine = itemView.findViewById(R.id.space_line);
				TextAndEditView tad = (TextAndEditView) itemView
						.findViewById(R.id.tad_purchase_title);
				// Each input gets an 8dp right margin before the label is set.
				ViewGroup.LayoutParams etParams = tad.getEtInputContent()
						.getLayoutParams();
				((LinearLayout.LayoutParams) etParams).rightMargin = DensityUtil
						.dip2px(this, 8.0F);
				tad.getEtInputContent().setLayoutParams(etParams);
				tad.setTips(title + "：");
				View bottomLine = itemView
						.findViewById(R.id.bottom_line);
				if (i == 0) {
					spaceLine.setVisibility(View.VISIBLE);
					bottomLine.setVisibility(View.GONE);
				}
				llContent.addView(itemView);
			}
			addContainer.addView(contentView);
		}
		return contentView;
	}

	/**
	 * For count 3 the names are sd_1, sd_2, sd_3; count 0 gives an empty list.
	 */
	public List<String> buildEmojiNames(int count) {
		List<String> names = new ArrayList<String>();
		for (int x = 1; x <= count; x++) {
			names.add("sd_" + x);
		}
		return names;
	}

	/**
	 * Makes the given view the content box, attaches touch and text listeners, and rebuilds the
	 * emoji pager for this box alone. In draft-edit mode the draft JSON is parsed again to
	 * highlight its topics and re-insert its mention spans.
	 */
	protected void bindEditText(View baseContentEdit) {
		this.baseContentEdit = (EditText) baseContentEdit;
		this.baseContentEdit.setOnTouchListener(this);
		this.baseContentEdit.addTextChangedListener(textWatcher);
		setupPager(this.baseContentEdit);
		if (isDraftEdit) {
			SendMsgEntity msgEntity = helper.fromJson(
					draftEntity.getData(), SendMsgEntity.class);
			if (msgEntity != null)
				highlightTopics(this.baseContentEdit, msgEntity.getContent(),
						msgEntity.getTopicEntities());
			if (msgEntity != null)
				applyAtSpans(msgEntity.getAtList());
		}
	}

	/**
	 * The length check counts the @ sign: 190 chars plus a 10-char name plus 1 is 201, over 200,
	 * so only a toast is shown. Position -1 appends; otherwise showInput true replaces the one
	 * character at position, and false appends. The department is stored as an SDUserEntity whose
	 * user id is the department id, so mentions hold users and departments alike.
	 */
	protected void insertDepartmentAt(EditText editText, SDDepartmentEntity sdDepartment, int position, boolean showInput) {
		if (editText != null) {
			if ((editText.getText().length()
					+ sdDepartment.getDepartmentName().length() + 1) > 200) {
				ToastUtil.showShort(getString(R.string.p_c_max));
			} else {
				if (position == -1) {
					ImageSpan span = ImageLoader.getInstance(this)
							.appendSpan(editText, "@" + sdDepartment.getDepartmentName(), true,
									null);
					// A null span means the loader inserted nothing, and atList stays unchanged.
					if (span != null) {// 插入文本成功
						AtEntity atEntity = new AtEntity();
						SDUserEntity sdContacter = new SDUserEntity();
						sdContacter.setUserId(sdDepartment.getDepartmentId());
						sdContacter.setRealName(sdDepartment.getDepartmentName());
						atEntity.setEntity(sdContacter);
						atEntity.setSpan(span);
						atList.add(atEntity);
						onAtListChanged(atList);
					}
				} else {
					ImageSpan span;
					if (showInput) {
						span = ImageLoader.getInstance(this)
								.insertSpan(editText, "@" + sdDepartment.getDepartmentName(),
										position, position + 1, true, null);
					} else {
						span = ImageLoader.getInstance(this)
								.appendSpan(editText, "@" + sdDepartment.getDepartmentName(), true,
										null);
					}
					if (span != null) {// 插入文本成功
						AtEntity atEntity = new AtEntity();
						SDUserEntity sdContacter = new SDUserEntity();
						sdContacter.setUserId(sdDepartment.getDepartmentId());
						sdContacter.setRealName(sdDepartment.getDepartmentName());
						atEntity.setEntity(sdContacter);
						atEntity.setSpan(span);
						atList.add(atEntity);
						onAtListChanged(atList);
					}
				}
			}

		}

	}

	/**
	 * Same rules as insertDepartmentAt, with 2 added to the length check instead of 1.
	 */
	protected void insertUserAt(EditText editText, SDUserEntity sdUserEntity, int position, boolean showInput) {
		if (editText != null) {
			if ((editText.getText().length()
					+ sdUserEntity.getRealName().length() + 2) > 200) {
				ToastUtil.showShort(getString(R.string.p_c_max));
			} else {
				if (position == -1) {
					ImageSpan overed = ImageLoader.getInstance(this).appendSpan(editText,
							"@" + sdUserEntity.getRealName(), true, null);
					if (overed != null) {// 插入文本成功
						AtEntity atEntity = new AtEntity();
						atEntity.setEntity(sdUserEntity);
						atEntity.setSpan(overed);
						atList.add(atEntity);
						onAtListChanged(atList);
					}
				} else {
					ImageSpan span;
					if (showInput)
						span = ImageLoader.getInstance(this).insertSpan(editText,
								"@" + sdUserEntity.getRealName(), position,
								position + 1, true, null);
					else
						span = ImageLoader.getInstance(this).appendSpan(editText,
								"@" + sdUserEntity.getRealName(), true, null);
					if (span != null) {// 插入文本成功
						AtEntity atEntity = new AtEntity();
						atEntity.setEntity(sdUserEntity);
						atEntity.setSpan(span);
						atList.add(atEntity);
						onAtListChanged(atList);
					}
				}
			}

		}
	}

	/**
	 * Daily-report variant: all three boxes get the touch and text listeners and share one emoji
	 * pager. In draft-edit mode topics are highlighted in each box from the daily entity, and
	 * mentions are re-applied only when that entity is present.
	 */
	protected void bindEditTexts(EditText summaryEdit, EditText planEdit,
			EditText contentEdit) {
		this.summaryEdit = summaryEdit;
		this.summaryEdit.setOnTouchListener(this);
		this.summaryEdit.addTextChangedListener(textWatcher);

		this.planEdit = planEdit;
		this.planEdit.setOnTouchListener(this);
		this.planEdit.addTextChangedListener(textWatcher);

		this.baseContentEdit = contentEdit;
		this.baseContentEdit.setOnTouchListener(this);
		this.baseContentEdit.addTextChangedListener(textWatcher);

		setupPager(this.summaryEdit, this.planEdit, this.baseContentEdit);

		if (isDraftEdit) {
			SendMsgEntity msgEntity = helper.fromJson(
					draftEntity.getData(), SendMsgEntity.class);
			// 加载日报草稿数据
			if (msgEntity.getDailyEntity() != null) {
				highlightTopics(this.summaryEdit, msgEntity.getDailyEntity()
						.getSumarize(), msgEntity.getTopicEntities());
				highlightTopics(this.planEdit, msgEntity.getDailyEntity()
						.getPlan(), msgEntity.getTopicEntities());
				highlightTopics(this.baseContentEdit, msgEntity
						.getDailyEntity().getContent(),
						msgEntity.getTopicEntities());
				applyAtSpans(msgEntity.getAtList());
			}
		}
	}

	@Override
	public void onAddViewClick(View view, AddViewForRelativeLayout group) {
		showPlusDialog();
	}

	/**
	 * Appends a row to plusContentContainer, with the top divider rule taken from showPlusTopLine.
	 */
	protected View[] addPlusItem(Object[] objs, String topLineText,
			String botomText, View.OnClickListener listener) {
		return addPlusItemInto(objs, topLineText, botomText, listener, null,
				showPlusTopLine);
	}


	/**
	 * Builds one attachment row from objs, whose slot 0 is the type: 0 time without close icon, 1
	 * location, 2 contacts, 3 files, 4 voice, 7 customers. Returns the top text, bottom text,
	 * clickable body and root view. Both texts are parsed as HTML. With a group the row goes first
	 * in it; otherwise it is appended to plusContentContainer.
	 */
	@SuppressLint("InflateParams")
	protected View[] addPlusItemInto(Object[] objs, String topLineText,
									 String botomText, View.OnClickListener onClickListener, ViewGroup group,
									 boolean isTopicPlus) {
		int type = (Integer) objs[0];
		View[] view = new View[4];

		View v = LayoutInflater.from(this).inflate(
				R.layout.sd_workcircle_plus_item, null);
		ImageView closeIcon = (ImageView) v.findViewById(R.id.iv_close);
		closeIcon.setTag(type);
		// The close icon knows its row and type, so the remove listener can drop the right row.
		closeIcon
				.setOnClickListener(new AttachmentRemoveClickListener(this, v,
						type));
		TextView topLine = (TextView) v.findViewById(R.id.tv1);
		TextView bottomLine = (TextView) v.findViewById(R.id.tv2);
		topLine.setText(Html.fromHtml(topLineText));
		bottomLine.setText(Html.fromHtml(botomText));
		LinearLayout xView = (LinearLayout) v.findViewById(R.id.ll_plus_item);
		xView.setOnClickListener(onClickListener);
		ImageView leftIcon = (ImageView) v.findViewById(R.id.iv_left);
		LinearLayout imgBgContainer = (LinearLayout) v.findViewById(R.id.ll_img_bg);
		AnimationDrawable frameAnim = null;
		switch (type) {
		case 0:
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_finish_time));
			closeIcon.setVisibility(View.GONE);
			break;
		case 1:
			// Recorded here so later location clicks and showPosition see that the row exists.
			hasPosition = true;
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.sd_attach_position));
			break;
		case 2:
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.sd_attach_rel_contact));
			break;
		case 3:
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.sd_attach_file));
			break;
		case 4:
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.send_voice_three));
			frameAnim = (AnimationDrawable) getResources().getDrawable(R.anim.temp_play_voice);
			frameAnim.stop();
			// Writes back into the caller's array, so a voice row needs objs of length 3 or more;
			// showVoice passes 3.
			objs[1] = leftIcon;
			objs[2] = frameAnim;
			break;
		case 7:
			imgBgContainer.setBackgroundDrawable(null);
			leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.sd_attach_rel_customer));
			break;
		}
		// The body is tagged after the switch so the voice slots filled above reach onClick.
		xView.setTag(objs);

		view[0] = topLine;
		view[1] = bottomLine;
		view[2] = xView;
		view[3] = v;
		if (group != null) {
			group.addView(v, 0);
		} else {
			// The divider shows only on the first row of an empty container.
			if (isTopicPlus && plusContentContainer.getChildCount() == 0) {
				v.findViewById(R.id.plus_item_top_line).setVisibility(
						View.VISIBLE);
			}
			plusContentContainer.addView(v);

		}

		return view;
	}

	/**
	 * Five pages, and an offscreen limit of 5 keeps all of them built while paging.
	 */
	protected void setupPager(EditText... editTexts) {
		if (editTexts != null) {
			List<View> pageViews = buildExpressionPages(editTexts);
			emojiPager.setAdapter(new com.easemob.chatuidemo.adapter.ExpressionPagerAdapter(pageViews));
			emojiPager.setOffscreenPageLimit(5);
		}
	}

	/* 计算@在各输入框拼接文本中的起止位置,已有位置则直接解析 */
	protected int[] findAtPosition(AtEntity entity, EditText... editTexts) {
		// The result is an inclusive start and end over the boxes in order, or -1,-1 when the span
		// is in none. Example: summary hello and a span at [2,7) in plan give start 5+2=7 and end
		// 7-2+7-1=11. Each earlier box adds its trimmed length to the offset. A stored pos is
		// parsed instead.
		int[] position = { -1, -1 };
		if (entity != null) {
			if (entity.getPos() == null || entity.getPos().equals("")) {
				int offset = 0;
				for (int i = 0; i < editTexts.length; i++) {
					EditText editText = editTexts[i];
					if (editText != null) {
						Spanned text = editText.getText();
						int spanStart = text.getSpanStart(entity.getSpan());
						int spanEnd = text.getSpanEnd(entity.getSpan());
						if (spanStart != -1) {
							position[0] = offset + spanStart;
							position[1] = position[0] - spanStart + spanEnd - 1;
							return position;
						}
						offset += text.toString().trim().length();
					}
				}
				return position;
			}
			position = helper.fromJson(entity.getPos(), int[].class);
		}
		return position;
	}

	/**
	 * Builds pages 1 to 5 in order, each writing into the same boxes.
	 */
	protected List<View> buildExpressionPages(EditText[] editTexts) {
		List<View> pageViews = new ArrayList<View>();
		View page1 = buildExpressionPage(1, editTexts);
		View page2 = buildExpressionPage(2, editTexts);
		View page3 = buildExpressionPage(3, editTexts);
		View page4 = buildExpressionPage(4, editTexts);
		View page5 = buildExpressionPage(5, editTexts);
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		pageViews.add(page4);
		pageViews.add(page5);
		return pageViews;
	}


	/**
	 * In draft-edit mode the edited draft is deleted once the send succeeds; a null or empty
	 * message falls back to the success string.
	 */
	public void showSubmitResult(String submitMessage) {
		if (isDraftEdit)
			DraftManager.getInstance().deleteDraft(dbUtils, draftEntity);
		if (submitMessage != null && !submitMessage.equals("")) {
			ToastUtil.showShort(submitMessage);
		} else {
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.sumbit_data_success));
		}
	}

	public void showSubmitFailure(String submitMessage) {
		if (submitMode == 1) {
			DraftManager.getInstance().saveDraft(this, dbUtils, buildDraftEntity());
			if (submitMessage != null && !submitMessage.equals("")) {
				ToastUtil.showShort(submitMessage + ","
						+ ResourceUtil.getString(this, R.string.save_to_draft));
			} else {
				ToastUtil.showShort(ResourceUtil.getString(this, R.string.sumbit_fail_tips));
			}
		} else {
			ToastUtil.showShort("提交失败");
		}
	}

	@Override
	protected void initViews() {
		// The keyboard starts hidden. bindViews must run before restoreDraft, which writes into
		// the views it finds.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		addLeftIconButton(R.drawable.folder_back, new SendMsgActivityClickListener(this));
		addRightTextButton(ResourceUtil.getString(this, R.string.send), new SendMsgSendClickListener(this));
		bindViews();
		draftEntity = (SDDraftEntity) getIntent().getSerializableExtra(draftExtraKey);
		if (draftEntity != null) {
			isDraftEdit = true;
			restoreDraft();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops voice playback that a voice row may have started.
		VoicePlayer.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Accepts everything by default; subclasses may override it.
	 */
	protected boolean validateInput() {
		return true;
	}

	/**
	 * Re-inserts mention spans from stored ranges. A range counts over the boxes in order, so it
	 * maps to a box by subtracting the lengths of the boxes before it, and the span replaces
	 * [start, end+1) there. The list is walked from the end, so when it is in text order a
	 * replacement only moves text after the ranges still waiting. onAtListChanged runs even for a
	 * null list.
	 */
	protected void applyAtSpans(List<AtEntity> atEntities) {
		if (atEntities != null) {
			for (int i = atEntities.size() - 1; i >= 0; i--) {
				AtEntity entity = atEntities.get(i);
				// Example: summary length 10, plan 8, range [12,15]: 12 is not below 10, and
				// 12-10=2 is below 8, so plan gets the span over [2,6).
				int[] atRange = helper.fromJson(entity.getPos(),
						int[].class);
				SDLogUtil.print("summaryContent.getText().toString()=="
						+ summaryEdit.getText().toString());
				// Each range goes only into the box it falls in, found by comparing its start
				// with the lengths of the boxes.
				if (summaryEdit != null
						&& atRange[0] < summaryEdit.length())
					entity.setSpan(ImageLoader.getInstance(this)
							.insertSpan(summaryEdit,
									"@"
											+ atEntities.get(i).getEntity()
											.getRealName(), atRange[0],
									atRange[1] + 1, false, null));
				else if (planEdit != null
						&& atRange[0] - summaryEdit.length() < planEdit.length())
					entity.setSpan(ImageLoader.getInstance(this)
							.insertSpan(planEdit,
									"@"
											+ atEntities.get(i).getEntity()
											.getRealName(),
									atRange[0] - summaryEdit.length(), atRange[1]
											- summaryEdit.length() + 1, false, null));
				else if (baseContentEdit != null) {
					// Content box: with the same lengths, range [20,22] maps to [2,5) there.
					entity.setSpan(ImageLoader.getInstance(this)
							.insertSpan(baseContentEdit,
									"@"
											+ atEntities.get(i).getEntity()
											.getRealName(),
									atRange[0] - summaryEdit.length()
											- planEdit.length(), atRange[1]
											- summaryEdit.length()
											- planEdit.length() + 1, false, null));
				}
			}
			SDLogUtil.print("atEntities==" + atEntities.toString());
		}
		// 回显完成，整顿@数据关系
		onAtListChanged(atEntities);

	}

	/**
	 * Builds a fresh draft so sendMsg is current before onCancel reads it. Type 112 leaves at
	 * once; a blank new compose with no change leaves; an unchanged draft edit leaves; anything
	 * else shows the save dialog.
	 */
	protected void finishOrConfirm() {
		SDDraftEntity newDraftEntity = buildDraftEntity();
		if (newDraftEntity.getType() == 112) {
			super.onBackPressed();
		} else if (onCancel() && !isDraftChanged(newDraftEntity)) { // 空白草稿无修改
			super.onBackPressed();
		} else if (isDraftEdit && !isDraftChanged(newDraftEntity)) { // 未进行草稿修改
			super.onBackPressed();
		} else { // 弹出保存草稿提示框
			showSaveDialog(newDraftEntity);
		}
	}

	/**
	 * Opens the map in pick mode with an OK button; the chosen point returns under 1002.
	 */
	final void openBaiduMap() {
		Intent intent = new Intent(this, BaiduMapActivity.class);
		intent.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT, ResourceUtil.getString(this, R.string.ok));
		intent.putExtra(BaiduMapActivity.EXTRA_PICK_LOCATION, true);
		startActivityForResult(intent, 1002);
	}

	/**
	 * Writes each mention's current range into its pos as JSON, in place, so the entities in
	 * atList and in the returned list are the same objects. A null atList gives null.
	 */
	private List<AtEntity> buildAtList() {
		List<AtEntity> realEntity = null;
		if (atList != null) {
			realEntity = new ArrayList<AtEntity>();
			for (AtEntity key : atList) {
				int[] position = findAtPosition(key, summaryEdit, planEdit,
						baseContentEdit);
				key.setPos(helper.toJson(position));
				realEntity.add(key);
			}
		}
		return realEntity;
	}

	/**
	 * Straight-line distance: down at (0,0) and now at (9,12) gives 15.
	 */
	private int calcMoveDistance(int touchX2, int touchY2) {
		return (int) Math.sqrt(Math.pow(downX2 - touchX2, 2) + Math.pow(downY2 - touchY2, 2));
	}

	/**
	 * Returns false so the boxes and scroll view still get the event for cursor and scrolling. A
	 * release with no move beyond 15 pixels counts as a tap: both panels close and focus goes to
	 * baseContentEdit. A move of exactly 15, as from (0,0) to (9,12), is still a tap.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 按下
			isTouchMoved = false;
			downX2 = (int) event.getX();
			downY2 = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:// 抬起
			if (!this.isTouchMoved) {
				hideEmojiPanel();
				hideFunctionPanel();
				baseContentEdit.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int dis = calcMoveDistance((int) event.getX(), (int) event.getY());
			if (dis > 15)
				isTouchMoved = true;
			else
				isTouchMoved = false;
			break;
		}

		return false;
	}

	/* 构建发送草稿 */
	SDDraftEntity buildDraftEntity() {
		// The content preview is the first non-empty text of summary, plan and content. A draft
		// edit keeps the loaded id and tickets so saving updates it; a new draft gets a random
		// UUID ticket. Form state goes into sendMsg as JSON, and reply context from the launching
		// intent goes into replyBaseData, each missing extra as -1.
		int type = getDraftType();
		String typeName = getTypeName(type);
		SDDraftEntity entity = new SDDraftEntity();
		if (!summaryEdit.getText().toString().equals("")) {
			entity.setContent(summaryEdit.getText().toString());
		} else if (!planEdit.getText().toString().equals("")) {
			entity.setContent(planEdit.getText().toString());
		} else {
			entity.setContent((baseContentEdit.getText().toString()));
		}
		entity.setType(type);
		entity.setTypeName(typeName);
		entity.setFlag(1); // 标志为草稿
		entity.setUserId(userId); // 草稿箱按当前用户和公司查询
		entity.setCompanyId(companyId);
		entity.setCreateTime(System.currentTimeMillis());
		if (draftEntity != null) { // 草稿编辑更新原来的id和tickets
			entity.setId(draftEntity.getId());
			entity.setTickets(draftEntity.getTickets());
		} else { // 新草稿生成新的tickets
			entity.setTickets(UUID.randomUUID().toString());
		}

		sendMsg.setContent(baseContentEdit.getText().toString());
		sendMsg.setTravelEntity(travelEntity);
		sendMsg.setImgPaths(imgPaths);
		sendMsg.setPickerFile(pickerFiles);
		sendMsg.setPosition(positionStr);
		sendMsg.setRelContacts(relContacts);
		sendMsg.setRelCustomer(relCustomers);
		sendMsg.setSendRange(sendRangeUsers);
		sendMsg.setSelectedContact(selectedContacts);
		sendMsg.setSelectedDp(selectedDepts);
		sendMsg.setCommOrExcPeople(commOrExcPeople);
		sendMsg.setSelectedPersonDpData(selectedPersonDpData);
		sendMsg.setSelectedPersonContactData(selectedPersonContactData);
		sendMsg.setTopicEntities(topicEntities);
		sendMsg.setCircleListEntities(circleList);
		sendMsg.setVoiceEntity(voiceEntity);
		sendMsg.setLeaveEntity(leaveEntity);
		sendMsg.setOrderEntity(orderEntity);
		sendMsg.setDailyEntity(dailyEntity);
		sendMsg.setDailyType(dailyType);
		sendMsg.setCostEntity(costEntity);
		sendMsg.setmWorkReportEntity(workReportEntity);
		sendMsg.setRemoveIds(removeIds);
		sendMsg.setIsOriginalImg(isOriginalImg);
		sendMsg.setAtList(buildAtList());
		sendMsg.setShareType(shareType);
		entity.setData(helper.toJson(sendMsg));

		long bid = getIntent().getLongExtra("bid", -1);
		int post_reply_type = getIntent().getIntExtra("post_reply_type", -1);
		int reply_type = getIntent().getIntExtra("reply_type", -1);
		int type2 = getIntent().getIntExtra("TYPE", -1);
		int daily_comment_position = getIntent().getIntExtra(
				"daily_comment_position", -1);
		int approval_status = getIntent().getIntExtra("approval_status", -1);
		int create_user_id = getIntent().getIntExtra("APPLY_USER_ID", -1);
		int approval_type = getIntent().getIntExtra("approval_types", -1);
		long taskId = getIntent().getLongExtra("taskId", -1);
		SDDraftEntity.replyBaseInfo baseInfo = new SDDraftEntity.replyBaseInfo();
		baseInfo.setBid(bid);
		baseInfo.setPostReplyType(post_reply_type);
		baseInfo.setReplyType(reply_type);
		baseInfo.setBusinessType(type2);
		baseInfo.setPosition(daily_comment_position);
		baseInfo.setApprovalStatus(approval_status);
		baseInfo.setApplyUserId(create_user_id);
		baseInfo.setApprovalTypes(approval_type);
		baseInfo.setTaskId(taskId);
		entity.setReplyBaseData(helper.toJson(baseInfo));

		return entity;
	}

	/**
	 * Refills fields from the draft JSON and renders each part through its show method. Content
	 * passes through SmileUtils for emoji images and gets the cursor at its end. Topics are
	 * highlighted against the untrimmed content. Location splits as lng,lat,address.
	 */
	private void restoreDraft() {
		SDLogUtil.print("draftEntity.getData()====" + draftEntity.getData());
		SendMsgEntity msgEntity = helper.fromJson(draftEntity.getData(),
				SendMsgEntity.class);
		String baseContent = msgEntity.getContent();
		CharSequence charSequence = SmileUtils.getSmiledText(this,
				baseContent.trim());
		baseContentEdit.setText(charSequence);
		baseContentEdit.setSelection(baseContentEdit.length());
		topicEntities = msgEntity.getTopicEntities();
		if (topicEntities != null) {
			highlightTopics(baseContentEdit, baseContent, topicEntities);
			onTopicsChanged(topicEntities);
		}
		this.travelEntity = msgEntity.getTravelEntity();
		this.leaveEntity = msgEntity.getLeaveEntity();
		this.costEntity = msgEntity.getCostEntity();
		this.workReportEntity = msgEntity.getmWorkReportEntity();
		this.orderEntity = msgEntity.getOrderEntity();
		this.dailyEntity = msgEntity.getDailyEntity();
		imgPaths = msgEntity.getImgPaths();
		addImgPathsFrom(imgPaths);
		String position = msgEntity.getPosition();
		if (position != null) {
			String[] geoData = position.split(",");
			showPosition(Double.valueOf(geoData[1]),
					Double.valueOf(geoData[0]), geoData[2]);
		}
		this.positionStr = position;
		this.relContacts = msgEntity.getRelContacts();
		showContacts(relContacts);
		this.relCustomers = msgEntity.getRelCustomer();
		showCustomers(relCustomers);
		this.sendRangeUsers = msgEntity.getSendRange();
		showSendRange(sendRangeUsers);
		this.selectedContacts = msgEntity.getSelectedContact();
		this.selectedDepts = msgEntity.getSelectedDp();
		// Mentions are applied after the content text is set, since their ranges refer to that
		// text.
		atList = msgEntity.getAtList();
		applyAtSpans(atList);

		this.voiceEntity = msgEntity.getVoiceEntity();
		showVoice(voiceEntity);
		pickerFiles = msgEntity.getPickerFile();
		showAttachments(pickerFiles);
		circleList = msgEntity.getCircleListEntities();
		showWorkCircles(circleList);
		commOrExcPeople = msgEntity.getCommOrExcPeople();
		selectedPersonDpData = msgEntity.getSelectedPersonDpData();
		selectedPersonContactData = msgEntity.getSelectedPersonContactData();
		showSelectedUsers(commOrExcPeople);
		this.dailyType = msgEntity.getDailyType();
		this.removeIds = msgEntity.getRemoveIds();
		this.isOriginalImg = msgEntity.isOriginalImg();
		this.shareType = msgEntity.getShareType();

	}

	/**
	 * Only the first topic is used, and only when it is not already in topicEntities. It is
	 * appended to the focused box if text plus title stays within maxTextLength and the title is
	 * not already in the text; with no focused box, or too much text, a toast is shown. The outer
	 * check also passes when any box is null.
	 */
	protected void handleTopicSelected(List<SDTopicEntity> topics) {
		if (baseContentEdit == null || baseContentEdit.isFocused()
				|| summaryEdit == null || summaryEdit.isFocused()
				|| planEdit == null || planEdit.isFocused()) {
			if (topics != null && !topics.isEmpty()
					&& !topicEntities.contains(topics.get(0))) {
				if (topics != null && !topics.isEmpty()) {
					SDTopicEntity entity = topics.get(0);
					String title = entity.getTitle();
					if (baseContentEdit.isFocused()
							&& baseContentEdit.getText().toString().length()
							+ title.length() <= maxTextLength) {
						if (!baseContentEdit.getText().toString()
								.contains(entity.getTitle()))
							insertTopicSpanText(baseContentEdit, entity, title);
					} else if (summaryEdit != null && summaryEdit.isFocused()
							&& summaryEdit.getText().toString().length()
							+ title.length() <= maxTextLength) {
						if (!summaryEdit.getText().toString()
								.contains(entity.getTitle()))
							insertTopicSpanText(summaryEdit, entity, title);
					} else if (planEdit != null && planEdit.isFocused()
							&& planEdit.getText().toString().length()
							+ title.length() <= maxTextLength) {
						if (!planEdit.getText().toString()
								.contains(entity.getTitle()))
							insertTopicSpanText(planEdit, entity, title);
					} else {
						ToastUtil.showShort("话题已存在或字数超过" + maxTextLength
								+ ",不能再添加话题");
					}
				}
			}
			// Listeners are told even when nothing was inserted.
			onTopicsChanged(topicEntities);
		}
	}

	private StringBuffer topicBuffer;

	/**
	 * Handles topics from code 1014: the first topic, if new, replaces the one character before
	 * the cursor in the focused box. Example: cursor at 6 replaces [5,6) with the topic span.
	 */
	private void handleTopic(List<SDTopicEntity> topics) {
		if (topics == null || topics.isEmpty()) {
			return;
		}
		// 话题重复不再进行添加
		if (topics != null && !topics.isEmpty()
				&& topicEntities.contains(topics.get(0))) {
			return;
		}
		if (topicBuffer == null)
			topicBuffer = new StringBuffer();
		topicBuffer.delete(0, topicBuffer.length());
		if (topics != null && !topics.isEmpty()) {
			SDTopicEntity entity = topics.get(0);
			if (baseContentEdit.isFocused()) {
				String contentStr = baseContentEdit.getText().toString();
				int position = baseContentEdit.getSelectionStart() - 1;
				insertTopicSpan(baseContentEdit, entity, position, position + 1);
			} else if (summaryEdit != null && summaryEdit.isFocused()) {
				String contentStr = summaryEdit.getText().toString();
				int position = summaryEdit.getSelectionStart() - 1;
				insertTopicSpan(summaryEdit, entity, position, position + 1);
			} else if (planEdit != null && planEdit.isFocused()) {
				String contentStr = planEdit.getText().toString();
				int position = planEdit.getSelectionStart() - 1;
				insertTopicSpan(planEdit, entity, position, position + 1);
			}
		}

	}

	/**
	 * The length check uses the text before replacement, so the replaced character still counts.
	 * Only a non-null span is recorded; a topic already listed is not added again, but listeners
	 * are still told.
	 */
	private void insertTopicSpan(EditText editText, SDTopicEntity entity,
			int start, int end) {
		// 判断EditText字符串是否超过设定的最大字数
		if (editText.isFocused()
				&& editText.getText().toString().length() + entity.getTitle().length() <= maxTextLength) {
			ImageSpan span = ImageLoader.getInstance(this).insertSpan(editText,
					entity.getTitle(), start, end, true, null);
			if (span != null) {
				if (!topicEntities.contains(entity)) {
					entity.setImageSpan(span);
					topicEntities.add(entity);
				}
				onTopicsChanged(topicEntities);
			}
		} else {
			ToastUtil.showShort("话题已存在或字数超过" + maxTextLength + ",不能再添加话题");
		}
	}

	/**
	 * Appends the title as a span at the end of the box, then records the topic as insertTopicSpan
	 * does.
	 */
	private void insertTopicSpanText(EditText editText, SDTopicEntity entity,
			String topicTitle) {
		ImageSpan span = ImageLoader.getInstance(this).appendSpan(editText,
				topicTitle, true, null);
		if (span != null) {
			if (!topicEntities.contains(entity)) {
				entity.setImageSpan(span);
				topicEntities.add(entity);
			}
			onTopicsChanged(topicEntities);
		}
	}

	/**
	 * The dialog is created once. The callback is set on every call with the current
	 * isDraftChanged value and entity, and the message is refreshed.
	 */
	private void showSaveDialog(SDDraftEntity draftEntity) {
		boolean isDraftChanged = isDraftChanged(draftEntity);
		if (saveDraftDialog == null) {
			saveDraftDialog = new MessageDialog(this);
		}
		saveDraftDialog.setListener(new DraftDialogCallback(this, isDraftChanged,
				draftEntity));
		// The changed-draft wording is used only when editing a draft that differs from the loaded
		// one.
		if (isDraftEdit && isDraftChanged) {
			saveDraftDialog.setMessage(ResourceUtil.getString(this,
					R.string.save_dialog_change_tips));
		} else {
			saveDraftDialog.setMessage(ResourceUtil.getString(this, R.string.save_dialog_tips));
		}
		saveDraftDialog.show();
	}

	/**
	 * Stamps the current time and user name on the image file and writes it back over the same
	 * path at quality 90.
	 */
	void uploadImage(String imagePath, final ImageView imageView) {
		final Bitmap addMarkImagePath = WatermarkUtil.addWatermarkFromFile(imagePath,
				DateUtil.formatNow("yyyy-MM-dd HH:mm:ss").toString() + " " + currentUser.getRealName(), this);
		BitmapUtil.saveBitmapToFile(addMarkImagePath, 90, imagePath);
	}

	/**
	 * A null list changes no view, but listeners are still told. An empty list removes the
	 * attachment item. One file shows its own size, several show the total.
	 */
	private void showAttachments(ArrayList<File> pickerFiles2) {
		if (pickerFiles2 != null) {
			this.pickerFiles = pickerFiles2;
			Object[] objs = new Object[2];
			objs[0] = 3;
			// A row is added only when none is shown and the list has files; its size line shows
			// the total of all of them.
			if (!hasAttachView && !pickerFiles2.isEmpty()) {
				String totalSize = StorageFileUtil.getTotalSize(pickerFiles2);
				View[] attachView = addPlusItem(objs,
						ResourceUtil.getString(this, R.string.selected_attach)
								+ "<font color='gray'>(" + pickerFiles2.size()
								+ "个)</font>",
						ResourceUtil.getString(this, R.string.total) + totalSize, this);
				attachTextView = (TextView) attachView[0];
				attachSizeText = (TextView) attachView[1];
				this.attachView = attachView[3];
				hasAttachView = true;
			} else {
				// pickerFiles was set to the same list above, so this checks the new selection: an
				// empty one removes the row and clears the flag.
				if (pickerFiles.isEmpty()) {
					plusContentContainer.removeView(this.attachView);
					hasAttachView = false;
				} else {
					String attachSize;
					// One file shows that file's size, several show the total; the count label is
					// rebuilt either way.
					if (pickerFiles2.size() <= 1) {
						attachSize = StorageFileUtil
								.getFileSizeText(pickerFiles2.get(0).toString());
						attachTextView.setText(Html.fromHtml(
								ResourceUtil.getString(this, R.string.selected_attach)
								+ "<font color='gray'>("
						+ pickerFiles2.size() + "个)</font>"));
					} else {
						attachSize = StorageFileUtil.getTotalSize(pickerFiles2);
						attachTextView.setText(Html.fromHtml(
								ResourceUtil.getString(this, R.string.selected_attach)
								+ "<font color='gray'>("
						+ pickerFiles2.size() + "个)</font>"));
					}
					attachSizeText.setText(ResourceUtil.getString(this,  R.string.total) + attachSize);

				}
			}
		}
		onAttachmentsChanged(pickerFiles);
	}

	/**
	 * True when nothing was entered: empty content, no entities, no picks, no position and no
	 * voice. Reads sendMsg as buildDraftEntity last filled it, and expects its content and lists
	 * to be non-null.
	 */
	private boolean onCancel() {
		SDLogUtil.print(sendMsg.toString());
		return sendMsg.getContent().equals("")
				&& sendMsg.getDailyEntity() == null
				&& sendMsg.getOrderEntity() == null
				&& sendMsg.getTravelEntity() == null
				&& sendMsg.getCostEntity() == null
				&& sendMsg.getLeaveEntity() == null
				&& sendMsg.getCommOrExcPeople().isEmpty()
				&& sendMsg.getSelectedPersonContactData().isEmpty()
				&& sendMsg.getSelectedPersonDpData().isEmpty()
				&& sendMsg.getImgPaths().isEmpty()
				&& sendMsg.getPickerFile().isEmpty()
				&& sendMsg.getRelContacts().isEmpty()
				&& sendMsg.getRelCustomer().isEmpty()
				&& sendMsg.getSendRange().isEmpty()
				&& sendMsg.getTopicEntities().isEmpty()
				&& sendMsg.getCircleListEntities().isEmpty()
				&& sendMsg.getCostEntity() == null
				&& sendMsg.getLeaveEntity() == null
				&& sendMsg.getmWorkReportEntity() == null
				&& sendMsg.getPosition() == null
				&& sendMsg.getTravelEntity() == null
				&& sendMsg.getVoiceEntity() == null;
	}

	/**
	 * Maps draft types 101 to 112 to their labels; any other type gets an empty name.
	 */
	private String getTypeName(int type) {
		String typeName = "";
		switch (type) {
		case 101:
			typeName = ResourceUtil.getString(this, R.string.send_share);
			break;
		case 102:
			typeName = ResourceUtil.getString(this, R.string.send_daily);
			break;
		case 103:
			typeName = ResourceUtil.getString(this, R.string.send_order);
			break;
		case 104:
			typeName = ResourceUtil.getString(this, R.string.send_approval_cost);
			break;
		case 105:
			typeName = ResourceUtil.getString(this, R.string.send_approval_travel);
			break;
		case 106:
			typeName = ResourceUtil.getString(this, R.string.send_approval_report);
			break;
		case 107:
			typeName = ResourceUtil
					.getString(this, R.string.send_approval_special_report);
			break;
		case 108:
			typeName = ResourceUtil.getString(this, R.string.send_approval_leave);
			break;
		case 109:
			typeName = ResourceUtil.getString(this, R.string.reply);
			break;
		case 110:
			typeName = ResourceUtil.getString(this, R.string.comment);
			break;
		case 111:
			typeName = ResourceUtil.getString(this, R.string.report_results);
			break;
		case 112:
			typeName = ResourceUtil.getString(this, R.string.approval);
			break;
		default:
			break;
		}
		return typeName;
	}

	/**
	 * A new compose without a loaded draft counts as unchanged. Otherwise the content is compared
	 * first, then the data JSON strings; where either side's value is null, that comparison counts
	 * as no change.
	 */
	boolean isDraftChanged(SDDraftEntity newDrfatEntity) {
		if (draftEntity == null)
			return false;
		boolean isChanged = false;
		if (draftEntity.getContent() != null
				&& newDrfatEntity.getContent() != null) {
			isChanged = !draftEntity.getContent().equals(
					newDrfatEntity.getContent());
		}
		if (isChanged)
			return true;
		if (draftEntity.getData() == null || newDrfatEntity.getData() == null) {
			isChanged = false;
		} else {
			isChanged = !draftEntity.getData().equals(newDrfatEntity.getData());
			isChanged &= (draftEntity.getData() == null | newDrfatEntity
					.getData() != null);
			isChanged &= (draftEntity.getData() != null | newDrfatEntity
					.getData() == null);
		}
		if (isChanged)
			return true;
		return false;
	}

	/**
	 * The hook runs first with the new point. The first call adds a type 1 row with the address on
	 * top and keeps that text view; later calls only change the address. Latitude and longitude
	 * travel in the row's map for the click handler.
	 */
	private void showPosition(double lat, double log, String address) {
		onPositionChanged(lat, log, address);
		if (!hasPosition) {
			Object[] objs = new Object[4];
			objs[0] = 1;
			Map<String, Double> latLog = new HashMap<String, Double>();
			latLog.put(BaiduMapActivity.EXTRA_LATITUDE, lat);
			latLog.put(BaiduMapActivity.EXTRA_LONGITUDE, log);
			objs[1] = latLog;
			View[] view = addPlusItem(objs, address,
					ResourceUtil.getString(this, R.string.my_position), this);
			positionText = (TextView) view[0];

		} else {
			positionText.setText(address);
		}

	}

	/**
	 * Null or empty shows the placeholder, several show the count with a colleague label, and one
	 * shows that user's name. The hook gets the list as given, null included.
	 */
	private void showSendRange(List<SDUserEntity> sendRangeUsers2) {
		if (sendRangeUsers2 == null || sendRangeUsers2.isEmpty()) {
			sendRangeText.setText(ResourceUtil.getString(this, R.string.send_range));
		} else if (sendRangeUsers2.size() > 1) {
			sendRangeText.setText(sendRangeUsers2.size()
					+ ResourceUtil.getString(this, R.string.colleague_number));
		} else {
			SDUserEntity data = sendRangeUsers2.get(0);
			if (data != null) {
				sendRangeText.setText(data.getRealName());
			}

		}
		onSendRangeChanged(sendRangeUsers2);
	}

	/**
	 * Null or empty paths are skipped. The thumbnail loads the local file through Fresco, with a
	 * listener for load failures.
	 */
	private void insertDataImgPathFrom(String imgPath) {
		if (imgPath != null && !imgPath.equals("")) {
			// 直接添加路径
			SimpleDraweeView imgView = createImageView(imgPath);
			imgView.setController(Fresco.newDraweeControllerBuilder()
					.setUri(Uri.fromFile(new File(imgPath)))
					.setControllerListener(new ImageFailureListener(this, imgPath)).build());
			addImgView.addImage(imgView);
		}
	}

	/**
	 * 75dp square thumbnail; the tag holds the path for the preview click listener.
	 */
	private SimpleDraweeView createImageView(String imgPath) {
		int size = DensityUtil.dip2px(this, 75.0F);
		SimpleDraweeView imgView = new SimpleDraweeView(this);
		imgView.setScaleType(ImageView.ScaleType.CENTER);
		imgView.setTag(imgPath);
		imgView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		imgView.setOnClickListener(new ImagePreviewClickListener(this));
		return imgView;
	}

	/**
	 * Null is ignored. The first call adds a type 4 row with three slots so the icon and animation
	 * can be stored; later calls update its texts.
	 */
	private void showVoice(VoiceEntity voiceEntity2) {
		if (voiceEntity2 != null) {
			Object[] objs = new Object[3];
			objs[0] = 4;
			if (!hasVoiceView) {
				View[] voiceView = addPlusItem(
						objs,
						ResourceUtil.getString(this, R.string.recording) + "<font color='gray'>(" + voiceEntity2.getLength() + ResourceUtil.getString(this, R.string.second) + ")</font>",
						ResourceUtil.getString(this, R.string.recording_length) + voiceEntity2.getLength() + ResourceUtil.getString(this, R.string.second), this);
				voiceTextView = (TextView) voiceView[0];
				voiceLengthText = (TextView) voiceView[1];
				hasVoiceView = true;
			} else {
				voiceTextView.setText(Html.fromHtml(ResourceUtil.getString(this, R.string.recording) + "<font color='gray'>("
						+ voiceEntity2.getLength() + ResourceUtil.getString(this, R.string.second) + ")</font>"));
				voiceLengthText.setText(ResourceUtil.getString(this, R.string.recording_length));
			}
			onVoiceChanged(voiceEntity2);
		}
	}

	/**
	 * A null or empty pick leaves the current images and thumbnails unchanged.
	 */
	private void setImgPaths(ArrayList<String> imgPaths2) {
		if (imgPaths2 != null && !imgPaths2.isEmpty()) {
			imgPaths = imgPaths2;
			SDLogUtil.d("==addImgPaths==" + imgPaths.toString());
			addImgPathsFrom(imgPaths);
		}
	}

	/**
	 * Rebuilds the strip from scratch, so thumbnails follow the list order. The hook receives the
	 * field imgPaths, which both callers have just set to the same list.
	 */
	private void addImgPathsFrom(List<String> imgPaths) {
		if (imgPaths != null) {
			addImgView.removeAllViews();
			for (String path : imgPaths) {
				insertDataImgPathFrom(path);
			}
			addImgView.setVisibility(View.VISIBLE);
			onImagesChanged(this.imgPaths);
		}

	}

	/**
	 * A null or empty list leaves the row and the hook untouched; otherwise the first call adds a
	 * type 2 row and later calls update its count.
	 */
	private void showContacts(List<SDCustomerContactsEntity> relContacts2) {
		if (relContacts2 != null && !relContacts2.isEmpty()) {
			Object[] objs = { 2 };
			if (!hasContactsView) {
				View[] contactsView = addPlusItem(
						objs,
						ResourceUtil.getString(this, R.string.rel_contacts)
								+ "<font color='gray'>(" + relContacts2.size() + ResourceUtil.getString(this, R.string.contacts) + ")</font>", "",
						this);
				contactsTextView = (TextView) contactsView[0];
				this.contactsView = contactsView[3];
				hasContactsView = true;
			} else {
				if (relContacts2.isEmpty()) {
					plusContentContainer.removeViewInLayout(this.contactsView);
					hasContactsView = false;
				} else {
					contactsTextView.setText(Html.fromHtml(ResourceUtil.getString(this,  R.string.rel_contacts) + "<font color='gray'>("
							+ relContacts2.size() + ResourceUtil.getString(this, R.string.contacts) + ")</font>"));
				}
			}
			onContactsChanged(relContacts2);
		}
	}

	/**
	 * Same pattern as showContacts, with a type 7 row for customers.
	 */
	private void showCustomers(List<SDCustomerCompanyEntity> relCustomers2) {
		if (relCustomers2 != null && !relCustomers2.isEmpty()) {
			SDLogUtil.d("size====" + relCustomers2.size());
			Object[] objs = new Object[1];
			objs[0] = 7;
			if (!hasCustomerView) {
				View[] customerView = addPlusItem(
						objs,
						ResourceUtil.getString(this, R.string.rel_customer)
								+ "<font color='gray'>(" + relCustomers2.size() + ResourceUtil.getString(this, R.string.customer) + ")</font>",
						"", this);
				customerTextView = (TextView) customerView[0];
				this.customerView = customerView[3];
				hasCustomerView = true;
			} else {
				if (relCustomers2.isEmpty()) {
					plusContentContainer.removeViewInLayout(this.customerView);
					hasCustomerView = false;
				} else {
					customerTextView.setText(Html.fromHtml(
							ResourceUtil.getString(this, R.string.rel_customer)
							+ "<font color='gray'>("
							+ relCustomers2.size() + ResourceUtil.getString(this, R.string.customer) + ")</font>"));
				}
			}
			onCustomersChanged(relCustomers2);
		}
	}

	/**
	 * Work-circle mode only: no circles shows a placeholder, several show a count, and one shows
	 * its title.
	 */
	private void showWorkCircles(List<SDWorkCircleListEntity> circleList2) {
		if (workCircleMode) {
			if (circleList2 != null && !circleList2.isEmpty()) {
				if (circleList2.size() > 1) {
					personText.setText(circleList2.size() + ResourceUtil.getString(this, R.string.workcircle_number));
				} else {
					SDWorkCircleListEntity workCircleListEntity = circleList2.get(0);
					if (workCircleListEntity != null) {
						personText.setText(workCircleListEntity.getWorkspaceTitle());
					}
				}
			} else {
				personText.setText("选择圈");
			}
			onWorkCirclesChanged(circleList2);
		}
	}

	/**
	 * Contact mode only: with nobody selected the placeholder depends on isExecutePeople, then
	 * isCommentPeople; several users show a count and one shows the name.
	 */
	protected void showSelectedUsers(List<SDUserEntity> commentPerson) {
		if (!workCircleMode) {
			if (commentPerson == null || commentPerson.isEmpty()) {
				if (isExecutePeople) {
					personText.setText(getString(R.string.excu_people));
				} else {
					if (isCommentPeople)
						personText.setText(getString(R.string.comment_people));
					else
						personText.setText(getString(R.string.comment_pepole));
				}
			} else if (commentPerson.size() > 1) {
				personText.setText(commentPerson.size()
						+ ResourceUtil.getString(this, R.string.colleague_number));
			} else {
				SDUserEntity sdContacter = commentPerson.get(0);
				if (sdContacter != null) {
					personText.setText(sdContacter.getRealName());
				}
			}
			onSelectedUsersChanged(commentPerson);
		}

	}

	/**
	 * Fills the report header with today's date, the current user's name and their first
	 * department, whose id goes into the department view's tag; the tag stays -1 when the user has
	 * no department.
	 */
	public void setUpData(View contentView) {
		SDUserEntity sdContacter = userDao.findUser(userId);
		TextView tvTime = (TextView) contentView.findViewById(R.id.ed_time);
		TextView tvDepartment = (TextView) contentView
				.findViewById(R.id.ed_department);
		TextView approvalView = (TextView) contentView
				.findViewById(R.id.ed_approval);
		tvTime.setText(DateUtil.formatDate(System.currentTimeMillis()));
		approvalView.setText(sdContacter.getRealName());
		String departmentName = "";
		int departmentId = -1;
		List<SDDepartmentEntity> sdDepartments = new UserDao(this)
				.findDepartmentsByUserId(userId);
		if (sdDepartments != null && sdDepartments.size() == 1) {
			departmentId = sdDepartments.get(0).getDepartmentId();
			departmentName = sdDepartments.get(0).getDepartmentName();
		} else if (sdDepartments != null && sdDepartments.size() > 1) {
			tvDepartment.setText(sdDepartments.get(0).getDepartmentName());
			departmentId = sdDepartments.get(0).getDepartmentId();
			departmentName = sdDepartments.get(0).getDepartmentName();
		} else {
			tvDepartment.setText("无");
		}
		tvDepartment.setText(departmentName);
		tvDepartment.setTag(departmentId);
	}

	/**
	 * Example: the strings 3 and 7 give 3,7; an empty list gives an empty string; null gives null.
	 */
	public String joinIds(List<String> friendIds) {
		StringBuilder idBuilder = new StringBuilder();
		if(friendIds==null){
			return null;
		}

		for (String id : friendIds) {
			idBuilder.append(id).append(",");
		}
		if (idBuilder.length() > 0)
			idBuilder.deleteCharAt(idBuilder.lastIndexOf(","));
		return idBuilder.toString();
	}

	/**
	 * Finds every view the other methods use, so it must run before any show method or draft
	 * restore. The content, summary and plan boxes are cast to PasteEditText and all get the
	 * shared watcher. 100 emoji names fill the five pager pages, which start out writing into the
	 * content box only.
	 */
	void bindViews() {
		viewGone = findViewById(R.id.view_gone);
		emojiIcon = (ImageView) findViewById(R.id.iv_emoji);
		emojiKeyboardIcon = (ImageView) findViewById(R.id.iv_emoji_keyboard);
		cameraIcon = (ImageView) findViewById(R.id.iv_camera);
		micIcon = (ImageView) findViewById(R.id.iv_mic);
		atIcon = (ImageView) findViewById(R.id.iv_at);
		atLayout = (RelativeLayout)findViewById(R.id.rl_at);
		emojiLayout = (RelativeLayout)findViewById(R.id.rl_emoji);
		cameraLayout = (RelativeLayout)findViewById(R.id.rl_camera);
		micLayout = (RelativeLayout)findViewById(R.id.rl_mic);
		plusLayout = (RelativeLayout)findViewById(R.id.rl_plus);
		plusIcon = (ImageView) findViewById(R.id.iv_plus);
		plusKeyboardIcon = (ImageView) findViewById(R.id.iv_plus_keyboard);
		plusFileIcon = (ImageView) findViewById(R.id.iv_plus_file);
		viewGone.setOnClickListener(this);
		emojiIcon.setOnClickListener(this);
		emojiKeyboardIcon.setOnClickListener(this);
		cameraIcon.setOnClickListener(this);
		micIcon.setOnClickListener(this);
		atIcon.setOnClickListener(this);
		plusIcon.setOnClickListener(this);
		plusKeyboardIcon.setOnClickListener(this);
		plusFileIcon.setOnClickListener(this);
		contentScroll = (ScrollView) findViewById(R.id.sv_content);
		contentScroll.setOnTouchListener(this);
		submitContainer = (LinearLayout) findViewById(R.id.ll_sumbit_container);
		addImgView = (AddViewForRelativeLayout) findViewById(R.id.add_img);
		addImgView.setAddViewOnClickListener(this);
		addImgView.setAddViewOnChangeListener(this);
		imgContainer = (LinearLayout) findViewById(R.id.ll_img_content);
		addImgView.setContainer(imgContainer);

		selectContactItem = (LinearLayout) findViewById(R.id.select_contact);
		selectContactItem.setOnClickListener(this);
		personText = (TextView) findViewById(R.id.tv_person);
		sendRangeItem = (LinearLayout) findViewById(R.id.send_range);
		sendRangeItem.setOnClickListener(this);
		sendRangeContainer = (LinearLayout) findViewById(R.id.ll_send_range_container);
		sendRangeText = (TextView) findViewById(R.id.tv_send_range);
		plusContentContainer = (LinearLayout) findViewById(R.id.ll_plus_content);
		functionContainer = (LinearLayout) findViewById(R.id.ll_function_container);
		// //////////////////////位置item////////////////////////////
		locationItem = (LinearLayout) findViewById(R.id.ll_function_location);
		locationItem.setOnClickListener(this);
		// //////////////////////附件item////////////////////////////
		this.attachItem = (LinearLayout) findViewById(R.id.ll_function_attach);
		this.attachItem.setOnClickListener(this);
		this.topicItem = (LinearLayout) findViewById(R.id.ll_function_topic);
		this.topicItem.setOnClickListener(this);
		contactorItem = (LinearLayout) findViewById(R.id.ll_function_contactor);
		contactorItem.setOnClickListener(this);

		customerItem = (LinearLayout) findViewById(R.id.ll_function_customer);
		customerItem.setOnClickListener(this);
		emojiContainer = (LinearLayout) findViewById(R.id.ll_face_container);

		expressionNames = buildEmojiNames(100);
		// 初始化编辑框
		baseContentEdit = (PasteEditText) findViewById(R.id.et_base_content);
		baseContentEdit.setOnClickListener(new SendMsgInputToggleListener(this));
		emojiPager = (ViewPager) findViewById(R.id.vPager);
		summaryEdit = (PasteEditText) findViewById(R.id.et_summary);
		planEdit = (PasteEditText) findViewById(R.id.et_plan);
		baseContentEdit.setOnTouchListener(this);
		baseContentEdit.addTextChangedListener(textWatcher);
		summaryEdit.addTextChangedListener(textWatcher);
		planEdit.addTextChangedListener(textWatcher);
		addContainer = (LinearLayout) findViewById(R.id.ll_add_container);
		if (summaryEdit != null)
			summaryEdit.setOnClickListener(new SendMsgInputToggleAltListener(this));
		if (planEdit != null)
			planEdit.setOnClickListener(new SendMsgInputToggleSecondListener(this));
		if (workCircleMode) {
			personText.setText(ResourceUtil.getString(this, R.string.selected_workcircle));
		}
		setupPager(baseContentEdit);
	}

	/**
	 * Read when the camera returns under 1000; null there gives a failure toast.
	 */
	File cameraFile;
	/**
	 * Kept across back presses; showSaveDialog creates it on first need.
	 */
	private MessageDialog saveDraftDialog;
	protected TextView positionText;


	/**
	 * Each branch checks RESULT_OK, and most also check data, before replacing its field and
	 * calling the matching show method.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1009) {
			if (resultCode == RESULT_OK && data != null) {
				if (workCircleMode) {
					circleList = (List<SDWorkCircleListEntity>) data.getSerializableExtra("selected_data");
					SDLogUtil.d("selectedWorkCircleList===" + circleList.size());
					showWorkCircles(circleList);
				} else {
					commOrExcPeople = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
					selectedPersonContactData = (List<SDUserEntity>) data.getSerializableExtra("selected_contact_data");

					showSelectedUsers(commOrExcPeople);
				}
			}
		} else if (requestCode == 1008) {
			// 发送范围
			if (resultCode == RESULT_OK && data != null) {
					// All three lists are replaced together so the next open of the picker starts
					// from this choice.
					sendRangeUsers = (List<SDUserEntity>) data
							.getSerializableExtra("selected_data");
					selectedContacts = (List<SDUserEntity>) data
							.getSerializableExtra("selected_contact_data");
					selectedDepts = (List<SDDepartmentEntity>) data
							.getSerializableExtra("selected_dp_data");
					showSendRange(sendRangeUsers);

			}
		} else if (requestCode == 1010) {
			if (resultCode == RESULT_OK && data != null) {
				relContacts = (List<SDCustomerContactsEntity>) data
						.getSerializableExtra("SelectedData");
				showContacts(relContacts);
			}
		} else if (requestCode == 1011) {
			if (resultCode == RESULT_OK && data != null) {
				relCustomers = (List<SDCustomerCompanyEntity>) data
						.getSerializableExtra("SelectedData");
				showCustomers(relCustomers);
			}
		} else if (requestCode == 1012) {
			if (resultCode == RESULT_OK && data != null) {
				ArrayList<File> upload = (ArrayList<File>) data
						.getSerializableExtra("upload");
				showAttachments(upload);

			}
		} else if (requestCode == 1000) {
			if (resultCode == RESULT_OK) {
				if (cameraFile != null) {
					String imgPath = cameraFile.getAbsolutePath();
					SimpleDraweeView imgView = createImageView(imgPath);
					// The photo is processed by a background task that receives the new thumbnail
					// and the path.
					new ImageSaveTask(this, imgView, imgPath).execute(new Object[0]);
				} else {
					ToastUtil.showShort(getString(R.string.get_photo_img_fail));
				}
			}
		} else if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					ArrayList<String> paths = data
							.getStringArrayListExtra("select_result");
					// original defaults to false when the extra is missing.
					isOriginalImg = data.getBooleanExtra("original", false);
					setImgPaths(paths);
				}
			}
		} else if (requestCode == 1020) {
			if (resultCode == RESULT_OK && data != null) {
				ArrayList<Integer> integer = data
						.getIntegerArrayListExtra("delete_data");
				// position is an int, so remove takes an index, not a boxed value. Each index
				// applies to the list as already shortened by earlier removals, and the same index
				// comes off the thumbnail strip so both stay aligned.
				for (int position : integer) {
					imgPaths.remove(position);
					addImgView.removeImageAt(position);
				}
				// An empty list hides the strip, otherwise it stays visible, and the hook gets the
				// shortened list.
				if (imgPaths.isEmpty()) {
					addImgView.setVisibility(View.GONE);
				} else {
					addImgView.setVisibility(View.VISIBLE);
				}
				onImagesChanged(imgPaths);

			}

		} else if (requestCode == 1018) {
			if (resultCode == RESULT_OK && data != null) {
				// A new recording replaces the previous one, and showVoice updates the existing
				// row in place.
				voiceEntity = (VoiceEntity) data
						.getSerializableExtra("result");
				showVoice(voiceEntity);

			}
		} else if (requestCode == 1014) {
			if (resultCode == RESULT_OK && data != null) {
				List<SDTopicEntity> topics = (List<SDTopicEntity>) data
						.getSerializableExtra("selecttopic");
				// Unlike 1013, this path replaces the character before the cursor instead of
				// appending.
				handleTopic(topics);
			}
		} else if (requestCode == 1002) {
			if (resultCode == RESULT_OK && data != null) {
				double lat = data.getDoubleExtra(BaiduMapActivity.EXTRA_LATITUDE, 0);
				double lng = data.getDoubleExtra(BaiduMapActivity.EXTRA_LONGITUDE, 0);
				String address = data.getStringExtra("address");
				// Stored as lng,lat,address, the order restoreDraft expects when splitting.
				positionStr = lng + "," + lat + "," + address;
				showPosition(lat, lng, address);
			}
		} else if (requestCode == 1013) {// 发送内容话题
			if (resultCode == RESULT_OK && data != null) {
				List<SDTopicEntity> topics = (List<SDTopicEntity>) data
						.getSerializableExtra("selecttopic");
				// Topics from the function panel are appended at the end of the focused box.
				handleTopicSelected(topics);
			}
		} else if (requestCode == 1015) {// 发送内容@
			if (resultCode == RESULT_OK && data != null) {
				List<SDUserEntity> selectedData = (List<SDUserEntity>) data
						.getSerializableExtra("selected_contact_data");
				if (selectedData != null && !selectedData.isEmpty()) {
					// Users already mentioned, matched by user id, are skipped; the rest are
					// appended to the focused box with showInput false, and nothing is inserted
					// when no box has focus.
					for (SDUserEntity newUserEntity : selectedData) {
						boolean isExisted = false;
						for (AtEntity atEntity : atList) {
							if (newUserEntity.getUserId() == atEntity
									.getEntity().getUserId()) {
								isExisted = true;
								break;
							}
						}
						if (!isExisted) {
							if (baseContentEdit.isFocused()) {
								insertUserAt(baseContentEdit, newUserEntity,
										baseContentEdit.getSelectionStart(), false);
							} else if (summaryEdit != null && summaryEdit.isFocused()) {
								insertUserAt(summaryEdit, newUserEntity,
										summaryEdit.getSelectionStart(), false);
							} else if (planEdit != null && planEdit.isFocused()) {
								insertUserAt(planEdit, newUserEntity,
										planEdit.getSelectionStart(), false);
							}

						}
					}
				}
				List<SDDepartmentEntity> selectedData2 = (List<SDDepartmentEntity>) data
						.getSerializableExtra("selected_dp_data");
				if (selectedData2 != null && !selectedData2.isEmpty()) {
					// Example: department 5 becomes -5 and -1 becomes 0, so it can be compared
					// with user ids in atList. The id is changed on the returned entity itself.
					for (SDDepartmentEntity department : selectedData2) {
						// 部门以负ID与用户ID区分
						if (department.getDepartmentId() == -1)
							department.setDepartmentId(0);
						else
							department.setDepartmentId(-department.getDepartmentId());
						boolean isExisted = false;
						for (AtEntity atEntity : atList) {
							if (department.getDepartmentId() == atEntity
									.getEntity().getUserId()) {
								isExisted = true;
								break;
							}
						}
						if (!isExisted) {
							if (baseContentEdit.isFocused()) {
								insertDepartmentAt(baseContentEdit, department,
										baseContentEdit.getSelectionStart(), false);
							} else if (summaryEdit != null && summaryEdit.isFocused()) {
								insertDepartmentAt(summaryEdit, department, summaryEdit
										.getSelectionStart(), false);
							} else if (planEdit != null && planEdit.isFocused()) {
								insertDepartmentAt(planEdit, department, planEdit
										.getSelectionStart(), false);
							}
						}
					}
				}
			}
		} else if (requestCode == 1016) {
			if (resultCode == RESULT_OK && data != null) {
				List<SDUserEntity> selectedData = (List<SDUserEntity>) data
						.getSerializableExtra("selected_contact_data");
				if (selectedData != null && !selectedData.isEmpty()) {
					// Code 1016 takes only the first user. With showInput true and
					// selectionStart-1, the character just before the cursor is replaced by the
					// mention.
					boolean isExisted = false;
					for (AtEntity atEntity : atList) {
						if (selectedData.get(0).getUserId() == atEntity
								.getEntity().getUserId()) {
							isExisted = true;
							break;
						}
					}
					if (!isExisted) {
						if (baseContentEdit.isFocused()) {
							insertUserAt(baseContentEdit, selectedData.get(0),
									baseContentEdit.getSelectionStart() - 1,
									true);
						} else if (summaryEdit != null && summaryEdit.isFocused()) {
							insertUserAt(summaryEdit, selectedData.get(0),
									summaryEdit.getSelectionStart() - 1, true);
						} else if (planEdit != null && planEdit.isFocused()) {
							insertUserAt(planEdit, selectedData.get(0),
									planEdit.getSelectionStart() - 1, true);
						}
					}
				}
				List<SDDepartmentEntity> selectedData2 = (List<SDDepartmentEntity>) data
						.getSerializableExtra("selected_dp_data");
				if (selectedData2 != null && !selectedData2.isEmpty()) {
					for (SDDepartmentEntity department : selectedData2) {
						boolean isExisted = false;
						// Same id negation as for 1015, done before the duplicate check.
						if (department.getDepartmentId() == -1)
							department.setDepartmentId(0);
						else
							department.setDepartmentId(-department
									.getDepartmentId());
						for (AtEntity atEntity : atList) {
							if (department.getDepartmentId() == atEntity
									.getEntity().getUserId()) {
								isExisted = true;
								break;
							}
						}
						if (!isExisted) {
							if (baseContentEdit != null
									&& baseContentEdit.isFocused()) {
								insertDepartmentAt(baseContentEdit,
										department,
										baseContentEdit.getSelectionStart() - 1,
										true);
							} else if (summaryEdit != null
									&& summaryEdit.isFocused()) {
								insertDepartmentAt(
										summaryEdit,
										department,
										summaryEdit.getSelectionStart() - 1, true);
							} else if (planEdit != null
									&& planEdit.isFocused()) {
								insertDepartmentAt(planEdit, department,
										planEdit.getSelectionStart() - 1, true);
							}

						}
					}
				}

			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through the draft check instead of closing directly.
		finishOrConfirm();
	}

	@Override
	public void onAddViewChanged(AddViewForRelativeLayout group) {
		// The strip counts its add button as a child, so 1 or fewer children means no images.
		if (group.getChildCount() <= 1) // 当只有一个加号的时候隐藏ll
			addImgView.setVisibility(View.GONE);
		else if (addImgView.getVisibility() != View.VISIBLE) // 当有图片的时候显示ll
			addImgView.setVisibility(View.VISIBLE);
	}

	/**
	 * Backspace for the emoji page: if the text from the last [ before the cursor to the cursor is
	 * an emoji key, the whole key is removed, else one character. Example: ab[x] with the cursor
	 * at 5 removes [x] when it is a key. Empty text or a cursor at 0 does nothing.
	 */
	protected void deleteEmoji(EditText editText) {
		if (!TextUtils.isEmpty(editText.getText())) {
			int selectionStart = editText.getSelectionStart();// 获取光标的位置
			if (selectionStart > 0) {
				String body = editText.getText().toString()
						.substring(0, selectionStart);
				int tempStart = body.lastIndexOf("[");// 获取最后一个表情的位置
				if (tempStart != -1) {
					String tempStr = body
							.substring(tempStart, selectionStart);
					if (SmileUtils.containsKey(tempStr.toString()))
						// 如果是表情的样式，就删除表情
						editText.getEditableText().delete(tempStart,
								selectionStart);
					else
						// 删除一个字符
						editText.getEditableText().delete(selectionStart - 1,
								selectionStart);
				} else {
					editText.getEditableText().delete(selectionStart - 1,
							selectionStart);
				}
			}
		}
	}
}
