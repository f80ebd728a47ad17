/*
 * Draws one load of track records on the fragment's Baidu map when TrackMapCallback posts them.
 * For each record with a position it adds a marker and an address label and pans the camera there,
 * so the camera ends on the last drawn record. Then it joins the parsed points into one polyline.
 */
package com.minoto.marketing.ui.person.track;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDTrackEntity;

import java.util.List;

class TrackMapHandler extends Handler{

    final TrackMapFragment mapFragment;

    TrackMapHandler(TrackMapFragment mf){
        mapFragment = mf;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The received list replaces the fragment's trackEntities rather than merging with it.
        mapFragment.trackEntities = (List<SDTrackEntity>) msg.obj;

        // The map and the collected points are cleared before each load is drawn.
        mapFragment.baiduMap.clear();
        mapFragment.points.clear();

        for (SDTrackEntity trackEntity : mapFragment.trackEntities){
            // The icon descriptor is built for every record, including those skipped below.
            BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
            // Records with a null or empty position are skipped, so they add no marker and no
            // point to the line.
            if (trackEntity.getPosition() != null && !trackEntity.getPosition().equals("")){
                // position is read as two comma-separated numbers. The second becomes the latitude
                // and the first the longitude, as the LatLng arguments show.
                String[] positions = trackEntity.getPosition().split(",");
                String lac = positions[0];
                String lng = positions[1];
                LatLng latLng = new LatLng(Double.parseDouble(lng), Double.parseDouble(lac));
                // Points are collected in the fragment for this load only.
                mapFragment.points.add(latLng);
                MarkerOptions options = new MarkerOptions().position(latLng).icon(bdA);

                // 添加文字
                TextOptions textOptions = new TextOptions().bgColor(Color.parseColor("#ff5a00"))
                        .fontSize(30).fontColor(Color.WHITE).text(trackEntity.getAddress()).position(latLng);

                mapFragment.baiduMap.addOverlay(options);
                mapFragment.baiduMap.addOverlay(textOptions);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                mapFragment.baiduMap.animateMapStatus(mapStatusUpdate);
            }
        }

        // A line needs two or more parsed points.
        if (mapFragment.points.size() >= 2) {
            // points keeps record order, so the line follows the order the server returned.
            OverlayOptions polylineOptions = new PolylineOptions().points(mapFragment.points).
                    color(Color.parseColor("#ff5a00")).width(10);
            mapFragment.baiduMap.addOverlay(polylineOptions);

        }
    }
}
