/*
 * Maps a tapped personal-app row to a server page shown in the generic purchase screen. The item's
 * name selects the path, pos 7 is always passed, and the activity's user and company ids are
 * appended as query parameters. Most names also pass the name itself as the title extra.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.msg.salecrm.SDPublicPurchaseActivity;

class AppPersonalItemClickListener implements AdapterView.OnItemClickListener {

    private final SDAppPersonalListActivity activity;

    AppPersonalItemClickListener(SDAppPersonalListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ListView position counts header rows, so the header count is removed before indexing
        // the activity's app list. The index is valid only for rows below the headers.
        int position2 = position - activity.listView.getHeaderViewsCount();
        Intent intent = new Intent(activity, SDPublicPurchaseActivity.class);
        String url;
        SDApp sdApp = (SDApp) activity.apps.get(position2);
        intent.putExtra("pos", 7);
        // A String switch compares with equals, so a name must match a case exactly. The second
        // case sets no title extra, and an unmatched name gets only the base path.
        switch (sdApp.getName()) {
            case "简历分享":
                url = "http://203.0.113.10/main/" + "resume/app/showMyorder.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "工作安排":
                url = "http://203.0.113.10/main/" + "jobplan/app/showJobplan.do?";
                break;
            case "差旅计划":
                url = "http://203.0.113.10/main/" + "travelplan/app/showTravelplan.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "客户拜访":
                url = "http://203.0.113.10/main/" + "cusrsee/app/show_ssvisit.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "促销计划":
                url = "http://203.0.113.10/main/" + "saleplan/app/showSaleplanPage.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "公共关系":
                url = "http://203.0.113.10/main/" + "relation/app/showRelationPage.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "关怀模板":
                url = "http://203.0.113.10/main/" + "wish/app/showishPage.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "我的提醒":
                url = "http://203.0.113.10/main/" + "message/app/showMessage.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            case "业绩管理":
                url = "http://203.0.113.10/main/" + "perfmanage/app/showPerfmanage.do?";
                intent.putExtra("title", sdApp.getName());
                break;
            default:
                url = "http://203.0.113.10/main/";
                break;
        }
        // The parameters are joined directly onto the url: for user 12 and company 3, a case url
        // ending in "?" becomes that url followed by user_id=12&company_id=3.
        intent.putExtra("url", url + "user_id=" + activity.userId + "&company_id=" + activity.companyId);
        activity.startActivity(intent);
    }
}
