/*
 * Shows toast messages through one shared Toast. setContext must be called before the first
 * message, because the first Toast is created from the stored context. Later calls only change the
 * text and show it again, so a new message replaces the current one instead of queuing.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    private static Context context;

    /**
     * Only the call that first creates the Toast sets its duration. Later calls to showShort or
     * showLong keep that first duration.
     */
    public static void showShort(String msg) {
        if (toast != null) toast.setText(msg);
        else toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLong(String msg) {
        if (toast != null) toast.setText(msg);
        else toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showShort(int id) {
        // The int overloads resolve a string resource through the stored context.
        if (toast != null) toast.setText(context.getResources().getString(id));
        else toast = Toast.makeText(context, id, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLong(int id) {
        if (toast != null) toast.setText(context.getResources().getString(id));
        else toast = Toast.makeText(context, id, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void setContext(Context context) {
        ToastUtil.context = context;
    }


}
