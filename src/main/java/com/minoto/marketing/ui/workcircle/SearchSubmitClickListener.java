/*
 * Submits a search: an empty query shows a toast and stops; otherwise the query is saved with the
 * current time as a history entry and the history list is rebuilt from the database.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SearchHistoryInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class SearchSubmitClickListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchSubmitClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        String content = this.searchActivity.queryInput.getText().toString();
        // Only an exactly empty string is refused; a query made of spaces is saved.
        if ("".equals(content)) {
            ToastUtil.showLong("搜索内容不能为空");
            return;
        }
        ToastUtil.showLong("开始搜索....");
        SearchHistoryInfo historyInfo = new SearchHistoryInfo(content, System.currentTimeMillis());
        try {
            this.searchActivity.dbManager.save(historyInfo);
            // A new adapter is built from a fresh loadHistory so the new entry shows; if save
            // fails, the list is not rebuilt.
            this.searchActivity.historyList.setAdapter(this.searchActivity.createHistoryAdapter(this.searchActivity.loadHistory()));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
