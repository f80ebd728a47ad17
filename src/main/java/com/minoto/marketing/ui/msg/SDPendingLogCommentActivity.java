/*
 * Comment screen for a pending daily log, built on the shared compose screen SendMsgBaseActivity;
 * it supplies only its own layout and the comment-log title. Every selection callback declared by
 * the base is left empty, as are the title right button and attachment deletion. So images,
 * topics, voice, location, mentions, contacts, send range, attachments and customers picked on the
 * base screen are not stored by this class.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;

import java.io.File;
import java.util.List;

/**
 * 待评审日报评论界面
 *
 */
public class SDPendingLogCommentActivity extends SendMsgBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workreminder_logcomments;
    }

    @Override
    protected void initViews() {
        // Base setup runs first, so the title set on the next line is applied after it.
        super.initViews();
        titleView.setText(getString(R.string.work_commentlog));
    }

    @Override
    public void onImagesChanged(List<String> images) {

    }

    @Override
    public void onWorkCirclesChanged(List<SDWorkCircleListEntity> workCircles) {

    }

    @Override
    public void onTopicsChanged(List<SDTopicEntity> topics) {

    }

    @Override
    public void onVoiceChanged(VoiceEntity voiceEntity) {

    }

    @Override
    public void onPositionChanged(double latitude, double longitude, String address) {

    }

    @Override
    public void onAtListChanged(List<AtEntity> atUsers) {

    }

    @Override
    public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {

    }

    @Override
    public void onSendRangeChanged(List<SDUserEntity> selectedUsers) {

    }

    @Override
    public void onAttachmentsChanged(List<File> selectedFiles) {

    }

    @Override
    public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {

    }

    /**
     * A tap on the title right button does nothing on this screen.
     */
    @Override
    public void onClickTitleRightBtn(View button) {

    }

    /**
     * Type 0: a comment is not one of the draft types.
     */
    @Override
    public int getDraftType() {
        return 0;
    }

    /**
     * Removing an attachment item has no effect here, because this class keeps no attachments.
     */
    @Override
    public void onDelAttachItem(View view) {

    }

    @Override
    public void onSelectedUsersChanged(List<SDUserEntity> selectedUsers) {

    }
}
