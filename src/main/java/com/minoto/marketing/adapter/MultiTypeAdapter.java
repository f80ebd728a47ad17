/*
 * Lets each item pick its own layout and view type through a MultiTypeSupport; without one it
 * behaves as LayoutListAdapter. getView asks the support for the layout id, obtains a holder for
 * that layout and calls convert.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多类型Item 支持
 */
abstract public class MultiTypeAdapter<T> extends LayoutListAdapter<T> {

    protected MultiTypeSupport<T> typeSupport;

    public MultiTypeAdapter(Context context, List<T> items, MultiTypeSupport<T> typeSupport) {
        super(context, items, -1);
        this.typeSupport = typeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must lie between 0 and getViewTypeCount() - 1, because ListView keys its
        // recycled views by it.
        return typeSupport != null ? typeSupport.getItemViewType(position, items.get(position)):super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if(typeSupport == null)
            itemView = super.getView(position, convertView, parent);
        else{
            int layId = typeSupport.getLayoutId(position, getItem(position));
            CommonViewHolder viewHolder = CommonViewHolder.obtain(context, convertView, parent, layId, position);
            // Unlike LayoutListAdapter.getView, this path does not catch an exception thrown by
            // convert.
            convert(viewHolder, getItem(position), position);
            itemView = viewHolder.getView();
        }
        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        return typeSupport != null ? typeSupport.getViewTypeCount():super.getViewTypeCount();
    }

}
