/*
 * Shows the current user's visit applications as a paged list, builds each row from a VisitApply,
 * and opens a detail screen when a row is tapped. The base class drives the calls: initAdapter
 * sets up the title bar, the adapter and the type names, and fetchData posts the page number and
 * user id to the visitApprove/list endpoint. Each successful response is appended through
 * showVisitApplies. onListReady registers a receiver for approval type "9" whose callback calls
 * onRefresh.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.VisitApply;
import com.minoto.marketing.bean.receiver.VisitApplyInfo;
import com.minoto.marketing.request.SDRequestCallBack;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.ApprovalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 拜访申请列表
 */
public class VisitApplyActivity extends BaseLoadMoreDataActivity {

    /**
     * Shared by every row; holds list items appended page by page through addAll.
     */
    LayoutListAdapter<VisitApply> adapter;
    /**
     * Filled in initAdapter after initListAdapter. Rows read it only when they render, so the order
     * is safe there.
     */
    String[] visitTypes;

    /**
     * One buffer serves the approval text of every row; convert clears it with setLength(0) before
     * handing it to ApprovalUtil.
     */
    StringBuilder textBuilder = new StringBuilder();

    /**
     * Creates the adapter over an empty list and attaches it together with the click handler;
     * items arrive later through showVisitApplies.
     */
    private void initListAdapter() {
        List<VisitApply> data = new ArrayList<>();
        adapter = new LayoutListAdapter<VisitApply>(this, data, R.layout.activity_visit_apply) {
            @Override
            public void convert(CommonViewHolder holder, VisitApply item, int position) {
                // Type codes are 1-based and visitapply_type is 0-based, so type 1 shows the first
                // name and type 3 the third.
                holder.setText(R.id.tv_apply_type, visitTypes[item.getType() - 1]);
                holder.setText(R.id.tv_apply_remark, item.getRemark());
                // Cleared here because the builder is shared by all rows and ApprovalUtil builds
                // the status text into it.
                textBuilder.setLength(0);
                holder.setText(R.id.tv_approval_status, ApprovalUtil.getApproveStatusDesprition(VisitApplyActivity.this, item.getApprovalStatus(),
                        textBuilder, item.getApprovalUserId(), item.getApprovalUserName()));
                holder.setText(R.id.tv_visit_customer, item.getCusCompanyName());
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of adapter positions here, so a tap at position 1
                // opens item 0.
                VisitApply applyItem = adapter.getItem(position - 1);
                Intent intent = new Intent(VisitApplyActivity.this, VisitApplyDetailActivity.class);
                // VisitApplyDetailActivity reads the item back under the same "item" key as a
                // serializable extra.
                intent.putExtra("item", applyItem);
                startActivity(intent);
            }
        });
    }

    private void showVisitApplies(VisitApplyInfo response) {
        // A response without data leaves the list unchanged; a non-null empty list still goes
        // through addAll and a redraw.
        if (response.getData() == null) return;
        List<VisitApply> datas = response.getData();
        // Appends rather than replaces, so each page is added after the rows already loaded.
        adapter.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getListViewId() {
        return R.id.list_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_list_view;
    }

    @Override
    protected void onListReady() {
        // 接收审批动作发送的广播
        receiver = ApprovalUtil.registerApproveReceiver(this, "9", new ApprovalUtil.OnApproveListener() {
            @Override
            public void onApproveSuccess() {
                // Reloads the list when an approval of type "9" succeeds; the detail screen uses
                // the same code for its dialog and receiver.
                onRefresh();
            }
        });
    }

    @Override
    protected void initAdapter() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.visit_apply));
        // The add screen is started with startActivity, so no result comes back to this screen.
        addRightIconButton(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VisitApplyActivity.this, VisitApplyAddActivity.class));
            }
        });

        initListAdapter();
        visitTypes = getResources().getStringArray(R.array.visitapply_type);
    }

    @Override
    protected void fetchData() {
        String requestUrl = UrlBuilder.create().append("visitApprove")
                .append("list").toString();
        // 参数
        List<NameValuePair> pairs = new ArrayList<>();
        // The page number comes from the base class and is sent as a string field.
        pairs.add(new BasicNameValuePair("pageNumber", getPageIndex() + ""));
        pairs.add(new BasicNameValuePair("userId", userId));
        RequestParams params = new RequestParams();
        params.addBodyParameter(pairs);

        // Only a successfully parsed VisitApplyInfo reaches showVisitApplies; nothing is done here
        // on any other outcome.
        chatHelper2.post(requestUrl, params, false,
                new SDRequestCallBack<VisitApplyInfo>(VisitApplyInfo.class) {

                    @Override
                    protected void onObjectSuccess(VisitApplyInfo info) {
                        showVisitApplies(info);
                    }
                });
    }
}
