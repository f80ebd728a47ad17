/*
 * Receives Baidu location fixes and applies them to one of two sign-in screens, chosen by which
 * constructor built the listener. Each fix moves the map's my-location dot, stores longitude and
 * latitude on the screen and marks the screen as located. Only the first fix asks the geocoder for
 * an address and pans the map. The address comes back later through the screen's reverse-geocode
 * callback.
 */
package com.minoto.marketing.ui.person.track;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class LocationListener implements BDLocationListener {
	
	final TrackAddActivity activity;
	/** 旧版添加页；用它构造时 activity 为null */
	final SDTrackAddActivity sdActivity;
	
	public LocationListener(TrackAddActivity activity) {
		this.activity = activity;
		this.sdActivity = null;
	}

	public LocationListener(SDTrackAddActivity activity) {
		this.activity = null;
		this.sdActivity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A non-null sdActivity means the second constructor was used, so activity is null and
		// this path must not touch it.
		if (sdActivity != null) {
			onReceiveLocation(sdActivity, location);
			return;
		}
		// Fixes that arrive after TrackAddActivity.onDestroy has set mapView to null are ignored.
		if (location == null || activity.mapView == null) {
			return;
		}
		
		// Only the position and the accuracy radius come from the fix. Direction is fixed at 0.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(0) // 此处设置开发者获取到的方向信息，顺时针0-360
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locData);
		
		// firstLocate starts true on the activity, and clearing it here means geocoding and
		// panning run once, even though the client delivers a fix every 1000 ms.
		if (activity.firstLocate) {
			activity.firstLocate = false;
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
			activity.baiduMap.animateMapStatus(update);
		}
		
		activity.longitude = location.getLongitude();
		activity.latitude = location.getLatitude();
		// SubmitClickListener checks located before it sends anything. Once set, located stays
		// true for the life of the activity.
		activity.located = true;
	}
	
	
	/**
	 * Performs the same steps for the other screen, which records success in hasLocation instead
	 * of located.
	 */
	private static void onReceiveLocation(SDTrackAddActivity activity, BDLocation location) {
		if (location == null || activity.mapView == null) {
			return;
		}
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(0)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locData);
		if (activity.firstLocate) {
			activity.firstLocate = false;
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
			activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
		}
		activity.longitude = location.getLongitude();
		activity.latitude = location.getLatitude();
		activity.hasLocation = true;
	}
}
