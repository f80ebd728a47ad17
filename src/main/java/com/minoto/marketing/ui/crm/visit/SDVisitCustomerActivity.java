/*
 * Shows the visit plans of the current user, one page per request. fetchData posts the company id,
 * the user id and the page index as body parameters to the visit plan list URL. The response goes
 * to VisitListCallback, and fillVisits appends each returned visit to the adapter after attaching
 * its user from the local user store. formatRemainTime turns a visit's reminder offset into a
 * short label.
 */
package com.minoto.marketing.ui.crm.visit;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.VisitAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.VisitEntity;
import com.minoto.marketing.bean.receiver.VisitCustomerInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.DateFormatUtil;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SDVisitCustomerActivity extends BaseLoadMoreDataActivity {

    LayoutListAdapter<VisitEntity> adapter;
    /**
     * Holds the parameters of the most recent list request; each fetchData call replaces it.
     */
    RequestParams listParams;

    @Override
    public int getListViewId() {
        return R.id.list_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_list_view;
    }

    @Override
    protected void initAdapter() {
        titleView.setText(getString(R.string.visit_plan));
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new AddVisitClickListener(this));
        setupAdapter();

    }

    private void setupAdapter() {
        ArrayList<VisitEntity> dataList = new ArrayList<>();
        this.adapter = new VisitAdapter(this, dataList,
                R.layout.sd_activity_visit_customer_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VisitItemClickListener(this));
    }

    /**
     * Gives the gap between the reminder time and the visit time in the largest whole unit. For
     * example, 30 minutes gives "30分钟", 360 minutes gives "6小时" and 1440 minutes gives "1天".
     * Integer division drops any remainder, so 90 minutes shows "1小时".
     */
    public static String formatRemainTime(VisitEntity visit) {
        String formatedTime = "";
        long tipTime = DateFormatUtil.parseTime("yyyy-MM-dd HH:mm:ss", visit.getTipTime());
        long createTime = DateFormatUtil.parseTime("yyyy-MM-dd HH:mm:ss", visit.getCreateTime());
        long rTime = createTime - tipTime;
        int seconds = (int) (rTime / 1000);
        int minute = seconds / 60;
        int hours = minute / 60;
        int days = hours / 24;

        int beforeYear = Integer.valueOf(visit.getTipTime().substring(0, visit.getTipTime().indexOf("-")));
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (minute < 60) {
            formatedTime = minute + "分钟";
        } else if (hours < 24) {
            formatedTime = hours + "小时";
        } else if (days >= 1) {
            formatedTime = days + "天";
        }

        return formatedTime;
    }

    /**
     * Appends rather than replaces, so each page loaded adds to the rows already shown. A response
     * with no data list leaves the adapter unchanged.
     */
    void fillVisits(VisitCustomerInfo visitCustomerinfo) {

        List<VisitEntity> visitList = visitCustomerinfo.getData();
        if (visitList != null) {
            for (VisitEntity visit : visitList) {
                // The user is looked up by id in the local store, so a visit whose user is not
                // stored locally gets whatever findUser returns for a miss.
                SDUserEntity user = userDao.findUser(String.valueOf(visit.getUserId()));
                visit.setUser(user);
            }
            adapter.addAll(visitList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void fetchData() {
        listParams = new RequestParams();
        listParams.addBodyParameter("companyId", PreferenceUtil.getValue(this, "company_id", "").toString());
        listParams.addBodyParameter("userId", PreferenceUtil.getValue(this, "user_id", "").toString());
        listParams.addBodyParameter("pageNumber", "" + getPageIndex());

        String url = UrlBuilder.create().append("visitPlan").append("list").toString();
        chatHelper2.get(url, listParams, false, new VisitListCallback(this, VisitCustomerInfo.class));
    }

}
