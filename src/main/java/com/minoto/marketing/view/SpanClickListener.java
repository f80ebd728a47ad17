package com.minoto.marketing.view;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 点击图片 span 时把光标移到该 span 之后
 */
class SpanClickListener extends ClickableSpan {
    final SpanEditText editText;

    SpanClickListener(SpanEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = editText.getText();
        // getSpanEnd returns -1 once the span is no longer in the text. In that case the cursor is
        // left where it is.
        int end = text.getSpanEnd(this);
        if (end >= 0) {
            editText.setSelection(end);
        }
    }
}
