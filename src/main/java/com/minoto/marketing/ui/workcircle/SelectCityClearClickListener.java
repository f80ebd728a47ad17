/*
 * Clears the city screen's query field in place when clicked; the field stays and only its text is
 * removed.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SelectCityClearClickListener implements View.OnClickListener {
    final SelectedCityActivity selectedCityActivity;

    SelectCityClearClickListener(SelectedCityActivity selectedCityActivity) {
        this.selectedCityActivity = selectedCityActivity;
    }

    @Override
    public void onClick(View v) {
        this.selectedCityActivity.queryInput.getText().clear();
    }
}
