/*
 * Starts background generation of a group avatar file for a key. Nothing is started if that file
 * already exists on external storage or if a generation for the same key is still running.
 * loadingPaths holds the keys in progress, and AvatarGenerator removes each key when it succeeds
 * or fails. evictCachedImage deletes a stored avatar so that the next load creates it again.
 */
package com.minoto.marketing.view.avatar;

import android.app.Application;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.StorageFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppImageCache {

    /**
     * The list is synchronized because keys are added here and removed by the generator, which
     * runs in the task's background step.
     */
    private static List<String> loadingPaths = Collections.synchronizedList(new ArrayList<String>());

    public static void loadImage(Application application, SimpleDraweeView view, String key, int position) {
        File file = new File(StorageFileUtil.getSdCardPath() + "/" + AppConstants.AVATAR_DIR, key);
        // A key that is already being generated, or whose file already exists, is skipped, so
        // repeated binds of the same row do not start new tasks while the key is listed.
        if (!loadingPaths.contains(key) && !file.exists()) {
            loadingPaths.add(key);
            new AvatarLoadTask(application, view, position).execute(key);
        }
    }

    public static void evictCachedImage(Application application, String threadId) {

        String uri = "file://" + StorageFileUtil.getSdCardPath() +  "/" + AppConstants.AVATAR_DIR + "/" + threadId;
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Evicts the disk cache entry for the file URI of this avatar, which is built from the
        // same directory and id as the file below. Memory caches are cleared only when a file was
        // actually deleted.
        imagePipeline.evictFromDiskCache(Uri.parse(uri));

        File imageFile = new File(StorageFileUtil.getSdCardPath() +"/"+AppConstants.AVATAR_DIR,threadId);
        if (imageFile.exists()) {
            imageFile.delete();
            imagePipeline.clearMemoryCaches();
        }
    }

    public static void removeLoadingPath(String path) {
        loadingPaths.remove(path);
    }
}
