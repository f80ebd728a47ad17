package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.minoto.marketing.R;

/**
 * 地图：显示传入的经纬度；或在选点模式（EXTRA_PICK_LOCATION）下定位当前位置，
 * 点按钮把经纬度和地址（"address"）返回给调用者
 */
public class BaiduMapActivity extends Activity implements BDLocationListener {

	/** 按钮上的文字 */
	public static final String EXTRA_BUTTON_TEXT = "button_text";
	/**
	 * Both extras hold bd09ll coordinates, the type the location client is set to.
	 */
	public static final String EXTRA_LATITUDE = "latitude";
	public static final String EXTRA_LONGITUDE = "longitude";
	/** 返回的地址 */
	public static final String EXTRA_ADDRESS = "address";
	/** 为true时定位当前位置并可以返回它 */
	public static final String EXTRA_PICK_LOCATION = "pick_location";

	private MapView mapView;
	private BaiduMap baiduMap;
	private LocationClient locationClient;
	private TextView addressView;
	private Button sendButton;
	private BDLocation lastLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidumap);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		addressView = (TextView) findViewById(R.id.tv_address);
		sendButton = (Button) findViewById(R.id.btn_location_send);

		Intent intent = getIntent();
		String buttonText = intent.getStringExtra(EXTRA_BUTTON_TEXT);
		if (buttonText != null) {
			sendButton.setText(buttonText);
		}
		// In pick mode the button returns the located point. Otherwise it only closes the page.
		final boolean pick = intent.getBooleanExtra(EXTRA_PICK_LOCATION, false);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pick) {
					sendLocation();
				} else {
					finish();
				}
			}
		});
		if (pick) {
			// The button stays disabled until the first fix arrives, so sendLocation always has a
			// lastLocation.
			sendButton.setEnabled(false);
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(this);
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			locationClient.start();
		} else {
			// Missing extras show the point 0, 0.
			showPoint(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
			String address = intent.getStringExtra(EXTRA_ADDRESS);
			if (address != null) {
				addressView.setText(address);
			}
		}
	}

	private void showPoint(double latitude, double longitude) {
		LatLng point = new LatLng(latitude, longitude);
		// Fixes can arrive repeatedly. Clearing first leaves a single marker on the latest point.
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		lastLocation = location;
		showPoint(location.getLatitude(), location.getLongitude());
		addressView.setText(location.getAddrStr());
		sendButton.setEnabled(true);
	}

	private void sendLocation() {
		Intent data = new Intent();
		data.putExtra(EXTRA_LATITUDE, lastLocation.getLatitude());
		data.putExtra(EXTRA_LONGITUDE, lastLocation.getLongitude());
		data.putExtra(EXTRA_ADDRESS, lastLocation.getAddrStr());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView has to be told about each lifecycle step of the activity.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			// Stops location updates that would otherwise keep arriving after the page is gone.
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();
	}
}
