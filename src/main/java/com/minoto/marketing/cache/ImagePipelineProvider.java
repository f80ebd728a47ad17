/*
 * Lazily builds one Fresco ImagePipelineConfig with the app's own network fetcher, a heap-sized
 * bitmap memory cache and a disk cache on external storage. getCacheDir and getOrCreateFile create
 * the cache directory as a side effect of building the path. MemoryCacheSupplier passes the memory
 * limits to Fresco.
 */
package com.minoto.marketing.cache;

import android.content.Context;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.minoto.marketing.api.network.ImageNetworkFetcher;
import com.minoto.marketing.config.AppConstants;

import java.io.File;

public class ImagePipelineProvider {
    private static ImagePipelineConfig pipelineConfig;
    private static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    /**
     * One third of the heap limit; for example, a 201326592-byte limit gives 67108864 bytes. It is
     * used both as the total size and as the eviction-queue size.
     */
    public static final int cacheSize = maxMemoryBytes / 3;

    /**
     * The first call builds and stores the config; later calls return that same object and ignore
     * their context argument.
     */
    public static ImagePipelineConfig getImagePipelineConfig(final Context context) {
        if (pipelineConfig == null) {
            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
            builder.setNetworkFetcher(new ImageNetworkFetcher(context));
            configureCache(builder, context);
            pipelineConfig = builder.build();
        }
        return pipelineConfig;
    }


    /**
     * Creates any missing directories on the path first, without checking the result of mkdirs.
     * getCacheDir passes an empty filename, so the returned File stands for the directory itself.
     */
    public static File getOrCreateFile(final String dirs, final String filename) {
        File dir = new File(dirs);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dirs, filename);
    }

    /** 配置缓存 */
    private static void configureCache(ImagePipelineConfig.Builder builder, Context context) {
        // Both count limits and the per-image limit are Integer.MAX_VALUE, so only the two byte
        // budgets bound the memory cache.
        final MemoryCacheParams memoryCacheParams =
                new MemoryCacheParams(
                        cacheSize,                         // 内存缓存中总图片的最大大小,以字节为单位。
                        Integer.MAX_VALUE,                 // 内存缓存中图片的最大数量。
                        cacheSize,                         // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
                        Integer.MAX_VALUE,                 // 内存缓存中准备清除的图片的最大数量。
                        Integer.MAX_VALUE);                // 内存缓存中单个图片的最大大小。
        builder.setBitmapMemoryCacheParamsSupplier(new MemoryCacheSupplier(memoryCacheParams)) // 内存图片缓存配置
                .setMainDiskCacheConfig(
                        DiskCacheConfig.newBuilder(context)
                                .setBaseDirectoryPath(getCacheDir(context)) // 缓存图片基路径
                                .setBaseDirectoryName("cache")    // 文件夹名
                                .setMaxCacheSize(314572800L) // 默认缓存的最大大小。
                                .build());
    }

    /**
     * For example, an external root of /sdcard and an appFolder of X give /sdcard/X/, and that
     * directory is created if absent.
     */
    public static File getCacheDir(final Context ctx) {
        StringBuffer sb = new StringBuffer();
        sb.append("/").append(AppConstants.appFolder).append("/");

        final String fileFolderPath = Environment.getExternalStorageDirectory().getPath() + sb.toString();
        return getOrCreateFile(fileFolderPath, "");
    }

}
