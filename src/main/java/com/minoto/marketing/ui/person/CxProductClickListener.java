/*
 * Requests a product link by posting to the cxCfg/findByKey endpoint through the detail activity's
 * chat helper, with CxProductCallback handling the reply.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;

class CxProductClickListener implements View.OnClickListener {

    CxProductClickListener(CXProductDetailActivity cxproductdetailactivity) {
        activity = cxproductdetailactivity;
    }

    @Override
    public void onClick(View view) {
        String s = UrlBuilder.create().append("cxCfg").append("findByKey").toString();
        RequestParams requestparams = new RequestParams();
        // productType chooses the _key parameter: 1 gives YX_ANDROID, 2 gives BG_ANDROID, 3 gives
        // YW_ANDROID and 4 gives SH_ANDROID. Any other value sends the request with no _key at
        // all.
        switch (activity.productType) {
            case 1:
                requestparams.addQueryStringParameter("_key", "YX_ANDROID");
                break;
            case 2:
                requestparams.addQueryStringParameter("_key", "BG_ANDROID");
                break;
            case 3:
                requestparams.addQueryStringParameter("_key", "YW_ANDROID");
                break;
            case 4:
                requestparams.addQueryStringParameter("_key", "SH_ANDROID");
                break;
        }
        activity.chatHelper.post(s, requestparams, true, new CxProductCallback(this));
    }

    final CXProductDetailActivity activity;
}
