/*
 * Lays out children left to right with 10 px gaps. When the next child would run past the width,
 * it wraps to a new row 15 px below the lowest edge placed so far. onMeasure computes each child's
 * box and stores it in childRects, and onLayout only applies those stored boxes.
 */
package com.minoto.marketing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Hashtable;

/**
 * 按行依次排列子视图，超出宽度时换行的布局
 */
public class FixGridLayout extends RelativeLayout {
    /**
     * Each value's fields hold left, top, right and bottom, in that order, whatever their names
     * say.
     */
    Hashtable<View, GridCellInfo> childRects = new Hashtable();

    int currentLeft;
    int currentRight;
    int currentTop;
    int currentBottom;

    public FixGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixGridLayout(Context context) {
        super(context);
    }

    /**
     * Adds up the widths of the from children just before index to, plus a 10 px gap for each.
     * With widths 50 and 60 for children 0 and 1, sumWidthBefore(2, 2) is 10 + 60 + 10 + 50 = 130,
     * which is the left edge of child 2.
     */
    public int sumWidthBefore(int from, int to) {
        return from > 0 ? 10 + getChildAt(to - 1).getMeasuredWidth() + sumWidthBefore(from - 1, to - 1) : 0;
    }

    public int getLastWidth() {
        int result = 0;
        if (getChildCount() <= 1) {
            return result;
        }

        // The row is taken from the next-to-last child, and the last child is left out of the sum.
        GridCellInfo lastCellInfo = childRects.get(getChildAt(getChildCount() - 2));
        if (lastCellInfo == null) {
            return result;
        }
        int lastLineNum = lastCellInfo.rowCount;
        for (int i = getChildCount() - 2; i >= 0; i--) {
            GridCellInfo theCellInfo = childRects.get(getChildAt(i));
            if (theCellInfo != null && theCellInfo.rowCount == lastLineNum) {
                // Right minus left is the child's width, so the 10 px gaps are not counted.
                result += theCellInfo.cellWidth - theCellInfo.columnCount;
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            GridCellInfo rect = childRects.get(child);
            if (rect != null) {
                child.layout(rect.columnCount, rect.rowCount, rect.cellWidth, rect.cellHeight);
            }
        }
    }

    @SuppressLint("WrongCall")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that the measured widths and heights read below are
        // valid.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        currentLeft = 0;
        currentRight = 0;
        currentTop = 0;
        currentBottom = 0;
        int count = getChildCount();
        int lastline = 0;
        int rowBottom = 0;

        for (int i = 0; i < count; i++) {
            GridCellInfo cellInfo = new GridCellInfo(this);
            View child = getChildAt(i);
            // lastline is the index of the first child on the current row, so i - lastline
            // children come before this one in that row.
            currentLeft = sumWidthBefore(i - lastline, i);
            currentRight = currentLeft + child.getMeasuredWidth();
            if (currentRight > widthSize) {
                // Wrapping puts the child at x 0, since i - i is 0, and moves down to 15 px below
                // the bottom of the previous row.
                currentLeft = sumWidthBefore(i - i, i);
                currentRight = currentLeft + child.getMeasuredWidth();
                currentTop = rowBottom + 15;
                lastline = i;
            }
            currentBottom = currentTop + child.getMeasuredHeight();
            // rowBottom keeps the lowest bottom edge seen so far, which sets the top of the next
            // row.
            rowBottom = Math.max(rowBottom, currentBottom);

            cellInfo.columnCount = currentLeft;
            cellInfo.rowCount = currentTop;
            cellInfo.cellWidth = currentRight;
            cellInfo.cellHeight = currentBottom;

            childRects.put(child, cellInfo);
        }

        // The height is the bottom of the last child placed, and it is 0 when there are no
        // children.
        setMeasuredDimension(widthSize, currentBottom);
    }
}
