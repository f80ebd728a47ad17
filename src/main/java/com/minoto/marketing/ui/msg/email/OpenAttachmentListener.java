package com.minoto.marketing.ui.msg.email;

import android.view.View;

import java.io.File;

class OpenAttachmentListener implements View.OnClickListener {
    final File file;
    final MailDetailActivity activity;
    OpenAttachmentListener(MailDetailActivity activity, File file){
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        com.easemob.util.l.a(file, activity);
    }
}
