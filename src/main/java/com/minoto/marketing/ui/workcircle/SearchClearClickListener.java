/*
 * Empties the search screen's query field on click by clearing its current Editable rather than
 * setting new text.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity searchActivity;

    SearchClearClickListener(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        this.searchActivity.queryInput.getText().clear();
    }
}
