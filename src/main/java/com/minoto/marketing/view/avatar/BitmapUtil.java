/*
 * Bitmap helpers for group avatars: choose a power-of-two or multiple-of-eight sample size, decode
 * a resource at reduced size, fill a 210 by 210 gray canvas, overlay each cell bitmap at its
 * layout position, and write the result as a PNG in the avatar directory. Each overlay returns a
 * new bitmap, and composeGroupAvatar moves on to that new bitmap.
 */
package com.minoto.marketing.view.avatar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.StorageFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 供外部调用的Bitmap 相关api接口
 */
public class BitmapUtil {

    static private final String TAG = "BitmapUtil";


    //缩放bitmap
    private static int computeSampleSize(BitmapFactory.Options options,
                                         int minSideLength, int minPixel) {
        // initialSize = ceil(sqrt(w*h/minPixel)) is the scale factor that brings the pixel count
        // under minPixel, and quantity is how many minSideLength lengths fit in the shorter side,
        // or 128 when there is no side limit. For example, a 1600 by 960 image with minPixel
        // 384000 and no side limit gives initialSize ceil(sqrt(4)) = 2 and quantity 128, so the
        // method returns 2.
        double w = options.outWidth;
        double h = options.outHeight;
        int initialSize = minPixel == -1 ? 1 : (int) Math
                .ceil(Math.sqrt(w * h / minPixel));
        int quantity = minSideLength == -1 ? 128 : (int) Math.min(
                Math.floor(w / minSideLength), Math.floor(h / minSideLength));
        // A quantity smaller than initialSize gives way to initialSize; otherwise quantity is
        // returned when a side limit is set, and initialSize when only a pixel limit is set.
        if (quantity < initialSize)
            return initialSize;
        if (minPixel == -1 && minSideLength == -1)
            return 1;
        else if (minSideLength != -1)
            return quantity;
        return initialSize;
    }

    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int minSideLength, int minPixel) {
        int initialSize = computeSampleSize(options, minSideLength, minPixel);
        int roundedSize = 1;

        // Sizes up to 8 round up to a power of two (3 becomes 4, 5 becomes 8), and larger sizes
        // round up to a multiple of 8 (9 becomes 16, 17 becomes 24).
        if (initialSize <= 8) {
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else
            roundedSize = (initialSize + 7) / 8 * 8;
        return roundedSize;
    }

    public static Bitmap decodeSampledBitmap(Resources resource, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap scaledBitmap = null;
        try {
            // The first decode only fills outWidth and outHeight without allocating pixels. The
            // second decodes at the chosen sample size, with a budget of 800*480 = 384000 pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resource, resId, options);

            options.inSampleSize = calculateSampleSize(options, -1, 800 * 480);
            options.inJustDecodeBounds = false;
            scaledBitmap = BitmapFactory.decodeResource(resource, resId, options);
        } catch (OutOfMemoryError e) {
            Log.d(TAG, "[getScaleBitmap] out of memory");
        }
        return scaledBitmap;
    }

    /**
     * 将子bitmap打到指定位置
     */
    public static Bitmap overlayBitmap(Bitmap parentBitmap, Bitmap subBitmap, PointF subPointF) {

        if (parentBitmap == null || subBitmap == null || subPointF == null) {
            return null;
        }
        // Draws onto a new ARGB_8888 bitmap, so the parent bitmap is left unchanged. The sub
        // bitmap is placed 10 pixels right of and 10 pixels below the given point.
        Bitmap resultBitmap = Bitmap.createBitmap(parentBitmap.getWidth(),
                parentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(parentBitmap, 0, 0, null);
        canvas.drawBitmap(subBitmap, subPointF.x + 10, subPointF.y + 10, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return resultBitmap;
    }

    /**
     * 合成群组头像
     */
    public static Bitmap composeGroupAvatar(List<AvatarPosition> bitmapInfos, Bitmap... list) {

        Logger.log("count=>" + bitmapInfos.size());
        // The output is always 210 by 210, and each layout's x and y are used as pixel offsets
        // within it, plus the 10-pixel shift from overlayBitmap.
        Bitmap newBitmap = Bitmap.createBitmap(210, 210, Bitmap.Config.ARGB_8888);
        drawBackground(newBitmap);
        Logger.log("newBitmap=>" + newBitmap.getWidth() + "," + newBitmap.getHeight() + "");
        for (int i = 0; i < bitmapInfos.size(); i++) {
            Logger.log("i==>" + i);

            // Each pass replaces newBitmap with a new copy that has one more cell drawn, so nine
            // cells create nine intermediate 210 by 210 bitmaps. list needs at least as many
            // bitmaps as bitmapInfos has entries, and a single null bitmap makes the final result
            // null.
            newBitmap = overlayBitmap(newBitmap, list[i], new PointF(
                    bitmapInfos.get(i).x, bitmapInfos.get(i).y));

        }
        return newBitmap;
    }

    /**
     * 保存头像
     */
    public static void saveBitmap(Context context, Bitmap bm, String picName) throws IOException {
        //图片文件所在的目录路径

        File filePicDir = new File(StorageFileUtil.getSdCardPath()+"/"+ AppConstants.AVATAR_DIR);
        // mkdirs creates the avatar directory and any missing parent directories.
        if (!filePicDir.exists()) {
            filePicDir.mkdirs();
        }
        //图片文件路径
        File filePic = new File(StorageFileUtil.getSdCardPath()+"/"+ AppConstants.AVATAR_DIR, picName);
            // createNewFile returns false for an existing file, and the stream then overwrites it.
            // IOExceptions from creating or opening the file reach the caller, which deletes the
            // file.
            filePic.createNewFile();
            FileOutputStream out = new FileOutputStream(filePic);
            // PNG compression is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);

        // Failures in flush and close are only printed, so saveBitmap still returns normally.
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定头像的背景
     */
    private static void drawBackground(Bitmap bm){
        Canvas canvas = new Canvas(bm);

        // With zero corner radii, drawRoundRect fills the whole 210 by 210 square as a plain
        // rectangle in light gray.
        RectF rectF = new RectF(0,0,210, 210);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(217, 223, 223));
        canvas.drawRoundRect(rectF, 0, 0, paint);
    }
}
