/*
 * Test screen that shows an image and attaches a PhotoView attacher to it, which adds pinch-zoom
 * and drag handling to a plain image view.
 */
package com.minoto.marketing.test;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.minoto.marketing.R;
import uk.co.senab.photoview.PhotoViewAttacher;

public class TestPhotoView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_photo_view);
        ImageView iv = (ImageView) findViewById(R.id.iv);
        new PhotoViewAttacher(iv).update();
    }

}
