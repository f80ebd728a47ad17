/*
 * Static helpers that load, sample, rotate, compress and save images. Each loader decodes twice: a
 * first pass with inJustDecodeBounds reads only the image size, an integer inSampleSize is picked
 * from the longer side against a limit, and a second pass decodes at that sample.
 * decodeSampledFile then re-encodes as JPEG until the result is near 100 KB. rotateBitmap applies
 * the angle that readRotationDegrees reads from EXIF, and the save methods write JPEG files.
 */
package com.minoto.marketing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/****
 * 图片加载工具类
 ***/
public class BitmapUtil {

    /**
     * Maps the EXIF orientation tag to clockwise degrees; only the three plain rotation values
     * give a non-zero result, so mirrored, normal or missing orientation and an unreadable file
     * all return 0.
     */
    public static int readRotationDegrees(String filePath) {
        //判断图片旋转角度
        int rotationDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int rotationAngle = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotationAngle) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotationDegrees;
    }

    /**
     * 按屏幕尺寸缩小图片 (bitmap缓存请自行处理)
     *
     * @param imgFile 图片文件
     * @return
     */
    public static Bitmap loadScaledBitmap(Context context, String imgFile) {
        return loadScaledBitmapSize(context, imgFile, 0, 0);
    }

    /**
     * @param context
     * @param imgFile   图片路径
     * @param maxWidth  指定宽度，为0时使用屏幕宽度
     * @param maxHeight 指定高度，为0时使用屏幕高度减100
     * @return
     */
    public static Bitmap loadScaledBitmapSize(Context context, String imgFile, float maxWidth, float maxHeight) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        // Limits are in physical pixels and the height limit holds back 100 of them, e.g. a
        // 1080x1920 screen gives limits of 1080 by 1820.
        int screenHeight = dm.heightPixels - 100;
        int screenWidth = dm.widthPixels;
        maxWidth = maxWidth == 0 ? screenWidth : maxWidth;
        maxHeight = maxHeight == 0 ? screenHeight : maxHeight;

        Bitmap bitmap = null;

        BitmapFactory.Options bOptions = new BitmapFactory.Options();
        // The bounds pass fills outWidth and outHeight without allocating pixels; the flag must be
        // cleared before the real decode, or that decode would also return no bitmap.
        bOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile, bOptions);
        bOptions.inJustDecodeBounds = false;
        int actualWidth = bOptions.outWidth;
        int actualHeight = bOptions.outHeight;

        int inSampleSize = 1;
        // Only the longer side is checked against its limit; a square image is checked against the
        // width limit.
        if (actualWidth >= actualHeight && actualWidth > maxWidth) {
            // Example: a 4000x3000 image with maxWidth 1080 gives 4000/1080 = 3.7, truncated to 3;
            // the decoder rounds the sample down to a power of two and decodes at half size,
            // 2000x1500.
            inSampleSize = (int) (actualWidth / maxWidth);
        } else if (actualWidth < actualHeight && actualHeight > maxHeight) {
            inSampleSize = (int) (actualHeight / maxHeight);
        }
        // Keeps the sample at least 1; when neither branch applies the image is decoded at full
        // size, and a file that cannot be decoded yields null.
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        bOptions.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(imgFile, bOptions);
        return bitmap;
    }

    /**
     * 压缩图片，使得图片的大小在100K以内
     **/
    private static Bitmap compressToLimit(Bitmap bitmap) {
        if (bitmap != null) {
            int options = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Null input is returned unchanged. The loop re-encodes at quality 100, 90, 80 and so
            // on until the JPEG is at most 100 KB by integer division, so anything under 102400
            // bytes stops it; the result is decoded back from the final bytes, keeping its
            // dimensions but with JPEG loss.
            while (baos.toByteArray().length / 1024 > 100) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }

            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            bitmap = BitmapFactory.decodeStream(isBm, null, null);
        }
        return bitmap;
    }

    /***
     * 分辨率压缩，并质量压缩到100K以下
     * <p/>
     * reqWidth 横图或长宽相等时的宽度上限
     * reqHeight 竖图时的高度上限
     */
    public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options bOptions = new BitmapFactory.Options();
        bOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bOptions);
        bOptions.inJustDecodeBounds = false;

        // Squares need their own branch below, since both strict comparisons skip equal sides.
        boolean widthEqualToHeight = bOptions.outWidth == bOptions.outHeight;

        int inSampleSize = 1;
        if (bOptions.outWidth > bOptions.outHeight && bOptions.outWidth > reqWidth) {
            inSampleSize = (int) (bOptions.outWidth / (float) reqWidth);
        } else if (bOptions.outWidth < bOptions.outHeight && bOptions.outHeight > reqHeight) {
            // Example: a 3000x4000 portrait with reqHeight 800 gives 5, which the decoder rounds
            // down to 4, decoding at 750x1000 before the size pass.
            inSampleSize = (int) (bOptions.outHeight / (float) reqHeight);
        } else if (widthEqualToHeight && bOptions.outWidth > reqWidth) {
            inSampleSize = (int) (bOptions.outWidth / (float) reqWidth);
        }
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        bOptions.inSampleSize = inSampleSize;
        Bitmap result = BitmapFactory.decodeFile(file.getPath(), bOptions);
        return compressToLimit(result);
    }

    /**
     * 根据路径旋转图片
     *
     * @param imgPath
     * @return
     */
    public static Bitmap rotateBitmap(String imgPath, Bitmap originaBitmap) {
        // At angle 0 the same bitmap is returned untouched; otherwise a rotated copy is returned
        // and the input is recycled, so callers must use only the returned bitmap afterwards.
        Bitmap targetBitmap = originaBitmap;
        //读取旋转角度
        int degree = readRotationDegrees(imgPath);
        if (degree != 0) {
            //翻转图片
            Matrix m = new Matrix();
            m.postRotate(degree);
            targetBitmap = Bitmap.createBitmap(originaBitmap, 0, 0, originaBitmap.getWidth(), originaBitmap.getHeight(), m, false);
            //释放临时图片
            originaBitmap.recycle();
        }
        return targetBitmap;
    }

    /**
     * 保存Bitmap
     * <p/>
     * quality   保留质量(0-100)
     * folder    保存路径，如果不存在会建立该路径
     * fileName  保存文件
     * bitmap Bitmap for save
     *
     * @return 如果失败返回null 否则返回文件路径
     */
    public static String saveBitmap(Bitmap bitmap, int quality, String folder,
                                    String fileName) {
        // Missing folders are created; the file is written as JPEG at the given quality and its
        // absolute path is returned, or null if any exception occurs while writing.
        File dirf = new File(folder);
        if (!dirf.exists()) dirf.mkdirs();
        File savedF = new File(dirf, fileName);
        String filePath = null;
        try {
            FileOutputStream fos = new FileOutputStream(savedF);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();
            filePath = savedF.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static String saveBitmapOrEmpty(Bitmap bitmap, String folder,
                                           String fileName) {
        // Fixed quality 85; a failed save comes back as an empty string instead of null.
        String file = saveBitmap(bitmap, 85, folder, fileName);
        return file != null ? file : "";
    }

    public static void saveBitmapToFile(Bitmap bitmap, int quality,
                                        String filePath) {
        File f = new File(filePath);
        // Splits the full path into parent folder and file name; the path that saveBitmap returns
        // is discarded.
        saveBitmap(bitmap, quality, f.getParent(), f.getName());
    }
}
