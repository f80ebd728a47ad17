/*
 * Receives the list an EntityFilter publishes after each filtering run.
 */
package com.minoto.marketing.util.filter;

import java.util.List;

public interface FilterListener<T> {
    public void onFilterResult(List<T> filterItems);
}
