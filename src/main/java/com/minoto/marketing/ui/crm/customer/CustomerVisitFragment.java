/*
 * Paged list of visit plans for one customer company. initContentView must run first: it creates
 * the user DAO, reads the company id from the arguments and installs the adapter, which also
 * handles item clicks. requestData posts the company id and current page, and
 * CustomerVisitCallback passes each reply to fillPlans, which attaches each plan's local user
 * record before adding the plans.
 */
package com.minoto.marketing.ui.crm.customer;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.VisitPlanAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.VisitPlan;
import com.minoto.marketing.bean.receiver.VisitPlanInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.util.List;

public class CustomerVisitFragment extends BaseLoadMoreFragment {

    private int customerId;
    private int headId;
    VisitPlanAdapter adapter;
    protected SDUserDao userDao5;

    /**
     * Returns 0 for a null or empty page without touching the adapter; otherwise it returns the
     * response total.
     */
    int fillPlans(VisitPlanInfo plans) {
        List<VisitPlan> vps = plans.getData();
        if (vps == null || vps.isEmpty()) return 0;
        if (vps != null) {
            for (int i = 0; i < vps.size(); i++) {
                String userId = String.valueOf(vps.get(i).getApplyUserId());
                // Looks up the applicant by id in the local user store. userDao5 is created only
                // in initContentView, so that method must have run first.
                SDUserEntity localUser = userDao5.findUser(userId);
                vps.get(i).setUserEntity(localUser);
            }
        }
        adapter.addAll(vps);
        // Invalidating after the add makes the list rebuild its rows from the adapter.
        adapter.notifyDataSetInvalidated();
        return plans.getTotal();
    }

    private void requestVisitPlans() {
        String url = UrlBuilder.create().append("visitApprove").append("findVisitByCusId").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("cusCompanyId", String.valueOf(customerId));
        params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
        httpHelper.send(url, params, false, new CustomerVisitCallback(this, VisitPlanInfo.class));
    }

    @Override
    protected void initContentView(View view) {
        userDao5 = new SDUserDao(getActivity());
        Bundle arguments = getArguments();
        customerId = arguments.getInt("cusComId");
        headId = arguments.getInt("headId");

        adapter = new VisitPlanAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_visit_fragment;
    }



    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }


    @Override
    protected void requestData() {
        requestVisitPlans();
    }
}
