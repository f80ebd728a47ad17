/*
 * Paged list backed by the atWork/list endpoint. The base class calls initAdapter and fetchData.
 * fetchData posts the stored user id and page number, and AtMeInWorkCallback handles the
 * SDAtMeInWork response. Taps open a detail through the adapter.
 */
package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AtMeInWorkAdapter;
import com.minoto.marketing.bean.dao.SDAtMeInWorkEntity;
import com.minoto.marketing.bean.receiver.SDAtMeInWork;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SDAtMeInWorkActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener {


    /**
     * Passed to the adapter in createAdapter.
     */
    List<SDAtMeInWorkEntity> entities = new ArrayList<>();
    AtMeInWorkAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0 removes the row at adapter.pendingPosition, which
        // must still name the row to drop.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 0) {
            adapter.removeAt(adapter.pendingPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include header views, so they are subtracted: with one header,
        // position 3 opens entry 2.
        adapter.openDetail(position - listView.getHeaderViewsCount());
    }

    @Override
    protected void initAdapter() {
        setTopTitle("@" + getString(R.string.work_mywork));
        addLeftIconAction(R.drawable.folder_back);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        createAdapter();
    }

    @Override
    protected void fetchData() {
        String url = UrlBuilder.create()
                .append("atWork")
                .append("list")
                .toString();
        com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
        // atuid comes from the stored user_id preference, with the default given to get when it is
        // missing.
        requestParams.addBodyParameter("atuid", (String) PreferenceUtil.get(this, "user_id", ""));
        // pageNumber follows the base class page index, so each fetch asks for the current page.
        requestParams.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        chatHelper.request(url, requestParams, false, new AtMeInWorkCallback(this, SDAtMeInWork.class));

    }

    /**
     * Builds the adapter over entities and attaches it; onItemClick and onActivityResult need it
     * to exist first.
     */
    final void createAdapter() {
        adapter = new AtMeInWorkAdapter(this, entities, R.layout.sd_mysendwork_list_item);
        listView.setAdapter(adapter);
    }
}
