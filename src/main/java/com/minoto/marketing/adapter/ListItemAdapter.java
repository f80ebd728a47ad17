/*
 * Base adapter holding a context, an inflater, the annexWay preference and a list of items; count,
 * item and id all come straight from that list. The mutators change the list in place and do not
 * notify observers, so callers must call notifyDataSetChanged themselves.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.minoto.marketing.util.PreferenceUtil;

import java.util.List;

public abstract class ListItemAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected List<T> items;
    public Context context;

    protected int annexWay;

    public ListItemAdapter(Context context, List<T> items) {
        try {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.items = items;
            // annexWay is read once here, so later changes to the preference are not seen by this
            // adapter.
            annexWay = (Integer) PreferenceUtil.get(this.context, "annexWay", 0);
        } catch (Exception ex) {
        }
    }

    public void clear() {
        this.items.clear();
    }

    public void removeAt(int position) {
        this.items.remove(position);
    }

    public void addAt(T obj, int position) {
        this.items.add(position, obj);
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across inserts or removals.
        return position;
    }
}
