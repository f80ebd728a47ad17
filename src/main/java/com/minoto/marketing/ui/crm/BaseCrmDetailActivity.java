/*
 * Builds a CRM record detail screen on top of a paged list. initAdapter must run first: it
 * inflates a header into the list, binds every header widget, hides the bottom reply bar and
 * registers an observer with GlobalNotifier. Subclasses then fill the header through setUser,
 * setDepartment, addDetailRows, addPayPlanRow and setSendRange. Either showApprovalResult or
 * setApprovalStatus decides whether the reply bar appears and what tapping it does. Replies are
 * fetched by loadReplies on each refresh and shown by showReplies. onDestroy removes the observer
 * and unregisters the reply receiver.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDReplyInfo;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.person.SDPersonInfoDetailActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.GlobalNotifier;
import com.minoto.marketing.view.ChangeStatusView;
import com.minoto.marketing.view.NoScrollWithListView;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Crm详情基类
 */
public abstract class BaseCrmDetailActivity<T> extends BaseLoadMoreDataActivity implements OptionDialogListener {
    /**
     * Header inflated in initAdapter and added to the list; every detail widget below is looked up
     * inside it.
     */
    protected View headerView;
    private TextView userNameView;
    /**
     * 部门
     */
    protected TextView departmentView;
    /**
     * 时间
     */
    protected TextView formView;

    protected TextView replyView;
    protected Observer dataObserver;
    OptionDialog dialog;
    LayoutListAdapter adapter;
    private SimpleDraweeView avatarView;
    /**
     * 审阅人
     */
    private TextView approvalUserView;
    /**
     * 流程记录
     */
    private NoScrollWithListView recordListView;
    /**
     * 审批状态图片
     */
    private ChangeStatusView statusView;
    private LinearLayout contentLayout;
    private TextView sendRangeView;
    private LinearLayout sendRangeLayout;
    /**
     * 抄送人
     */
    List<SDUserEntity> sendUsers = null;
    /**
     * Counts calls to addDetailRows that built a block; because it starts at 0 and only ever goes
     * up, detail rows are built once per activity.
     */
    private int detailCount;

    @Override
    public int getListViewId() {
        return R.id.xListView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_activity;
    }

    @Override
    protected void onDestroy() {
        if (dataObserver != null) {
            //取消观察者
            GlobalNotifier.getInstance().deleteObserver(dataObserver);
        }
        unregisterReceiverSafely(replyReceiver);
        super.onDestroy();
    }

    @Override
    protected void initAdapter() {
        // The header's ll_inter_content children are removed so only the rows this class adds
        // appear in it. addHeaderView is called before any adapter is set, which older ListView
        // versions require.
        headerView = LayoutInflater.from(this).inflate(R.layout.sd_workcircle_detail_header_order, null);
        ((ViewGroup) headerView.findViewById(R.id.ll_inter_content)).removeAllViews();
        listView.addHeaderView(headerView);
        listView.setAdapter(null);
        listView.setVisibility(View.INVISIBLE);

        // The department/sender row is inflated into ll_content; sendRangeView is taken from this
        // child, while its container sendRangeLayout is looked up in the header.
        View child = LayoutInflater.from(this).inflate(R.layout.depar_and_sender_item, null, false);
        contentLayout = (LinearLayout) headerView.findViewById(R.id.ll_content);
        contentLayout.addView(child);
        departmentView = (TextView) headerView.findViewById(R.id.tv_department_left);
        userNameView = (TextView) headerView.findViewById(R.id.tv_user_name);
        formView = (TextView) headerView.findViewById(R.id.tv_form);
        avatarView = (SimpleDraweeView) headerView.findViewById(R.id.iv_header_img);
        approvalUserView = (TextView) headerView.findViewById(R.id.tv_approval_username);
        recordListView = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
        statusView = (ChangeStatusView) headerView.findViewById(R.id.tv_type);
        sendRangeView = (TextView) child.findViewById(R.id.tv_send_range_t);
        sendRangeLayout = (LinearLayout) headerView.findViewById(R.id.ll_send_range_t);


        // The reply bar lives in the activity layout, not the header, and starts hidden until
        // bindApproval or setApprovalStatus decides whether to show it.
        replyView = (TextView) findViewById(R.id.tv_reply);
        bottomLayout = (LinearLayout) findViewById(R.id.layBottom);
        bottomLayout.setVisibility(View.GONE);
        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        replyLine = headerView.findViewById(R.id.reply_line);

        // Registered here and removed in onDestroy, so the observer lives exactly as long as the
        // screen.
        dataObserver = new CrmDetailObserver(this);

        //设置观察者
        GlobalNotifier.getInstance().addObserver(dataObserver);
    }

    @Override
    protected abstract void fetchData();

    protected abstract long getDetailId();

    protected abstract int getApprovalType();

    /**
     * Last status passed to setApprovalStatus.
     */
    int approvalStatus;
    /**
     * Records which path ran last: 0 after showApprovalResult, 1 after setApprovalStatus.
     */
    private int replyMode;
    /**
     * 申请人Id
     */
    private long applicantId;

    /**
     * Binds the reply bar for the approver, lets ApprovalStatusHelper fill the status view, then
     * hides the status view anyway.
     */
    protected void showApprovalResult(int flowStatus, long userId, long applicantId, String userName) {
        bindApproval(flowStatus, userId, applicantId);
        ApprovalStatusHelper.getInstance().showStatus(this, statusView, flowStatus, userName);
        statusView.setVisibility(View.GONE);
        replyMode = 0;
    }

    /**
     * 设置审核状态
     *
     * @param userId 审批人的id
     */
    public void setApprovalStatus(int status, long userId, String username) {
        // Status 1 maps to view state 2 with the "read" label; any other value maps to state 0
        // with "unread". The reviewer name comes from the local user table, falling back to "无"
        // when the user is unknown, and the reply bar is then set from getReplyType.
        this.selectedUserId = userId;
        approvalStatus = status;
        replyMode = 1;

        statusView.setVisibility(View.GONE);
        if (status == 1) {
            statusView.setStatus(2);
            statusView.setLeftName(username);
            statusView.setRightName(ResourceUtil.getString(this, R.string.read));
        } else {
            statusView.setStatus(0);
            statusView.setLeftName(username);
            statusView.setRightName(ResourceUtil.getString(this, R.string.unread));
        }
        SDUserEntity user = userDao.findUser(String.valueOf(userId));
        if (user != null) {
            approvalUserView.setVisibility(View.VISIBLE);
            approvalUserView.setText("审阅人：" + user.getRealName());
        } else {
            approvalUserView.setVisibility(View.VISIBLE);
            approvalUserView.setText("审阅人：无");
        }

        updateReplyButton();
    }

    /**
     * Default 0 means the record has no reply list: loadReplies sends nothing and
     * updateReplyButton hides the bar. Subclasses override it to enable replies.
     */
    protected int getReplyType() {
        return 0;
    }

    /**
     * 更新底部的回复信息
     */
    private void updateReplyButton() {
        // The bar is shown first and hidden again when the reply type is 0; the click listener is
        // attached in both cases.
        bottomLayout.setVisibility(View.VISIBLE);
        if (getReplyType() != 0) {
            replyView.setText(ResourceUtil.getString(this, R.string.reply));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        replyLayout.setOnClickListener(new CrmSendReplyListener(this));

    }

    /**
     * The bar stays visible only when the approver is the logged-in user and flowStatus is not 2.
     * For example, approverId 15 with userId "15" and flowStatus 1 shows the approved_reply text;
     * approverId 16 hides the bar.
     */
    private void bindApproval(int flowStatus, long approverId, long applicantId) {
        this.applicantId = applicantId;
        this.selectedUserId = approverId;
        bottomLayout.setVisibility(View.VISIBLE);
        if (approverId == Integer.parseInt(userId)) {
            if (flowStatus != 2) {
                replyView.setText(ResourceUtil.getString(this, R.string.approved_reply));
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        replyLayout.setOnClickListener(new CrmReplyClickListener(this, approverId));
    }

    /**
     * Approver id set by bindApproval or setApprovalStatus.
     */
    private long selectedUserId;

    @Override
    public void clickCancelListener(View view) {
    }

    @Override
    public final void onOptionClick(View v, View rootView, int position, long id) {
        // The applicant comes from bindApproval or setSendRange. If that user is not in the local
        // database, user is null and no hxAccount is passed on.
        SDUserEntity user = userDao.findUser(String.valueOf(applicantId));
        switch (position) {
            case 0: {
                Intent intent = new Intent(this, SendReplyActivity.class);
                intent.putExtra("approval_status", 0);
                intent.putExtra("reply_type", 2);
                intent.putExtra("TYPE", 4);
                intent.putExtra("APPLY_USER_ID", (int) applicantId);
                intent.putExtra("approval_types", getApprovalType());
                intent.putExtra("hxAccount", user != null ? user.getHxAccount() : null);
                intent.putExtra("taskId", getDetailId());
                startActivityForResult(intent, 123);
                break;
            }
            case 1: {
                Intent intent2 = new Intent(this, SendReplyActivity.class);
                intent2.putExtra("approval_status", 1);
                intent2.putExtra("reply_type", 2);
                intent2.putExtra("APPLY_USER_ID", (int) applicantId);
                intent2.putExtra("TYPE", 4);
                intent2.putExtra("approval_types", getApprovalType());
                intent2.putExtra("hxAccount", user != null ? user.getHxAccount() : null);
                intent2.putExtra("taskId", getDetailId());
                startActivityForResult(intent2, 123);
                break;
            }
            default:
                break;
        }
    }

    private LinearLayout bottomLayout;
    private LinearLayout replyLayout;
    private View replyLine;

    /**
     * Listens for the "action_reply_success" broadcast and hands matching replies to the given
     * adapter. The receiver is stored in replyReceiver so onDestroy can unregister it.
     */
    protected void registerReplyReceiver(BaseAdapter listener, int replyType) {
        replyReceiver = new ReplySuccessReceiver(listener, replyType);
        IntentFilter filter = new IntentFilter("action_reply_success");
        registerReceiver(replyReceiver, filter);
    }

    /**
     * A null reply or null data leaves the list as it is. The first call creates a
     * ReplyRecordAdapter, installs it and registers the reply receiver with type 5. Later calls
     * clear and refill that same adapter, so the receiver is registered once.
     */
    public void showReplies(SDReplyInfo reply) {
        if (reply != null && reply.getData() != null) {
            if (adapter != null) {
                adapter.clear();
                adapter.addAll(reply.getData());
            } else {
                adapter = new ReplyRecordAdapter(this, reply.getData());
                listView.setAdapter(adapter);
                registerReplyReceiver(adapter, 5);
            }
        }
    }

    private ReplySuccessReceiver replyReceiver;

    protected void onItemData(T t) {
    }

    /**
     * Every refresh also reloads the reply list from page 1.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadReplies(true);
    }

    /**
     * Posts to reply/list with bid set to the detail id and type set to the reply type. A refresh
     * always asks for page 1; a load-more asks for the current page index. CrmDetailCallback
     * receives isRefresh to decide between replacing and appending.
     */
    public void loadReplies(boolean isRefresh) {
        if (getReplyType() != 0) {
            String fullUrl = UrlBuilder.create().append("reply").append("list").toString();
            RequestParams params = new RequestParams();
            params.addBodyParameter("bid", String.valueOf(getDetailId()));
            params.addBodyParameter("type", String.valueOf(getReplyType()));
            if (isRefresh) {
                params.addBodyParameter("pageNumber", String.valueOf(1));
            } else {
                params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
            }
            chatHelper.send(fullUrl, params, false, new CrmDetailCallback(this, SDReplyInfo.class, isRefresh));
        }
    }

    /**
     * Writes "label：name" with a full-width colon into the department line.
     */
    public void setLabelText(String label, String name) {
        departmentView.setText(label + "：" + name);
    }

    /**
     * 设置部门数据
     */
    public void setDepartment(String label, long departmentId) {
        // The department name comes from the local database by id; an unknown id shows "label：无".
        SDDepartmentEntity department = daoHelper.findDepartmentById(String.valueOf(departmentId));
        if (department != null) {
            departmentView.setText(label + "：" + department.getDepartmentName());
        } else {
            departmentView.setText(label + "：无");
        }
    }

    /**
     * The date is always formatted. A user found locally gets an avatar URL built from annexWay
     * and the icon, plus their real name. The avatar click is attached only when the top activity
     * is not SDPersonInfoDetailActivity, so tapping it cannot reopen the profile screen that is
     * already on top. An unknown user gets the default head image and no click listener.
     */
    public void setUser(String userId, String date) {
        SDUserEntity entity = userDao.findUser(String.valueOf(userId));
        formView.setText(DateUtil.toDateString(date));
        if (entity != null) {
            String headUrl = AvatarUrlHelper.getAvatarUrl(annexWay, entity.getIcon());
            ImageLoader.getInstance(this).display(headUrl, R.drawable.temp_user_head, avatarView);
            userNameView.setText(entity.getRealName());
            if (!((SDApplication) getApplicationContext()).getTopActivity().getClass().getName().equals(SDPersonInfoDetailActivity.class.getName())) {
                avatarView.setOnClickListener(new CrmDetailClickListener(this, userId));
            }
        } else {
            avatarView.setOnClickListener(null);
            ImageLoader.getInstance(this).display(R.drawable.temp_user_head, avatarView);
        }
    }

    /**
     * 添加详情内容
     */
    public void addDetailRows(LinkedHashMap<String, String> pairs) {
        // Only the first call builds a block; later calls are ignored, even when the first map
        // added no visible rows. Entries keep the LinkedHashMap insertion order, and entries with
        // a null or empty value are skipped.
        if (detailCount == 0) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(0, 10, 0, 0);
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.VERTICAL);
            Set<Map.Entry<String, String>> set = pairs.entrySet();
            for (Map.Entry<String, String> entry : set) {
                if (entry.getValue() != null && !entry.getValue().equals("")) {
                    // A value that SimpleDateFormat can parse from its start with the yyyy-MM-dd
                    // pattern is shown in smaller HTML text; any other value falls through to
                    // plain text in the catch block.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    View child = LayoutInflater.from(this).inflate(R.layout.textview_detils_layout, null);
                    ((TextView) child.findViewById(R.id.tv_left)).setText(entry.getKey() + "：");
                    TextView rightView = (TextView) child.findViewById(R.id.tv_value);

                    // Null and empty values were already filtered above; this line also turns the
                    // literal text "null" into a blank value.
                    String value = entry.getValue() == null || entry.getValue().equals("") || entry.getValue().equals("null") ? "" : entry.getValue();

                    try {
                        formatter.parse(entry.getValue());
                        rightView.setText(Html.fromHtml("<small>" + value + "</small>"));
                    } catch (ParseException e) {
                        rightView.setText(value);
                    }
                    l.addView(child, linearLayoutParams);
                }
            }

            contentLayout.addView(l);
            detailCount++;
        }
    }

    /**
     * 添加还款计划
     */
    public void addPayPlanRow(String name, View.OnClickListener listener) {
        // Unlike addDetailRows, each call appends another row: a disabled TextAndEditView showing
        // the name, with an arrow, whose taps go to the given listener.
        View child = LayoutInflater.from(this).inflate(R.layout.contract_detils_pay_plan_layout, null);
        TextAndEditView v = (TextAndEditView) child.findViewById(R.id.tad_pay_cycle);
        ImageView iv_arrow = (ImageView) child.findViewById(R.id.iv_arrow);
        iv_arrow.setVisibility(View.VISIBLE);
        v.setEnabled(false);
        v.setValue(name);
        v.setOnClickListener(listener);
        contentLayout.addView(child);
    }

    /**
     * 设置抄送人
     */
    public void setSendRange(List<String> ids, long applicantId) {
        // Also sets applicantId, which onOptionClick uses. The applicant is removed from the
        // copied users by equality on SDUserEntity. For example, 3 ids that include the applicant
        // leave 2 users and display "2" plus colleague_number, and 1 remaining user shows that
        // user's real name. Null, empty or fully removed lists hide the row but still set the text
        // to "0" plus colleague_number. The click listener is attached in every case.
        this.applicantId = applicantId;
        if (ids != null && !ids.isEmpty()) {
            sendUsers = userDao.findAllUsersByUserIds(ids.toArray(new String[ids.size()]));
            SDUserEntity self = userDao.findUser(String.valueOf(applicantId));
            if (sendUsers != null && sendUsers.contains(self)) {
                sendUsers.remove(self);
            }
        } else {
            sendUsers = null;
        }
        sendRangeView.setText("");
        if (sendUsers == null || sendUsers.isEmpty()) {
            sendRangeLayout.setVisibility(View.GONE);
            sendRangeView.append("0" + ResourceUtil.getString(this, R.string.colleague_number));
        } else {
            if (sendUsers.size() == 1) {
                sendRangeView.append(sendUsers.get(0).getRealName());
            } else {
                sendRangeView.append(sendUsers.size() + ResourceUtil.getString(this, R.string.colleague_number));
            }
            sendRangeLayout.setVisibility(View.VISIBLE);
        }
        sendRangeLayout.setOnClickListener(new CrmSelectContactListener(this));
    }

    /**
     * Fills the header's record list and reviewer line through the base class overload.
     */
    protected void showRecords(List<Record> records, String role, int identify) {
        showRecords(recordListView, approvalUserView, records, role, identify);
    }
}
