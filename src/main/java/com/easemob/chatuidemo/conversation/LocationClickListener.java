/*
 * Opens the map screen at the coordinates stored on a location message, with the OK string as
 * button text.
 */
package com.easemob.chatuidemo.conversation;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.minoto.marketing.R;
import com.minoto.marketing.util.ResourceUtil;

class LocationClickListener
  implements View.OnClickListener
{
  final MessageAdapter adapter;
  final EMMessage message;

  LocationClickListener(MessageAdapter paramMessageAdapter, EMMessage paramEMMessage)
  {
    this.adapter = paramMessageAdapter;
    this.message = paramEMMessage;
  }

  public void onClick(View paramView)
  {
    Intent i = new Intent(this.adapter.context, BaiduMapActivity.class);
    i.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT, ResourceUtil.getString(this.adapter.context, R.string.ok));
    // Coordinates are stored as string attributes and parsed with Double.valueOf. Missing ones
    // default to "39.92" and "116.40", and a non-numeric value throws NumberFormatException.
    i.putExtra(BaiduMapActivity.EXTRA_LATITUDE, Double.valueOf(this.message.getStringAttribute("latitude", "39.92")));
    i.putExtra(BaiduMapActivity.EXTRA_LONGITUDE, Double.valueOf(this.message.getStringAttribute("longitude", "116.40")));
    this.adapter.context.startActivity(i);
  }
}
