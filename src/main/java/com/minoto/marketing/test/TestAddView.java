/*
 * Test screen that shows the add-view layout and registers a listener, so each add click appends a
 * stretched image to that layout.
 */
package com.minoto.marketing.test;

import android.app.Activity;
import android.os.Bundle;

import com.minoto.marketing.R;
import com.minoto.marketing.view.addview.AddViewForRelativeLayout;

public class TestAddView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_add_view);
        ((AddViewForRelativeLayout) findViewById(R.id.add_view)).setAddViewOnClickListener(new AddViewClickListener(this));
    }

}
