// Stand-in for the Baidu map/location SDK (not served by any registry): a plain view that keeps its map and draws the map's overlays (no tiles).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new BaiduMap(this);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void onPause() {
        paused = true;
    }

    public final void onResume() {
        paused = false;
        invalidate();
    }

    public final void onDestroy() {
        destroyed = true;
        map.overlays.clear();
    }

    /** Screen point of a geographic point, Web Mercator around the map's centre. */
    private PointF toScreen(LatLng p) {
        MapStatus status = map.mapStatus;
        double worldSize = 256 * Math.pow(2, status.zoom) * getResources().getDisplayMetrics().density;
        double x = (p.longitude - status.target.longitude) / 360.0 * worldSize;
        double y = (mercatorY(status.target.latitude) - mercatorY(p.latitude)) / (2 * Math.PI) * worldSize;
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed) {
            return;
        }
        for (Overlay overlay : map.overlays) {
            if (overlay.options instanceof PolylineOptions) {
                drawPolyline(canvas, (PolylineOptions) overlay.options);
            }
        }
        for (Overlay overlay : map.overlays) {
            if (overlay.options instanceof MarkerOptions) {
                drawMarker(canvas, (MarkerOptions) overlay.options);
            } else if (overlay.options instanceof TextOptions) {
                drawText(canvas, (TextOptions) overlay.options);
            }
        }
        MyLocationData loc = map.myLocationData;
        if (map.myLocationEnabled && loc != null) {
            PointF p = toScreen(new LatLng(loc.latitude, loc.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private void drawPolyline(Canvas canvas, PolylineOptions options) {
        if (options.points.size() < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < options.points.size(); i++) {
            PointF p = toScreen(options.points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(options.color);
        paint.setStrokeWidth(options.width);
        canvas.drawPath(path, paint);
    }

    private void drawMarker(Canvas canvas, MarkerOptions options) {
        if (options.position == null) {
            return;
        }
        PointF p = toScreen(options.position);
        Drawable icon = options.icon != null ? getContext().getResources().getDrawable(options.icon.resourceId) : null;
        if (icon != null) {
            float density = getResources().getDisplayMetrics().density;
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * density);
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (32 * density);
            // anchored at the bottom centre, as markers are
            icon.setBounds((int) (p.x - w / 2f), (int) (p.y - h), (int) (p.x + w / 2f), (int) p.y);
            icon.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    private void drawText(Canvas canvas, TextOptions options) {
        if (options.position == null || options.text == null) {
            return;
        }
        PointF p = toScreen(options.position);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(options.fontSize);
        float width = paint.measureText(options.text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float pad = 4;
        RectF bg = new RectF(p.x - width / 2 - pad, p.y + fm.ascent - pad, p.x + width / 2 + pad, p.y + fm.descent + pad);
        if (options.bgColor != 0) {
            paint.setColor(options.bgColor);
            canvas.drawRect(bg, paint);
        }
        paint.setColor(options.fontColor);
        canvas.drawText(options.text, p.x - width / 2, p.y, paint);
    }
}
