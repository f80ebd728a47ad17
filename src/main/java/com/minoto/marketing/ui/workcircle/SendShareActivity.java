/*
 * Collects a share post and sends it to share/save together with selected work circles, customers,
 * contacts, topics, location, at-mentions and files. The base activity reports each selection
 * through an on…Changed callback, which stores it in a field here. validateInput requires a chosen
 * work circle and non-empty text, and it stores the trimmed text in content. onClickTitleRightBtn
 * then reads all the fields into name-value pairs, starts an upload task with SendShareCallback,
 * and closes the activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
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
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 分享
 */
public class SendShareActivity extends SendMsgBaseActivity {

	/**
	 * 已选择库的id
	 */
	private int[] workspaceIds;
	private List<File> attachFiles;
	private File voiceFile;
	private List<String> imagePaths;
	private String content;
	private ImageView personIcon;
	/**
	 * Rebuilt from scratch on every click of the title's right button.
	 */
	private List<NameValuePair> params;
	/**
	 * Set only by onWorkCirclesChanged; validateInput refuses to send while it is false.
	 */
	private boolean hasWorkCircle = false;
	/**
	 * Stored as "address,longitude,latitude"; an empty string means the location was removed.
	 */
	private String shareLocation;
	private List<SDWorkCircleListEntity> workCircles = new ArrayList<SDWorkCircleListEntity>();
	private List<SDCustomerCompanyEntity> customers = new ArrayList<SDCustomerCompanyEntity>();
	private List<SDCustomerContactsEntity> contacts = new ArrayList<SDCustomerContactsEntity>();
	private List<SDTopicEntity> topics = new ArrayList<SDTopicEntity>();
	List<AtEntity> atEntities = new ArrayList<AtEntity>();

	/**
	 * 收集已选工作圈的id
	 */
	private int[] onCancel() {
		// Keeps the order of workCircles; an empty list gives an empty array.
		int[] ids = new int[workCircles.size()];
		for (int i = 0; i < workCircles.size(); i++) {
			ids[i] = workCircles.get(i).getWorkspaceId();
		}
		return ids;
	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {
		// Null or empty input keeps the previous customers; only onDelAttachItem clears them.
		if (companies != null && !companies.isEmpty()) {
			customers = companies;
		}
	}

	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {

		// As with customers, an empty or null list does not clear an earlier contact selection.
		if (contacts != null && !contacts.isEmpty()) {
			this.contacts = contacts;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_send_share;
	}

	@Override
	protected void initViews() {
		// Both flags are set before the base initViews call runs.
		workCircleMode = true;
		showPlusTopLine = true;
		super.initViews();
		String title = getSendTitle(true);
		findViewById(R.id.ll_old_content).setVisibility(View.VISIBLE);
		findViewById(R.id.sv_content).setBackgroundColor(Color.WHITE);
		titleView.setText(title);
		selectContactItem.setVisibility(View.GONE);
		// The emoji panel is shown only when shareType is 0.
		if (shareType != 0)
			emojiLayout.setVisibility(View.GONE);
		else
			emojiLayout.setVisibility(View.VISIBLE);
		selectContactItem.setVisibility(View.VISIBLE);
		sendRangeItem.setVisibility(View.GONE);
		personIcon = (ImageView) findViewById(R.id.iv_person);
		personIcon.setImageResource(R.drawable.choice_workcircle_icon);
	}

	@Override
	public int getDraftType() {
		// Fixed draft code for shares.
		return 101;
	}

	@Override
	protected boolean validateInput() {
		// content is written here and later sent as the content parameter in onClickTitleRightBtn.
		content = baseContentEdit.getText().toString().trim();
		if (!hasWorkCircle) {
			ToastUtil.showLong("选择工作圈");
			return false;
		} else if (content == null || content.equals("")) {
			ToastUtil.showLong(ResourceUtil.getString(this, R.string.content_not_null));// 内容不能为空
			return false;
		} else
			return true;
	}

	@Override
	public void onTopicsChanged(List<SDTopicEntity> topicEntities) {
		SDLogUtil.d("topicEntities===" + Arrays.asList(topicEntities).toString());
		topics = topicEntities;
	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> entities) {
		// An empty selection clears hasWorkCircle but keeps the old workCircles list; validateInput
		// blocks sending in that case.
		if (entities != null && !entities.isEmpty()) {
			hasWorkCircle = true;
			workCircles = entities;
		} else
			hasWorkCircle = false;
	}

	@Override
	public void onImagesChanged(List<String> uploadImgs) {
		imagePaths = uploadImgs;
	}

	@Override
	public void onAttachmentsChanged(List<File> itemPaths) {
		// A null list keeps the previous attachments.
		if (itemPaths != null) {
			attachFiles = itemPaths;
		}
	}

	@Override
	public void onPositionChanged(double latitude, double longitude, String address) {
		// For example, address "A" at longitude 116.4 and latitude 39.9 gives "A,116.4,39.9".
		shareLocation = address + "," + longitude + "," + latitude;
	}

	@Override
	public void onClickTitleRightBtn(View v) {
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("companyId", companyId));
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("content", content));
		params.add(new BasicNameValuePair("fromWhere", "Android"));
		params.add(new BasicNameValuePair("shareType", String.valueOf(shareType)));
		params.add(new BasicNameValuePair("bid", String.valueOf(bid)));
		// Contacts, location, customers and topics are sent only when present. Workspace and isAt
		// are always sent.
		if (contacts != null && !contacts.isEmpty()) {
			params.add(new BasicNameValuePair("contactIds", helper.toJson(getContactIds(contacts))));
		}
		if (shareLocation != null && !shareLocation.equals("")) {
			params.add(new BasicNameValuePair("positions", shareLocation));
		}
		if (customers != null && !customers.isEmpty()) {
			params.add(new BasicNameValuePair("customIds", helper.toJson(getCompanyIds(customers))));
		}
		if (topics != null && !topics.isEmpty()) {
			params.add(new BasicNameValuePair("topic", helper.toJson(getTopicIds(topics))));
		}

		workspaceIds = onCancel();
		params.add(new BasicNameValuePair("workspace", helper.toJson(workspaceIds)));

		if (atEntities != null && !atEntities.isEmpty()) {
			params.add(new BasicNameValuePair("isAt", "1"));
			// Mentions whose text was removed from the edit box (position -1) are dropped before
			// atuids is built.
			for (Iterator<AtEntity> iterator = atEntities.iterator(); iterator.hasNext();) {
				AtEntity atEntity = iterator.next();
				int[] pos = findAtPosition(atEntity, baseContentEdit);
				if (pos[0] != -1)
					atEntity.setPos(helper.toJson(pos));
				else
					iterator.remove();
			}
			params.add(new BasicNameValuePair("atuids", helper.toJson(buildAtMaps(atEntities))));
		} else
			params.add(new BasicNameValuePair("isAt", "0"));

		RequestParams Params = new RequestParams();
		Params.addBodyParameter(params);
		String url = UrlBuilder.create().append("share").append("save").toString();
		List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
		// Files go in the order attachments, images, voice. The last setEntity argument is 2, 0
		// and 1 respectively.
		if (attachFiles != null && !attachFiles.isEmpty()) {
			for (File file : attachFiles) {
				SDFileListEntity fileEntity = new SDFileListEntity();
				fileEntity.setEntity(this, file, "share", 2);
				files.add(fileEntity);
			}
		}
		if (imagePaths != null) {
			for (String uploadImg : imagePaths) {
				SDFileListEntity imageEntity = new SDFileListEntity();
				SDLogUtil.d("uploadImg===" + uploadImg);
				imageEntity.setEntity(this, new File(uploadImg), "share", 0);
				imageEntity.setIsOriginalImg(isOriginalImg);
				files.add(imageEntity);

			}
		}
		if (voiceFile != null) {
			SDFileListEntity fileEntity = new SDFileListEntity();
			fileEntity.setEntity(this, voiceFile, "share", 1);
			files.add(fileEntity);
		}
		// The activity finishes without waiting for the upload; SendShareCallback handles the
		// result.
		TaskFactory.createDownloadTask(getApplication(), files, "", null, url, Params, new SendShareCallback(this));
		finish();
	}

	@Override
	public void onDelAttachItem(View v) {
		// Tag 1 empties the location, tag 2 clears contacts, tag 3 clears attachments, tag 4
		// clears voice and tag 7 clears customers. Work circles and topics are not affected here.
		switch ((Integer) v.getTag()) {
		case 1:
			shareLocation = "";
			break;
		case 2:
			contacts = null;
			break;
		case 3:
			attachFiles = null;
			break;
		case 4:
			voiceFile = null;
			break;
		case 7:
			customers = null;
			break;
		}
	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> users) {

	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> users) {
	}

	@Override
	public void onVoiceChanged(VoiceEntity ve) {
		if (ve != null) {
			File voice = new File(ve.getFilePath());
			SDLogUtil.d("voice====" + voice.getAbsolutePath());
			voiceFile = voice;
		}
	}

	@Override
	public void onAtListChanged(List<AtEntity> atUsers) {
		SDLogUtil.d("atUser===" + Arrays.asList(atUsers).toString());
		atEntities = atUsers;
	}
}
