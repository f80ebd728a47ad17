/*
 * Screen for composing a daily, weekly or monthly report; daily_type 1, 2 or 3 chooses the labels.
 * initViews reads the type from the intent (except when editing a draft), builds the four-field
 * section in buildAtList and preloads a saved approver in onCancel. Selection callbacks from the
 * base class store the approver, cc users, topics, customers, contacts, place, voice, images and
 * attachments in fields. On the right title button, buildDraft copies the field contents into
 * dailyEntity, then restoreDraft turns everything into request parameters and upload entities,
 * queues the send through TaskFactory and closes the screen.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 日报<br>
 * 周报<br>
 * 月报<br>
 */
public class SendDailyActivity extends SendMsgBaseActivity implements View.OnFocusChangeListener {
    /**
     * summary, plan and realize are assigned by validateInput and read by restoreDraft; they stay
     * null until validateInput has run.
     */
    private String summary;
    private String plan;
    private String realize;
    /**
     * Set from the first user in onSelectedUsersChanged, and reset to null when the selection is
     * empty.
     */
    SDUserEntity approver;
    /**
     * Collects the body pairs that restoreDraft wraps into a single RequestParams.
     */
    private List<NameValuePair> params = new ArrayList<>();
    private List<File> attachedFiles;
    private List<SDUserEntity> ccUsers = new ArrayList<>();
    private List<String> imagePaths;
    private List<SDTopicEntity> topics = new ArrayList<>();
    private int[] ccIds;
    private File voiceFile;
    private String place;
    private List<SDCustomerContactsEntity> contacts;
    private List<SDCustomerCompanyEntity> customers;
    private View sectionView;
    private TextAndEditView titleView22;
    private TextAndEditView summaryView;
    private TextAndEditView planView;
    private TextAndEditView suggestView;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_send_daily;
    }

    @Override
    protected void initViews() {
        super.initViews();

        isSelectOne = true;
        isCommentPeople=true;

        Intent intent = getIntent();
        // For a new report the type comes from the intent extras. When editing a draft, dailyType
        // keeps the value it already holds.
        if (intent != null && !isDraftEdit) {
            dailyType = intent.getExtras().getInt("daily_type");
        }
        // This must run after dailyType is set, because the switch chooses labels and hints from
        // it.
        buildAtList();

        // Runs after the section is built, so a remembered approver is shown on the freshly
        // laid-out screen.
        onCancel();
    }


    private void buildAtList() {
        switch (dailyType) {
            case 1:
                titleView.setText("日报告");
                summaryEdit.setHint("工作报告");
                planEdit.setHint("工作计划");
                baseContentEdit.setHint("工作建议");
                // The order of the four labels fixes the row indexes 0 to 3 that the lookups below
                // rely on.
                sectionView = buildSendItems(new String[]{"日报标题", "工作报告", "工作计划", "工作建议"});
                break;

            case 2:
                titleView.setText("周报告");
                summaryEdit.setHint("工作报告");
                planEdit.setHint("工作计划");
                baseContentEdit.setHint("工作建议");
                sectionView = buildSendItems(new String[]{"周报标题", "工作报告", "工作计划", "工作建议"});
                break;

            case 3:
                titleView.setText("月报告");
                summaryEdit.setHint("工作报告");
                planEdit.setHint("工作计划");
                baseContentEdit.setHint("工作建议");
                sectionView = buildSendItems(new String[]{"月报标题", "工作报告", "工作计划", "工作建议"});
                break;
        }
        // Each TextAndEditView is the first child of row i inside ll_center_content: row 0 is the
        // title, 1 the report, 2 the plan and 3 the suggestion. Reordering the label array changes
        // which view each field refers to.
        titleView22 = (TextAndEditView) ((LinearLayout) ((LinearLayout) sectionView.findViewById(R.id.ll_center_content)).getChildAt(0)).getChildAt(0);
        titleView22.getEtInputContent().setOnTouchListener(this);
        summaryView = (TextAndEditView) ((LinearLayout) ((LinearLayout) sectionView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0);
        planView = (TextAndEditView) ((LinearLayout) ((LinearLayout) sectionView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0);
        suggestView = (TextAndEditView) ((LinearLayout) ((LinearLayout) sectionView.findViewById(R.id.ll_center_content)).getChildAt(3)).getChildAt(0);
        // Draft texts are passed through SmileUtils.getSmiledText, so emoji codes come back as
        // spans rather than raw text.
        if(isDraftEdit && dailyEntity!=null){
            titleView22.setValue(dailyEntity.getTitle());
            summaryView.setSpannable(SmileUtils.getSmiledText(this, dailyEntity.getSumarize()));
            planView.setSpannable(SmileUtils.getSmiledText(this, dailyEntity.getPlan()));
            suggestView.setSpannable(SmileUtils.getSmiledText(this, dailyEntity.getContent()));
        }
        // Only the three content fields are bound; the title field is not.
        bindEditTexts(summaryView.getEtInputContent(), planView.getEtInputContent(), suggestView.getEtInputContent());

        // Each of the three content fields accepts at most 200 characters.
        summaryView.setLenthFilter(200);
        planView.setLenthFilter(200);
        suggestView.setLenthFilter(200);
    }

    @Override
    protected boolean validateInput() {
        boolean valid = false;
        // All three trimmed values are stored before any check runs, so they are set even when
        // validation fails. Example: a title of "周报" with a summary of "  " trims to empty and
        // shows "报告不能为空".
        summary = summaryEdit.getText().toString().trim();
        plan = planEdit.getText().toString().trim();
        realize = baseContentEdit.getText().toString().trim();
        if ("".equals(titleView22.getContent())) {
            ToastUtil.showLong("标题不能为空");
        } else if (summary.equals("")) {
            ToastUtil.showLong("报告不能为空");
        } else if (plan.equals("")) {
            ToastUtil.showLong("计划不能为空");
        } else if (realize.equals("")) {
            ToastUtil.showLong("建议不能为空");
        } else if(approver == null) {
            ToastUtil.showLong("请选择批阅人");
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Creates dailyEntity when it is missing, then copies the four view contents into it. The
     * department, approver and attachments are not stored here.
     */
    private void buildDraft(){
        if(dailyEntity==null){
            dailyEntity = new SDDailyEntity();
        }
        dailyEntity.setTitle(titleView22.getContent());
        dailyEntity.setSumarize(summaryView.getContent());
        dailyEntity.setPlan(planView.getContent());
        dailyEntity.setContent(suggestView.getContent());
    }
    /**
     * Builds and sends the report. It reads approver and the trimmed texts set by validateInput. The
     * department view's tag must hold an Integer.
     */
    private void restoreDraft(){
        TextView departTv = (TextView) sectionView.findViewById(R.id.ed_department);   //部门
        String department = departTv.getText().toString();
        int departmentId = (Integer) sectionView.findViewById(R.id.ed_department).getTag();
        params.add(new BasicNameValuePair("departmentId", String.valueOf(departmentId)));
        params.add(new BasicNameValuePair("departmentName", department));
        params.add(new BasicNameValuePair("title", titleView22.getContent()));
        // approver is non-null here only if validateInput has passed since the last selection
        // change.
        params.add(new BasicNameValuePair("commentid", String.valueOf(approver.getUserId())));
        params.add(new BasicNameValuePair("sumarize", summary));
        params.add(new BasicNameValuePair("plan", plan));
        params.add(new BasicNameValuePair("realize", realize));
        params.add(new BasicNameValuePair("type", String.valueOf(dailyType)));
        params.add(new BasicNameValuePair("lz", "Android"));
        params.add(new BasicNameValuePair("uid", (String) PreferenceUtil.get(this, "user_id", "")));
        params.add(new BasicNameValuePair("companyid", (String) PreferenceUtil.get(this, "company_id", "")));

        // Each @ entry is located across the summary, plan and suggestion edits. pos[0] == -1
        // means the name was not found, and that entry is dropped; the others get their positions
        // as JSON.
        if (atEntities != null && !atEntities.isEmpty()) {  //@
            params.add(new BasicNameValuePair("isAt", "1"));
            List<AtEntity> deleteEntities = new ArrayList<>();
            for (AtEntity atEntity : atEntities) {
                int pos[] = null;
                pos = findAtPosition(atEntity, summaryEdit, planEdit, baseContentEdit);
                if (pos[0] != -1) {
                    atEntity.setPos(helper.toJson(pos));
                } else {
                    deleteEntities.add(atEntity);
                }

            }
            // Entries are removed after the loop rather than during it, which would throw
            // ConcurrentModificationException. This changes the same list that onAtListChanged
            // stored.
            atEntities.removeAll(deleteEntities);
            String atEntityJson = helper.toJson((buildAtMaps(atEntities)));
            params.add(new BasicNameValuePair("atuids", atEntityJson));
        } else {  //@
            params.add(new BasicNameValuePair("isAt", "0"));
        }

        if (contacts != null && !contacts.isEmpty()) { //添加联系人的id
            params.add(new BasicNameValuePair("contactids", helper.toJson(getContactIds(contacts))));
        }
        if (customers != null && !customers.isEmpty()) { //添加客户的id
            params.add(new BasicNameValuePair("customerids", helper.toJson(getCompanyIds(customers))));
        }
        if (topics != null && !topics.isEmpty()) { //添加话题
            String strs = helper.toJson(getTopicIds(topics));
            params.add(new BasicNameValuePair("topic", strs));
        }
        if (ccUsers != null && !ccUsers.isEmpty()) { //添加抄送人
            // The computed ids are also kept in the ccIds field.
            ccIds = getUserIds(ccUsers);
            params.add(new BasicNameValuePair("cc", helper.toJson(ccIds)));
        }
        // place uses the "location,y,x" form built by onPositionChanged. After delete tag 1 it is
        // the empty string, so it is skipped.
        if (place != null && !place.equals("")) {
            params.add(new BasicNameValuePair("place", place));//添加地理位置
        }


        // Upload entities all use the "share" tag with kind 2 for attachments, 0 for images (which
        // also carry the original-image flag) and 1 for voice.
        List<SDFileListEntity> fileListEntities = new ArrayList<>();
        if (attachedFiles != null && !attachedFiles.isEmpty()) {           //附件
            SDFileListEntity fileListEntity;
            for (File file : attachedFiles) {
                fileListEntity = new SDFileListEntity();
                fileListEntity.setEntity(this, file, "share", 2);
                fileListEntities.add(fileListEntity);
            }
        }
        if (imagePaths != null) {                         //图片
            SDFileListEntity fileListEntity;
            for (String imgPath : imagePaths) {
                fileListEntity = new SDFileListEntity();
                SDLogUtil.d("uploadImg===" + imgPath);
                fileListEntity.setEntity(this, new File(imgPath), "share", 0);
                fileListEntity.setIsOriginalImg(isOriginalImg);
                fileListEntities.add(fileListEntity);
            }
        }
        if (voiceFile != null) {                         //语音
            SDFileListEntity fileListEntity = new SDFileListEntity();
            fileListEntity.setEntity(this, voiceFile, "share", 1);
            fileListEntities.add(fileListEntity);
        }

        String url = UrlBuilder.create()
                .append("report").append("save")
                .toString();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        // The task gets the application context and a callback rather than relying on this screen,
        // because finish() closes the activity immediately without waiting for the upload.
        TaskFactory.createDownloadTask(getApplication(), fileListEntities, "", null, url, requestParams, new SendDailyCallback(SendDailyActivity.this));
        finish();
    }


    @Override
    public int getDraftType() {
        // Draft type code for reports; SendCostActivity uses 104.
        return 102;
    }

    @Override
    public void onClickTitleRightBtn(View button) {
        // buildDraft runs first, so dailyEntity matches the current fields before the request is
        // built.
        buildDraft();
        restoreDraft();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the summary and plan fields react. When either gains focus, any visible emoji or
        // function panel is hidden; losing focus does nothing.
        switch (v.getId()) {
            case R.id.et_summary:
                if (hasFocus) {
                    if(emojiContainer.getVisibility() == View.VISIBLE){
                        hideEmojiPanel();
                    }
                    if(functionContainer.getVisibility() == View.VISIBLE){
                        hideFunctionPanel();
                    }
                }
                break;
            case R.id.et_plan:
                if (hasFocus) {
                    if(emojiContainer.getVisibility() == View.VISIBLE){
                        hideEmojiPanel();
                    }
                    if(functionContainer.getVisibility() == View.VISIBLE){
                        hideFunctionPanel();
                    }
                }
                break;
        }

    }



    @Override
    protected void finishOrConfirm() {
        // The draft entity is refreshed before the base class finishes or confirms, so it sees the
        // current text.
        buildDraft();
        super.finishOrConfirm();
    }

    private void onCancel() {


        // For a new report, the approver id saved under "reportApprovals" is looked up. If the
        // user is found, it is added to the selection and displayed; otherwise nothing is
        // preselected.
        if(!isDraftEdit){
            String approverId = (String) PreferenceUtil.get(this, "reportApprovals", "");
            SDUserEntity reportApprovals=userDao.findUser(approverId);
            if(reportApprovals!=null){
                commOrExcPeople.add(reportApprovals);
                showSelectedUsers(commOrExcPeople);
            }

        }
        // If no approver is selected, the placeholder comment_people text is shown instead.
        if (commOrExcPeople == null || commOrExcPeople.isEmpty()) {
            personText.setText(getString(R.string.comment_people));
        }
    }

    @Override
    public void onWorkCirclesChanged(List<SDWorkCircleListEntity> circleEntities) {

    }

    @Override
    public void onPositionChanged(double x, double y, String location) {
        // Joined as location, latitude-side y, then x. For example, location "Park" with x=116.3
        // and y=39.9 gives "Park,39.9,116.3".
        place = location + "," + y + "," + x;
    }

    @Override
    public void onVoiceChanged(VoiceEntity voiceEntity) {
        if(voiceEntity!=null) {
            // A null entity leaves any previously recorded voice file in place.
            voiceFile = new File(voiceEntity.getFilePath());
        }
    }

    @Override
    public void onSendRangeChanged(List<SDUserEntity> ccUsers) {
        // Replaces the list reference. A null argument leaves ccUsers null, and restoreDraft then
        // skips the cc parameter.
        this.ccUsers = ccUsers;
    }

    @Override
    public void onSelectedUsersChanged(List<SDUserEntity> list) {
        if(list!=null && !list.isEmpty()) {
            approver = list.get(0);
        } else {
            approver = null;
        }
    }

    @Override
    public void onAttachmentsChanged(List<File> files) {
        attachedFiles = files;
    }

    @Override
    public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {
        customers = companies;
    }

    @Override
    public void onImagesChanged(List<String> list) {
        imagePaths = list;
    }

    @Override
    public void onTopicsChanged(List<SDTopicEntity> topicEntities) {
        topics = topicEntities;
    }

    /*输入框中@的人*/
    List<AtEntity> atEntities = new ArrayList<>();

    @Override
    public void onAtListChanged(List<AtEntity> atEntities) {
        this.atEntities = atEntities;
    }

    @Override
    public void onContactsChanged(List<SDCustomerContactsEntity> contactsEntities) {
        this.contacts = contactsEntities;
    }

    @Override
    public void onDelAttachItem(View view) {
        // The tag must be an Integer. 1 clears place, 2 contacts, 7 customers, 4 voice and 3
        // attachments; any other tag changes nothing.
        switch ((int) view.getTag()) {
            case 1:
                place = "";
                break;
            case 2:
                contacts = null;
                break;
            case 7:
                customers = null;
                break;
            case 4:
                voiceFile = null;
                break;
            case 3:
                attachedFiles = null;
                break;
        }

    }
}
