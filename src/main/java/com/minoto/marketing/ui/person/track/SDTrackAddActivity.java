/*
 * Lets the user pick the current place for a new track. On start a spinner dialog is shown while a
 * Baidu location client reports fixes every second, in bd09ll coordinates, to a listener built
 * with this activity. Reverse geocoding results come back through onGetReverseGeoCodeResult, which
 * marks the spot on the map, centres it, shows the address and closes the dialog. The confirm
 * button in the title bar is handled by a separate listener, and the map view is kept in step with
 * the activity's pause, resume and destroy.
 */
package com.minoto.marketing.ui.person.track;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 我的-添加新跟踪
 */
public class SDTrackAddActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    MapView mapView;
    BaiduMap baiduMap;
    GeoCoder geoCoder;
    private LocationClient locationClient;
    private LocationListener locationListener = new LocationListener(this);
    boolean firstLocate = true;
    boolean hasLocation;
    double latitude, longitude;
    private TextView addressText;
    String address;
    ProgressDialog progressDialog;

    /**
     * Looks up the address label and the map view, so it needs the layout already inflated; the
     * dialog goes up before the client starts so it covers the wait for the first fix.
     */
    private void initLocation() {
        String msg = getResources().getString(R.string.Making_sure_your_location);
        progressDialog = new ProgressDialog(this);
        // Only the back key can cancel the dialog, and that cancel goes to LocatingCancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage(msg);
        progressDialog.setOnCancelListener(new LocatingCancelListener(this));
        progressDialog.show();
        // 初始方位
        addressText = (TextView) findViewById(R.id.tv_location_address);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // 定位
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a new fix every 1000 ms, with GPS allowed.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }


    @Override
    protected void initViews() {
        ToastUtil.setContext(this);
        // 设置标题
        setTopTitle( getString( R.string.me_track_new ) );
        addLeftIconAction(R.drawable.folder_back);
        addRightTextButton(getString(R.string.ok), new ConfirmClickListener(this));
        initLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_track_add_layout;
    }


    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is torn down, so no fix arrives for a
        // destroyed map; the map reference is nulled after its own onDestroy.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // 获取反向地址编码结果，返回详细的地址信息，例如经纬度，地址信息，行政地址等
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAddress() == null || result.getAddress().equals("")) {
            address = "抱歉，未能找到结果"; //没有结果以此提示
            addressText.setText(address);
        } else {
            // 在地图上显示覆盖物
            baiduMap.clear();
            // Follows a clear of the map, so only the latest result's marker is shown.
            baiduMap.addOverlay(
                    new MarkerOptions()
                            .position(result.getLocation())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka))
            );
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            address = result.getAddress();
            addressText.setText(address);
            addressText.setVisibility(View.VISIBLE);
            // The dialog is dismissed only here, once a usable address has arrived.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }


}
