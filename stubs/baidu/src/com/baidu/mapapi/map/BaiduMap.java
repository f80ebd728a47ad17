// Stand-in for the Baidu map/location SDK (not served by any registry): the map of a MapView; keeps its overlays, status and location data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mapView;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    MyLocationData myLocationData;
    boolean myLocationEnabled;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public final void clear() {
        overlays.clear();
        mapView.invalidate();
    }

    public final void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        mapView.invalidate();
    }

    /** The stand-in moves at once; there is no animation. */
    public final void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }
}
