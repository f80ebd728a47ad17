/*
 * Draws the upper arc of an oval, first as a white filled segment and then as an outline whose
 * color follows the view's selected state.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.util.DensityUtil;

public class ArcView extends View {
    /**
     * One dp in pixels, used as the outline's stroke width.
     */
    private float strokeWidth = DensityUtil.dpToPx(getContext(), 1.0F);

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        // Starting at -30 degrees and sweeping -120 runs counterclockwise to -150, which is the
        // top of the oval because screen y grows downward.
        RectF oval = new RectF(0, 2, getWidth(), getHeight());// 弧线所在的矩形
        // With FILL and no center point, the area between the arc and its chord is painted white.
        canvas.drawArc(oval, -30, -120, false, paint);

        // A selected view gets an orange outline along the same arc; otherwise the outline uses
        // the divider color.
        if (isSelected()) {
            paint.setColor(Color.rgb(0xff, 0xa1, 0x13));
        } else
            paint.setColor(getResources().getColor(R.color.dividing_line));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval1 = new RectF(0, 2, getWidth(), getHeight());
        canvas.drawArc(oval1, -30, -120, false, paint);
    }
}
