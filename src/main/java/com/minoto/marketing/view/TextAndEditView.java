package com.minoto.marketing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.AttrStyleables;
import com.minoto.marketing.R;

/**
 * 左边是提示文字、中间是输入框、右边可带一个添加按钮的一行输入控件
 */
public class TextAndEditView extends LinearLayout {

    TextView tipsView;
    EditText editText;
    ImageView addButton;

    public TextAndEditView(Context context) {
        this(context, null);
    }

    public TextAndEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(10);

        tipsView = new TextView(context);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tipsView.setPadding(padding, padding, 0, padding);
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Dropping the EditText background removes its underline, so the row looks flat.
        editText.setBackgroundDrawable(null);
        editText.setPadding(padding, padding, padding, padding);
        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Width 0 with weight 1 gives the field all the space left between the tips and the add
        // button.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        addButton = new ImageView(context);
        addButton.setImageResource(R.drawable.add_img);
        addButton.setPadding(padding, 0, padding, 0);
        addButton.setVisibility(View.GONE);
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // 0 tips, 1 hint, 2 editable, 3 numberInput, 4 maxHundred, 5 showAdd, 6 maxLength
            TypedArray array = context.obtainStyledAttributes(attrs, AttrStyleables.textAndEditView);
            String tips = array.getString(0);
            String hint = array.getString(1);
            // Defaults: editable, no number keyboard, no limits, no add button. A maxLength of 0
            // means no length filter.
            boolean editable = array.getBoolean(2, true);
            boolean numberInput = array.getBoolean(3, false);
            boolean maxHundred = array.getBoolean(4, false);
            boolean showAdd = array.getBoolean(5, false);
            int maxLength = array.getInt(6, 0);
            array.recycle();

            setTips(tips);
            if (hint != null)
                editText.setHint(hint);
            setEditable(editable);
            if (numberInput)
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (maxHundred)
                editText.addTextChangedListener(new MaxValueTextWatcher(this));
            if (showAdd)
                addButton.setVisibility(View.VISIBLE);
            if (maxLength > 0)
                setLenthFilter(maxLength);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 不可编辑时输入框不取焦点，点击交给整行的点击监听
     */
    private void setEditable(boolean editable) {
        // Both focus flags must be off so that a tap cannot focus the field. Cursor and long press
        // are also off, so no selection menu appears.
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setLongClickable(editable);
    }

    public void setTips(String tips) {
        tipsView.setText(tips == null ? "" : tips);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setValue(CharSequence value) {
        // Null becomes an empty field.
        editText.setText(value == null ? "" : value);
    }

    public void setSpannable(CharSequence spannable) {
        editText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public String getContent() {
        // Trimmed, so input that is only whitespace returns "".
        return editText.getText().toString().trim();
    }

    public EditText getEtInputContent() {
        return editText;
    }

    public void setLenthFilter(int maxLength) {
        // This replaces any existing filters rather than adding to them.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /**
     * 设置右边添加按钮的点击事件，并显示按钮
     */
    public void setAddCustomerLinstener(View.OnClickListener listener) {
        addButton.setOnClickListener(listener);
        addButton.setVisibility(View.VISIBLE);
    }

    public void showAddButton() {
        addButton.setVisibility(View.VISIBLE);
    }

    public void hideAddButton() {
        addButton.setVisibility(View.GONE);
    }

    /**
     * 不可用时只是不能输入，整行仍可点击（选择器行）
     */
    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so the row keeps its enabled state and its click listener keeps
        // firing.
        setEditable(enabled);
        addButton.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // The field is clickable and would swallow taps, so it gets the same listener to make the
        // whole row respond.
        editText.setOnClickListener(l);
    }

    @Override
    public void clearFocus() {
        // The field holds the focus, so clear it there as well as on the row.
        editText.clearFocus();
        super.clearFocus();
    }
}
