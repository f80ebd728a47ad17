/*
 * Handles taps in the special work report screen's popup menu: position 0 opens
 * SendSpecialWorkReportActivity, position 1 opens a search view over the special work report list,
 * and other positions are ignored.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class ApprovalSpecialWorkReportMenuListener implements OnMenuItemClickListener {
    final ApprovalSpecialWorkReportActivity activity;
    ApprovalSpecialWorkReportMenuListener(ApprovalSpecialWorkReportActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick3(View v, int pos) {
        switch (pos) {
            case 0:
                Intent send = new Intent(activity,SendSpecialWorkReportActivity.class);
                activity.startActivity(send);
                break;
            case 1:
                RequestParams params = new RequestParams();
                // Company id and user id come from preferences with empty-string defaults, and the
                // same user id is sent as both applyUserId and approvelUserId.
                params.addBodyParameter("companyid", PreferenceUtil.get(activity, "company_id", "").toString());
                params.addBodyParameter("applyUserId",PreferenceUtil.get(activity, "user_id","").toString());
                params.addBodyParameter("approvelUserId", PreferenceUtil.get(activity, "user_id", "").toString());

                // The search is set up with the list endpoint, the report adapter's class,
                // applyUserId as the user parameter name, a List<SDWorkReportEntity> type from
                // SpecialWorkReportListTypeToken, and title as the searchable field.
                new SearchUtils()
                        .setUrl(
                                UrlBuilder.create()
                                        .append("specialworkreport")
                                        .append("list")
                                        .toString())
                        .setAdapter(activity.adapter.getClass())
                        .setUserParams("applyUserId")
                        .setListType(new SpecialWorkReportListTypeToken(this).getType())
                        .setCondition(new String[]{"title"})
                        .setParams(params)
                        .startSearchView(activity);

                break;
            default:
                break;
        }
    }
}
