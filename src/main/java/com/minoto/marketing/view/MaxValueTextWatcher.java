/*
 * Caps the number typed into a TextAndEditView's edit field at 100 by rewriting the field after
 * each edit.
 */
package com.minoto.marketing.view;

import android.text.Editable;
import android.text.TextWatcher;

class MaxValueTextWatcher implements TextWatcher {
    final TextAndEditView view;

    MaxValueTextWatcher(TextAndEditView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !s.equals("")) {

            // Text that does not parse as an int, such as "12a" or a number past int range, leaves
            // content at 0, so that text is kept as typed.
            int content = 0;
            try {
                content = Integer.parseInt(s.toString());
            } catch (NumberFormatException e) {
            }
            // Typing "150" rewrites the field to "100", while values of 100 or less and negatives
            // stay as typed; the setText call runs this watcher again, which then reads 100 and
            // changes nothing.
            if (content > 100) {
                view.editText.setText(String.valueOf(100));
            }
        }
    }
}
