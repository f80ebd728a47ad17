/*
 * Adds only a constructor, which stores the given context again after BaseItemAdapter's
 * constructor runs.
 */
package com.minoto.marketing.adapter;

import android.content.Context;

import java.util.List;

public abstract class ContextListAdapter<T> extends BaseItemAdapter<T> {
    public ContextListAdapter(Context context, List<T> list) {
        super(context, list);
        this.context = context;
    }
}
