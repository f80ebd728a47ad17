/*
 * Full-width popup that offers six record types as tappable rows. Each row is mapped to a fixed
 * number, 0 for the all row through 5 for the sold note row. That number goes to the listener, and
 * the popup then dismisses itself. Without a listener, any click only dismisses it.
 */
package com.minoto.marketing.ui.crm.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.minoto.marketing.R;

public class TypeSelectPopup extends PopupWindow implements View.OnClickListener {
    private Context context;
    private LinearLayout allLayout;
    private LinearLayout shareLayout;
    private LinearLayout logLayout;
    private LinearLayout orderLayout;
    private LinearLayout approvalLayout;
    private LinearLayout soldNoteLayout;
    private TypeSelectListener listener;

    public TypeSelectPopup(Context context, TypeSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Views are inflated and wired during construction, so the popup is ready to show as soon
        // as it is built.
        initView();
    }

    protected void initView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.sd_crm_detail_type, null);
        allLayout = (LinearLayout) view.findViewById(R.id.layall);
        shareLayout = (LinearLayout) view.findViewById(R.id.layshare);
        logLayout = (LinearLayout) view.findViewById(R.id.laylog);
        orderLayout = (LinearLayout) view.findViewById(R.id.layorder);
        approvalLayout = (LinearLayout) view.findViewById(R.id.layapproval);
        soldNoteLayout = (LinearLayout) view.findViewById(R.id.laysoldnote);
        allLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        logLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        approvalLayout.setOnClickListener(this);
        soldNoteLayout.setOnClickListener(this);
        // The sold note row starts hidden, so type 5 can only be reported if that row is made
        // visible again.
        soldNoteLayout.setVisibility(View.GONE);
        // The width matches the parent so the popup spans the full width available to it, while
        // the height wraps the rows.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // As in the more-actions popup, the empty background with outside touch and focus enabled
        // lets a tap outside or Back close it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(view);

    }

    protected void dismissPopup() {
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Checking the listener first means a popup built with a null listener still closes on any
        // click instead of throwing.
        if (listener == null) {
            dismissPopup();
            return;
        }
        switch (v.getId()) {
            case R.id.layall:
                listener.onTypeSelected(0);
                dismissPopup();
                break;
            case R.id.layshare:
                listener.onTypeSelected(1);
                dismissPopup();
                break;
            case R.id.laylog:
                listener.onTypeSelected(2);
                dismissPopup();
                break;
            case R.id.layorder:
                listener.onTypeSelected(3);
                dismissPopup();
                break;
            case R.id.layapproval:
                listener.onTypeSelected(4);
                dismissPopup();
                break;
            case R.id.laysoldnote:
                listener.onTypeSelected(5);
                dismissPopup();
                break;
            default:
                break;
        }
    }

}
