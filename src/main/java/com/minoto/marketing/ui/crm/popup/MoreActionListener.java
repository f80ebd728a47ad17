/*
 * Callback for the more-actions popup, which reports option 1 or 2.
 */
package com.minoto.marketing.ui.crm.popup;

public interface MoreActionListener {
    void onOptionSelected(int pos);
}
