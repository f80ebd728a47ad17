/*
 * Wraps a search result item listener. It forwards each click unchanged, then finishes the search
 * activity, so picking a result closes the screen.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;
import android.widget.AdapterView;

class ItemClickFinishListener implements AdapterView.OnItemClickListener {
    final SearchResultHandler handler;
    final AdapterView.OnItemClickListener listener;

    ItemClickFinishListener(SearchResultHandler handler, AdapterView.OnItemClickListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        listener.onItemClick(parent, view, position, id);
        handler.activity.finish();
    }
}
