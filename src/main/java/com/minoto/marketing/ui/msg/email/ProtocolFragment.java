package com.minoto.marketing.ui.msg.email;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.minoto.marketing.R;

/**
 * 邮件设置第二步：收信协议（imap / pop3），二选一
 */
public class ProtocolFragment extends Fragment implements View.OnClickListener {
    private CheckBox imapCheck;
    private CheckBox pop3Check;
    /**
     * Starts as imap to match the boxes checked in onCreateView. The click handler keeps it in
     * step after that.
     */
    private String protocol = "imap";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_fragment_mail_protocol, container, false);
        imapCheck = (CheckBox) view.findViewById(R.id.cb_imap);
        pop3Check = (CheckBox) view.findViewById(R.id.cb_pop3);
        imapCheck.setOnClickListener(this);
        pop3Check.setOnClickListener(this);
        imapCheck.setChecked(true);
        pop3Check.setChecked(false);
        return view;
    }

    public String getProtocol() {
        return protocol;
    }

    @Override
    public void onClick(View v) {
        // A click on anything other than the pop3 box selects imap. Setting both boxes afterwards
        // undoes the CheckBox's own toggle, so tapping the checked box leaves it checked.
        protocol = v == pop3Check ? "pop3" : "imap";
        imapCheck.setChecked(v != pop3Check);
        pop3Check.setChecked(v == pop3Check);
    }
}
