/*
 * Marks one recipient box as selected on the compose screen. Position 0 means the To row and any
 * other value the Cc row, and the activity keeps a separate selected box for each row.
 */
package com.minoto.marketing.ui.msg.email;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.minoto.marketing.R;

class RecipientSelectListener implements View.OnClickListener {
    final CheckBox box ;
    final EditText text ;
    final int position;
    final MailSendActivity activity;
    RecipientSelectListener(MailSendActivity activity, int position, CheckBox box, EditText editText){
        this.activity = activity;
        this.position = position;
        this.box = box;
        this.text = editText;
    }
    @Override
    public void onClick(View v) {
        if (position == 0) {
            // Clicking the box that is already selected does nothing. Otherwise the row's text
            // field takes focus, the new box turns green, the previous one goes back to blue, and
            // the activity remembers the new box.
            if (!box.equals(activity.selectedToBox)) {
                text.requestFocus();
                box.setBackgroundColor(activity.getResources().getColor(R.color.btn_green_noraml));
                if (activity.selectedToBox != null) {
                    activity.selectedToBox.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                }
                activity.selectedToBox = box;
            }
        } else {
            if (!box.equals(activity.selectedCcBox)) {
                text.requestFocus();
                box.setBackgroundColor(activity.getResources().getColor(R.color.btn_green_noraml));
                if (activity.selectedCcBox != null) {
                    activity.selectedCcBox.setBackgroundColor(activity.getResources().getColor(R.color.blue));
                }
                activity.selectedCcBox = box;
            }
        }
    }
}
