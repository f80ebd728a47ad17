/*
 * Bottom-anchored choice dialog with two options, built on OptionDialog in its second layout
 * style. It registers itself as the base dialog's listener and forwards each base event to a
 * separate AcquireMethodListener set by the caller. Position 0 maps to onOptionOne and position 1
 * maps to onOptionTwo. The base item handler dismisses the dialog after forwarding.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public class AcquireMethodDialog extends OptionDialog implements OptionDialogListener {

    private AcquireMethodListener listener2;
    private Window window;

    public AcquireMethodDialog(Context context, String[] items) {
        // The type value 1 makes the base constructor inflate the sd_style2_dialog layout.
        super(context, items, 1);

        initView();
    }

    private void initView() {
        setTitle("请选择获取方式");
        window = getWindow();
        // This class is not an AcquireMethodListener, so this call resolves to the base
        // setListener overload and routes item and cancel taps into the two overrides below.
        setListener(this);
    }

    @Override
    public void onOptionClick(View parent, View view, int position, long id) {
        if (listener2 == null)
            return;

        // Positions past 1 fall through the switch, so extra items are shown but do nothing beyond
        // the base dismiss.
        switch (position) {
            case 0:
                listener2.onOptionOne(view);
                break;
            case 1:
                listener2.onOptionTwo(view);
                break;
        }
    }

    public void setListener(AcquireMethodListener listener) {
        this.listener2 = listener;
    }

    @Override
    public void clickCancelListener(View view) {
        listener2.onCancel(view);
    }

    @Override
    public void show() {
        // The window handle was captured in initView, so the gravity is set on each show, just
        // before it becomes visible.
        window.setGravity(Gravity.BOTTOM);
        super.show();
    }
}
