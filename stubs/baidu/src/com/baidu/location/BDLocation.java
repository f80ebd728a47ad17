// Stand-in for the Baidu map/location SDK (not served by any registry): one location fix.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int locType;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, int locType, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** 61 for a GPS fix, 161 for a network fix. */
    public int getLocType() {
        return locType;
    }

    /** The address, only when the option asked for it; otherwise null. */
    public String getAddrStr() {
        return addrStr;
    }
}
