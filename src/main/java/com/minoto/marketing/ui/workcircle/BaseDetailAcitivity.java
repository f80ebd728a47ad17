/*
 * Drives the work-circle detail screens, one kind per detail type: initAdapter reads ids and
 * states from the launching Intent, inflates a header layout chosen by getDetailType() and looks
 * up its views, and subclasses then fill that header through the show and set helpers, so those
 * helpers only work after initAdapter has run. A click on the bottom reply bar is routed by
 * detailType and by whether the current user is the approver, reviewer or executor of the item.
 * That click either opens an OptionDialog or starts SendReplyActivity. Results for request codes
 * 123, 110 and 111 flip the matching status field, so the special action is offered only once.
 * fetchData pages reply data into replyList, which replyAdapter shows, but only when both
 * loadEnabled and replyEnabled are set. The static instance is set in initAdapter and cleared in
 * onDestroy.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.bean.dao.SDDailyComment;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDRelContactEntity;
import com.minoto.marketing.bean.dao.SDRelCustomsEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDReplyInfo;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PersonNavigator;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.ChangeStatusView;
import com.minoto.marketing.view.NoScrollWithGridView;
import com.minoto.marketing.view.NoScrollWithListView;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工作圈详情页基类
 */
public abstract class BaseDetailAcitivity extends
        BaseLoadMoreDataActivity implements OptionDialogListener {
    /**
     * 当前详情页实例，销毁时置空
     */
    public static BaseDetailAcitivity instance;

    /**
     * Inflated in initAdapter from a layout chosen by detailType. For a detail type the switch
     * does not list, it stays null, bindHeaderViews is never reached, and every header field below
     * stays null.
     */
    public View headerView;

    /**
     * headerView 中  发送范围容器
     */
    protected LinearLayout sendRangeContainer;
    /**
     * headerView 中  发送范围布局
     */
    protected LinearLayout sendRangeLayout;
    /**
     * headerView 中  发送范围文字
     */
    protected TextView sendRangeText;

    /**
     * headerView 中  点赞布局
     */
    protected LinearLayout praiseLayout;
    /**
     * headerView 中  点赞ImageView
     */
    protected ImageView praiseImage;
    /**
     * headerView 中  点赞TextView
     */
    protected TextView praiseText;

    /**
     * Looked up and hidden only for the share types 1 and 200; null for every other detail type.
     */
    protected LinearLayout replyCountLayout;

    /**
     * headerView 中  点赞、回复数容器
     */
    protected LinearLayout praiseReplyCountLayout;
    /**
     * headerView 中  分享内容
     */
    protected TextView shareContentText;

    /**
     * headerView 中 头像ImageView
     */
    protected SimpleDraweeView headerImage;
    /**
     * headerView 中 userName
     */
    protected TextView userNameText;

    /**
     * headerView 中 部门Name
     */
    protected TextView departmentText;

    /**
     * headerView 中 表单名称
     */
    protected TextView formText;
    /**
     * headerView 中 执行状态
     */
    protected ChangeStatusView statusView;


////////////////common///////////
    //图文
    /**
     * headerView 中 图片容器
     */
    protected LinearLayout imageContentLayout;

    /**
     * headerView 中 附件容器
     */
    protected LinearLayout attachLayout;

    /**
     * Grid that showImages fills with an AnnexListAdapter over the picture attachments.
     */
    protected NoScrollWithGridView imageGrid;

    //审批
    /**
     * headerView 中 审批人容器
     */
    protected LinearLayout approvalLayout;

    /**
     * headerView 中 审批人Name
     */
    protected TextView approvalUserNameText;
    /**
     * headerView 中 审批内容
     */
    protected TextView approvalContentText;

    //语音
    /**
     * headerView 中 语音附件容器
     */
    protected LinearLayout voiceLayout;

    /**
     * headerView 中 语音播放容器
     */
    protected LinearLayout playVoiceLayout;

    //位置
    /**
     * headerView 中 位置信息容器
     */
    protected LinearLayout positionLayout;

    /**
     * Shows the first comma-separated part of the address; its tag holds the whole split array,
     * which onClick reads back to get the coordinates.
     */
    protected TextView addressText;

    /**
     * headerView 中 文件容器
     */
    protected LinearLayout fileLayout;

    /**
     * Shows the attachment count, and its click listener previews the whole non-image, non-voice
     * attachment list.
     */
    protected TextView fileNameText;

    /**
     * headerView 中 关联客户容器
     */
    protected RelativeLayout relCustomerLayout;
    /**
     * headerView 中 关联客户 文字
     */
    protected TextView relCustomerCountText;

    /**
     * Bound by showRelCustomers; it gets a new adapter on every call with a non-empty list.
     */
    protected NoScrollWithListView relCustomerList;

    /**
     * headerView 中 关联联系人容器
     */
    protected RelativeLayout relContactLayout;

    /**
     * headerView 中 关联联系人 文字
     */
    protected TextView relContactCountText;

    /**
     * Bound by showRelContacts, following the same rule as the customer list.
     */
    protected NoScrollWithListView relContactList;


    /**
     * 底部 回复 文字
     */
    protected TextView replyText;
    /**
     * 底部 回复容器
     */
    protected LinearLayout replyLayout;

    /**
     * ListView 底部回复内容数据源
     */
    public List<SDReplyEntity> replyList = new ArrayList<SDReplyEntity>();

    /**
     * Each show call replaces these adapters, so they always hold the most recently shown relation
     * list.
     */
    protected  LayoutListAdapter<SDRelContactEntity> relContactAdapter;
    protected LayoutListAdapter<SDRelCustomsEntity> relCustomerAdapter;

    /**
     * 记录每个item点击流程中的状态变化
     */
    protected FileHelper stateHelper = new FileHelper();

    /**
     * 记录点击回调中所需的数据源
     */
    protected List<SDUserEntity> userList = new ArrayList<SDUserEntity>();


    /**
     * Supplied from outside this class; setReplies and appendReplies notify it only when it is
     * non-null, so filling replyList before an adapter is set is allowed.
     */
    public BaseAdapter replyAdapter;

////////////////daily/////////////

    /**
     * headerView 中 点评人
     */
    protected TextView commentPeopleText;
    /**
     * headerView 中 工作内容 标题
     */
    protected TextView workTitleText;
    /**
     * headerView 中 工作内容
     */
    protected TextView workText;
    /**
     * headerView 中 计划内容 标题
     */
    protected TextView planTitleText;
    /**
     * headerView 中 计划内容
     */
    protected TextView planText;
    /**
     * headerView 中 实现内容 标题
     */
    protected TextView realizeTitleText;
    /**
     * headerView 中 实现内容 文字
     */
    protected TextView realizeText;

    /**
     * headerView 中 记录列表
     */
    protected NoScrollWithListView recordList;
///////////////////order///////////////
    protected TextView contentTitleText;
    /**
     * headerView 中 审批单内容
     */
    protected TextView orderApprovalContentText;
    /**
     * headerView 中 内容
     */
    protected TextView contentText;

    /**
     * headerView 中 备注容器
     */
    protected LinearLayout remarkLayout;

    /**
     * headerView 中 备注内容
     */
    protected TextView remarkText;

    /**
     * headerView 中 审批人 布局
     */
    protected LinearLayout approvalPeopleLayout;

    /**
     * headerView 中 审批人
     */
    protected TextView approvalPeopleText;

    /**
     * headerView 中 审批人细分
     */
    protected TextView approvalPeopleTipsText;

    /**
     * headerView 中 完成期限显示容器
     */
    protected LinearLayout orderRangeLayout;

    /**
     * headerView 中 完成期限
     */
    protected TextView orderFinishTimeText;

    /**
     * 列表外层容器
     */
    protected LinearLayout listContainer;
////////////////////inter/////////////////
    /**
     * headerView 中 客户内容 、工作内容通用容器
     */
    protected LinearLayout contentLayout;

    /**
     * Looked up only for detail type 4 and stays null for the other types.
     */
    protected View interContentView;

    /**
     * headerView 中 回复分隔线
     */
    public View replyLine;

    /**
     * Separator that showFileSpaceLine turns on when the first non-empty image, voice, file,
     * address or relation section appears. Nothing in this class turns it off again.
     */
    private View fileSpaceLine;

    /**
     * 设置为false，则不加载回复数据
     */
    private boolean loadEnabled;

    /**
     * 回复按钮是否显示，为false时不加载回复数据
     */
    private boolean replyEnabled;

    /**
     * 类型type 用于将各种细节操作分开
     */
    protected int detailType;

    /**
     * 日报状态，主要用于日报回复
     */
    protected int dailyStatus;

    /**
     * list 的position
     */
    protected int dailyCommentPosition;

    /**
     * 远程用于接口参数,审批单审核通过;0,审核不通过;1。
     */
    protected int approvalStatus;

    /**
     * 用户审批id。
     */
    protected long approvalUserId;

    /**
     * 审批id
     */
    protected long approvalId;
    /**
     * 订单执行者id
     */
    protected int actId;

    protected String approvalUserName;
    /**
     * 订单执行者最后一次操作类型，主要是报告
     */
    protected int orderStatus;
    /**
     * 从Intent中获取的订单状态
     */
    protected String orderState;
    protected String orderOvertime; // 指令结束时间


    /**
     * Reviewer id taken from the daily entity's getCommentid(); 0 when there is no daily_data
     * extra. It is compared with the parsed userId to choose the review branch for daily replies.
     */
    protected int commentId;

    /**
     * Order executor's menu offering a report or a plain reply. It is created on the first
     * qualifying click, reused afterwards, and routes choices to a ReplyMenuListener instead of to
     * onOptionClick.
     */
    private OptionDialog approvalDialog;

    /**
     * Business id read from the Intent extra "bid", or -1 when that extra is absent. It is sent as
     * "bid" in every reply Intent and in the reply list request.
     */
    protected long bid2;

    private StringBuilder textBuffer = new StringBuilder();

    /**
     * Agree/disagree dialog for approvers on detail type 4. It is built once with this activity as
     * listener, so a chosen option arrives in onOptionClick as position 0 or 1.
     */
    private OptionDialog reportDialog;

    /**
     * Kept so that onDestroy can unregister it; it stays null when bindReplyAdapter is never
     * called.
     */
    private ReplySuccessReceiver replyReceiver;

////////////////////////////////////////  开放API  ////////////////////////////////////////

    /**
     * 点击发送范围时使用
     *
     * @return 发送范围列表
     */
    public abstract List<SDUserEntity> getSendRangeUsers();

    /**
     * @return 详情类型
     */
    public abstract int getDetailType();

    /**
     * 返回一个int值用来设置回复请求中的 type
     */
    public abstract int getPostReplyType();

    /**
     * Applicant user id used for approval replies; -1 unless overridden. It feeds both the
     * APPLY_USER_ID extra and the lookup in applicantHxAccount.
     */
    public int getApplyUserId2() {

        return -1;
    }

    /**
     * 点击头像时跳转的用户id
     */
    public abstract int getHeaderUserId();

    /**
     * 不加载回复数据时刷新页面数据
     */
    public abstract void refreshData();

    /**
     * 审批回复前填充Intent参数
     */
    protected abstract void fillReplyIntent(Intent intent);

    /**
     * 回复总数（commentFlag）更新后回调
     */
    protected abstract void onStatusChanged(int status);


    /**
     * 注册回复成功广播，用来刷新适配器
     */
    public void bindReplyAdapter(BaseAdapter adapter) {
        // Uses receiver type 1 by default. The meaning of the type is left to
        // ReplySuccessReceiver.
        bindReplyAdapter(adapter, 1);
    }

    /**
     * 注册回复成功广播，用来刷新适配器
     */
    protected void bindReplyAdapter(BaseAdapter adapter, int type) {
        // The receiver gets the adapter to refresh and listens for the "action_reply_success"
        // broadcast. It must be unregistered in onDestroy, so only the receiver from the latest
        // call is released there.
        replyReceiver = new ReplySuccessReceiver(adapter, type);
        IntentFilter filter = new IntentFilter("action_reply_success");
        registerReceiver(replyReceiver, filter);
    }

    //////////////////////////////////////////////////////////////////////////////////////

    private void bindHeaderViews() {
        // Looks up the views shared by all header layouts, so headerView must already be inflated.
        // Callers in initAdapter look up their type-specific views first and may overwrite fields
        // such as sendRangeLayout after this call; the later lookup wins.
        headerImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_header_img);
        userNameText = (TextView) headerView.findViewById(R.id.tv_user_name);
        formText = (TextView) headerView.findViewById(R.id.tv_form);
        statusView = (ChangeStatusView) headerView.findViewById(R.id.tv_type);
        imageContentLayout = (LinearLayout) headerView.findViewById(R.id.ll_img_content);
        attachLayout = (LinearLayout) headerView.findViewById(R.id.ll_attach_content);
        imageGrid = (NoScrollWithGridView) headerView.findViewById(R.id.add_img);
        approvalLayout = (LinearLayout) headerView.findViewById(R.id.ll_approval);
        approvalUserNameText = (TextView) headerView.findViewById(R.id.tv_approval_username);
        approvalContentText = (TextView) headerView.findViewById(R.id.tv_approval_content);
        voiceLayout = (LinearLayout) headerView.findViewById(R.id.ll_voice);
        playVoiceLayout = (LinearLayout) headerView.findViewById(R.id.ll_play_voice);
        positionLayout = (LinearLayout) headerView.findViewById(R.id.ll_position);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        fileLayout = (LinearLayout) headerView.findViewById(R.id.ll_file);
        fileNameText = (TextView) headerView.findViewById(R.id.tv_file_name);
        relCustomerLayout = (RelativeLayout) headerView.findViewById(R.id.rl_detail_rel_customer);
        relCustomerCountText = (TextView) headerView.findViewById(R.id.tv_detail_rel_customer_size);
        relCustomerList = (NoScrollWithListView) headerView.findViewById(R.id.lv_reL_customs_list);
        relContactLayout = (RelativeLayout) headerView.findViewById(R.id.rl_detail_rel_contact);
        relContactCountText = (TextView) headerView.findViewById(R.id.tv_detail_rel_contact_size);
        relContactList = (NoScrollWithListView) headerView.findViewById(R.id.lv_rel_contact_list);
        sendRangeLayout = (LinearLayout) headerView.findViewById(R.id.ll_send_range);
        approvalPeopleText = (TextView) headerView.findViewById(R.id.tv_approval_people);
        approvalPeopleLayout = (LinearLayout) headerView.findViewById(R.id.ll_approval_people);
        // 回复按钮在页面底部，不在headerView中
        replyText = (TextView) findViewById(R.id.tv_reply);
        // The reply bar starts hidden and only setReplyVisible(true) shows it. Its clicks reach
        // the R.id.ll_reply branch of onClick.
        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        replyLayout.setOnClickListener(this);
        replyLayout.setVisibility(View.GONE);
        // An avatar click reaches onClick, which opens the person page for getHeaderUserId().
        headerImage.setOnClickListener(this);
        fileSpaceLine = headerView.findViewById(R.id.file_space_line);
        // Both lines come from the header; fileSpaceLine must exist in every header layout used,
        // since showFileSpaceLine reads it without a null check.
        replyLine = headerView.findViewById(R.id.reply_line);
    }

    /**
     * 关联联系人数据绑定
     */
    protected void showRelContacts(List<SDRelContactEntity> relcontacts) {

        // The section is shown only for a non-empty list, and each call builds a fresh
        // ContactListAdapter. A null or empty list hides the whole section.
        if (relcontacts != null && !relcontacts.isEmpty()) {
            showFileSpaceLine();
            relContactLayout.setVisibility(View.VISIBLE);
            // The label is the resource string followed by a full-width colon, for example the
            // rel_contacts text plus "：".
            relContactCountText.setText(ResourceUtil.getString(this, R.string.rel_contacts) + "：");
            relContactAdapter = new ContactListAdapter(this, this, relcontacts, R.layout.sd_rel_contact_item);
            relContactList.setAdapter(relContactAdapter);

        } else {
            relContactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 关联客户数据绑定
     */
    protected void showRelCustomers(List<SDRelCustomsEntity> relCustoms) {

        // Same rule as the contact section: a non-empty list shows the section with a new
        // CustomerListAdapter, and null or empty hides it.
        if (relCustoms != null && !relCustoms.isEmpty()) {
            relCustomerLayout.setVisibility(View.VISIBLE);
            showFileSpaceLine();
            relCustomerCountText.setText(ResourceUtil.getString(this, R.string.rel_customer) + "：");
            relCustomerAdapter = new CustomerListAdapter(this, this, relCustoms, R.layout.sd_rel_customer_item);
            relCustomerList.setAdapter(relCustomerAdapter);

        } else {
            relCustomerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示日报评论记录
     */
    protected void showDailyComments(List<SDDailyComment> records, String orderType) {

        // Only a non-empty list changes anything. On null or empty input, recordList keeps
        // whatever visibility and adapter it already had.
        if (records != null && !records.isEmpty()) {

            recordList.setVisibility(View.VISIBLE);

            DailyCommentAdapter adapter = new DailyCommentAdapter(this, this,
                    records, R.layout.sd_workcircle_record_item);
            recordList.setAdapter(adapter);
        }

    }

    protected void showRecords(List<Record> records, String orderType, int status) {

        // Forwards to the five-argument showRecords, passing this screen's record list and
        // approver label, so recordList and approvalUserNameText must have been looked up for the
        // current detail type.
        showRecords(recordList, approvalUserNameText, records, orderType, status);
    }

    /**
     * 显示订单评论记录
     */
    protected void showOrderComments(SDOrderEntity order, String orderType) {

        // order must be non-null. Its comment list is read twice, and a null or empty list leaves
        // recordList as it was.
        if (order.getOrderComments() != null && !order.getOrderComments().isEmpty()) {
            recordList.setVisibility(View.VISIBLE);
            OrderCommentAdapter adapter = new OrderCommentAdapter(this, this,
                    order.getOrderComments(), R.layout.sd_workcircle_record_item);
            recordList.setAdapter(adapter);
        }

    }

    protected void showSendRange(List<SDUserEntity> ccMane) {
        // The text is cleared first so that repeated calls do not pile up. One user shows that
        // user's real name; three users show "3" plus the colleague_number string. Null or empty
        // input hides the layout but still sets "0" plus that string.
        sendRangeText.setText("");
        if (ccMane != null && !ccMane.isEmpty()) {

            if (ccMane.size() == 1) {
                sendRangeText.append(ccMane.get(0).getRealName());
            } else {

                sendRangeText.append(ccMane.size()
                        + ResourceUtil.getString(this, R.string.colleague_number));
            }
            sendRangeLayout.setVisibility(View.VISIBLE);

        } else {
            sendRangeLayout.setVisibility(View.GONE);
            sendRangeText.append("0" + ResourceUtil.getString(this, R.string.colleague_number));

        }

    }

    /**
     * Despite its name, this overload sets the header avatar: from the user's icon when a user is
     * given, otherwise from the temp_user_head drawable.
     */
    protected void showAddress(SDUserEntity userEntity) {
        if (userEntity != null) {

            loadHeaderImage(userEntity.getIcon());

        } else {

            ImageLoader.getInstance(this).displayImage(R.drawable.temp_user_head,headerImage);
        }
    }

    /**
     * The address must have at least three comma-separated parts: the first part is shown, and
     * parts 1 and 2 are later parsed as latitude and longitude. For example, "Office,31.2,121.5"
     * shows "Office". A two-part string, an empty string or null hides the position row.
     */
    protected void showAddress(String address) {
        if (address != null && !address.equals("")) {
            String[] infos = address.split(",");
            if (infos != null && infos.length >2) {
                showFileSpaceLine();
                positionLayout.setVisibility(View.VISIBLE);
                addressText.setOnClickListener(this);
                addressText.setText(infos[0]);
                addressText.setTag(infos);
            } else {
                positionLayout.setVisibility(View.GONE);
            }
        } else {
            positionLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定文件列表
     *
     */
    protected void showFiles(List<SDFileListEntity> files) {
        if (files != null && !files.isEmpty()) {

            // Attachments are sorted into three buckets, each handed to its own show method
            // afterwards.
            List<SDFileListEntity> pics = new ArrayList<>();
            List<SDFileListEntity> voices = new ArrayList<>();
            List<SDFileListEntity> fileNames = new ArrayList<>();

            for (SDFileListEntity file : files) {
                // With annexWay 1, StorageFileUtil.getFileType picks the bucket: 1 image, 2 voice,
                // 3 plain file. Any other result drops the file. For any annexWay other than 1 or
                // 2, no file is sorted at all, so all three calls below receive empty lists and
                // hide their sections.
                if (annexWay == 1) {
                    String name = file.getSrcName();
                    switch (StorageFileUtil.getFileType(file)) {
                        case 1:
                            // The source name must contain ServerConfig.showImgKey; only the part
                            // before the key is kept as the display name. If the key starts at
                            // index 5, the first five characters remain.
                            String tempName = name.substring(0, name.indexOf(ServerConfig.showImgKey));

                            // A copy is built so that the trimmed name does not change the
                            // original entity in the files list.
                            SDFileListEntity picFile = new SDFileListEntity();
                            picFile.setAndroidFilePath(file.getAndroidFilePath());
                            picFile.setAnnexWay(file.getAnnexWay());
                            picFile.setFileSize(file.getFileSize());
                            picFile.setId(file.getId());
                            picFile.setPath(file.getPath());
                            picFile.setPathSmall(file.getPathSmall());
                            picFile.setSrcName(tempName);
                            picFile.setType(file.getType());
                            pics.add(picFile);
                            break;
                        case 2:
                            // Voice names are trimmed the same way, using showRadioKey. This copy
                            // carries no small path, unlike the image copy.
                            String tempName_voice = name.substring(0, name.indexOf(ServerConfig.showRadioKey));

                            SDFileListEntity yuFile = new SDFileListEntity();
                            yuFile.setAndroidFilePath(file.getAndroidFilePath());
                            yuFile.setAnnexWay(file.getAnnexWay());
                            yuFile.setFileSize(file.getFileSize());
                            yuFile.setId(file.getId());
                            yuFile.setPath(file.getPath());
                            yuFile.setSrcName(tempName_voice);
                            yuFile.setType(file.getType());

                            voices.add(yuFile);
                            break;
                        case 3:
                            fileNames.add(file);
                            break;
                        default:
                            break;
                    }
                } else if (annexWay == 2){
                    // With annexWay 2, sorting uses the entity's own fields: showType 1 is always
                    // a file, then type "spx" is voice, and everything else is an image. type must
                    // be non-null whenever showType is not 1.
                    String type = file.getType();
                    if (file.getShowType() == 1) {
                        fileNames.add(file);
                    } else if (type.equals("spx")) {
                        voices.add(file);
                    } else {
                        pics.add(file);
                    }
                }
            }
            // Each of these calls hides its section when its list is empty, so every call to
            // showFiles resets all three sections.
            showImages(pics);
            showVoiceFiles(voices);
            showFileList(fileNames);


        } else {
            // On null or empty input, the three attachment sections are hidden, while
            // fileSpaceLine keeps its current visibility.
            fileLayout.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            imageContentLayout.setVisibility(View.GONE);
        }

    }

    protected void showFileList(List<SDFileListEntity> annexFiles) {

        if (annexFiles != null && !annexFiles.isEmpty()) {
            showFileSpaceLine();
            fileLayout.setVisibility(View.VISIBLE);
            // Shows the count followed by the number string; three files give "3" plus that text.
            fileNameText.setText(annexFiles.size() + ResourceUtil.getString(this, R.string.number));

            fileNameText.setOnClickListener(new AnnexPreviewClickListener(this, annexFiles));
        } else {
            fileLayout.setVisibility(View.GONE);
        }
    }


    protected void showVoiceFiles(List<SDFileListEntity> voiceFiles) {
        if (voiceFiles != null && !voiceFiles.isEmpty()) {
            showFileSpaceLine();
            voiceLayout.setVisibility(View.VISIBLE);
            // A tap passes the whole voice list to VoicePlayClickListener; the layout itself shows
            // no count or name here.
            playVoiceLayout.setOnClickListener(new VoicePlayClickListener(this, voiceFiles));
        } else {
            voiceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 0 means no extra layout. For detail type 4, a non-zero id replaces the first child of
     * contentLayout and switches several field lookups to views inside that layout.
     */
    protected int getExtraLayoutId(){
        return 0;
    }

    private void showFileSpaceLine() {
        // Only ever turns the line on, so calling this from every section that gets content is
        // harmless.
        if (fileSpaceLine.getVisibility() == View.GONE) {
            fileSpaceLine.setVisibility(View.VISIBLE);
        }
    }

    protected void showImages(List<SDFileListEntity> pics) {
        if (pics != null && !pics.isEmpty()) {
            showFileSpaceLine();
            imageContentLayout.setVisibility(View.VISIBLE);

            // The picture list is passed twice, once as the adapter's data and once as a second
            // argument.
            AnnexListAdapter imageAdapter = new AnnexListAdapter(this, this, pics,  R.layout.sd_img_item,pics);
            imageGrid.setAdapter(imageAdapter);

        } else {
            imageContentLayout.setVisibility(View.GONE);
        }
    }

    protected void loadHeaderImage(String icon) {
        // The image key is built from annexWay and the icon value, and temp_user_head is passed
        // along with it to the loader.
        String url = RequestHelper.buildKey(annexWay, icon);
        ImageLoader.getInstance(this).displayImage(url, R.drawable.temp_user_head, headerImage);
    }

    /**
     * 设置执行状态
     */
    protected void setApprovalState(int approvalId, long approvalUserId, String userName,
                                    String approvalUserIcon) {
        // The parameter named approvalId carries the approval status and is stored in
        // approvalStatus. The reply label becomes approved_reply only when the current user is the
        // approver and the status is not 2. userId must parse as an int.
        if (approvalUserId == Integer.parseInt(userId) && approvalId != 2) {
            replyText.setText(ResourceUtil.getString(this, R.string.approved_reply));
        } else {
            replyText.setText(ResourceUtil.getString(this, R.string.reply));
        }
        this.approvalUserId = approvalUserId;
        this.approvalStatus = approvalId;
        // ApprovalStatusHelper fills statusView from the status and user name, and the next line
        // hides the view again.
        ApprovalStatusHelper.getInstance().showStatus(this, statusView, approvalId, userName);
        statusView.setVisibility(View.GONE);

    }

    protected void setDepartment(long departmentId) {
        ((View) departmentText.getParent()).setVisibility(View.VISIBLE);
        // Looks the department up in the local UserDao by its id string and shows "无" when no
        // department is found.
        SDDepartmentEntity department = new UserDao(this)
                .findDepartmentById(String.valueOf(departmentId));
        if (department != null) {
            departmentText.setText(department.getDepartmentName());
        } else {

            departmentText.setText("无");
        }
    }

    /**
     * Shows "无" for a null or empty name; otherwise it follows the same row rule as setDepartment.
     */
    protected void setDepartmentName(String department) {
        ((View) departmentText.getParent()).setVisibility(View.VISIBLE);
        if (department != null && !department.equals("")) {
            departmentText.setText(department);
        } else {
            departmentText.setText("无");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results count. Code 123 marks the approval done (status 2), 110 marks
        // the daily review done, and 111 marks the order report done. Each resets the label to a
        // plain reply, so the next click takes the plain-reply branch. Code 109, used for plain
        // replies, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 123 is the approval reply started from onOptionClick; status 2 stops the approval
                // dialog from opening again.
                case 123://审批完成
                    approvalStatus = 2;
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                    break;
                case 110:
                    dailyStatus = 1;
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                    break;
                case 111:
                    orderStatus = 1;
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * replyEnabled mirrors the bar's visibility, and fetchData needs it to be true before
     * requesting replies.
     */
    public void setReplyVisible(boolean isVisible) {
        if (isVisible) {
            replyLayout.setVisibility(View.VISIBLE);

        } else {
            replyLayout.setVisibility(View.GONE);

        }
        replyEnabled = isVisible;
    }

    /**
     * 设置是否进行数据加载
     */
    public void setLoadEnabled(boolean loadEnabled) {
        // Together with replyEnabled, this decides in fetchData whether replies are requested,
        // refreshData is called, or loading just completes.
        this.loadEnabled = loadEnabled;
    }

    public void setStatus(int status) {
        // Passes the status straight to updatePullLoadState.
        updatePullLoadState(status);

    }

    /**
     * Cancelling the approval dialog does nothing; the reply bar and status stay as they were.
     */
    @Override
    public void clickCancelListener(View v) {

    }

    /** The applicant's IM account, to which the approval reply sends its "approval" notice. */
    private String applicantHxAccount() {
        // Looks up the applicant in the local user table by getApplyUserId2() as a string; returns
        // null when no user is found.
        SDUserEntity applicant = userDao.findUser(String.valueOf(getApplyUserId2()));
        return applicant == null ? null : applicant.getHxAccount();
    }

    /**
     * 审批对话框选项：0 同意，1 不同意
     */
    @Override
    public final void onOptionClick(View parent, View view, int position, long id) {
        // Position 0 is agree (approval_status 0, with APPLY_USER_ID) and position 1 is disagree
        // (status 1, without it). Both send reply_type 2 and TYPE 4, let fillReplyIntent add
        // subclass extras, and use request code 123, so onActivityResult sets approvalStatus to 2.
        // Any other position does nothing.
        switch (position) {
            case 0: {
                Intent intent = new Intent(this, SendReplyActivity.class);
                intent.putExtra("approval_status", 0);
                intent.putExtra("reply_type", 2);
                intent.putExtra("TYPE", 4);
                intent.putExtra("APPLY_USER_ID", getApplyUserId2());
                intent.putExtra("hxAccount", applicantHxAccount());
                fillReplyIntent(intent);
                startActivityForResult(intent, 123);
                break;
            }
            case 1: {
                Intent intent = new Intent(this, SendReplyActivity.class);
                intent.putExtra("approval_status", 1);
                intent.putExtra("reply_type", 2);
                intent.putExtra("TYPE", 4);
                intent.putExtra("hxAccount", applicantHxAccount());
                fillReplyIntent(intent);
                startActivityForResult(intent, 123);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then this switch runs on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_send_range:
            case R.id.ll_send_range_t:
                // The send-range users open in a contact list without check boxes, titled
                // send_range. A null or empty list opens nothing.
                List<SDUserEntity> ccUsers = getSendRangeUsers();
                SDLogUtil.d("ccUsers===" + Arrays.asList(ccUsers).toString());
                if (ccUsers != null && !ccUsers.isEmpty()) {
                    Intent intent = new Intent(this, SDSelectContactActivity.class);
                    // The list is passed as a Serializable extra, so the object returned by
                    // getSendRangeUsers must actually be serializable.
                    intent.putExtra("cc_data", (Serializable) ccUsers);
                    intent.putExtra("is_no_check_box",true);
                    intent.putExtra("title",
                            ResourceUtil.getString(this, R.string.send_range));
                    startActivity(intent);
                }

                break;
            case R.id.tv_address:
                // The tag is the array that showAddress stored. Parts 1 and 2 are parsed as
                // latitude and longitude; a parse failure or a missing part prints the stack trace
                // and skips opening the map.
                String[] infos = (String[]) v.getTag();
                if (infos != null) {
                    double longitude;
                    double latitude;
                    try {
                        latitude = Double.parseDouble(infos[1]);
                        longitude = Double.parseDouble(infos[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }

                    // The map screen gets the parsed coordinates and an ok button label.
                    Intent intentMap = new Intent(this,
                            BaiduMapActivity.class);
                    intentMap.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT,
                            ResourceUtil.getString(this, R.string.ok));
                    intentMap.putExtra(BaiduMapActivity.EXTRA_LONGITUDE, longitude);
                    intentMap.putExtra(BaiduMapActivity.EXTRA_LATITUDE, latitude);
                    startActivity(intentMap);
                }
                break;
            case R.id.iv_header_img:
                // Opens the person page for the id given by getHeaderUserId().
                int addressUserId = getHeaderUserId();
                PersonNavigator.getInstance().navigateToPerson(this, addressUserId);

                break;
            case R.id.ll_reply:
                // The bottom reply bar is routed by detailType. Types 1/200, 2, 3, 4 and 18 each
                // build their own SendReplyActivity Intent, and any other type does nothing.
                switch (detailType) {
                    case 4:
                        // For an approver with the approval still open (status not 2), the
                        // agree/disagree dialog is shown. Everyone else gets a plain reply with
                        // reply_type 1, started without a result.
                        if (approvalUserId == Integer.parseInt(userId)
                                && approvalStatus != 2) {// 审批
                            if (reportDialog == null) {
                                reportDialog = new OptionDialog(this, new String[]{
                                        ResourceUtil.getString(this, R.string.agree),
                                        ResourceUtil.getString(this, R.string.disagress)
                                }, 1, this);
                            }

                            reportDialog.show();

                        } else {
                            Intent intent = new Intent(this, SendReplyActivity.class);
                            intent.putExtra("reply_type", 1);
                            intent.putExtra("TYPE", 4);
                            intent.putExtra("post_reply_type", getPostReplyType());
                            intent.putExtra("bid", bid2);
                            intent.putExtra("daily_comment_position",dailyCommentPosition);
                            startActivity(intent);
                        }

                        break;
                    case 2:
                        // The Intent first gets plain-reply extras. Because putExtra replaces
                        // values under the same key, the review branch below ends with reply_type
                        // 2, while post_reply_type, set here, is still carried.
                        Intent intent = new Intent(this, SendReplyActivity.class);
                        intent.putExtra("reply_type", 1);
                        intent.putExtra("TYPE", 2);
                        intent.putExtra("post_reply_type", getPostReplyType());
                        intent.putExtra("bid", bid2);

                        // The reviewer, while the daily report is not yet marked reviewed (status
                        // not 1), gets the review reply. The review position comes from the
                        // launching Intent's "daily_position" (-1 when absent) and is kept in
                        // dailyCommentPosition. Request code 110 later marks dailyStatus 1.
                        if (commentId == Integer.parseInt(userId)
                                && dailyStatus != 1) {
                            int _position = getIntent().getIntExtra("daily_position",-1);
                            dailyCommentPosition = _position;
                            intent.putExtra("reply_type", 2);
                            intent.putExtra("TYPE", 2);

                            intent.putExtra("daily_comment_position",_position);
                            // dailyEntity must be non-null on this branch, because the reviewer
                            // name is read from it.
                            intent.putExtra("daily_comment_name",dailyEntity.getCommentName());
                            intent.putExtra("bid", bid2);
                            startActivityForResult(intent, 110);

                        } else {

                            intent.putExtra("reply_type", 1);
                            intent.putExtra("TYPE", 2);
                            intent.putExtra("post_reply_type", getPostReplyType());
                            intent.putExtra("daily_comment_position",dailyCommentPosition);
                            intent.putExtra("bid", bid2);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        SDLogUtil.print("");
                        // For the executor of an order whose state text equals either executing
                        // string, with no report yet (orderStatus not 1), the report/reply menu is
                        // shown. A null orderState simply fails the equals checks. Other users get
                        // a plain reply started with code 109.
                        if (actId == Integer.parseInt(userId)
                                && (getString(R.string.executing).equals(orderState)
                                ||(getString(R.string.order_executing).equals(orderState)))
                                && orderStatus != 1) {
                            // 订单执行者

                            if (approvalDialog == null) {
                                approvalDialog = new OptionDialog(this,
                                        new String[]{
                                                ResourceUtil.getString(this, R.string.order_report),
                                                ResourceUtil.getString(this, R.string.reply)},
                                        1, new ReplyMenuListener(this));
                            }
                            approvalDialog.show();
                        } else {
                            Intent intent2 = new Intent(this, SendReplyActivity.class);

                            intent2.putExtra("reply_type", 1);
                            intent2.putExtra("TYPE", 3);
                            intent2.putExtra("post_reply_type", getPostReplyType());
                            intent2.putExtra("bid", bid2);
                            intent2.putExtra("daily_comment_position",dailyCommentPosition);
                            startActivityForResult(intent2, 109);
                        }
                        break;
                    case 18:
                        // Type 18 sends a plain reply labelled TYPE 4 and does not wait for a
                        // result.
                        Intent intent3 = new Intent(this, SendReplyActivity.class);
                        intent3.putExtra("reply_type", 1);
                        intent3.putExtra("TYPE", 4);
                        intent3.putExtra("post_reply_type", getPostReplyType());
                        intent3.putExtra("bid", bid2);
                        intent3.putExtra("daily_comment_position",dailyCommentPosition);
                        startActivity(intent3);
                        break;

                    case 1:
                    case 200:

                        // Share types 1 and 200 both send a plain reply with TYPE 1, using request
                        // code 109.
                        Intent intent5 = new Intent(this, SendReplyActivity.class);
                        intent5.putExtra("reply_type", 1);
                        intent5.putExtra("TYPE", 1);
                        intent5.putExtra("post_reply_type", getPostReplyType());
                        intent5.putExtra("daily_comment_position",dailyCommentPosition);
                        intent5.putExtra("bid", bid2);
                        startActivityForResult(intent5, 109);
                        break;

                    default:
                        break;
                }


                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static instance and unregisters the reply receiver. The receiver passed may
        // be null when bindReplyAdapter was never called.
        super.onDestroy();
        instance = null;
        unregisterReceiverSafely(replyReceiver);
    }

    protected int commentFlag = 0;
    /**
     * Read from the "daily_data" extra and null when that extra is absent. The daily review branch
     * in onClick reads its comment name.
     */
    protected SDDailyEntity dailyEntity;

    @Override
    protected void initAdapter() {
        // The static instance is set here rather than in a constructor, so it is non-null only
        // between initAdapter and onDestroy.
        instance = this;
        dailyEntity = (SDDailyEntity) getIntent().getSerializableExtra("daily_data");
        if (dailyEntity != null) {
            dailyStatus = dailyEntity.getStatus();
            commentId = dailyEntity.getCommentid();
        }

        // The detail type is fixed once here. Both the header switch below and the reply routing
        // in onClick use this stored value.
        detailType = getDetailType();

        // Missing extras default to -1. With no approvalUserId extra, for example, the approver
        // checks fail unless userId itself is -1.
        approvalUserId = getIntent().getLongExtra("approvalUserId", -1);
        approvalStatus = getIntent().getIntExtra("approvalStatus", -1);
        actId = getIntent().getIntExtra("act_id", - 1);
        orderState = getIntent().getStringExtra("order_state");
        orderStatus = getIntent().getIntExtra("order_status", -1);
        approvalId =  getIntent().getLongExtra("approval_id", -1);

        bid2 = getIntent().getLongExtra("bid", -1);

        // Debug logging of every id and state just read, including userId.
        SDLogUtil.d("approvalUserId---===" + approvalUserId);
        SDLogUtil.d("approvalStatus---===" + approvalStatus);
        SDLogUtil.d("approval_id---===" + approvalId);
        SDLogUtil.d("orderActId---===" + actId);
        SDLogUtil.d("commentid---===" + commentId);
        SDLogUtil.d("userId---===" + userId);
        SDLogUtil.d("orderState---===" + orderState);
        SDLogUtil.d("orderStatus---===" + orderStatus);
        SDLogUtil.d("bid---===" + bid2);

        // Removes list dividers; the header and reply rows draw their own separators.
        listView.setDividerHeight(0);
        // Every type except 18 and 32 looks up the list container and gives it a white background.
        if (detailType != 32
                && detailType != 32
                && detailType != 18) {

            listContainer = (LinearLayout) findViewById(R.id.ll_xlistview_container);
            listContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Each case inflates its own header, looks up the type-specific views, and then calls
        // bindHeaderViews. Views looked up after that call override the ones bindHeaderViews set.
        switch (detailType) {
            case 1:
            case 200:
                // The share header shows the praise and reply-count row, but hides the reply count
                // itself and the send-range container. sendRangeText is looked up before
                // bindHeaderViews, which does not touch it.
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_workcircle_detail_header_share, null);
                praiseReplyCountLayout = (LinearLayout) headerView
                        .findViewById(R.id.ll_praise_reply_count_content);
                praiseReplyCountLayout.setVisibility(View.VISIBLE);
                shareContentText = (TextView) headerView.findViewById(R.id.tv_share_content);

                praiseImage = (ImageView) headerView.findViewById(R.id.iv_praise);
                praiseText = (TextView) headerView.findViewById(R.id.tv_praise);
                praiseLayout = (LinearLayout) headerView.findViewById(R.id.ll_praise);
                replyCountLayout = (LinearLayout) headerView.findViewById(R.id.ll_reply_count);
                replyCountLayout.setVisibility(View.GONE);
                sendRangeContainer = (LinearLayout) headerView.findViewById(R.id.ll_send_range_container);
                sendRangeText = (TextView)headerView.findViewById(R.id.tv_send_range);
                sendRangeContainer.setVisibility(View.GONE);
                bindHeaderViews();
                // sendRangeLayout is set by bindHeaderViews from ll_send_range, so hiding it must
                // come after that call.
                sendRangeLayout.setVisibility(View.GONE);

                statusView.setVisibility(View.GONE);

                break;

            case 2:
                // Daily header: the work, plan and realize texts, the record list and the
                // department row are looked up before the shared views.
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_workcircle_detail_header_daily, null);
                commentPeopleText = (TextView) headerView.findViewById(R.id.tv_comment_people);
                workTitleText = (TextView) headerView.findViewById(R.id.tv_work_title);
                workText = (TextView) headerView.findViewById(R.id.tv_work);
                planTitleText = (TextView) headerView.findViewById(R.id.tv_plan_title);
                planText = (TextView) headerView.findViewById(R.id.tv_plan);
                realizeTitleText = (TextView) headerView.findViewById(R.id.tv_realize_title);
                realizeText = (TextView) headerView.findViewById(R.id.tv_realize);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
                departmentText = (TextView) headerView.findViewById(R.id.tv_department);
                //分享时，选人
                sendRangeText = (TextView)headerView.findViewById(R.id.tv_send_range_t);
                approvalUserNameText = (TextView) headerView.findViewById(R.id.tv_approval_username);
                bindHeaderViews();
                // Reassigned after bindHeaderViews because that method points sendRangeLayout at
                // ll_send_range; this header's clickable range row is ll_send_range_t, and onClick
                // handles both ids.
                sendRangeLayout = (LinearLayout)headerView.findViewById(R.id.ll_send_range_t);
                sendRangeLayout.setOnClickListener(this);

                // The label reads comment only for the reviewer while dailyStatus is 0. The click
                // branch uses the looser test of status not 1.
                if (commentId == Integer.parseInt(userId)
                        && dailyStatus == 0) {
                    replyText.setText(ResourceUtil.getString(this, R.string.comment));
                } else {
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                }
                break;

            case 3:
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_workcircle_detail_header_order, null);

                // Order header: the order content block is made visible. The approver label is set
                // to the executor tip, and bindHeaderViews then looks up the same id again, so the
                // text stays.
                headerView.findViewById(R.id.ll_order_content).setVisibility(View.VISIBLE);
                orderApprovalContentText = (TextView) headerView.findViewById(R.id.tv_order_approval_content);
                contentText = (TextView) headerView.findViewById(R.id.tv_content);
                remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
                contentTitleText = (TextView) headerView.findViewById(R.id.tv_content_title);
                remarkLayout = (LinearLayout) headerView.findViewById(R.id.ll_remark);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
                orderRangeLayout = (LinearLayout)headerView.findViewById(R.id.ll_order_range_container);
                orderFinishTimeText = (TextView)headerView.findViewById(R.id.tv_order_finish_time);
                approvalPeopleTipsText = (TextView) headerView.findViewById(R.id.tv_approval_people_tips);
                departmentText = (TextView) headerView.findViewById(R.id.tv_department);
                //分享时，选人
                sendRangeText = (TextView)headerView.findViewById(R.id.tv_send_range_t);
                approvalUserNameText = (TextView) headerView.findViewById(R.id.tv_approval_username);
                approvalUserNameText.setText(getString(R.string.excu_people_tips));
                bindHeaderViews();
                sendRangeLayout = (LinearLayout)headerView.findViewById(R.id.ll_send_range_t);
                sendRangeLayout.setOnClickListener(this);

                // The label shows approved_reply for an approver with an open approval, and a
                // plain reply label otherwise.
                if (approvalUserId == Integer.parseInt(userId)
                        && approvalStatus != 2) {// 审批
                    replyText.setText(ResourceUtil.getString(this, R.string.approved_reply));
                } else {
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                }

                if (4 == detailType) {
                    statusView.setVisibility(View.GONE);
                }

                break;

            case 4:
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_workcircle_detail_header_order, null);

                // Approval header, using the same order layout. interContentView and contentLayout
                // are looked up only here.
                orderApprovalContentText = (TextView) headerView.findViewById(R.id.tv_order_approval_content);
                contentText = (TextView) headerView.findViewById(R.id.tv_content);
                remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
                contentTitleText = (TextView) headerView.findViewById(R.id.tv_content_title);
                remarkLayout = (LinearLayout) headerView.findViewById(R.id.ll_remark);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
                interContentView = headerView.findViewById(R.id.ll_inter_content);
                contentLayout = (LinearLayout)headerView.findViewById(R.id.ll_content);
                bindHeaderViews();

                if (approvalUserId == Integer.parseInt(userId)
                        && approvalStatus != 2) {// 审批
                    replyText.setText(ResourceUtil.getString(this, R.string.approved_reply));
                } else {
                    replyText.setText(ResourceUtil.getString(this, R.string.reply));
                }
                if (4 == detailType) {
                    statusView.setVisibility(View.GONE);
                }

                // 子类提供的布局替换内容容器中的第一个子View
                if (getExtraLayoutId() != 0){

                    // The first child of contentLayout is swapped for the subclass layout, so
                    // contentLayout must have at least one child. The department, send-range and
                    // approver views are then looked up through headerView and can come from the
                    // new layout. Without an extra layout, departmentText and sendRangeText stay
                    // null for this type.
                    contentLayout.removeViewAt(0);
                    contentLayout.addView(LayoutInflater.from(this).inflate(getExtraLayoutId(),null,false));
                    departmentText = (TextView) headerView.findViewById(R.id.tv_department);
                    sendRangeLayout = (LinearLayout)headerView.findViewById(R.id.ll_send_range_t);
                    sendRangeLayout.setOnClickListener(this);
                    //分享时，选人
                    sendRangeText = (TextView)headerView.findViewById(R.id.tv_send_range_t);
                    approvalUserNameText = (TextView) headerView.findViewById(R.id.tv_approval_username);
                }
                break;

            case 13:
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_workcircle_detail_header_order, null);
                // Type 13 reuses the order header with black content text and a plain reply label,
                // and leaves statusView as the layout defines it.
                orderApprovalContentText = (TextView) headerView.findViewById(R.id.tv_order_approval_content);
                orderApprovalContentText.setTextColor(getResources().getColor(R.color.black));
                contentText = (TextView) headerView.findViewById(R.id.tv_content);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);


                bindHeaderViews();

                replyText.setText(ResourceUtil.getString(this, R.string.reply));
                break;
            case 18:
                // Type 18 uses the notice header. Its send-range text comes from tv_send_range,
                // and its status view is hidden.
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_msg_detail_header_notice, null);
                orderApprovalContentText = (TextView) headerView.findViewById(R.id.tv_order_approval_content);
                orderApprovalContentText.setTextColor(getResources().getColor(R.color.black));
                contentText = (TextView) headerView.findViewById(R.id.tv_content);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
                sendRangeText = (TextView) headerView.findViewById(R.id.tv_send_range);

                bindHeaderViews();

                statusView.setVisibility(View.GONE);
                replyText.setText(ResourceUtil.getString(this, R.string.reply));
                break;
            case 32:
                // Type 32 uses the market research header and sets no reply label here.
                headerView = LayoutInflater.from(this).inflate(
                        R.layout.sd_market_research_detail, null);
                orderApprovalContentText = (TextView) headerView.findViewById(R.id.tv_order_approval_content);
                orderApprovalContentText.setTextColor(getResources().getColor(R.color.black));
                contentText = (TextView) headerView.findViewById(R.id.tv_content);
                recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);


                bindHeaderViews();

                break;
            default:
                break;
        }
    }

    @Override
    protected void fetchData() {

        // Replies are requested only when both flags are true. With loadEnabled true and
        // replyEnabled false, loading completes and refreshData reloads the page data. With
        // loadEnabled false, loading just completes.
        if (!loadEnabled || !replyEnabled) {

            onLoadComplete();

            if ( loadEnabled && !replyEnabled) {
                refreshData();
            }
        } else {
            // 获取回复数据
            String url = UrlBuilder.create().append("reply").append("list").toString();

            com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
            params.addBodyParameter("bid", String.valueOf(bid2));
            SDLogUtil.d("getCurrPage==" + getPageIndex());
            params.addBodyParameter("pageNumber", "" + getPageIndex());
            params.addBodyParameter("type", "" + getPostReplyType());
            chatHelper.request(url, params, false, new DetailReplyCallback(this, SDReplyInfo.class));
        }
    }

    /**
     * 设置回复数据源。
     *
     */
    protected void setReplies(SDReplyInfo replyInfo) {
        // Replaces the whole reply list, attaching each reply's user from the local UserDao by
        // uid. replyInfo.getData() must be non-null. The same list object is kept, so an adapter
        // built on replyList sees the new data.
        replyList.clear();
        for (SDReplyEntity reply : replyInfo.getData()) {
            reply.setUserEntity(userDao.findUser(reply.getUid()));

            replyList.add(reply);
        }
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取回复数据时填充回复数据源
     */
    void appendReplies(SDReplyInfo replyInfo) {
        // Adds a further page to the existing replies without clearing them or checking for
        // duplicates. It uses the same user lookup and adapter refresh as setReplies.
        for (SDReplyEntity reply : replyInfo.getData()) {
            reply.setUserEntity(userDao.findUser(reply.getUid()));
            replyList.add(reply);
        }
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

}
