/*
 * Filters an adapter's items in two passes and pushes the result back into that adapter.
 * performFiltering first keeps each item whose named String field, read by reflection, contains
 * the query. It then appends any item returned by the subclass's filterItems that is not already
 * present. publishResults notifies the optional listener and, for a non-null list, replaces the
 * adapter's items and refreshes it. Empty queries show either the full source list or an empty
 * list, depending on showAllWhenEmpty.
 */
package com.minoto.marketing.util.filter;

import android.widget.Filter;

import com.minoto.marketing.adapter.ListItemAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class EntityFilter<T> extends Filter {

    // 需要查询的属性名(暂只支持String类型)
    private String filterAttrName;

    // 原始列表
    private List<T> sourceItems;

    // 综合监听器
    private com.minoto.marketing.util.filter.FilterListener listener;

    // 综合查询适配器
    private ListItemAdapter adapter;

    // 查询后的结果
    private List<T> filteredItems = new ArrayList<>();

    // 为空时是否展示所有数据，默认为true
    private boolean showAllWhenEmpty = true;

    public EntityFilter(ListItemAdapter<T> adapter, String filterAttrName) {
        this.filterAttrName = filterAttrName;
        this.adapter = adapter;
        // sourceItems keeps the list object the adapter returned at construction, and every later
        // filtering run searches that object.
        this.sourceItems = adapter.getItems();
        this.allItems.addAll(sourceItems);
    }

    /**
     * 过滤Item,以便进行进一步的处理
     *
     * @param originalItems 原始的List
     * @param prefix        查询的首字符
     */
    public abstract List<T> filterItems(List<T> originalItems, CharSequence prefix);

    public void setListener(com.minoto.marketing.util.filter.FilterListener listener) {
        this.listener = listener;
    }

    public void setShowAllWhenEmpty(boolean showAllWhenEmpty) {
        this.showAllWhenEmpty = showAllWhenEmpty;
    }

    private List<T> allItems = new ArrayList<>();

    /**
     * 获取查询的过滤结果
     *
     * @param prefix 查询关键字
     */
    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();

        // The same result list is reused across runs and emptied at the start of each one.
        filteredItems.clear();

        if ("".equals(prefix) && showAllWhenEmpty) {
            // 当为空的时候，展示所有的
            results.values = sourceItems;
        } else if ("".equals(prefix)) {
            results.values = filteredItems;
        } else {
            // 遍历所有的item。取出其相应的属性
            for (T entity : sourceItems) {
                String value;
                Field filterField;
                try {
                    // getDeclaredField only sees fields declared on the entity's own class, not
                    // inherited ones. A missing field throws and is caught below, so that entity
                    // is skipped.
                    filterField = entity.getClass().getDeclaredField(filterAttrName);
                    filterField.setAccessible(true);
                    Object filterObject = filterField.get(entity);
                    if (filterObject != null) {
                        if (filterObject instanceof String) {
                            value = (String) filterObject;
                        } else {
                            // This exception is also caught below, so a non-String field only
                            // prints a stack trace for each entity.
                            throw new IllegalArgumentException("filterAttrName对应的属性必须是string类型");
                        }
                        // 当取出的属性在查询值内，则添加进去
                        if (value.trim().contains(prefix)) {
                            filteredItems.add(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 如果查询子项有可能存在需要补充数据的，则进一步处理该列表
            List<T> filterItems = filterItems(sourceItems, prefix);
            if (filterItems != null && !filterItems.isEmpty()) {
                // 进一步过滤
                for (T filterItem : filterItems) {
                    // contains relies on equals, so an item matched in both passes appears only
                    // once.
                    if (!filteredItems.contains(filterItem)) {
                        filteredItems.add(filterItem);
                    }
                }
            }

            results.values = filteredItems;
        }
        return results;
    }

    /**
     * 处理过滤结果
     *
     * @param prefix 查询关键字
     * @param result 查询结果
     */
    @Override
    protected void publishResults(CharSequence prefix, FilterResults result) {
        List<T> listFilter = (List<T>) result.values;

        if (listener != null) {
            // The listener is called even when the list is null, but the adapter is only updated
            // for a non-null list.
            listener.onFilterResult(listFilter);
        }
        if (listFilter != null) {
            adapter.setItems(listFilter);
            adapter.notifyDataSetChanged();
        }
    }
}
