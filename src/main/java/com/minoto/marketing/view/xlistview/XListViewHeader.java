package com.minoto.marketing.view.xlistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新的头部：高度随手指变化，内容为状态提示、上次刷新时间和进度圈
 */
class XListViewHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    final LinearLayout content;
    final TextView hintView;
    final TextView timeView;
    final ProgressBar progressBar;
    int state = STATE_NORMAL;

    XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Bottom gravity keeps the content against the first row, so pulling reveals it from its
        // bottom edge.
        setGravity(Gravity.BOTTOM);
        int padding = dp(10);

        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.INVISIBLE);
        content.addView(progressBar, new LayoutParams(dp(30), dp(30)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(padding, 0, 0, 0);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setText("下拉刷新");
        texts.addView(hintView);
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(timeView);
        content.addView(texts);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts at height 0, so the header is hidden. getVisibleHeight reads this value, so it
        // must be set before any height call.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * As tall as it is pulled (0 at rest: a ListView measures a header of height 0 without a limit);
     * the content keeps its own height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getVisibleHeight(), MeasureSpec.EXACTLY));
        // The content is measured with unlimited height, so it keeps its natural height even when
        // the header is shorter.
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    void setState(int state) {
        // updateHeaderHeight calls this on every move, so a repeated state is skipped.
        if (state == this.state)
            return;
        switch (state) {
            case STATE_NORMAL:
                progressBar.setVisibility(View.INVISIBLE);
                hintView.setText("下拉刷新");
                break;
            case STATE_READY:
                progressBar.setVisibility(View.INVISIBLE);
                hintView.setText("松开刷新数据");
                break;
            case STATE_REFRESHING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText("正在加载...");
                break;
        }
        this.state = state;
    }

    void setTime(String time) {
        timeView.setText("上次更新：" + time);
    }

    int getContentHeight() {
        // Before the first layout the height is 0, so the content is measured on demand.
        // autoRefresh can therefore run before layout.
        if (content.getHeight() > 0)
            return content.getHeight();
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    int getVisibleHeight() {
        // Returns the requested layout height, not the measured one, so a new value is seen at
        // once.
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        // Clamped to 0, since a layout height below 0 would mean MATCH_PARENT or WRAP_CONTENT.
        if (height < 0)
            height = 0;
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
