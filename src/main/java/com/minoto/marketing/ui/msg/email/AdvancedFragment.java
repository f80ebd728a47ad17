package com.minoto.marketing.ui.msg.email;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * 邮件设置第四步：收信服务器和端口，按账号和协议预填（pop.域名:995 / imap.域名:993），可修改
 */
public class AdvancedFragment extends Fragment {
    private EditText hostInput;
    private EditText portInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_fragment_mail_advanced, container, false);
        hostInput = (EditText) view.findViewById(R.id.et_host);
        portInput = (EditText) view.findViewById(R.id.et_port);
        loadSettings();
        return view;
    }

    public void loadSettings() {
        // This can be called before onCreateView, when there are no views to fill yet.
        if (hostInput == null) {
            return;
        }
        String account = PreferenceUtil.get(getActivity(), "e_m", "").toString();
        String protocol = PreferenceUtil.get(getActivity(), "e_protocol", "imap").toString();
        hostInput.setText((protocol.equals("pop3") ? "pop" : "imap") + "." + account.substring(account.indexOf("@") + 1));
        portInput.setText(String.valueOf(protocol.equals("pop3") ? 995 : 993));
    }

    public String getServerHost() {
        return hostInput.getText().toString().trim();
    }

    public int getPort() {
        String port = portInput.getText().toString().trim();
        // An empty field yields 0. Non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(port) ? 0 : Integer.parseInt(port);
    }
}
