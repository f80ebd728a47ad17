/*
 * Click handler for the add-view test screen: on each click it builds a new image view in the
 * activity's context and hands it to the relative layout that reported the click.
 */
package com.minoto.marketing.test;

import android.view.View;
import android.widget.ImageView;

import com.minoto.marketing.R;
import com.minoto.marketing.view.addview.AddViewForRelativeLayout;

class AddViewClickListener implements com.minoto.marketing.view.addview.AddViewClickListener {
    final TestAddView activity;

    AddViewClickListener(TestAddView activity) {
        this.activity = activity;
    }

    @Override
    public void onAddViewClick(View clickView, AddViewForRelativeLayout viewForRelativeLayout) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.add_img_hover);
        // FIT_XY stretches the image to fill whatever size the layout gives it.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        viewForRelativeLayout.addImage(imageView);
    }
}
