/*
 * Builds a small wrap-content popup with two tappable rows whose labels come from the
 * constructor's strings. Tapping the first row reports option 1 and the second reports option 2 to
 * the listener, then the popup dismisses itself.
 */
package com.minoto.marketing.ui.crm.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.R;

public class MoreActionPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout appendixLayout;
    private LinearLayout productLayout;
    private TextView appendixLabel;
    private TextView productLabel;
    private String appendixValue;
    private String productValue;
    private MoreActionListener listener;

    public MoreActionPopup(Context context, String appendix, String product,
                           MoreActionListener listener) {
        super(context);
        this.context = context;
        this.appendixValue = appendix;
        this.productValue = product;
        this.listener = listener;
        // initView must run after the fields are set, because it copies the stored label strings
        // into the views.
        initView();
    }

    protected void initView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sd_crm_detail_more, null);
        appendixLayout = (LinearLayout) view.findViewById(R.id.layappendix);
        productLayout = (LinearLayout) view.findViewById(R.id.layproduct);
        appendixLabel = (TextView) view.findViewById(R.id.tvappendix);
        productLabel = (TextView) view.findViewById(R.id.tvproduct);
        appendixLayout.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        appendixLabel.setText(appendixValue);
        productLabel.setText(productValue);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // An empty BitmapDrawable background, together with outside touch and focus, lets a tap
        // outside or the Back key dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(view);
    }

    protected void dismissPopup() {
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener is told first and the popup is dismissed afterwards. Clicks from any
            // other view are ignored.
            case R.id.layappendix:
                listener.onOptionSelected(1);
                dismissPopup();
                break;
            case R.id.layproduct:
                listener.onOptionSelected(2);
                dismissPopup();
                break;
            default:
                break;
        }
    }
}
