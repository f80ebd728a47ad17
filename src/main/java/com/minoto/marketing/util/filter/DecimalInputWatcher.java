/*
 * Keeps an EditText's typed number within a set count of integer digits and at most two decimal
 * places, repairing the text as it changes. Every rule runs in onTextChanged. Each setText call
 * notifies the watchers again, so the rules run again on the repaired text. It also turns a lone
 * "." into "0." and removes a leading zero that comes before another digit.
 */
package com.minoto.marketing.util.filter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

public class DecimalInputWatcher implements TextWatcher {


    private EditText editText;
    private int integerDigits;
    private int decimalDigits;

    public DecimalInputWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With integerDigits 4 and text "12345", the length is 5 and there is no dot. The length
        // cap becomes 5, and the fifth character is not ".", so the text is cut to "1234" and a
        // toast is shown.
        if (s.toString().trim().length() == integerDigits + 1 && !s.toString().contains(".")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + 1)});
            if (!s.toString().substring(integerDigits, integerDigits + 1).equals(".")) {
                editText.setText(s.subSequence(0, integerDigits));
                editText.setSelection(integerDigits);
                ToastUtil.showShort(ResourceUtil.getString(editText.getContext(), R.string.at_more) + integerDigits + ResourceUtil.getString(editText.getContext(), R.string.integer_number));
            }
        } else if (s.toString().trim().length() == integerDigits + 1 && s.toString().contains(".")) {
            // Once a dot sits at the integer boundary, the length cap widens to leave room for the
            // decimal digits.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(integerDigits + 1 + decimalDigits)});

        }

        if (!s.toString().contains(".") && s.toString().trim().length() > integerDigits) {
            editText.setText(s.subSequence(0, integerDigits));
            editText.setSelection(integerDigits);

        }
        if (s.toString().contains(".")) {
            // Counts the digits after the dot: "12.345" has its dot at 2, and 6-1-2 = 3 > 2, so
            // the text becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                editText.setText(s);
                editText.setSelection(s.length());
                ToastUtil.showShort("最多输入2位小数");
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // Strips one leading zero unless the text starts with "0.": "05" becomes "5".
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(1, s.toString().trim().length()));
                editText.setSelection(1);
            }
        }


    }

    @Override
    public void afterTextChanged(Editable s) {


    }
}
