/*
 * Dialog offering two actions, tv_clean_item and tv_clean_all, which forward to onCleanItem and
 * onCleanAll on a CleanDraftListener. The dialog handles its own clicks for both views and closes
 * itself after forwarding.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;

public class CleanDraftDialog extends BaseDialog implements View.OnClickListener {
    private TextView itemText;
    private TextView allText;

    private Context context;

    private CleanDraftListener listener;

    public CleanDraftDialog(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sd_clean_draft_dialog_type, null);
        itemText = (TextView) view.findViewById(R.id.tv_clean_item);
        allText = (TextView) view.findViewById(R.id.tv_clean_all);

        itemText.setOnClickListener(this);
        allText.setOnClickListener(this);

        setContentView(view);
    }

    public void setListener(CleanDraftListener listener){
        this.listener = listener;
    }

    /**
     * Without a listener the method returns early and the dialog stays open. Otherwise it
     * dismisses after the switch, even for an id that matches neither case.
     */
    @Override
    public void onClick(View v) {
        if(listener == null)
            return;
        switch (v.getId()){
            case R.id.tv_clean_item:
                listener.onCleanItem(v);
                break;
            case R.id.tv_clean_all:
                listener.onCleanAll(v);
                break;
        }
        dismiss();
    }
}
