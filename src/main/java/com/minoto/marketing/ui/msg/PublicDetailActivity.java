/*
 * Screen with a back icon and the business title that shows a bundled HTML page in a WebView.
 */
package com.minoto.marketing.ui.msg;

import android.webkit.WebView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

public class PublicDetailActivity extends BaseActivity {
    private WebView webView;
    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.me_business));
        webView = (WebView) findViewById(R.id.webView);
        // The android_asset path reads from the app's assets, so news.html must be packaged there.
        webView.loadUrl("file:///android_asset/news.html");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_detail;
    }
}
