/*
 * Shows track records on a Baidu map. initView binds the map and starts the first load. loadTrack,
 * which refresh also runs, sends a GET for the user and company with an optional createTime, and
 * TrackMapCallback posts the result to the handler. The handler stores the records in
 * trackEntities, rebuilds points and draws onto baiduMap, so these fields are shared with it and
 * kept package-visible.
 */
package com.minoto.marketing.ui.person.track;

import android.os.Handler;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDTrackEntity;
import com.minoto.marketing.bean.receiver.SDTrackInfo;
import com.minoto.marketing.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TrackMapFragment extends BaseFragment {

    private MapView mapView;
    private String createTime;

    BaiduMap baiduMap;

    List<SDTrackEntity> trackEntities = new ArrayList<SDTrackEntity>();

    List<LatLng> points = new ArrayList<LatLng>();

    /**
     * Handler's no-argument constructor binds it to the looper of the thread that constructs this
     * fragment, and drawing happens there.
     */
    Handler handler = new TrackMapHandler(this);

    private void loadTrack(){
        String url = UrlBuilder.create().append("trackserver").append("track").toString();

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("userId", userId));
        if (createTime != null && !createTime.equals(""))
            params.add(new BasicNameValuePair("createTime", createTime));
        // No pageNumber is sent here, unlike the list fragment's request.
        params.add(new BasicNameValuePair("companyId", companyId));
        RequestParams requestParams = new RequestParams();
        requestParams.addQueryStringParameter(params);
        httpHelper.get(url, requestParams, false, new TrackMapCallback(this, SDTrackInfo.class));

    }

    @Override
    protected void initView(View v) {
        mapView = (MapView) v.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        loadTrack();
    }

    /**
     * Reloads with new filters; each load replaces what the map shows.
     */
    public void refresh(String createTime, String userId) {
        this.createTime = createTime;
        this.userId = userId;
        loadTrack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView gets the fragment's resume, pause and destroy calls forwarded to it, as the
        // Baidu map SDK requires.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_track_map_layout;
    }

}
