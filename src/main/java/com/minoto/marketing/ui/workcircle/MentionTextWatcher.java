/*
 * Watches a composer's text for topic and @ markers and keeps the activity's topicEntities and
 * atList in step with it. beforeTextChanged saves the old text and how many characters are being
 * replaced, onTextChanged opens a picker when a single # or @ is typed, and afterTextChanged drops
 * list entries whose span has left the text. The callbacks run in that order for each edit, so
 * afterTextChanged relies on what the first one saved.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.person.SDTopicListActivity;
import com.minoto.marketing.util.SDLogUtil;

class MentionTextWatcher implements TextWatcher {
    private String previousText;
    private String removedText;
    private int previousLength;
    final SendMsgBaseActivity activity;

    MentionTextWatcher(SendMsgBaseActivity activity) {
        this.activity = activity;
        this.removedText = "";
        this.previousText = "";
        this.previousLength = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SDLogUtil.debug("afterTextChanged==" + editable.toString());
        // Runs only when more than one character was replaced and the text got shorter, e.g. five
        // characters removed at once; a single backspace skips the scan.
        if (this.previousLength > 1 && this.previousText.length() > editable.length()) {
            this.removedText = this.previousText.replace(editable.toString(), "");
            SDLogUtil.debug("=====removeText=====" + this.removedText);
            if (!(this.activity.topicEntities == null || this.activity.topicEntities.isEmpty())) {
                for (SDTopicEntity entity : this.activity.topicEntities) {
                    // getSpanStart gives -1 once a span is no longer in the text; at most one
                    // topic and one @ entry go per edit, and the loops stop right after a removal
                    // so they do not continue over the changed list.
                    if (editable.getSpanStart(entity.getImageSpan()) == -1) {
                        this.activity.topicEntities.remove(entity);
                        break;
                    }
                }
            }
            if (!(this.activity.atList == null || this.activity.atList.isEmpty())) {
                for (AtEntity entity2 : this.activity.atList) {
                    if (editable.getSpanStart(entity2.getSpan()) == -1) {
                        this.activity.atList.remove(entity2);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        SDLogUtil.debug("beforeTextChanged==" + text.toString());
        this.previousLength = count;
        this.previousText = text.toString();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (count > 0) {
            // count is the number of inserted characters, so only a lone "#" or "@" opens a
            // picker; pasting "#abc" (count 4) does not.
            String str = text.subSequence(start, start + 1).toString();
            if (str.equals("#") && count == 1) {
                if (this.activity.allowSend) {
                    Intent i = new Intent(this.activity, SDTopicListActivity.class);
                    this.activity.startActivityForResult(i, 1014);
                }
            } else if (str.equals("@") && count == 1 && this.activity.showSendButton) {
                Intent intent = new Intent(this.activity, SDSelectContactActivity.class);
                intent.putExtra("title", "@" + this.activity.getString(R.string.at_user));
                intent.putExtra("selected_one", true);
                intent.putExtra("is_show_dp", true);
                this.activity.startActivityForResult(intent, 1016);
            }
        }
    }
}
