/*
 * Adds one picked image to a composer in three AsyncTask steps. First a placeholder view is shown
 * in the activity's addImgView, then uploadImage runs off the main thread, then back on the main
 * thread the file is entered in the media store, drawn into the view and added to imgPaths.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;

class ImageSaveTask extends AsyncTask {
    final String path;
    final SimpleDraweeView imageView;
    final SendMsgBaseActivity activity;

    ImageSaveTask(SendMsgBaseActivity activity, SimpleDraweeView imageView, String path) {
        this.activity = activity;
        this.imageView = imageView;
        this.path = path;
    }

    private void saveImageToGallery(String filePath) {
        ContentValues cv = new ContentValues();
        cv.put("_data", filePath);
        // The substring starts at the last slash, so the name keeps it: "/sd/pic.jpg" gives
        // "/pic.jpg".
        cv.put("_display_name", filePath.substring(filePath.lastIndexOf("/")));
        cv.put("date_added", Long.valueOf(System.currentTimeMillis()));
        this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    // background work
    @Override
    protected Object doInBackground(Object... params) {
        this.activity.uploadImage(this.path, this.imageView);
        return null;
    }

    // before the background work starts
    @Override
    protected void onPreExecute() {
        ImageLoader.getInstance(this.activity).showPlaceholder(R.drawable.load_img_init, this.imageView);
        // The view joins the strip on the main thread before the upload, so its slot shows at
        // once.
        this.activity.addImgView.addImage(this.imageView);
        this.activity.addImgView.setVisibility(View.VISIBLE);
    }

    // after the background work finished
    @Override
    protected void onPostExecute(Object o) {
        saveImageToGallery(this.path);
        ImageLoader.getInstance(this.activity).displayImage(this.path, R.drawable.load_img_init, this.imageView);
        // The path is recorded only after the background step returns, and onImagesChanged gets
        // the updated list.
        this.activity.imgPaths.add(this.path);
        this.activity.onImagesChanged(this.activity.imgPaths);
    }
}
