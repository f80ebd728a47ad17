/*
 * Paged list of visit plans with a popup menu for adding and searching. fetchData posts the user
 * id and page number to visitApprove/list. VisitPlanInfoCallback hands each response to
 * bindPlanData, which attaches the applicant's user record to every plan, appends the plans to the
 * adapter and returns the server total. Tapping a row opens VisitPlanDetailActivity for that
 * plan's task.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.VisitPlanAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.VisitPlan;
import com.minoto.marketing.bean.receiver.VisitPlanInfo;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class VisitPlanActivity extends BaseCrmListActivity<VisitPlan> {

    @Override
    public int getListViewId() {
        return R.id.apply_listview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_sale_apply_list;
    }

    @Override
    protected void initAdapter() {
        titleView.setText("拜访计划");
        addLeftIconAction(R.drawable.folder_back);

        // Menu order matters, because VisitPlanMenuListener maps position 0 to add and position 1
        // to search.
        List<MyMenuItem> topItems = new ArrayList<>();
        topItems.add(new MyMenuItem("添加", R.drawable.topmenu_plan));
        topItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        MenuPopupWindow menuDialog = new MenuPopupWindow(this, topItems);
        menuDialog.setOnItemClickListener(new VisitPlanMenuListener(this));
        addRightIconButton(R.drawable.add, new AddMenuClickListener(this, menuDialog));

        initListAdapter();
    }

    private void initListAdapter() {
        adapter = new VisitPlanAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick2(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift list positions. With one header, a tap at position 3 reads adapter
        // item 2.
        int offset = position - listView.getHeaderViewsCount();
        VisitPlan item = adapter.getItem(offset);
        Intent intent = new Intent(this, VisitPlanDetailActivity.class);
        // Both id and bid carry the task id. The detail screen reads "id" to build its show
        // request.
        intent.putExtra("id", item.getTaskId());
        intent.putExtra("bid", item.getTaskId());
        intent.putExtra("approvalUserId", item.getApprovalUserId());
        intent.putExtra("approvalStatus", item.getApprovalStatus());
        startActivityForResult(intent, 0);
    }

    @Override
    protected void fetchData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", PreferenceUtil.get(this, "user_id", "").toString());
        // The page index comes from BaseCrmListActivity, so each request asks for the page it
        // currently tracks.
        params.addBodyParameter("pageNumber", "" + getPageIndex());
        String url = UrlBuilder.create().append("visitApprove").append("list").toString();
        chatHelper.sendRequest(url, params, false, new VisitPlanInfoCallback(this, VisitPlanInfo.class));
    }

    /**
     * Returns the response total, or 0 when the page is null or empty, in which case the adapter
     * is left untouched.
     */
    int bindPlanData(VisitPlanInfo info) {
        List<VisitPlan> sddatas = info.getData();
        if (sddatas != null && !sddatas.isEmpty()) {
            // 填充用户信息
            if (sddatas != null) {
                for (int i = 0; i < sddatas.size(); i++) {
                    String userId = String.valueOf(sddatas.get(i).getApplyUserId());
                    // Each applicant is looked up in the local user store by applyUserId, and the
                    // result is attached to the plan for the row to display.
                    SDUserEntity userEntity = userDao.findUser(userId);
                    sddatas.get(i).setUserEntity(userEntity);
                }
            }
            adapter.addAll(sddatas);
            adapter.notifyDataSetChanged();
            return info.getTotal();
        }

        return 0;
    }
}
