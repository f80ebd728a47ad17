/*
 * Runs group avatar generation in the background and shows the result in the view, but only if the
 * view's tag still matches the list position given at creation.
 */
package com.minoto.marketing.view.avatar;

import android.app.Application;
import android.graphics.Bitmap;

import com.easemob.chatuidemo.video.util.AsyncTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.StorageFileUtil;

public class AvatarLoadTask extends AsyncTask<String, Integer, String> {


    private Application application;
    private SimpleDraweeView view;
    private Bitmap bitmap;
    private int position;

    public AvatarLoadTask(Application application, SimpleDraweeView view, int position) {
        this.application = application;
        this.view = view;
        this.position = position;
    }

    @Override
    protected String doInBackground(String... params) {
        // params[0] is the group id that AppImageCache passes as the key.
        bitmap = AvatarGenerator.getInstance().generateAvatar(application, params[0]);
        return StorageFileUtil.getSdCardPath() +"/"+ AppConstants.AVATAR_DIR + params[0];
    }

    @Override
    protected void onPostExecute(String filePath) {
        if (view != null && bitmap != null) {
            // The view's tag has to hold an Integer. If it has changed to another position since
            // the task was created, the bitmap is not shown.
            if (position == (Integer) view.getTag())
                view.setImageBitmap(bitmap);
        }
    }
}
