/*
 * Applies the no_title_dialog_style theme to each dialog built on it.
 */
package com.minoto.marketing.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.minoto.marketing.R;

public class BaseDialog extends Dialog {


    public BaseDialog(Context context) {
        super(context, R.style.no_title_dialog_style);
    }


}
