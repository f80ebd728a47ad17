/*
 * Supplies the view type count, each item's view type and each item's layout to MultiTypeAdapter.
 */
package com.minoto.marketing.adapter;

/**
 * 不同类型的Item 的支持
 */
public interface MultiTypeSupport<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int position, T t);
}
