package com.minoto.marketing.view.xlistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载更多的底部：上拉时底边距变大，内容为提示文字和进度圈
 */
class XListViewFooter extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    final LinearLayout content;
    final TextView hintView;
    final ProgressBar progressBar;

    XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 10 dp in pixels. It is also the unit for the 30 dp progress circle.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        // The progress circle is a square, three times the padding.
        content.addView(progressBar, new LayoutParams(padding * 3, padding * 3));
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setPadding(padding, 0, 0, 0);
        hintView.setText("查看更多");
        content.addView(hintView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    void setState(int state) {
        switch (state) {
            case STATE_READY:
                progressBar.setVisibility(View.GONE);
                hintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText("正在加载...");
                break;
            default:
                progressBar.setVisibility(View.GONE);
                hintView.setText("查看更多");
                break;
        }
    }

    /**
     * The bottom margin is how far the footer has been stretched. The cast holds because content
     * was added with LinearLayout params.
     */
    int getBottomMargin() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    void setBottomMargin(int margin) {
        // Clamped to 0, so a push past closed never gives a negative margin.
        if (margin < 0)
            margin = 0;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.bottomMargin = margin;
        content.setLayoutParams(params);
    }

    void show() {
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Only the content is hidden. The footer row stays in the list.
     */
    void hide() {
        content.setVisibility(View.GONE);
    }
}
