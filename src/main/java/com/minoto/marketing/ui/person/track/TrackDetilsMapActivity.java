/*
 * Shows one saved track entry on a map. It reads the entry from the "trackEntity" intent extra and
 * zooms to level 15. If the entry has a position, it places a marker and an orange address label
 * there and animates the map to that point. The map view's lifecycle is forwarded in onPause,
 * onResume and onDestroy.
 */
package com.minoto.marketing.ui.person.track;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDTrackEntity;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹地图界面
 */
public class TrackDetilsMapActivity extends BaseActivity {
	
	private MapView mapView;
	private BaiduMap baiduMap;
	
	private List<LatLng> points = new ArrayList<LatLng>();
	
	private SDTrackEntity trackEntity;
	
	
	@Override
	protected void initViews() {
		// This is null when the activity is started without the extra, and the position block
		// below is then skipped.
		trackEntity = (SDTrackEntity) getIntent().getSerializableExtra("trackEntity");
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("地图");
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		
		// 设置地图初始比例尺
		MapStatusUpdate zoomTo = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(15).build());
		baiduMap.setMapStatus(zoomTo);
		
		// 定义Maker坐标点
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
		if (trackEntity != null && trackEntity.getPosition() != null && !trackEntity.getPosition().equals("")) {
			// Expects the "longitude,latitude" form written by SubmitClickListener. For example,
			// "116.40,39.91" gives longitude "116.40" and latitude "39.91".
			String[] str = trackEntity.getPosition().split(",");
			String longitude = str[0];
			String latitude = str[1];
			
			// LatLng takes latitude first, so the two parts are passed in reverse of their stored
			// order.
			LatLng p = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
			points.add(p);
			
			// 构建MarkerOption，用于在地图上添加Marker
			OverlayOptions option = new MarkerOptions().position(p).icon(bitmap);
			// 构建TextOption，用于在地图上添加地名
			OverlayOptions text = new TextOptions().bgColor(Color.parseColor("#ff5a00")).fontSize(30)
					.fontColor(Color.WHITE).text(trackEntity.getAddress()).position(p);
			// 在地图上添加Marker，并显示
			baiduMap.addOverlay(option);
			baiduMap.addOverlay(text);
			// Centres on the same point as the marker and the label, after the fixed zoom set
			// above.
			MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(p);
			baiduMap.animateMapStatus(status);
			
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.track_detils_map_layout;
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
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

}
