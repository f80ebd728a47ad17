package com.minoto.marketing.ui.crm;

import android.content.BroadcastReceiver;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.ui.base.BaseXListViewActivity;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ListStatusManager;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.NoScrollWithListView;
import com.minoto.marketing.view.dialog.OptionDialog;

import java.util.List;

public abstract class BaseDetailActivity extends BaseXListViewActivity {

    protected SimpleDraweeView headerImage;
    protected TextView userNameView;
    protected TextView formView;
    protected TextView typeView;
    protected TextView approvalStatusView;
    protected TextView companyView;
    protected TextView contentView;
    protected TextView replyView;
    protected LinearLayout bottomLayout;
    protected TextView companyLeftView;
    protected TextView endView;
    protected BroadcastReceiver receiver;
    protected ListStatusManager listHelper;
    protected View headerView;
    protected NoScrollWithListView recordList;
    protected OptionDialog approveDialog;
    private StringBuilder statusBuilder;
    private String userId;
    boolean isFirstLoad = true;

    @Override
    public int getListViewId() {
        return R.id.xListView;
    }

    @Override
    public void onRefresh() {
        if (isFirstLoad) {
            refreshList();
        } else {
            { needReload = true; reloadData(); }
        }
    }

    @Override
    public void onLoadMore() {
    }

    void refreshList() {
        isFirstLoad = false;
        loadDetail();
        onLoadComplete();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBuilder = new StringBuilder();
        listView.setPullLoadEnable(false);
        listHelper = new ListStatusManager(this, listView);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new RefreshListener(this));
        userId = (String) PreferenceUtil.get(this, "user_id", "");
        addLeftIconAction(R.drawable.folder_back);
        headerView = LayoutInflater.from(this).inflate(R.layout.sd_market_approval_detail, null);
        listView.addHeaderView(headerView);
        listView.setAdapter(null);
        headerView.setVisibility(View.GONE);
        userNameView = (TextView) headerView.findViewById(R.id.tv_user_name);
        formView = (TextView) headerView.findViewById(R.id.tv_form);
        typeView = (TextView) headerView.findViewById(R.id.tv_type);
        typeView.setVisibility(View.GONE);
        approvalStatusView = (TextView) headerView.findViewById(R.id.tv_approval_status);
        companyView = (TextView) headerView.findViewById(R.id.tv_cusCompany);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        replyView = (TextView) findViewById(R.id.tv_reply);
        headerImage = (SimpleDraweeView) headerView.findViewById(R.id.iv_header_img);
        recordList = (NoScrollWithListView) headerView.findViewById(R.id.lv_record);
        companyLeftView = (TextView) headerView.findViewById(R.id.tv_com_left);
        endView = (TextView) headerView.findViewById(R.id.tv_end);

        replyView.setText("批复");
        bottomLayout = (LinearLayout) findViewById(R.id.layBottom);
        replyView.setOnClickListener(new ReplyClickListener(this));
        setupSubViews();
    }

    boolean needReload;

    protected abstract void setupSubViews();

    protected abstract void reloadData();

    protected abstract void loadDetail();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_detail_activity;
    }

    protected abstract void loadRecords();

    protected void loadHeadImage(String headUrl) {
        String imageUrl = AvatarUrlHelper.getAvatarUrl(annexWay, headUrl);
        ImageLoader.getInstance(this).displayImage(imageUrl, R.drawable.temp_user_head, headerImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiverSafely(receiver);
            receiver = null;
        }
    }

    protected void setApproveStatus(int status, long salesmanId, String statusText, String approveSubmitText) {
        statusBuilder.delete(0, statusBuilder.length());
        if (status == 2) {
            statusBuilder.append("<font color=\"#F19F2C\">" + statusText + ResourceUtil.getString(this, R.string.approval_already) + "</font>");
        } else {
            statusBuilder.append(ResourceUtil.getString(this, R.string.submit_wait)).append("<font color=\"#F19F2C\"> 待" + statusText).append(ResourceUtil.getString(this, R.string.approval) +"</font>");
        }
        approvalStatusView.setText(Html.fromHtml(approveSubmitText + "," + statusBuilder.toString()));
        if (status == 2 || !(String.valueOf(salesmanId).equals(userId))) {
            bottomLayout.setVisibility(View.GONE);//隐藏
        } else {
            bottomLayout.setVisibility(View.VISIBLE);//展示
        }
    }

    protected void showApproveDialog(final int approveStatus, final long id, final int actionResId) {
        if (approveDialog == null) {
            approveDialog = new OptionDialog(this, new String[]{
                    ResourceUtil.getString(this, R.string.agree),
                    ResourceUtil.getString(this, R.string.disagress)
            }, new ApproveClickListener(this, approveStatus, actionResId, id));
        }
        approveDialog.showDialog();
    }

    protected void showRecords(List<Record> records) {
        if (records == null || records.isEmpty()) {
            recordList.setVisibility(View.GONE);
        } else {
            recordList.setVisibility(View.VISIBLE);
            RecordListAdapter recordListAdapter = new RecordListAdapter(this, this, records, R.layout.sd_workcircle_record_item);
            recordList.setAdapter(recordListAdapter);
        }
    }
}
