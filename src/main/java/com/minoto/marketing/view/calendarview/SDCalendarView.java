package com.minoto.marketing.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 月历：顶部一行星期，下面 6 行 7 列日期；可标记日期（画小圆点），可单选或拖动多选
 */
public class SDCalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

    private final Calendar month = Calendar.getInstance(); // 当前显示月份的 1 号
    /**
     * 42 cells fit any month: at most 6 leading days plus 31.
     */
    private final Date[] cells = new Date[ROWS * COLUMNS];
    /**
     * Kept as yyyy-MM-dd strings and matched against each cell's formatted date.
     */
    private final List<String> markedDates = new ArrayList<String>();

    private boolean selectMore;
    private Date downDate;
    private Date startDate;
    private Date endDate;
    private OnCalendarItemClickListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float headerHeight;

    public SDCalendarView(Context context) {
        this(context, null);
    }

    public SDCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        setCalendarData(new Date());
    }

    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    public void setOnItemClickListener(OnCalendarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 标记日期，格式 yyyy-MM-dd；替换之前的标记
     */
    public void markDates(List<String> dates) {
        markedDates.clear();
        if (dates != null)
            markedDates.addAll(dates);
        invalidate();
    }

    /**
     * 显示 date 所在的月份
     */
    public void setCalendarData(Date date) {
        month.setTime(date);
        // Only the day is reset. The time of day from date stays, and every cell carries it.
        month.set(Calendar.DAY_OF_MONTH, 1);
        fillCells();
    }

    /**
     * @return 当前月份，格式 yyyy-MM
     */
    public String getYearAndmonth() {
        return monthFormat.format(month.getTime());
    }

    public String showPreviousMonth() {
        month.add(Calendar.MONTH, -1);
        fillCells();
        return getYearAndmonth();
    }

    public String showNextMonth() {
        month.add(Calendar.MONTH, 1);
        fillCells();
        return getYearAndmonth();
    }

    private void fillCells() {
        Calendar c = (Calendar) month.clone();
        // Step back to the Sunday on or before the 1st. For example, a 1st with DAY_OF_WEEK 4
        // gives offset 3.
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < cells.length; i++) {
            cells[i] = c.getTime();
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    private boolean isCurrentMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Year is compared too, so the same month of a neighbouring year is drawn grey.
        return c.get(Calendar.MONTH) == month.get(Calendar.MONTH) && c.get(Calendar.YEAR) == month.get(Calendar.YEAR);
    }

    private boolean isSelected(Date date) {
        if (startDate == null || endDate == null)
            return false;
        // A drag may end before the cell where it started, so the two ends are ordered first.
        Date from = startDate.before(endDate) ? startDate : endDate;
        Date to = startDate.before(endDate) ? endDate : startDate;
        return !date.before(from) && !date.after(to);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cells are square: the height is the header plus six rows of width / 7. For example, 700
        // px wide gives 100 px rows.
        int cell = width / COLUMNS;
        int height = resolveSize((int) (headerHeight + cell * ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return getWidth() / (float) COLUMNS;
    }

    private float cellHeight() {
        return (getHeight() - headerHeight) / ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth();
        float ch = cellHeight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting this from a y coordinate centres the text on it instead of on the baseline.
        float textOffset = (fm.descent + fm.ascent) / 2;

        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(WEEK[i], cw * i + cw / 2, headerHeight / 2 - textOffset, textPaint);
        }
        String today = dayFormat.format(new Date());
        for (int i = 0; i < cells.length; i++) {
            Date date = cells[i];
            float left = cw * (i % COLUMNS);
            float top = headerHeight + ch * (i / COLUMNS);
            float cx = left + cw / 2;
            float cy = top + ch / 2;
            String day = dayFormat.format(date);
            boolean selected = isSelected(date);
            if (selected) {
                fillPaint.setColor(Color.parseColor("#00AFF0"));
                // Minus 4 px keeps neighbouring selection circles from touching.
                canvas.drawCircle(cx, cy, Math.min(cw, ch) / 2 - 4, fillPaint);
            }
            // Selection takes priority over the other-month grey, which takes priority over the
            // today colour.
            if (selected)
                textPaint.setColor(Color.WHITE);
            else if (!isCurrentMonth(date))
                textPaint.setColor(Color.LTGRAY);
            else if (day.equals(today))
                textPaint.setColor(Color.parseColor("#00AFF0"));
            else
                textPaint.setColor(Color.BLACK);
            // Keeps only the dd part and drops one leading zero, so 05 is drawn as 5.
            canvas.drawText(day.substring(8).replaceFirst("^0", ""), cx, cy - textOffset, textPaint);
            if (markedDates.contains(day)) {
                fillPaint.setColor(Color.RED);
                // The red dot sits one sixth of a cell above the cell's bottom.
                canvas.drawCircle(cx, top + ch - ch / 6, 4, fillPaint);
            }
        }
    }

    private Date dateAt(float x, float y) {
        // Touches on the weekday header select nothing.
        if (y < headerHeight)
            return null;
        int column = (int) (x / cellWidth());
        int row = (int) ((y - headerHeight) / cellHeight());
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS)
            return null;
        return cells[row * COLUMNS + column];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Date date = dateAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored even when null, so a gesture that starts off the grid selects nothing on
                // move or up.
                downDate = date;
                if (date != null) {
                    startDate = date;
                    endDate = date;
                    invalidate();
                }
                // Returning true keeps MOVE and UP events coming for this gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                // In single-select mode, moving does not change the selection until the finger
                // lifts.
                if (selectMore && downDate != null && date != null) {
                    endDate = date;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (downDate != null && date != null) {
                    // Single select takes the cell under the finger at release, not the one first
                    // touched.
                    if (!selectMore) {
                        startDate = date;
                    }
                    endDate = date;
                    invalidate();
                    if (listener != null) {
                        Date from = startDate.before(endDate) ? startDate : endDate;
                        Date to = startDate.before(endDate) ? endDate : startDate;
                        listener.onDateSelected(from, to, date);
                    }
                }
                downDate = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
