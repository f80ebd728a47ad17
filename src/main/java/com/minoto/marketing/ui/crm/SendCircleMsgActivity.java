/*
 * Compose screen for posting to one of four business circles; the business_type extra picks the
 * save URL and title (33 sales, 34 procurement, 35 market, 36 store). Selection callbacks from the
 * base class store the chosen images, attachments, voice clip and location. Publishing builds the
 * form fields, wraps each file as an SDFileListEntity and hands everything to a TaskFactory task
 * with a CircleMsgCallback. The screen then closes at once, and the outcome is reported by toasts
 * in handleSendSuccess and handleSendError.
 */
package com.minoto.marketing.ui.crm;

import android.graphics.Color;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SendCircleMsgActivity extends SendMsgBaseActivity {

	private int businessType;
	private List<String> imagePaths;
	private List<File> attachFiles;
	private File voiceFile;
	private String location;

	private String saveUrl;
	private List<NameValuePair> requestParams;

	/**
	 *  发布圈子消息
	 */
	@Override
	public void onClickTitleRightBtn(View v) {
		String content = baseContentEdit.getText().toString().trim();
		// Whitespace-only text trims to an empty string and is rejected with a toast.
		if (content == null || content.equals(""))
			ToastUtil
					.showLong(ResourceUtil.getString(this, R.string.content_not_null));
		else {
			requestParams = new ArrayList<NameValuePair>();
			// 发布动态文字的基本内容参数
			requestParams.add(new BasicNameValuePair("userId", userId));
			requestParams.add(new BasicNameValuePair("content", content));
			requestParams
					.add(new BasicNameValuePair("companyId", companyId));
			requestParams.add(new BasicNameValuePair("lz", "Android"));
			// isAt is always "0", because the @ layout is hidden on this screen.
			requestParams.add(new BasicNameValuePair("isAt", "0"));
			requestParams.add(new BasicNameValuePair("userType", String
					.valueOf(userType)));
			// 此处代表不同的圈子类型
			requestParams.add(new BasicNameValuePair("spaceType", String
					.valueOf(businessType)));
			// The location is sent only when set; onDelAttachItem resets it to "", which also
			// skips it.
			if (location != null && !location.equals(""))
				requestParams.add(new BasicNameValuePair("positions", location));
			RequestParams params = new RequestParams();
			params.addBodyParameter(requestParams);
			List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
			// 附件
			if (attachFiles != null && !attachFiles.isEmpty()) {
				for (File file : attachFiles) {
					SDFileListEntity entity = new SDFileListEntity();
					// The last argument marks the file kind as used here: 2 for attachments, 0 for
					// images and 1 for voice.
					entity.setEntity(this, file, "share", 2);
					files.add(entity);
				}
			}
			// 图片
			if (imagePaths != null) {
				for (String path : imagePaths) {
					SDFileListEntity entity = new SDFileListEntity();
					SDLogUtil
							.d("uploadImg===" + path);
					entity.setEntity(SendCircleMsgActivity.this, new File(
							path), "share", 0);
					// Each image carries the base class's original-image choice.
					entity.setIsOriginalImg(isOriginalImg);
					files.add(entity);
				}
			}
			// 语音
			if (voiceFile != null) {
				SDFileListEntity entity = new SDFileListEntity();
				entity.setEntity(SendCircleMsgActivity.this, voiceFile,
						"share", 1);
				files.add(entity);
			}

			// saveUrl is still null when business_type was none of 33–36.
			TaskFactory.createDownloadTask(getApplication(), files, "",
					null, saveUrl, params, new CircleMsgCallback(this));
			// The screen finishes right after the task is created, which is why the task gets the
			// application context, which outlives this screen.
			finish();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		// These base-class flags are set to false on this screen, which publishes through the
		// title's right button in onClickTitleRightBtn.
		showSendButton = false;
		allowSend = false;
		atLayout.setVisibility(View.GONE);
		sendRangeContainer.setVisibility(View.GONE);
		findViewById(R.id.ll_old_content).setVisibility(View.VISIBLE);
		findViewById(R.id.sv_content).setBackgroundColor(Color.WHITE);

		selectContactItem.setVisibility(View.GONE);
		sendRangeItem.setVisibility(View.GONE);
		customerItem.setVisibility(View.GONE);
		contactorItem.setVisibility(View.GONE);
		topicItem.setVisibility(View.GONE);

		findViewById(R.id.ll_old_content).setVisibility(View.VISIBLE);
		findViewById(R.id.sv_content).setBackgroundColor(Color.WHITE);

		// The default of -1 matches no case below, leaving saveUrl null and the title unset.
		businessType = getIntent().getIntExtra(
				"business_type", -1);
		switch (businessType) {
		case 33:
			saveUrl = UrlBuilder.create().append("saleSpace")
					.append("save").toString();
			setTopTitle("发销售圈");
			break;
		case 34:
			saveUrl = UrlBuilder.create().append("procurementSpace")
					.append("save").toString();
			setTopTitle("发采购圈");
			break;
		case 35:
			saveUrl = UrlBuilder.create().append("marketSpace")
					.append("save").toString();
			setTopTitle("发市场圈");
			break;
		case 36:
			saveUrl = UrlBuilder.create().append("storeSpace")
					.append("save").toString();
			setTopTitle("发仓库圈");
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_send_circle_msg;
	}

	@Override
	public int getDraftType() {
		// The circle's business type (33–36, or -1) doubles as the draft type.
		return businessType;
	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> users) {

	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {

	}

	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {

	}

	@Override
	public void onImagesChanged(List<String> imagePaths) {
		// The list is replaced outright, so a null list clears the images.
		this.imagePaths = imagePaths;
	}

	@Override
	public void onAttachmentsChanged(List<File> files) {
		// A null pick keeps the earlier attachments; an empty one clears them.
		if (files != null) {
			this.attachFiles = files;
		}
	}

	@Override
	public void onVoiceChanged(VoiceEntity voiceEntity) {
		// A null voice entity keeps any earlier voice file.
		if (voiceEntity != null) {
			File voiceFile = new File(voiceEntity.getFilePath());
			SDLogUtil.d("voice===="
					+ voiceFile.getAbsolutePath());
			this.voiceFile = voiceFile;
		}
	}

	@Override
	public void onPositionChanged(double x, double y, String detail) {
		// Stored as detail, then y, then x: detail "Park" with x 120.1 and y 30.2 gives
		// "Park,30.2,120.1".
		this.location = detail + "," + y + "," + x;
	}

	@Override
	public void onTopicsChanged(List<SDTopicEntity> topics) {

	}

	@Override
	public void onAtListChanged(List<AtEntity> entities) {

	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> users) {

	}

	/**
	 * 响应删除条目
	 */
	@Override
	public void onDelAttachItem(View v) {
		// The view's tag must hold an Integer. Tag 1 clears the location, 3 the attachments and 4
		// the voice; any other tag changes nothing.
		int type = (int) v.getTag();
		switch (type) {
		case 1:
			location = "";
			break;
		case 3:
			attachFiles = null;
			break;
		case 4:
			voiceFile = null;
			break;
		}
	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> circles) {

	}

	/**
	 * 上传完成（页面已关闭，提示走应用的 Toast）
	 */
	void handleSendSuccess(String result) {
		ToastUtil.showShort(getString(R.string.sumbit_data_success));
	}

	void handleSendError(Exception e) {
		// Shows a fixed message; the exception itself is not shown.
		ToastUtil.showShort("发送失败");
	}
}
