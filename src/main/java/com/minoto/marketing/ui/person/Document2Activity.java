/*
 * Paged list of the user's documents for one module. initAdapter sets the title, adds a back
 * button handled by DocumentCloseClickListener, reads the "module" extra (0 if absent) and binds
 * the list. fetchData posts user id, company id, module and page index to mydoc/allmydoc, and
 * DocumentListCallback parses the reply as AllmyInfo.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.receiver.AllmyInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Document2Activity extends BaseLoadMoreDataActivity {

    LayoutListAdapter adapter;

    List<SDFileListEntity> documentList = new ArrayList<>();
    private int module;
    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_mydocument;
    }

    @Override
    protected void initAdapter() {
        titleView.setText(getString(R.string.my_document));
        addLeftIconButton(R.drawable.folder_back, new DocumentCloseClickListener(this));
        // module is read before fetchData needs it, and every page request reuses it.
        module = getIntent().getIntExtra("module", 0);
        initList();
    }

    private void initList() {
        // Each call builds a new adapter over the same documentList and stores it in the adapter
        // field.
        listView.setAdapter(adapter = new DocumentFileAdapter(this, this, documentList, R.layout.list_single));
        listView.setOnItemClickListener(new DocumentItemClickListener(this));
    }

    @Override
    protected void fetchData() {
        RequestParams rp = new RequestParams();
        // Both ids are read from stored preferences, with empty-string defaults when a key is
        // missing, rather than from the base class fields.
        rp.addBodyParameter("uid", PreferenceUtil.get(this, "user_id", "").toString());
        rp.addBodyParameter("companyid", PreferenceUtil.get(this, "company_id", "").toString());
        // Numbers become strings by concatenation. For example, page 2 is sent as "2".
        rp.addBodyParameter("module", module + "");
        rp.addBodyParameter("pageNumber", getPageIndex() + "");

        String url = UrlBuilder.create().append("mydoc").append("allmydoc").toString();
        chatHelper.sendRequest(url, rp, false, new DocumentListCallback(this, AllmyInfo.class));
    }

}
