/*
 * An EditText that can make an image span in its text clickable, by replacing any clickable spans
 * over the same range with one SpanClickListener.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

public class SpanEditText extends EditText {
	public SpanEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpanEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setClickSpan(ImageSpan imageSpan) {
		Spanned a = getText();
		// The image span must already be in the text; a detached span gives -1 positions, and
		// setSpan then throws.
		final int spanStart = a.getSpanStart(imageSpan);
		final int spanEnd = a.getSpanEnd(imageSpan);
		SpanClickListener cs = new SpanClickListener(this);
		ClickableSpan[] spans = a
				.getSpans(spanStart, spanEnd, ClickableSpan.class);
		if (spans.length != 0) {
			for (ClickableSpan sp : spans) {
				((Spannable) a).removeSpan(sp);
			}
		}
		((Spannable) a).setSpan(cs, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
