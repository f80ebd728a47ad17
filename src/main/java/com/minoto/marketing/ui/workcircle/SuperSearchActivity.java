/*
 * Runs a keyword search in a WebView. doSearch takes the trimmed input, adds endpoint and
 * companyId, encodes them onto a fixed search address and loads it, while showTips and showWebView
 * swap the tips panel and the WebView. initViews must find the WebView before initWebView, which
 * applies the settings, exposes ActionRouter to page scripts and installs the chrome and page
 * clients. The single-line input, with its search IME action, text watcher and requestThrottle, is
 * wired to listeners that take this activity.
 */
package com.minoto.marketing.ui.workcircle;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.easemob.chatuidemo.utils.CommonUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.support.action.ActionRouter;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.CountDownTimer;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 超级搜索，搜索结果在 WebView 中显示
 */
public class SuperSearchActivity extends BaseActivity {

	WebView webView;
	EditText searchInput;
	ProgressBar progressBar2;

	/**
	 * Created in initViews with a SearchStateListener as its callback.
	 */
	CountDownTimer requestThrottle;

	private LinearLayout tipsContent;

	private Toolbar toolbar;

	Handler handler = new SearchHandler(this);

	private String buildSearchUrl(Map<String, String> searchParams) {
		StringBuilder sb = new StringBuilder();
		sb.append("http://203.0.113.10:8080/SolrSearch/pages/Solrj2/Search.do");
		// Each key and value goes through Uri.encode, so a keyword of a b is sent as a%20b.
		// HashMap gives no fixed order for the pairs.
		if (searchParams.size() > 0) {
			sb.append("?");
			for (Map.Entry<String, String> item : searchParams.entrySet()) {
				sb.append("&");
				sb.append(Uri.encode(item.getKey()));
				sb.append("=");
				sb.append(Uri.encode(item.getValue()));
			}
		}
		return sb.toString();
	}

	final void showWebView() {
		tipsContent.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
	}

	final void showTips() {
		tipsContent.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
	}

	final void doSearch() {
		if (CommonUtils.isNetWorkConnected(this)) {
			// The keyword is trimmed but not checked for emptiness, so a blank box still loads a
			// search.
			String keyword = searchInput.getText().toString().trim();
			Map<String, String> searchParams = new HashMap<String, String>();
			searchParams.put("endpoint", "android");
			searchParams.put("keyword", keyword);
			searchParams.put("companyId", companyId);

			String searchUrl = buildSearchUrl(searchParams);
			SDLogUtil.debug("searchUrl=" + searchUrl);
			webView.loadUrl(searchUrl);
			hideKeyboard();
		} else {
			ToastUtil.showShort(getString(R.string.network_disable));
		}
	}

	private void initWebView() {
		configureWebSettings();
		// Exposes ActionRouter to page JavaScript under the name JavaScriptInterface. On API 17
		// and later, only its @JavascriptInterface methods can be called.
		webView.addJavascriptInterface(new ActionRouter(this), "JavaScriptInterface");
		// 滚动条覆盖在内容内侧
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new SearchWebChromeClient(this));
		webView.setWebViewClient(new SearchWebViewClient(this));
	}

	@Override
	protected void initViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.folder_back);
		toolbar.setNavigationOnClickListener(new SearchCloseListener(this));

		progressBar2 = (ProgressBar) findViewById(R.id.pb);
		progressBar2.setVisibility(View.VISIBLE);

		tipsContent = (LinearLayout) findViewById(R.id.ll_tips_content);
		// Must be assigned before initWebView, which reads webView for its settings and clients.
		webView = (WebView) findViewById(R.id.webView);
		searchInput = (EditText) findViewById(R.id.query);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// 关键:输入框的输入类型是单行模式
		searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SuperSearchTextWatcher(this));

		requestThrottle = new CountDownTimer(1, 1, new SearchStateListener(this));

		initWebView();

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_super_search_activity;
	}

	public void configureWebSettings() {
		WebSettings settings = webView.getSettings();
		// 开启 javascript 设置
		settings.setJavaScriptEnabled(true);
		// 允许 javascript 自动打开窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 关闭webview中缩放按钮
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		// 设置自适应屏幕
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 关闭 HTML5 应用缓存
		settings.setAppCacheEnabled(false);
		// 设置允许访问文件数据
		settings.setAllowFileAccess(true);
		// API 19 及以上自动加载图片
		if (Build.VERSION.SDK_INT >= 19) {
			settings.setLoadsImagesAutomatically(true);
		} else {
			settings.setLoadsImagesAutomatically(false);
		}
		settings.setLightTouchEnabled(true);
		// 开启 DOM storage API 功能
		settings.setDomStorageEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focuses the input again on each resume and puts the caret after any existing text.
		searchInput.requestFocus();
		searchInput.setSelection(searchInput.getText().length());
	}
}
