/*
 * After a layout pass, sizes the text field to fill the space left beside the grid's last row, but
 * only when the activity has flagged a resize.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.minoto.marketing.view.FixGridLayout;

class EditTextWidthAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    final FixGridLayout layout;
    final MailSendActivity activity;
    final EditText textField;

    EditTextWidthAdjuster(MailSendActivity activity, final FixGridLayout layout, EditText textField) {
        this.activity = activity;
        this.layout = layout;
        this.textField = textField;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.needResize && layout.getLastWidth() != 0) {
            // Example: a grid 600 px wide with a last width of 450 leaves 150, so the field gets
            // width 150. A leftover of 80 would fall back to full width.
            int lastWidth = layout.getRight() - layout.getLeft() - layout.getLastWidth();
            if (lastWidth > 100) {
                textField.setLayoutParams(new RelativeLayout.LayoutParams(lastWidth, textField.getMeasuredHeight()));

            } else {
                textField.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
            // Clearing the flag stops later layout passes from resizing again until the activity
            // sets it once more.
            activity.needResize = false;
        }
    }
}
