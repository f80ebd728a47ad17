/*
 * Binds the search history list: each row of the given layout shows one SearchHistoryInfo's
 * content in its R.id.tv view. Row creation and holder reuse come from LayoutListAdapter; only the
 * binding step is written here.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SearchHistoryInfo;

import java.util.List;

class SearchHistoryAdapter extends LayoutListAdapter<SearchHistoryInfo> {
    final SearchActivity searchActivity;

    SearchHistoryAdapter(SearchActivity searchActivity, Context context, List<SearchHistoryInfo> data, int layoutResId) {
        super(context, data, layoutResId);
        this.searchActivity = searchActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, SearchHistoryInfo t, int position) {
        ((TextView) holder.findView(R.id.tv)).setText(t.getContent());
    }
}
