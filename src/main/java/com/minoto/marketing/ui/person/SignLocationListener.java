/*
 * Receives a location fix for the sign screen and fills in its address field.
 */
package com.minoto.marketing.ui.person;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class SignLocationListener implements BDLocationListener {

    public SignLocationListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation) {
        // The client is stopped on the first callback, so one request yields one handled result.
        activity.locationClient.stop();
        // Only result types 61, 161 and 66 fill the address; any result closes the progress dialog.
        if (bdlocation.getLocType() == 61 || bdlocation.getLocType() == 161 || bdlocation.getLocType() == 66) {
            activity.locationView.setValue(bdlocation.getAddrStr());
        }
        activity.progressDialog.dismiss();
    }

    final SignActivity activity;
}
