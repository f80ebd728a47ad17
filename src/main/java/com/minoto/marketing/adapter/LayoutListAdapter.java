/*
 * Base for lists in which every row uses one layout. getView obtains a CommonViewHolder for
 * layoutId, passing it convertView, then hands the holder to the subclass's convert together with
 * the item and its position. The add, remove and clear methods edit the items list directly, and
 * none of them asks the list to redraw.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 该ListAdapter 会自己创建CommonViewHolder
 * 只需要关注怎样处理更新UI的业务即可
 */
abstract public class LayoutListAdapter<T> extends BaseItemAdapter<T> {

    /**
     * MultiTypeAdapter passes -1 here because it picks a layout per item.
     */
    protected int layoutId;

    public LayoutListAdapter(Context context, List<T> items, int layoutId) {
        super(context, items);
        this.layoutId = layoutId;
    }

    private CommonViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.obtain(context, convertView, parent, layoutId, position);
    }


    @Override
    public void removeAt(int position) {
        // Removes by index; removeItem below removes by equality instead.
        items.remove(position);
    }

    /**
     * 更新item的时候用于回调修改item属性
     * @param holder holder
     * @param item Item
     * @param position position
     */
    public abstract void convert(CommonViewHolder holder, T item, int position);

    @Override
    public void clear() {
        items.clear();
    }

    /**
     * 移除指定对象
     * @param item Item
     */
    public void removeItem(Object item) {
        items.remove(item);
    }

    @Override
    public void addAt(T item, int position) {
        items.add(position, item);
    }

    @Override
    public void addAll(List<T> itemsSource) {
        items.addAll(itemsSource);
    }

    @Override
    public List<T> getItems() {
        return items;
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
        // Ids are positions, so they do not stay stable across edits.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = createViewHolder(position, convertView, parent);
        // A failure in convert is printed and swallowed, so the row is still returned, possibly
        // only partly bound.
        try {
            convert(viewHolder, getItem(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder.getView();
    }
}
