/*
 * Single-value editor opened by other screens, with a save button handled by
 * SendInputConfirmClickListener. initViews reads the type, decimal flag, max_length (default 7),
 * title and initial content from the intent. "text" adds a length filter and 80 dp of bottom
 * padding. "number" uses DecimalInputWatcher for decimals, or a plain digit keyboard with a length
 * filter otherwise.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.filter.DecimalInputWatcher;

/**
 * 特殊类型的自定义输入内容<br>
 */
public class SendInputActivity extends BaseActivity {
    EditText inputView;
    private String inputType;
    /**
     * Intent keys shared with callers; "EXTRA_IS_DECIMAL", "max_length" and "title" are read as
     * literal keys instead.
     */
    public static String TYPE_TEXT = "text";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_CONTENT = "content";

    private int maxLength;

    @Override
    protected void initViews() {
        inputView = (EditText) findViewById(R.id.et_content);
        addRightTextButton(ResourceUtil.getString(this, R.string.save), new SendInputConfirmClickListener(this));
        addLeftIconAction(R.drawable.folder_back);
        Intent intent = getIntent();
        if (intent != null) {
            inputType = intent.getStringExtra(EXTRA_TYPE);
            // Decimal input is the default, and the length limit defaults to 7 when the caller
            // sets neither.
            boolean isDecimal = intent.getBooleanExtra("EXTRA_IS_DECIMAL", true);
            maxLength = intent.getIntExtra("max_length", 7);
            // A missing type is treated as text. Types other than "text" and "number" get no extra
            // configuration.
            if (inputType == null) {
                inputType = TYPE_TEXT;
            }
            if (inputType.equals(TYPE_TEXT)) {
                inputView.setPadding(inputView.getPaddingLeft(), inputView.getPaddingTop(), inputView.getPaddingRight(), DensityUtil.dp2px(this, 80.0F));
                inputView.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxLength)
                });
            } else if (inputType.equals("number")) {
                // The extra 2 + 1 covers two decimal places and the point, so a maxLength of 7
                // allows 10.
                inputView.setMaxLines(maxLength + 2 + 1);//加上小数位数和小数点
                if (isDecimal) {
                    inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                    inputView.addTextChangedListener(new DecimalInputWatcher(inputView, maxLength, 2));
                } else {
                    inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    inputView.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxLength)
                    });

                }
            }
            setTopTitle(intent.getStringExtra("title"));
            String content = intent.getStringExtra(EXTRA_CONTENT);
            inputView.setText(content);
            // Places the cursor after the prefilled content.
            inputView.setSelection(content.length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_send_approval_detail;
    }
}
