/*
 * Parses search responses for a search activity as JSON holding a total and a data string. On the
 * first page it builds the list adapter by reflection from the search config's adapter class. It
 * attaches that adapter and a click listener that finishes the activity after a pick, then passes
 * the data to the activity. Refresh only delivers the data. Load-more clears the adapter before
 * delivering and notifies it afterwards. Each path returns the total, or 0 when the JSON cannot be
 * read.
 */
package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.widget.AdapterView;

import com.minoto.marketing.adapter.ListItemAdapter;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultHandler extends LoadMoreHttpCallback {
    final BaseSearchActivity activity;

    SearchResultHandler(BaseSearchActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        int count = 0;
        // Malformed JSON or a missing total or data key throws JSONException, which is caught
        // below and gives 0.
        try {
            JSONObject object = new JSONObject(
                    responseInfo.result.toString());
            count = object.getInt("total");
            String data = object.getString("data");

            // A failure to find or call the constructor is only logged, and the adapter field
            // keeps its previous value.
            try {
                // the configured adapter class takes an extra selection flag in select mode
                Constructor constructor;
                Object[] args;
                if (activity.searchConfig.isSelect()) {
                    constructor = activity.searchConfig.getAdapter()
                            .getConstructor(Activity.class,
                                    boolean.class);
                    args = new Object[]{activity,
                            activity.searchConfig
                                    .isSelect()};
                } else {
                    constructor = activity.searchConfig.getAdapter()
                            .getConstructor(Activity.class);
                    args = new Object[]{activity};
                }
                activity.adapter = (ListItemAdapter) constructor
                        .newInstance(args);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // An adapter class that does not implement OnItemClickListener makes this cast throw.
            AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) activity.adapter;
            activity.listView.setAdapter(activity.adapter);
            activity.listView
                    .setOnItemClickListener(new ItemClickFinishListener(this, listener));
            BaseSearchActivity.deliverResults(activity, data);
        } catch (JSONException e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        int count = 0;
        try {
            JSONObject object = new JSONObject(info.result.toString());
            // Unlike load-more, refresh leaves the adapter's current rows in place.
            count = object.getInt("total");
            String data = object.getString("data");
            BaseSearchActivity.deliverResults(activity, data);
        } catch (JSONException e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        int count = 0;
        try {
            JSONObject object = new JSONObject(info.result.toString());
            count = object.getInt("total");
            String data = object.getString("data");
            // The adapter is emptied before the new data is delivered, and it is redrawn only
            // after delivery.
            activity.adapter.clear();
            BaseSearchActivity.deliverResults(activity, data);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }
}
