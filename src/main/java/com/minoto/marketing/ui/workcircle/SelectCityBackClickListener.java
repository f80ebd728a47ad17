/*
 * Closes the city selection screen when its back control is clicked; no result is set here before
 * finishing.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

class SelectCityBackClickListener implements View.OnClickListener {
    final SelectedCityActivity selectedCityActivity;

    SelectCityBackClickListener(SelectedCityActivity selectedCityActivity) {
        this.selectedCityActivity = selectedCityActivity;
    }

    @Override
    public void onClick(View v) {
        this.selectedCityActivity.finish();
    }
}
