/*
 * Passes the track records from the HTTP reply to the map fragment's handler as a message, so
 * TrackMapHandler draws them in handleMessage on the handler's thread rather than in this
 * callback.
 */
package com.minoto.marketing.ui.person.track;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTrackInfo;

class TrackMapCallback extends BaseHttpCallback {

    final TrackMapFragment mapFragment;

    TrackMapCallback(TrackMapFragment mf, Class cls){
        super(cls);
        mapFragment = mf;
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    @Override
    public void onSuccess(SDResponseInfo sdResponseInfo) {
        SDTrackInfo trackInfo = (SDTrackInfo) sdResponseInfo.getResult();
        Message msg = mapFragment.handler.obtainMessage();
        // msg.obj carries the raw list, and the handler casts it back to List<SDTrackEntity>.
        msg.obj = trackInfo.getData();
        mapFragment.handler.sendMessage(msg);
    }

}
