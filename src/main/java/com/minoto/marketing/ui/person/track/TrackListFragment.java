/*
 * Shows a paged list of track records from the trackserver track endpoint. The base class asks for
 * data through requestData, which builds a GET with the user, company, page number and optional
 * createTime filter and hands the reply to TrackListCallback. That callback fills the adapter this
 * fragment owns. refresh lets another screen change the filters before reloading.
 */
package com.minoto.marketing.ui.person.track;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.receiver.SDTrackInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TrackListFragment extends BaseLoadMoreFragment {

    TrackListAdapter adapter;
    private String createTime;
    private RequestParams requestParams;

    private void loadTrackList(){
        String url = UrlBuilder.create().append("trackserver").append("track").toString();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", userId));
        // createTime is an optional filter: null or empty sends no createTime parameter at all
        // rather than an empty one.
        if (createTime != null && !createTime.equals(""))
            params.add(new BasicNameValuePair("createTime", createTime));
        params.add(new BasicNameValuePair("companyId", companyId));
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(getCurrentPage())));
        requestParams = new RequestParams();
        requestParams.addQueryStringParameter(params);
        httpHelper.get(url, requestParams, false, new TrackListCallback(this, SDTrackInfo.class));
    }

    /**
     * Sets the filters, then reloads from the first page, as a pull-down refresh does.
     */
    public void refresh(String createTime, String userId){
        this.createTime = createTime;
        this.userId = userId;
        onRefresh();
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected void initContentView(View v) {
        // Creating the adapter only when absent keeps its items if the content view is initialised
        // again.
        if (adapter == null)
            adapter = new TrackListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TrackItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_track_list_layout;
    }

    @Override
    protected void requestData() {
        loadTrackList();
    }

}
