/*
 * Makes a span of text a click target that hands each click to the wrapped listener, and ignores
 * clicks when that listener is null.
 */
package com.minoto.marketing.audio;

import android.text.style.ClickableSpan;
import android.view.View;

class ClickListenerSpan extends ClickableSpan {
    final ImageLoader adapter;
    final View.OnClickListener listener;

    ClickListenerSpan(ImageLoader adapter, View.OnClickListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
