/*
 * Posts a new text record for a contract. Empty input after trimming is rejected with a prompt.
 * Otherwise the content, contract id, sender id and the client marker "Android" are sent to
 * contract/backrecord/save. NewRecordResponseCallback handles the reply.
 */
package com.minoto.marketing.ui.crm.contract;

import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class NewRecordSubmitClickListener implements View.OnClickListener{

    NewRecordSubmitClickListener(SDContractNewRecordActivity activity) {
        this.activity = activity;
    }

    final SDContractNewRecordActivity activity;

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and sends nothing.
        if (!TextUtils.isEmpty(content)) {
            String reqUrl = UrlBuilder.create().append("contract").append("backrecord").append("save").toString();
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("content", content));
            params.add(new BasicNameValuePair("contractId", String.valueOf(activity.contractId)));
            // The sender id comes from the stored user_id preference, defaulting to an empty
            // string.
            params.add(new BasicNameValuePair("senderId", PreferenceUtil.get(activity, "user_id", "").toString()));
            params.add(new BasicNameValuePair("lz", "Android"));
            RequestParams rp = new RequestParams();
            rp.addBodyParameter(params);
            activity.chatHelper.post(reqUrl, rp, false, new NewRecordResponseCallback(this));
        } else {
            ToastUtil.showShort(activity.getString(R.string.contract_details_record_input_content));
        }
    }
}
