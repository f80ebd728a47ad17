/*
 * Draws a red text watermark onto a copy of a bitmap, optionally after loading the image from a
 * file scaled to the screen by BitmapUtil.loadScaledBitmap.
 */
package com.minoto.marketing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

/***
 * 图片水印工具类
 *
 * */
public class WatermarkUtil {

    /***
     * 添加文字水印
     * <p/>
     * src        原图
     * marktext   水印文字
     *
     * @return 返回增加水印后的bitmap，原图为null时返回null
     */
    public static Bitmap addWatermark(Bitmap src, String marktext, Context context) {
        if (src == null)
            return null;

        // The copy is mutable so a Canvas can draw on it, leaves the source untouched, and uses
        // RGB_565, which drops any transparency.
        Bitmap result = src.copy(Bitmap.Config.RGB_565, true);
        int width = result.getWidth();
        int height = result.getHeight();

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        // 20 sp converted to pixels with the display metrics, so the text size follows density and
        // the user's font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.RED);

        // Margins come from DensityUtil.dip2px applied to 20 and 50; the text baseline sits the
        // second margin above the bottom edge, and text wider than the image is clipped.
        float leftMargin = DensityUtil.dip2px(context, 20.0F);
        float bottomMargin = DensityUtil.dip2px(context, 50.0F);

        //设置阴影
        paint.setShadowLayer(3f, 1, 1, context.getResources().getColor(android.R.color.background_dark));

        canvas.drawText(marktext,
                leftMargin,
                height - bottomMargin, paint);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return result;
    }

    public static Bitmap addWatermarkFromFile(String filePath, String marktext,
                                              Context context) {
        // A file that cannot be decoded yields a null bitmap, so addWatermark then returns null.
        Bitmap bitmap = BitmapUtil.loadScaledBitmap(context, filePath);
        return addWatermark(bitmap, marktext, context);
    }
}
