/*
 * Base activity for business and share screens. onCreate reads share_type (default 0) and bid
 * (default -1) from the launching intent. getShareTitle and getShareTypeTitle map shareType to
 * snapshot labels, and the second also sets showSendButton to false for the listed snapshot types.
 * startActivity and onBackPressed add slide transitions, and showRecords binds approval records
 * into a list and sets the reviewer label.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Record;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.NoScrollWithListView;

import java.util.List;

/**
 * @描述：商务基类
 */
public class BusinessBaseActivity extends AppCompatActivity {
    protected int shareType;
    protected long bid;
    protected boolean showSendButton = true;
    protected boolean allowSend = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareType = getIntent().getIntExtra("share_type", 0);
        bid = getIntent().getLongExtra("bid", -1);
    }

    @Override
    public void onBackPressed() {
        // Sets the slide-out animation for the back navigation that the super call performs.
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
        super.onBackPressed();
    }

    @Override
    public void startActivity(Intent intent) {
        // An intent with neither a component nor an action is not started at all.
        if (intent.getComponent() != null || intent.getAction() != null) {
            super.startActivity(intent);
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }

    /**
     * 获取分享标题
     */
    public String getShareTitle() {
        // This resource title stays for shareType 0 and any value not listed below.
        String title = ResourceUtil.getString(this, R.string.share_detail);
        SDLogUtil.debug("shareType===" + shareType);
        switch (shareType) {
            case 2: // 拜访快照
                title = "拜访快照详情";
                break;
            case 3:  // 采购快照
                title = "采购快照详情";
                break;
            case 4: // 市场快照
                title = "市场快照详情";
                break;
            case 5:  // 销售快照
                title = "销售快照详情";
                break;
            case 6: // 竞争快照
                title = "竞争快照详情";
                break;
            // Case 8 has no break, but it only falls into default, which just breaks, so the title
            // stays "仓库快照详情".
            case 8:
                title = "仓库快照详情";
            default:
                break;
        }

        return title;
    }

    /**
     * 获取发送分享的标题
     */
    public String getShareTypeTitle(boolean isLocalShare, String share) {
        String shareStr = share;
        // For a local share the caller's share text is replaced by the send_share resource string.
        if (isLocalShare) {
            shareStr = ResourceUtil.getString(this, R.string.send_share);
        }

        String newShare = shareStr;
        switch (shareType) {
            case 2: // 拜访快照
                // showSendButton is only ever set to false in this method; for unlisted types it
                // keeps its previous value.
                showSendButton = false;
                newShare = "拜访快照";
                break;
            case 3:  // 采购快照
                showSendButton = false;
                newShare = "采购快照";
                break;
            case 4: // 市场快照
                showSendButton = false;
                newShare =  "市场快照";
                break;
            case 5:  // 销售快照
                showSendButton = false;
                newShare = "销售快照";
                break;
            case 6: // 竞争快照
                showSendButton = false;
                newShare = "竞争快照";
                break;
            case 8: // 仓库快照
                showSendButton = false;
                newShare = "仓库快照";
            default:
                break;
        }

        if (isLocalShare) {
            // Example: a local share with shareType 3 yields "采购快照", which differs from send_share
            // and becomes "发采购快照"; with shareType 0 newShare still equals send_share and gets no
            // prefix.
            if (!newShare.equals(ResourceUtil.getString(this, R.string.send_share))) {
                newShare = "发" + newShare;
            }
        }

        return newShare;
    }

    /**
     * 填充审批列表
     *
     * @param records_listview     审批列表控件
     * @param approvalName         审阅人控件
     * @param records              审批列表list
     * @param approvalName2        审阅人名字
     * @param approvalStatusViewdd 未使用
     */
    protected void showRecords(NoScrollWithListView records_listview, TextView approvalName, List<Record> records, String approvalName2, int approvalStatusViewdd) {
        // For null or empty records the list view's visibility and adapter are left unchanged.
        if (records != null && !records.isEmpty()) {
            records_listview.setVisibility(View.VISIBLE);
            RecordAdapter recordAdapter = new RecordAdapter(this, this, records, R.layout.sd_workcircle_record_item,
                    records);
            records_listview.setAdapter(recordAdapter);
        }

        // The reviewer label is shown even without records; a null name is concatenated as "null".
        approvalName.setVisibility(View.VISIBLE);
        approvalName.setText("审阅人：" + approvalName2);
    }

    public String getSendTitle(boolean isFrendsCircle) {
        // Passes an empty share text, so a non-local share of an unlisted type returns "".
        return getShareTypeTitle(isFrendsCircle, "");
    }
}
