/*
 * Paged list of payment-back records for the contract given by the "contractId" extra. Each
 * fetchData call posts the contract id and current page number to contract/back/list, and
 * BackRecordListLoader reads the reply as SDBackRecordInfo. setupAdapter binds the shared records
 * list to the list view. Item clicks, the edit/delete menu and the add button go to listener
 * classes built with this activity, and deleteRecord posts to contract/back/delete/{id}.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDBackRecord;
import com.minoto.marketing.bean.receiver.SDBackRecordInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDContractBackRecordListActivity extends BaseLoadMoreDataActivity {

    DictionaryDao dictionaryDao;
    LayoutListAdapter<SDBackRecord> adapter;
    List<SDBackRecord> records = new ArrayList<SDBackRecord>();

    /**
     * The adapter wraps the same records list the loader fills, so that list must be changed in
     * place, not replaced.
     */
    final void setupAdapter() {
        adapter = new BackRecordListAdapter(this, this, records, R.layout.activity_back_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BackRecordItemClickListener(this));
    }

    /**
     * Shows edit and delete as items 0 and 1; BackRecordItemDialogListener gets the chosen item
     * together with the list position.
     */
    void showItemMenu(final int position, Context context) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);

        builder.setTitle(R.string.operate);
        builder.setItems(
                new String[] { getString(R.string.edit), getString(R.string.del) },
                  new BackRecordItemDialogListener(this, position));
        builder.create().show();
    }

    void deleteRecord(long id) {
        String UrlString = UrlBuilder.create().append("contract").append("back").append("delete")
                .append(String.valueOf(id)).toString();

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        // Unlike the form screen's delete, this request passes false as its third argument.
        chatHelper.post(UrlString, requestParams, false, new BackRecordListDeleteCallback(this));
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void initAdapter() {
        dictionaryDao = new DictionaryDao(this);
        titleView.setText(R.string.backrecord);
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new BackRecordAddClickListener(this));
    }

    @Override
    protected void fetchData() {
        String UrlString = UrlBuilder.create().append("contract").append("back").append("list").toString();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The contract id falls back to 0 when the extra is missing.
        params.add(new BasicNameValuePair("contractId", String.valueOf(getIntent().getIntExtra("contractId", 0))));
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        // Loaded through chatHelper2, not chatHelper as the other requests on these screens.
        chatHelper2.post(UrlString, requestParams, false, new BackRecordListLoader(this, SDBackRecordInfo.class));
    }
}
