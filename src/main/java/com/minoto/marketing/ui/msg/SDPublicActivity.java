/*
 * Shows a web news page in a WebView, with a bottom menu of three item groups. initViews hides the
 * shared list view, then shows and configures the WebView. It builds the menu map through
 * loadMenuData, hands it to BottomMenu, and only then loads the page. The back key steps through
 * the page history before normal back handling, and onDestroy releases the WebView.
 */
package com.minoto.marketing.ui.msg;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDPublicEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.BottomMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号
 *
 */
public class SDPublicActivity extends BaseActivity {

    private ListView listView;

    private WebView webView;
    private BottomMenu bottomMenu;
    private Map<String, List<String>> menuData;

    private void loadWechatNews() {
        // The address is ServerConfig.omUrl followed by the three segments appended through
        // UrlBuilder; it is loaded once, as the last step of initViews.
        String url = UrlBuilder.create()
                .setBuffer(new StringBuffer(ServerConfig.omUrl))
                .append("pages").append("weixin").append("wxnews.jsp#")
                .toString();
        webView.loadUrl(url);
    }

    private void loadMenuData() {
        // A fresh map is built on each call: each key is a localized group title, and each value
        // holds that group's string-array items in resource order. A HashMap keeps no key order,
        // so the three groups come out in whatever order BottomMenu reads them.
        menuData = new HashMap<String, List<String>>();
        List<String> quickData = new ArrayList<String>();
        String[] quickTemp = this.getResources().getStringArray(
                R.array.quick_data);
        for (String q : quickTemp) {
            quickData.add(q);
        }
        String quickStart = getResources().getString(R.string.quick_start);
        menuData.put(quickStart, quickData);
        List<String> demoData = new ArrayList<String>();
        String[] demoTemp = this.getResources().getStringArray(R.array.show_data);
        for (String d : demoTemp) {
            demoData.add(d);
        }
        String demoShow = getResources().getString(R.string.demo_show);
        menuData.put(demoShow, demoData);
        List<String> helpData = new ArrayList<String>();
        String[] helpTemp = this.getResources().getStringArray(R.array.help_data);
        for (String h : helpTemp) {
            helpData.add(h);
        }
        String helpShow = getString(R.string.help_show);
        menuData.put(helpShow, helpData);
    }

    @Override
    protected void initViews() {
        titleView.setText(getString(R.string.me_business));

        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.icon_account,
                new PublicWechatClickListener(this));
        listView = (ListView) this.findViewById(R.id.lvXList);
        // The shared layout also holds a list view; it is hidden so that only the web view shows.
        listView.setVisibility(View.GONE);
        webView = (WebView) this.findViewById(R.id.public_webView);
        webView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PublicWebViewClient(this));
        // JavaScript is enabled, and overview mode zooms a wide page out to fit the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        bottomMenu = (BottomMenu) this.findViewById(R.id.bottom_menu);
        List<SDPublicEntity> publicList = new ArrayList<SDPublicEntity>();
        SDPublicEntity p = new SDPublicEntity();
        p.setStatus(1);
        publicList.add(p);
        SDPublicEntity p1 = new SDPublicEntity();
        p1.setStatus(0);
        publicList.add(p1);
        // The map must be built before setView, because menuData is null until loadMenuData runs.
        loadMenuData();
        bottomMenu.setView(menuData);
        loadWechatNews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_public;
    }

    @Override
    protected void onDestroy() {
        // webView stays null if initViews never reached findViewById, so it is checked before
        // destroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back in the page history and consumes the key; the activity handles it
        // only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
