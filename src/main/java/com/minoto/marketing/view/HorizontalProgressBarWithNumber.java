/*
 * Draws a horizontal bar with the progress value, followed by "%", as text between the reached
 * part and the unreached part. XML attributes override the default colors and sizes. onMeasure
 * fixes the drawable width, and onDraw splits that width around the label.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.minoto.marketing.AttrStyleables;

/**
 * 带百分比数字的水平进度条
 */
public class HorizontalProgressBarWithNumber extends ProgressBar{

    /**
     * These sizes are in dp, or in sp for the text, and the field initializers below convert them
     * to pixels.
     */
    protected static final int DEFAULT_TEXT_SIZE = 10;
    protected static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    protected static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFD3D6DA;
    protected static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    protected static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    protected static final int DEFAULT_SIZE_TEXT_OFFSET = 10;

    protected int textColor = DEFAULT_TEXT_COLOR;
    protected int textSize = spToPx(DEFAULT_TEXT_SIZE);
    protected int textMargin = dpToPx(DEFAULT_SIZE_TEXT_OFFSET);

    protected int reachedBarHeight = dpToPx(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    protected int reachedBarColor = DEFAULT_TEXT_COLOR;

    protected int unreachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    protected int unreachedBarHeight = dpToPx(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);

    protected Paint paint = new Paint();

    protected int drawWidth;
    protected boolean showText = true;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public HorizontalProgressBarWithNumber(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    /**
     * textColor is read before reachedBarColor because it serves as that color's default. A
     * nonzero value at index 7 hides the label.
     */
    private void initAttributes(AttributeSet attrs){
        TypedArray attributes = getContext().obtainStyledAttributes(attrs , AttrStyleables.HorizontalProgressBarWithNumber);
        textColor = attributes.getColor(5, DEFAULT_TEXT_COLOR);
        textSize = (int) attributes.getDimension(4, textSize);

        reachedBarColor = attributes.getColor(1, textColor);
        unreachedBarColor = attributes.getColor(0, DEFAULT_COLOR_UNREACHED_COLOR);
        reachedBarHeight = (int) attributes.getDimension(2, reachedBarHeight);
        unreachedBarHeight = (int) attributes.getDimension(3, unreachedBarHeight);
        textMargin = (int) attributes.getDimension(6, textMargin);
        if(attributes.getInt(7,0) != 0){
            showText = false;
        }
        attributes.recycle();
    }

    /**
     * Unless the height is exact, it is the largest of the two bar heights and the text height,
     * plus the vertical padding. Under AT_MOST it is capped at the given size. For example, 4 px
     * bars, 24 px text and no padding give 24, or 20 if the limit is 20.
     */
    private int measureHeight(int measureSpec){
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;
        if(mode != MeasureSpec.EXACTLY){
            float textHeight = paint.descent() - paint.ascent();
            int h = (int) (Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)) + getPaddingTop() +getPaddingBottom());
            if(mode == MeasureSpec.AT_MOST){
                result = Math.min(h,size);
            }else{
                result = h;
            }
        }
        return result;
    }

    /**
     * The result is truncated toward zero: at density 1.5, 2 dp becomes 3 px and 1 dp becomes 1
     * px.
     */
    protected int dpToPx(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }

    protected int spToPx(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moving to the left padding and the vertical center makes y = 0 the center line of the
        // bar.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = (int)(radio * drawWidth);
        String text = getProgress() + "%";

        float textWidth = paint.measureText(text);
        // Half of the negated ascent plus descent shifts the baseline so the text is centered on
        // that line.
        float textHeight = -(paint.descent() + paint.ascent())/2;

        boolean noNeedUnreached = false;
        // If the label would run past the end, it is pulled back to end at drawWidth, and no
        // unreached part is drawn.
        if(progressPosX + textWidth > drawWidth){
            progressPosX = drawWidth - textWidth;
            noNeedUnreached = true;
        }

        // The reached line stops half a margin before the label, and at zero progress endX is
        // negative, so nothing is drawn. With drawWidth 400, progress 50 of 100, text 30 px wide
        // and a margin of 20, the line runs from 0 to 190.
        float endX = progressPosX - textMargin / 2;
        if(endX > 0)
        {
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }

        // The space for the label stays empty even when showText is false.
        if(showText){
            paint.setColor(textColor);
            canvas.drawText(text, progressPosX, textHeight, paint);
        }

        if(!noNeedUnreached){
            // Continuing the example, the unreached line runs from 240 to 400.
            float start = progressPosX + textWidth + textMargin / 2;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, drawWidth, 0, paint);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // onDraw uses this value, so the drawing follows the most recent measure pass.
        drawWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }
}
