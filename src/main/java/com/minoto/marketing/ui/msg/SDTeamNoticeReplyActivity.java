/*
 * Lets the user write a reply to a team notice on the shared send-message screen, with the
 * contact, send-range and contactor items hidden and the notice id and reply type read from the
 * launching intent. Of the base screen's change callbacks, only the voice, image, attachment-file
 * and @-mention ones store anything. Tapping the title's right button calls submitMsg. It checks
 * the text, fills a fresh RequestParams, adds attachments through collectAttachments and adds
 * mention positions. It then hands the URL, files and parameters to a task and closes the screen
 * at once.
 */
package com.minoto.marketing.ui.msg;

import android.text.TextUtils;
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
import com.minoto.marketing.ui.msg.announcement.ReplyCallback;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通知评论页面
 */
public class SDTeamNoticeReplyActivity extends SendMsgBaseActivity {
    /**
     * Intent extra key for the reply type. initViews reads it with a default of 0, and submitMsg
     * sends it as the type parameter.
     */
    public static String replyTypeKey = "reply_type";
    /**
     * Id of the notice being replied to, read from the id extra. It stays 0 when the extra is
     * absent, and onClickTitleRightBtn then never submits.
     */
    private int replyId;
    private int replyType = 0;
    private RequestParams requestParams;
    private VoiceEntity voiceEntity;

    protected List<String> imagePaths = new ArrayList<>();
    private List<File> attachFiles = new ArrayList<>();
    /**
     * Null until onAtListChanged first runs. submitMsg treats null and empty the same way and
     * sends isAt as 0.
     */
    private List<AtEntity> atEntities;
    String[] unusedStrings = new String[1];

    @Override
    protected void initViews() {
        super.initViews();
        setTopTitle(getString(R.string.reply));
        selectContactItem.setVisibility(View.GONE);
        sendRangeItem.setVisibility(View.GONE);
        contactorItem.setVisibility(View.GONE);
        //获取参数
        replyId = getIntent().getIntExtra("id", 0);
        replyType = getIntent().getIntExtra(replyTypeKey, 0);

        baseContentEdit.setFocusable(true);
        baseContentEdit.setFocusableInTouchMode(true);
        baseContentEdit.requestFocus();
        baseContentEdit.requestFocusFromTouch();
    }

    @Override
    public void onSelectedUsersChanged(List<SDUserEntity> selectedUsers) {
    }

    @Override
    public int getDraftType() {
        return 109;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_send_nomal_appr;
    }

    /******************
     * 发表评论
     ******************/
    private void submitMsg() {
        String content = baseContentEdit.getText().toString();
        String url = UrlBuilder.create().append("reply").append("save").toString();

        // Only zero-length text is rejected with a toast; text made only of spaces passes and is
        // sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(getString(R.string.pleaseinputreplycontent));
            return;
        } else {
            // The parameters are rebuilt on each submit and must be assigned before
            // collectAttachments, which writes the annex parameter into this field.
            requestParams = new RequestParams();

            List<SDFileListEntity> annex = new ArrayList<>();
            collectAttachments(annex, "teamnoticereply");
            requestParams.addBodyParameter("uid", (String) PreferenceUtil.get(this, "user_id", ""));
            requestParams.addBodyParameter("bid", String.valueOf(replyId));
            requestParams.addBodyParameter("fromWhere", "Android");
            requestParams.addBodyParameter("type", String.valueOf(replyType));
            requestParams.addBodyParameter("content", content);

            requestParams.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", ""));
            //执行评论, 处理@人员
            if (atEntities != null && !atEntities.isEmpty()) {
                requestParams.addBodyParameter("isAt", "1");
                Iterator<AtEntity> iterator = atEntities.iterator();
                while (iterator.hasNext()) {
                    AtEntity atEntity = iterator.next();
                    int[] pos = findAtPosition(atEntity, baseContentEdit);
                    if (pos[0] != -1) {
                        atEntity.setPos(helper.toJson(pos));
                    } else {
                        iterator.remove();
                    }
                }
                requestParams.addBodyParameter("atuids", helper.toJson(buildAtMaps(atEntities)));
            } else {
                requestParams.addBodyParameter("isAt", "0");
            }
            uploadAndFinish(url, annex, requestParams);
        }
    }

    /******************
     * 上传附件并提交评论, 然后关闭页面
     ******************/
    private void uploadAndFinish(String url, List<SDFileListEntity> annex, RequestParams requestParams) {
        // The reply and its files go to the task with a ReplyCallback. setResult and finish follow
        // at once, so RESULT_OK tells the caller the reply was handed off, not that the server
        // accepted it.
        TaskFactory.createDownloadTask(getApplication(), annex, "?!", null, url, requestParams, new ReplyCallback(this));
        setResult(RESULT_OK);
        finish();
    }

    /******************
     * 收集附件: 图片, 音频, 文件
     ******************/
    private void collectAttachments(List<SDFileListEntity> annex, String from) {
        //语音
        if (voiceEntity != null && voiceEntity.getFilePath() != null && !voiceEntity.getFilePath().equals("")) {
            File file = new File(voiceEntity.getFilePath());
            SDFileListEntity fileListEntity = new SDFileListEntity();
            fileListEntity.setEntity(this, file, from, 1);
            annex.add(fileListEntity);
        }
        //图片
        if (!imagePaths.isEmpty()) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i);
                File file = new File(path);
                SDFileListEntity fileListEntity = new SDFileListEntity();
                fileListEntity.setEntity(this, file, from, 0);
                annex.add(fileListEntity);
            }
        }
        //文档文件
        if (attachFiles != null && !attachFiles.isEmpty()) {
            for (int i = 0; i < attachFiles.size(); i++) {
                File file = attachFiles.get(i);
                SDFileListEntity fileListEntity = new SDFileListEntity();
                fileListEntity.setEntity(this, file, from, 2);
                annex.add(fileListEntity);
            }
        }
        // The annex parameter is added only when at least one file was collected, so a text-only
        // reply sends no annex key.
        if (!annex.isEmpty()) {
            requestParams.addBodyParameter("annex", helper.toJson(annex));
        }
    }

    @Override
    public void onWorkCirclesChanged(List<SDWorkCircleListEntity> workCircleEntities) {

    }

    @Override
    public void onSendRangeChanged(List<SDUserEntity> userEntities) {

    }

    @Override
    public void onCustomersChanged(List<SDCustomerCompanyEntity> companyEntities) {

    }

    @Override
    public void onTopicsChanged(List<SDTopicEntity> topicEntities) {

    }

    @Override
    public void onPositionChanged(double latitude, double longitude, String address) {

    }

    @Override
    public void onVoiceChanged(VoiceEntity voiceEntity) {
        this.voiceEntity = voiceEntity;
    }

    @Override
    public void onDelAttachItem(View view) {
    }

    @Override
    public void onAttachmentsChanged(List<File> attachFiles) {
        this.attachFiles = attachFiles;
    }

    @Override
    public void onImagesChanged(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public void onAtListChanged(List<AtEntity> atEntities) {
        this.atEntities = atEntities;
    }

    @Override
    public void onClickTitleRightBtn(View v) {
        // Submitting needs a positive notice id, so a screen opened without one ignores the
        // button.
        if (replyId > 0) {
            submitMsg();
        }
    }

    @Override
    public void onContactsChanged(List<SDCustomerContactsEntity> contactsEntities) {

    }
}
