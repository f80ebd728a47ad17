package com.minoto.marketing.view.elasticdownloadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 下载进度视图：一条带弹性晃动的进度条，上方显示百分比
 */
public class ElasticDownloadView extends View {

    private float progress; // 0 - 100
    private boolean running;
    private long startTime;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;

    public ElasticDownloadView(Context context) {
        this(context, null);
    }

    public ElasticDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        barPaint.setColor(Color.parseColor("#00AFF0"));
        textPaint.setColor(Color.parseColor("#00AFF0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /**
     * 开始播放晃动动画
     */
    public void start() {
        running = true;
        startTime = System.currentTimeMillis();
        postInvalidateOnAnimation();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public void reset() {
        progress = 0;
        invalidate();
    }

    /**
     * @param percentage 0 - 100
     */
    public void setProgress(float percentage) {
        // Clamped to 0–100; the label shows only the integer part.
        progress = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Leaves room for the label above the bar. At density 1 with 14 px text and a 6 px bar,
        // this gives 28 + 24 = 52 px.
        int wanted = (int) (textPaint.getTextSize() * 2 + barHeight * 4);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float padding = barHeight * 2;
        float left = getPaddingLeft() + padding;
        float right = getWidth() - getPaddingRight() - padding;
        float centerY = getHeight() - padding - barHeight / 2;
        // 运行时进度条末端上下弹动
        float wave = 0;
        if (running) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Amplitude is half the bar height; elapsed / 120 gives a period of about 754 ms.
            wave = (float) Math.sin(elapsed / 120.0) * barHeight / 2;
        }
        rect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, trackPaint);
        float end = left + (right - left) * progress / 100f;
        // Never narrower than the bar height, so a round dot still shows at 0%.
        rect.set(left, centerY - barHeight / 2 + wave, Math.max(end, left + barHeight), centerY + barHeight / 2 + wave);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);
        // The label follows the bar's end but is shifted right at low progress, away from the left
        // edge.
        canvas.drawText((int) progress + "%", Math.max(end, left + padding), centerY - barHeight * 1.5f + wave, textPaint);
        // Redraws every frame while running; stop() ends the loop at the next draw.
        if (running)
            postInvalidateOnAnimation();
    }
}
