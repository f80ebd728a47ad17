package com.minoto.marketing.ui.msg.email;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * 邮件设置第三步：邮箱密码；输入密码后才能下一步
 */
public class SecurityFragment extends Fragment implements TextWatcher {
    private TextView accountView;
    private EditText passwordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_fragment_mail_security, container, false);
        accountView = (TextView) view.findViewById(R.id.tv_email);
        passwordInput = (EditText) view.findViewById(R.id.et_password);
        passwordInput.addTextChangedListener(this);
        // Shows the account when the view is created. Call refresh again if the account changes
        // after that.
        refresh();
        return view;
    }

    /** 显示上一步填的账号 */
    public void refresh() {
        // Before the view exists, refresh does nothing.
        if (accountView != null) {
            accountView.setText(PreferenceUtil.get(getActivity(), "e_m", "").toString());
        }
    }

    public String getPassword() {
        // Must not be called before onCreateView has run.
        return passwordInput.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Next is enabled only while the field is non-empty, and spaces count as input. The host
     * activity must be SDMailSettingsActivity.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((SDMailSettingsActivity) getActivity()).setNextEnabled(s.length() > 0);
    }
}
