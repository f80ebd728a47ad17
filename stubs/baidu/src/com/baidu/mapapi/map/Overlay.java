// Stand-in for the Baidu map/location SDK (not served by any registry): an overlay added to a map.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
