package com.minoto.marketing.ui.workcircle.callback;

import android.view.View;

import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;

import java.io.File;
import java.util.List;

/**
 * 发送页面的选择结果回调：每次选择（或草稿回显）后把当前数据交给具体页面保存，供发送时使用。
 */
public interface DraftSaveCallback {

	/** 草稿类型（101 分享, 102 日报, 103 指令 ... 112 审批） */
	int getDraftType();

	/** 删除附加项，tag 为附加项类型 */
	void onDelAttachItem(View plusItem);

	/**
	 * Latitude comes before longitude here, unlike the track position text.
	 */
	void onPositionChanged(double latitude, double longitude, String address);

	/** 发送范围 */
	void onSendRangeChanged(List<SDUserEntity> users);

	/** 评论人、执行人或审批人 */
	void onSelectedUsersChanged(List<SDUserEntity> users);

	/**
	 * Each call carries the whole current selection, not only what changed.
	 */
	void onAttachmentsChanged(List<File> files);

	void onCustomersChanged(List<SDCustomerCompanyEntity> customers);

	void onWorkCirclesChanged(List<SDWorkCircleListEntity> workCircles);

	void onContactsChanged(List<SDCustomerContactsEntity> contacts);

	void onImagesChanged(List<String> imagePaths);

	void onTopicsChanged(List<SDTopicEntity> topics);

	void onAtListChanged(List<AtEntity> atList);

	void onVoiceChanged(VoiceEntity voiceEntity);
}
