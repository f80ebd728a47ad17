/*
 * Handles the two visit plan list menu items by position. Position 0 opens the add form, and
 * position 1 opens the shared search screen configured for visit plans.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class VisitPlanMenuListener implements OnMenuItemClickListener {

    private final VisitPlanActivity activity;

    VisitPlanMenuListener(VisitPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick3(View v, int positon) {
        switch (positon) {
            case 0: {
                Intent intent = new Intent(activity, VisitPlanAddActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                // Search posts to the same list endpoint with the user id, filters on applyUserId
                // and the title field, reuses the list's adapter class and parses results as
                // List<VisitPlan>.
                RequestParams params = new RequestParams();
                params.addBodyParameter("userId", PreferenceUtil.get(activity, "user_id", "").toString());
                SearchUtils su = new SearchUtils().setUrl(UrlBuilder.create().append("visitApprove").append("list").toString()).setAdapter(activity.adapter.getClass()).setUserParams("applyUserId").setListType(new SearchTypeToken(this).getType()).setCondition(new String[]{"title"}).setParams(params);
                su.startSearchView(activity);
                break;
            }
            // Any other position is ignored.
            default: {
                break;
            }
        }

    }

}
