package com.minoto.marketing.view.Sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的字母索引条：按下或滑到某个字母时，列表跳到该字母分组的第一项；"↑" 回到列表顶部
 */
public class Sidebar extends View {

    private String[] sections;
    private ListView listView;
    /**
     * -1 means no section is pressed.
     */
    private int pressedIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sidebar(Context context) {
        this(context, null);
    }

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is A to Z then "#", 27 entries. "↑" appears only if a caller passes it to
        // setSections.
        List<String> defaults = getSectionAtoZList();
        sections = toSections(defaults);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * @return 新的 A-Z 和 # 列表，调用者可在前面插入其它索引
     */
    public List<String> getSectionAtoZList() {
        List<String> list = new ArrayList<String>();
        for (char c = 'A'; c <= 'Z'; c++) {
            list.add(String.valueOf(c));
        }
        list.add("#");
        return list;
    }

    public String[] toSections(List<String> list) {
        return list.toArray(new String[list.size()]);
    }

    public void setSections(String[] sections) {
        this.sections = sections;
        invalidate();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sections.length == 0)
            return;
        // Each section gets an equal slice of the height, e.g. 540px / 27 = 20px.
        float itemHeight = getHeight() / (float) sections.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(i == pressedIndex ? Color.parseColor("#00AFF0") : Color.DKGRAY);
            // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down and centers the glyph in its slice.
            float y = itemHeight * i + itemHeight / 2 - (fm.descent + fm.ascent) / 2;
            canvas.drawText(sections[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps the touch y to a slot. It is clamped because a drag can leave the view
                // above or below.
                int index = (int) (event.getY() / getHeight() * sections.length);
                if (index < 0)
                    index = 0;
                if (index >= sections.length)
                    index = sections.length - 1;
                // Jump only when the slot changes, so moving within one letter does not keep
                // resetting the list.
                if (index != pressedIndex) {
                    pressedIndex = index;
                    jumpTo(sections[index]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling clears the highlight.
                pressedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 在列表适配器（SectionIndexer）的分组里找到该索引，列表跳到分组的第一项
     */
    private void jumpTo(String section) {
        if (listView == null)
            return;
        if ("↑".equals(section)) {
            listView.setSelection(0);
            return;
        }
        Adapter adapter = listView.getAdapter();
        // ListView wraps its adapter when it has headers. Unwrap it to reach the SectionIndexer;
        // the header count is added back below.
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        if (!(adapter instanceof SectionIndexer))
            return;
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] adapterSections = indexer.getSections();
        if (adapterSections == null)
            return;
        for (int i = 0; i < adapterSections.length; i++) {
            // Matching uses the string value of the adapter's sections. A letter the adapter lacks
            // does nothing.
            if (section.equals(String.valueOf(adapterSections[i]))) {
                // getPositionForSection counts only adapter rows, so the header count is added to
                // get the ListView position.
                listView.setSelection(indexer.getPositionForSection(i) + listView.getHeaderViewsCount());
                return;
            }
        }
    }
}
