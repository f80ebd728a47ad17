// Stand-in for the Baidu map/location SDK (not served by any registry): where the map looks (centre and zoom level).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {

        private float zoom = 12;

        public Builder() {
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            // the built status names no centre, so applying it keeps the current one
            return new MapStatus(null, zoom);
        }
    }
}
