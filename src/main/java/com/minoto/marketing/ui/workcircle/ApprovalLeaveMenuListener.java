/*
 * Handles taps in the leave screen's popup menu: position 0 opens SendLeaveActivity, position 1
 * opens a search view over the holiday list, and any other position does nothing.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

class ApprovalLeaveMenuListener implements OnMenuItemClickListener {
    final ApprovalLeaveActivity activity;
    ApprovalLeaveMenuListener(ApprovalLeaveActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick3(View v, int pos) {
        switch (pos) {
            case 0:
                Intent send = new Intent(activity,SendLeaveActivity.class);
                activity.startActivity(send);
                break;
            case 1:
                RequestParams params = new RequestParams();
                // The current user id comes from preferences, defaulting to an empty string, and
                // is sent as the userId body parameter of the search request.
                params.addBodyParameter("userId", PreferenceUtil.get(activity, "user_id", "").toString());


                // SearchUtils gets the list endpoint, the leave adapter's class, applyUserId as
                // the user parameter name, a LeaveListTypeToken type for List<SDLeaveEntity>, and
                // title as the searchable field.
                new SearchUtils()
                        .setUrl(
                                UrlBuilder.create()
                                        .append("holiday")
                                        .append("list")
                                        .toString())
                        .setAdapter(activity.leaveAdapter.getClass())
                        .setUserParams("applyUserId")
                        .setListType(new LeaveListTypeToken(this).getType())
                        .setCondition(new String[]{"title"})
                        .setParams(params)
                        .startSearchView(activity);

                break;

            default:
                break;
        }
    }
}
