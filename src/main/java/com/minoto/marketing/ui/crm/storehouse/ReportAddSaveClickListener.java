/*
 * When the save control is tapped, asks the add activity's onCancel() whether to proceed. If it
 * returns true, posts a form with the report's ids, fields, approver and copied ids to the
 * storeReport save endpoint, and ReportAddSaveCallback handles the reply.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ReportAddSaveClickListener implements View.OnClickListener {
    final SDCrmStorehouseReportAddActivity activity;

    ReportAddSaveClickListener(SDCrmStorehouseReportAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When onCancel returns false, no request is sent.
        if (activity.onCancel()) {
            String url = UrlBuilder.create().append("storeReport").append("save").toString();
            List<NameValuePair> nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("departmentId", String.valueOf(activity.departmentId)));
            nameValuePairs.add(new BasicNameValuePair("userId", String.valueOf(activity.userId)));
            nameValuePairs.add(new BasicNameValuePair("companyId", String.valueOf(activity.companyId)));
            nameValuePairs.add(new BasicNameValuePair("content", activity.contentView.getContent()));
            // The title view fills the name field, which the report list search filters on.
            nameValuePairs.add(new BasicNameValuePair("name", activity.titleView.getContent()));
            nameValuePairs.add(new BasicNameValuePair("num", activity.numView.getContent()));
            nameValuePairs.add(new BasicNameValuePair("fund", activity.priceView.getContent()));
            nameValuePairs.add(new BasicNameValuePair("remark", activity.contentView.getContent()));
            nameValuePairs.add(new BasicNameValuePair("approvalUserId", String.valueOf(activity.approverId)));
            // copyIds is sent as the raw string with its wrapping characters; the save callback
            // parses that same string, so both sides rely on one format.
            nameValuePairs.add(new BasicNameValuePair("cc", String.valueOf(activity.copyIds)));

            RequestParams ajaxParams = new RequestParams();
            ajaxParams.addBodyParameter(nameValuePairs);
            activity.chatHelper.post(url, ajaxParams, true,
                    new ReportAddSaveCallback(this));
        }
    }
}
