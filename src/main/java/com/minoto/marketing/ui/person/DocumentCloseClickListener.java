/*
 * Closes the document screen on click by finishing Document2Activity.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

class DocumentCloseClickListener implements View.OnClickListener {

    DocumentCloseClickListener(Document2Activity document2activity) {
        this.activity = document2activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    final Document2Activity activity;
}
