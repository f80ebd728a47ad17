/*
 * Field sign-in screen. It shows a Baidu map, locates the device every second, turns the first fix
 * into an address and lets the user submit that position and address. initViews shows a progress
 * dialog and starts locating. LocationListener writes coordinates and flags into this activity's
 * package fields, and the reverse-geocode callback fills in address, places a marker and dismisses
 * the dialog. SubmitClickListener reads the same fields when the confirm button is tapped, and
 * cancelling the dialog finishes the screen.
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
 * 外勤签到
 * 
 */
public class TrackAddActivity extends BaseActivity implements OnGetGeoCoderResultListener {
	
	// 地图相关
	MapView mapView;
	BaiduMap baiduMap;
	// 定位相关
	private LocationClient locationClient;
	/**
	 * Built with this activity when the field is initialised, so the listener takes its
	 * TrackAddActivity path.
	 */
	private LocationListener locationListener = new LocationListener(this);
	boolean firstLocate = true;// 是否首次定位
	double longitude; // 经度信息
	double latitude; // 纬度信息
	// 逆地理编码获取地址
	GeoCoder geoCoder;
	/**
	 * Written only by the reverse-geocode callback. It is null until then, and set to a fixed
	 * not-found message on failure.
	 */
	String address;
	boolean located;// 是否已经定位
	/**
	 * Created in startLocating, and dismissed either after a good address or by
	 * CancelRetrieveListener.
	 */
	ProgressDialog progressDialog;
	private TextView addressView;

	
	
	/**
	 * Order matters here: mapView, baiduMap and geoCoder must exist before the location client
	 * starts, because every fix uses them.
	 */
	private void startLocating() {
		String stringLoginIng = getResources().getString(R.string.Making_sure_your_location);
		progressDialog = new ProgressDialog(this);
		// Outside taps do not close the dialog, but the back key still cancels it, and
		// CancelRetrieveListener turns that cancel into finishing the activity.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(stringLoginIng);
		progressDialog.setOnCancelListener(new CancelRetrieveListener(this));
		progressDialog.show();
		
		addressView = (TextView) findViewById(R.id.tv_location_address);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// 获取地址
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		// 初始化定位
		locationClient = new LocationClient(this);
		// The listener is registered before the client starts, so the first fix is not missed.
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000); // 每隔1000ms进行一次定位
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void initViews() {
		ToastUtil.setContext(this);
		setTopTitle(getString(R.string.me_track_new));
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.ok), new SubmitClickListener(this));
		startLocating();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_track_add_layout;
	}

	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		// Setting mapView to null makes LocationListener ignore any fix delivered after
		// destruction.
		mapView = null;
		super.onDestroy();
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

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Failure covers a null result, a search error, and a null or empty address. In that case
		// the not-found text is stored and shown, and the progress dialog is not dismissed here.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAddress() == null || result.getAddress().equals("")) {
			address = "抱歉，未能找到结果";
			addressView.setText(address);
		} else {
			// Earlier overlays are cleared, so a single marker marks the geocoded point.
			baiduMap.clear();
			baiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
			address = result.getAddress();
			addressView.setText(address);
			addressView.setVisibility(View.VISIBLE);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}
	

}
