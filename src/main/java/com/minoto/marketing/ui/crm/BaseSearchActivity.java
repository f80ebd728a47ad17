/*
 * Generic search screen configured by a SearchUtils passed as the serializable extra "s".
 * SearchUtils supplies the URL, base params, condition keys, adapter class, result list type and
 * the JSON field that holds a user id. The editor's search action calls search(), which resets the
 * list and loads page 0. fetchData sends the trimmed query under every condition key, and
 * SearchResultHandler passes the JSON back through deliverResults. parseResults converts that JSON
 * into list items, attaches local users and adds the items to the adapter.
 */
package com.minoto.marketing.ui.crm;

import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AnnouncementAdapter;
import com.minoto.marketing.adapter.ListItemAdapter;
import com.minoto.marketing.bean.dao.BaseUserName;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseSearchActivity extends BaseLoadMoreDataActivity {
    private Toolbar toolbar;
    private View resultContainer;
    ListItemAdapter adapter;
    /**
     * Swallows the first fetchData call, so nothing is requested before the user searches.
     */
    private boolean firstLoad = true;
    private EditText queryEdit;
    SearchUtils searchConfig;

    private void initToolbar2() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.folder_back);
        toolbar.setNavigationOnClickListener(new SearchBackClickListener(this));
        queryEdit = (EditText) findViewById(R.id.query);
        queryEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        queryEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }


    private void showResultContainer() {
        resultContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Offline, only a toast is shown and the current results stay. Online, the list is reset and
     * the result area shown before loading page 0.
     */
    final void search() {
        if (com.easemob.chatuidemo.utils.CommonUtils.isNetWorkConnected(this)) {
            resetList();
            showResultContainer();
            loadData(0);
            hideKeyboard();
        } else {
            ToastUtil.showLong(getString(R.string.network_disable));
        }
    }

    // 供搜索结果回调调用
    static void deliverResults(BaseSearchActivity activity, String result) {
        activity.parseResults(result);
    }

    /**
     * Each item must be a BaseUserName when getUserParams is set. The raw JSON is parsed a second
     * time as an array, and element i supplies the user id for list item i, since both come from
     * the same array. A JSONException stops attaching users to the remaining items, but the whole
     * list is still added.
     */
    private void parseResults(String result) {
        List list = (List) helper.fromJson(result, searchConfig.getListType());
        if (searchConfig.getUserParams() != null && list != null) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(result);
                for (int i = 0; i < list.size(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                    String userId = jsonObject.getString(searchConfig.getUserParams());
                    SDUserEntity userEntity = userDao.findUser(userId);
                    ((BaseUserName) list.get(i)).setUserEntity(userEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adapter.addAll(list);
    }

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_search_refresh_activity;
    }

    @Override
    protected void initAdapter() {
        // Read before anything else because fetchData and parseResults depend on it.
        searchConfig = (SearchUtils) getIntent().getSerializableExtra("s");
        resultContainer = findViewById(R.id.rl_contain);
        resultContainer.setVisibility(View.GONE);
        initToolbar2();
    }


    @Override
    protected void fetchData() {
        if (!firstLoad) {
            String searchUrl = searchConfig.getUrl();
            RequestParams requestParams = searchConfig.getParams();

            // Every condition key receives the same trimmed query; a blank query adds no condition
            // parameters.
            for (int i = 0; i < searchConfig.getCondition().length; i++) {
                if (!queryEdit.getText().toString().trim().equals("")) {
                    requestParams.addBodyParameter(searchConfig.getCondition()[i], queryEdit.getText().toString().trim());
                }
            }
            // AnnouncementAdapter results use the page parameter "pageNo"; every other adapter
            // uses "pageNumber".
            if (searchConfig.getAdapter().equals(AnnouncementAdapter.class)) {
                requestParams.addBodyParameter("pageNo", "" + getPageIndex());
            } else {
                requestParams.addBodyParameter("pageNumber", "" + getPageIndex());
            }
            chatHelper.send(searchUrl, requestParams, false, new SearchResultHandler(this));
        } else {
            firstLoad = false;
        }
    }
}
