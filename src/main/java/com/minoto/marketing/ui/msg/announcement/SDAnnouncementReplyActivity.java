/*
 * Screen for writing a reply to an announcement, built on SendMsgBaseActivity with the contact,
 * send-range, camera, mic and plus controls hidden. The title bar's right button copies the edit
 * text. When the "annId" id is positive, onCancel posts that text to the reply save endpoint,
 * along with the mentions gathered through onAtListChanged, and ReplyCallback receives the result.
 * Of the base-class hooks shown, only onAtListChanged keeps any state.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.TaskFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公告回复发送
 */
public class SDAnnouncementReplyActivity extends SendMsgBaseActivity {
	/**
	 * Read from the "annId" extra, -1 when absent; a reply is sent only for a positive id.
	 */
	private int announcementId;
	private String replyContent;
	/**
	 * The mentions last reported by onAtListChanged; onCancel drops those no longer found in the
	 * text.
	 */
	private List<AtEntity> atEntities;
	String[] selectionHolder = new String[1];
	/** 表情面板（本页把表情按钮当作发送/取消按钮用，点后收起） */
	View panelView;

	/** 收起表情和功能面板 */
	void hidePanel() {
		hideEmojiPanel();
		hideFunctionPanel();
	}

	/** 清空输入 */
	void resetInput() {
		baseContentEdit.setText("");
	}

	/**
	 * Builds the reply save form: user id from preferences, announcement id, source "Android",
	 * type 13 and the copied reply text, followed by the mention fields.
	 */
	private void onCancel() {
		String url = UrlBuilder.create().append("reply").append("save").toString();
		List<NameValuePair> pairList = new ArrayList<NameValuePair>();
		pairList.add(new BasicNameValuePair("uid", (String) PreferenceUtil.get(this, "user_id", "")));
		pairList.add(new BasicNameValuePair("bid", String.valueOf(announcementId)));
		pairList.add(new BasicNameValuePair("fromWhere", "Android"));
		pairList.add(new BasicNameValuePair("type", String.valueOf(13)));
		pairList.add(new BasicNameValuePair("content", replyContent));

		// With no mentions, isAt is sent as 0 and no atuids field is added.
		if (atEntities == null || atEntities.isEmpty()) {
			pairList.add(new BasicNameValuePair("isAt", "0"));
		} else {
			pairList.add(new BasicNameValuePair("isAt", "1"));
			for (Iterator<AtEntity> iterator = atEntities.iterator(); iterator.hasNext();) {
				AtEntity entity = iterator.next();
				// Each mention is located in the current edit text. One that is not found (first
				// position -1) is removed through the iterator, which avoids a
				// ConcurrentModificationException; the others get their position array stored as
				// JSON.
				int[] pos = findAtPosition(entity, baseContentEdit);
				if (pos[0] != -1) {
					entity.setPos(helper.toJson(pos));
				} else {
					iterator.remove();
				}
			}
			// atuids is built from the pruned list only after every remaining mention has its
			// position set.
			pairList.add(new BasicNameValuePair("atuids", helper.toJson(buildAtMaps(atEntities))));
		}
		
		RequestParams params = new RequestParams();
		params.addBodyParameter(pairList);
		
		// Sends the form through TaskFactory; ReplyCallback handles the response.
		TaskFactory.createDownloadTask(getApplication(), null, "?!", null, url, params, new ReplyCallback(this));
	}


	@Override
	public int getDraftType() {
		return 109;
	}




	@Override
	protected void initViews() {
		super.initViews();
		Intent intent = this.getIntent();
		intent.getStringExtra("rusername");
		announcementId = intent.getIntExtra("annId", -1);
		intent.getIntExtra("ruserId", -1);
		
		titleView.setText(getString(R.string.reply));

		selectContactItem.setVisibility(View.GONE);
		sendRangeItem.setVisibility(View.GONE);
		cameraIcon.setVisibility(View.INVISIBLE);
		micIcon.setVisibility(View.INVISIBLE);
		plusIcon.setVisibility(View.INVISIBLE);
		emojiIcon.setOnClickListener(new SendReplyClickListener(this));
		emojiKeyboardIcon.setOnClickListener(new CancelReplyClickListener(this));
		panelView = emojiContainer;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_send_nomal_appr;
	}

	@Override
	public void onClickTitleRightBtn(View v) {
		// The text is copied before the id check, so replyContent is updated even when nothing is
		// sent.
		replyContent = baseContentEdit.getText().toString();
		if (announcementId > 0) {
			onCancel();
		}
	}



	@Override
	public void onPositionChanged(double lat, double lot, String address) {
	}

	@Override
	public void onVoiceChanged(VoiceEntity vEntity) {
	}

	@Override
	public void onDelAttachItem(View v) {
	}

	@Override
	public void onAtListChanged(List<AtEntity> selectedEntities) {
		// Keeps a reference to the given list, so onCancel's removals change this same list.
		this.atEntities = selectedEntities;
	}

	@Override
	public void onAttachmentsChanged(List<File> selectedEntities) {
	}

	@Override
	public void onTopicsChanged(List<SDTopicEntity> selectedEntities) {
	}

	@Override
	public void onImagesChanged(List<String> selectedEntities) {
	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> selectedEntities) {
	}

	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> selectedEntities) {
	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> selectedEntities) {
	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> list) {
	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> list) {
	}
}
