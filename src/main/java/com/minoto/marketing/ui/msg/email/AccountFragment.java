package com.minoto.marketing.ui.msg.email;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;

/**
 * 邮件设置第一步：邮箱账号；填入正确的邮箱后才能下一步
 */
public class AccountFragment extends Fragment implements TextWatcher {
    private EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_fragment_mail_account, container, false);
        emailInput = (EditText) view.findViewById(R.id.et_email);
        // Prefilled from the saved "e_m" value, and empty when none is saved.
        emailInput.setText(PreferenceUtil.get(getActivity(), "e_m", "").toString());
        emailInput.addTextChangedListener(this);
        return view;
    }

    public String getEmail() {
        // Trimmed so that surrounding spaces do not fail the email check.
        return emailInput.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Next is enabled only for a valid address. The host activity must be SDMailSettingsActivity,
     * or the cast throws.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((SDMailSettingsActivity) getActivity()).setNextEnabled(ResourceUtil.isEmail(getEmail()));
    }
}
