/*
 * Applies a tapped item from an emoji grid to whichever of the given edit texts has focus. An
 * ordinary item becomes a smiley span inserted at the cursor, and the delete item asks the
 * activity to remove an emoji from that field.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.Spannable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.minoto.marketing.util.SDLogUtil;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final com.easemob.chatuidemo.adapter.ExpressionAdapter adapter;
    /**
     * Several inputs can share one grid; only a focused one is changed, so with none focused the
     * tap has no effect.
     */
    final EditText[] editTexts;
    final SendMsgBaseActivity activity;

    ExpressionItemClickListener(SendMsgBaseActivity activity, com.easemob.chatuidemo.adapter.ExpressionAdapter adapter, EditText[] editTexts) {
        this.activity = activity;
        this.adapter = adapter;
        this.editTexts = editTexts;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String filename = this.adapter.getItem(position);
        SDLogUtil.debug("expression_click");
        try {
            if (filename != "delete_expression") {
                for (EditText editText : this.editTexts) {
                    if (editText.isFocused()) {
                        Spannable smiledText = SmileUtils.getSmiledText(this.activity, SmileUtils.getSDExpressionKey(filename));
                        // With a selection, the span goes in at its start and the selected text
                        // stays in place after it.
                        int curIndex = editText.getSelectionStart();
                        editText.getEditableText().insert(curIndex, smiledText);
                    }
                }
            } else {
                for (EditText editText2 : this.editTexts) {
                    if (editText2.isFocused()) {
                        this.activity.deleteEmoji(editText2);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
