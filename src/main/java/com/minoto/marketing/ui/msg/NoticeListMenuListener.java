package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.adapter.MyReceiveNoticeAdapter;
import com.minoto.marketing.adapter.MySenderNoticeAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

/**
 * 菜单监听
 */
class NoticeListMenuListener implements OnMenuItemClickListener {
    /**
     * Handles the list screen's menu: item 0 adds a notice, item 1 searches the current tab.
     */
    final SDTeamNoticeListActivity activity;

    NoticeListMenuListener(SDTeamNoticeListActivity activity2) {
        activity = activity2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick3(View menuItem, int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(activity, SDTeamNoticeAddAtivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                // A missing company id is sent as an empty string.
                String companyId = (String) PreferenceUtil.getParam(activity,
                        "company_id", "");
                RequestParams params = new RequestParams();
                params.addBodyParameter("companyId", companyId);
                params.addBodyParameter("uid", activity.userId);
                // Tab 0 searches notices through list2 with the receive adapter; the other tab
                // uses list1 with the sender adapter.
                if (activity.selectedTab == 0) {
                    new SearchUtils()
                            .setUrl(
                                    UrlBuilder.create()
                                            .append("notice")
                                            .append("list2")
                                            .toString())
                            .setAdapter(MyReceiveNoticeAdapter.class)
                            .setUserParams("uid")
                            .setListType(new ReceiveNoticeListTypeToken(this).getType())
                            .setCondition(new String[]{"title"})
                            .setParams(params)
                            .startSearchView(activity);
                } else {
                    new SearchUtils()
                            .setUrl(
                                    UrlBuilder.create()
                                            .append("notice")
                                            .append("list1")
                                            .toString())
                            .setAdapter(MySenderNoticeAdapter.class)
                            .setUserParams("uid")
                            .setListType(new SenderNoticeListTypeToken(this).getType())
                            .setCondition(new String[]{"title"})
                            .setParams(params)
                            .startSearchView(activity);
                }
                break;
        }
    }
}
