/*
 * Callback for the type selection popup, which reports a type number from 0 to 5.
 */
package com.minoto.marketing.ui.crm.popup;

public interface TypeSelectListener {
    void onTypeSelected(int type);
}
