// Stand-in for the Baidu map/location SDK (not served by any registry): an icon for a marker, named by a drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
