/*
 * Caches one city row's name and header views so that a recycled row needs no new lookups.
 */
package com.minoto.marketing.adapter;

import android.widget.TextView;

class CityViewHolder {
    public TextView nameView;
    public TextView headerView;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }

}
