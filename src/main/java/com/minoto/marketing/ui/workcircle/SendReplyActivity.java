/*
 * Sends one reply screen's result to the server. It covers four cases: a plain reply, a
 * daily-report comment, an order report, and an agree/disagree approval. Selection callbacks from
 * the base activity fill the fields for approvers, images, attachments, voice and at-mentions.
 * initViews reads the intent and picks the case, title and draft code. When the title's right
 * button is clicked, the same intent values route to one submit method. Each submit method builds
 * RequestParams and hands off either to chatHelper or to a TaskFactory upload task. A callback
 * object carries this activity and the list position onward.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.DownloadTask;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 发表一条新的回复
 *
 */
public class SendReplyActivity extends SendMsgBaseActivity {
	/**
	 * Read from the intent in initViews as TYPE, reply_type and post_reply_type, each defaulting
	 * to -1. replyType and type together choose the submit path.
	 */
	public int type, replyType, postReplyType;
	/**
	 * Approval kind from the approval_types extra; buildDraft maps it to the server's type
	 * parameter.
	 */
	int approvalType;
	String hxAccount;

	/**
	 * Draft code returned by getDraftType: 109, 110, 111 or 112 as set in initViews, otherwise 0.
	 */
	private int requestCode;
	/**
	 * 审批状态，是否同意
	 */
	private int approvalStatus;
	/**
	 * Approver selection; only the first entry is sent as approvalId.
	 */
	private List<SDUserEntity> approvalUsers;
	private List<File> attachFiles;
	private List<String> imagePaths;
	private File voiceFile;
	private LinearLayout toolLayout;
	/**
	 * At-mentioned users. saveReply removes entries whose text is no longer found in the edit box.
	 */
	List<AtEntity> atEntities = new ArrayList<AtEntity>();
	/**
	 * Default reply text. buildAtList may set it to the agree or disagree string, and typed text
	 * replaces it when sending.
	 */
	String contentText = "";

	/**
	 * Sets up the approval case (type 4). Only one contact can be picked, and the send-range row
	 * is hidden. The title and default text come from approval_status: 0 gives agree, 1 gives
	 * disagree, and any other value, including the default -1, leaves both unchanged.
	 */
	private void buildAtList() {
		if (approvalUsers == null) {
			personText.setText(ResourceUtil.getString(this, R.string.approval_people));
		}

		isSelectOne = true;
		sendRangeItem.setVisibility(View.GONE);
		selectContactItem.setVisibility(View.VISIBLE);
		approvalStatus = getIntent().getIntExtra("approval_status", -1);
		approvalType = getIntent().getIntExtra("approval_types", -1);
		hxAccount = getIntent().getStringExtra("hxAccount");
		if (approvalStatus == 0) {
			contentText = ResourceUtil.getString(this, R.string.agree);
			titleView.setText(ResourceUtil.getString(this, R.string.agree));// 同意
		} else if (approvalStatus == 1) {
			contentText = ResourceUtil.getString(this, R.string.disagress);
			titleView.setText(ResourceUtil.getString(this, R.string.disagress));// 不同意
		}
	}

	/**
	 * 同意，不同意
	 * 
	 */
	private void buildDraft() {
		// Approval path: builds the form for reply/reply and uploads any attached files along with
		// it.
		final String url = UrlBuilder.create().append("reply").append("reply").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("taskId", "" + getIntent().getLongExtra("taskId", 0));
		params.addBodyParameter("userId", userId);
		// Only the first selected approver is used.
		if (approvalUsers != null && !approvalUsers.isEmpty())
			params.addBodyParameter("approvalId", "" + approvalUsers.get(0).getUserId());
		// Typed text replaces the agree/disagree default only when the raw box is non-empty. The
		// value is trimmed afterwards, so input of only spaces becomes an empty content here,
		// because this path has no "无" fallback.
		if (!baseContentEdit.getText().toString().equals(""))
			contentText = baseContentEdit.getText().toString().trim();
		params.addBodyParameter("content", contentText);
		// approval_status 0 sends agreeStatus "1"; any other status, including -1, sends "2".
		if (approvalStatus == 0)
			params.addBodyParameter("agreeStatus", "1");
		else
			params.addBodyParameter("agreeStatus", "2");
		params.addBodyParameter("from", "Android");
		params.addBodyParameter("companyId", companyId);
		// Maps the client approval kind to the server type. 0→5, 1→3, 2→4, 3→1 and 4→2 are
		// remapped, while 6 to 12 pass through unchanged. Kind 5, and any value not listed, add no
		// type parameter at all.
		switch (approvalType) {
		case 0:
			params.addBodyParameter("type", "" + 5);
			break;
		case 1:
			params.addBodyParameter("type", "" + 3);
			break;
		case 2:
			params.addBodyParameter("type", "" + 4);
			break;
		case 3:
			params.addBodyParameter("type", "" + 1);
			break;
		case 4:
			params.addBodyParameter("type", "" + 2);
			break;
		case 6:
			params.addBodyParameter("type", "" + 6);
			break;
		case 7:
			params.addBodyParameter("type", "" + 7);
			break;
		case 8:
			params.addBodyParameter("type", "" + 8);
			break;
		case 9:
			params.addBodyParameter("type", "" + 9);
			break;
		case 10:
			params.addBodyParameter("type", "" + 10);
			break;
		case 11:
			params.addBodyParameter("type", "" + 11);
			break;
		case 12:
			params.addBodyParameter("type", "" + 12);
			break;
		default:
			break;
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("taskId", "" + getIntent().getLongExtra("taskId", 0));

		List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> fileList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> imageList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> voiceList = new ArrayList<SDFileListEntity>();
		// Attachments, images and voice each become SDFileListEntity items. The last setEntity
		// argument differs by kind: 2 for attachments, 0 for images, 1 for voice. showType is 1
		// for attachments and 2 for the other two.
		if (attachFiles != null && !attachFiles.isEmpty()) {
			for (File file : attachFiles) {
				SDLogUtil.d("files========" + file.getAbsolutePath());
				SDFileListEntity fileList1 = new SDFileListEntity();
				fileList1.setEntity(this, file, "share", 2);
				fileList1.setShowType(1);
				fileList1.setSrcName(file.getName());
				fileList1.setPath(file.getAbsolutePath());
				fileList1.setAndroidFilePath(file.getAbsolutePath());
				fileList.add(fileList1);
			}
		}
		if (imagePaths != null) {
			for (String uploadImg : imagePaths) {
				SDFileListEntity fileEty = new SDFileListEntity();
				SDLogUtil.d("uploadImg===" + uploadImg);
				fileEty.setEntity(this, new File(uploadImg), "share", 0);
				fileEty.setShowType(2);
				fileEty.setPath(uploadImg);
				fileEty.setAndroidFilePath(uploadImg);
				fileEty.setIsOriginalImg(isOriginalImg);
				imageList.add(fileEty);
			}
		}
		if (voiceFile != null) {
			SDFileListEntity fileEty = new SDFileListEntity();
			fileEty.setEntity(this, voiceFile, "share", 1);
			fileEty.setShowType(2);
			fileEty.setPath(voiceFile.getAbsolutePath());
			voiceList.add(fileEty);
		}
		// The upload list is ordered attachments first, then images, then voice.
		files.addAll(fileList);
		files.addAll(imageList);
		files.addAll(voiceList);
		sendRequest(url, files, map, params, approvalType);

	}

	/**
	 * Created on the first approval send and reused afterwards.
	 */
	ProgressDialog progressDialog;
	DownloadTask httpTask;

	/**
	 * 创建任务
	 * 
	 * @param url
	 * @param files
	 * @param map
	 * @param params
	 * @param approvalType
	 */
	private void sendRequest(String url, List<SDFileListEntity> files, HashMap<String, Object> map, RequestParams params, int approvalType) {
		// The dialog is built once, stays up on outside touches, and is shown again for each send.
		// Its cancel listener receives this activity.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("请求中,请稍后...");
			progressDialog.setOnCancelListener(new SendReplyCancelListener(this));
		}
		progressDialog.show();
		// approvalType is passed as the task's string tag and also to the callback, alongside the
		// taskId map.
		httpTask = TaskFactory.createDownloadTask(getApplication(), files, approvalType + "", map, url, params, new SendReplyApprovalCallback(this, approvalType));
	}

	/**
	 * 提交订单报告
	 */
	private void submitOrderReport(final int position) {
		// Order report path: only the order id and the text are posted, and order_overtime is
		// passed through to the callback.
		String orderOvertime = getIntent().getStringExtra("order_overtime");
		String url = UrlBuilder.create().append("order").append("report").toString();
		if (!baseContentEdit.getText().toString().equals(""))
			contentText = baseContentEdit.getText().toString().trim();
		// Blank text, including input of only spaces, is replaced with "无" so the server never
		// receives an empty report.
		if (contentText.equals(""))
			contentText = "无";
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", String.valueOf(bid));
		params.addBodyParameter("reportcontent", contentText);
		params.addBodyParameter("reportlz", "Android");
		chatHelper.post(url, params, true, new SendReplyOrderCommentCallback(this, position, orderOvertime));
	}

	/**
	 * 日报提交评论
	 */
	private void submitComment(final int position) {
		// Daily-report comment path, similar to submitOrderReport but posting to report/comment.
		// It passes daily_comment_name and the position to the callback.
		String url = UrlBuilder.create().append("report").append("comment").toString();
		String daily_comment_name = getIntent().getStringExtra("daily_comment_name");
		if (!baseContentEdit.getText().toString().equals(""))
			contentText = baseContentEdit.getText().toString().trim();
		if (contentText.equals(""))
			contentText = "无";
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", String.valueOf(bid));
		params.addBodyParameter("content", contentText);
		params.addBodyParameter("contentlz", "Android");
		chatHelper.post(url, params, true, new SendReplyDailyCommentCallback(this, daily_comment_name, position));
	}

	/**
	 * Plain reply path: posts to reply/save with the reply type, content, at-mentions and files.
	 * The position comes from daily_comment_position (-1 if absent) and goes to the callback.
	 */
	private void saveReply(int position) {

		String url = UrlBuilder.create().append("reply").append("save").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userId);
		params.addBodyParameter("bid", String.valueOf(bid));
		params.addBodyParameter("fromWhere", "Android");
		params.addBodyParameter("type", String.valueOf(postReplyType));
		params.addBodyParameter("companyId", companyId);
		if (!baseContentEdit.getText().toString().equals(""))
			contentText = baseContentEdit.getText().toString().trim();

		if (contentText.equals(""))
			contentText = "无";
		params.addBodyParameter("content", contentText);
		// isAt is "1" whenever the list was non-empty at the start, even if every entry is dropped
		// below.
		if (atEntities != null && !atEntities.isEmpty()) {
			params.addBodyParameter(new BasicNameValuePair("isAt", "1"));
			for (Iterator<AtEntity> iterator = atEntities.iterator(); iterator.hasNext();) {
				AtEntity atEntity = iterator.next();
				// findAtPosition looks the mention up in the current text. A first element of -1
				// means it was deleted after being picked, so it is removed via the iterator. That
				// keeps the removal safe during the loop and keeps the mention out of atuids.
				int[] pos = findAtPosition(atEntity, baseContentEdit);
				if (pos[0] != -1)
					atEntity.setPos(helper.toJson(pos));
				else
					iterator.remove();
			}
			params.addBodyParameter(new BasicNameValuePair("atuids", helper.toJson(buildAtMaps(atEntities))));
		} else
			params.addBodyParameter(new BasicNameValuePair("isAt", "0"));

		List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> fileList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> imageList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> voiceList = new ArrayList<SDFileListEntity>();
		if (attachFiles != null && !attachFiles.isEmpty()) {
			for (File file : attachFiles) {
				SDLogUtil.d("files========" + file.getAbsolutePath());
				SDFileListEntity fileList1 = new SDFileListEntity();
				fileList1.setEntity(this, file, "share", 2);
				fileList1.setShowType(1);
				fileList1.setSrcName(file.getName());
				fileList1.setPath(file.getAbsolutePath());
				fileList1.setAndroidFilePath(file.getAbsolutePath());
				fileList.add(fileList1);
			}
		}
		if (imagePaths != null) {
			for (String uploadImg : imagePaths) {
				SDFileListEntity fileEty = new SDFileListEntity();
				SDLogUtil.d("uploadImg===" + uploadImg);
				fileEty.setEntity(this, new File(uploadImg), "share", 0);
				fileEty.setShowType(2);
				fileEty.setPath(uploadImg);
				fileEty.setAndroidFilePath(uploadImg);
				fileEty.setIsOriginalImg(isOriginalImg);
				imageList.add(fileEty);
			}
		}
		if (voiceFile != null) {
			SDFileListEntity fileEty = new SDFileListEntity();
			fileEty.setEntity(this, voiceFile, "share", 1);
			fileEty.setShowType(2);
			fileEty.setPath(voiceFile.getAbsolutePath());
			voiceList.add(fileEty);
		}
		files.addAll(fileList);
		files.addAll(imageList);
		files.addAll(voiceList);
		// The upload task gets an empty tag and a null map. The callback receives the three
		// separate lists so it can tell the kinds apart.
		TaskFactory.createDownloadTask(getApplication(), files, "", null, url, params, new SendReplyCallback(this, imageList, fileList, voiceList, position));
		// The activity closes right after the task is created, without waiting for the result.
		finish();
	}

	/**
	 * 隐藏附加项，部分回复类型不再监听输入
	 */
	private void onCancel() {
		plusLayout.setVisibility(View.GONE);
		// For these post reply types, typing no longer triggers the base text watcher.
		if (postReplyType == 37 || postReplyType == 38 || postReplyType == 39 || postReplyType == 32 || postReplyType == 18)
			baseContentEdit.removeTextChangedListener(textWatcher);
	}

	@Override
	public int getDraftType() {
		return requestCode;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_send_nomal_appr;
	}

	/**
	 * Reads the intent and sets up the screen for the chosen case. The TITLE extra is applied
	 * last, so a non-empty value overrides any title set above.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		showPlusTopLine = true;
		allowSend = false;
		findViewById(R.id.ll_old_content).setVisibility(View.VISIBLE);
		findViewById(R.id.sv_content).setBackgroundColor(Color.WHITE);
		toolLayout = (LinearLayout) findViewById(R.id.ll_bottom_tool);
		hideAttachIcons();
		type = getIntent().getIntExtra("TYPE", -1);
		replyType = getIntent().getIntExtra("reply_type", -1);
		bid = getIntent().getLongExtra("bid", -1);
		postReplyType = getIntent().getIntExtra("post_reply_type", -1);
		atLayout.setVisibility(View.GONE);
		emojiLayout.setVisibility(View.GONE);
		SDLogUtil.d("type===" + type);
		SDLogUtil.d("replyType===" + replyType);
		SDLogUtil.d("bid===" + bid);
		SDLogUtil.d("post_reply_type===" + postReplyType);
		// replyType 1 is a plain reply with draft code 109. replyType 2 hides the send button and
		// switches on type: 2 is a comment (110), 3 is an order report (111), and 4 is an approval
		// (112). Other types under replyType 2 leave requestCode at 0.
		if (replyType == 1) {
			setTopTitle(ResourceUtil.getString(this, R.string.reply));// 回复
			onCancel();
			requestCode = 109;
		} else if (replyType == 2) {
			showSendButton = false;
			switch (type) {
			case 2:
				requestCode = 110;
				setTopTitle(ResourceUtil.getString(this, R.string.comment));
				onCancel();
				toolLayout.setVisibility(View.GONE);
				break;
			case 3:
				toolLayout.setVisibility(View.GONE);
				requestCode = 111;
				setTopTitle(ResourceUtil.getString(this, R.string.report_results));
				onCancel();
				break;
			case 4:
				requestCode = 112;
				// removeIds holds the applicant id from APPLY_USER_ID, or -1 if absent.
				removeIds = new int[] { getIntent().getIntExtra("APPLY_USER_ID", -1) };
				buildAtList();
				break;
			}
			// Every replyType 2 case stops listening to text changes, whatever the type.
			baseContentEdit.removeTextChangedListener(textWatcher);
		}

		// Input is capped at 50 characters, which matches the hint text.
		baseContentEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });// 设置输入框最大长度
		baseContentEdit.setHint("内容（50字内）");
		String TITLE = getIntent().getStringExtra("TITLE");
		if (TITLE != null && !TITLE.equals(""))
			setTopTitle(TITLE);

	}

	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {

	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {

	}

	@Override
	public void onTopicsChanged(List<SDTopicEntity> topicEntities) {

	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> entities) {

	}

	@Override
	public void onImagesChanged(List<String> uploadImgs) {
		imagePaths = uploadImgs;
	}

	@Override
	public void onAttachmentsChanged(List<File> files) {
		attachFiles = files;
	}

	@Override
	public void onPositionChanged(double latitude, double longitude, String address) {

	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> users) {
	}

	@Override
	public void onClickTitleRightBtn(View v) {
		// Dispatches on the same replyType and type values that initViews used. Combinations that
		// initViews did not set up send nothing.
		int position = getIntent().getIntExtra("daily_comment_position", -1);
		if (replyType == 1) {
			saveReply(position);
		} else if (replyType == 2) {
			switch (type) {
			case 2:
				submitComment(position);
				break;
			case 3:
				submitOrderReport(position);
				break;
			case 4:
				buildDraft();
				break;
			}
		}

	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> approvalUsers) {
		this.approvalUsers = approvalUsers;
	}

	@Override
	public void onDelAttachItem(View v) {
		// Tag 3 clears attachments and tag 4 clears the voice file. Other tags, images included,
		// change nothing here.
		switch ((Integer) v.getTag()) {
		case 3:
			attachFiles = null;
			break;

		case 4:
			voiceFile = null;
			break;
		}
	}

	@Override
	public void onVoiceChanged(VoiceEntity ve) {
		// A null entity keeps the previously recorded voice file.
		if (ve != null) {
			File voice = new File(ve.getFilePath());
			SDLogUtil.d("voice====" + voice.getAbsolutePath());
			voiceFile = voice;
		}
	}

	@Override
	public void onAtListChanged(List<AtEntity> atUsers) {
		atEntities = atUsers;
	}
}
