/*
 * Runs a four-page mail account setup wizard in a pager whose swiping is disabled, so pages change
 * only through the previous and next buttons. Each next press first saves the current page's input
 * to preferences: the email from page 0, the protocol from page 1 and the encrypted password from
 * page 2. On page 3 it shows a progress dialog and runs SaveConfigTask on a new thread. Button
 * state is recomputed per step and shown by colour, and leaving with back reports config_success
 * false.
 */
package com.minoto.marketing.ui.msg.email;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.CustomeViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮件设置页
 */
public class SDMailSettingsActivity extends BaseFragmentActivity {
    private CustomeViewPager viewPager;
    private Button previousButton;
    private Button nextButton;
    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    List<Fragment> fragments;

    private AccountFragment accountFragment;
    private ProtocolFragment protocolFragment;
    SecurityFragment securityFragment;
    AdvancedFragment advancedFragment;
    ProgressDialog progressDialog;
    boolean isConfigured;

    Handler uiHandler = new SettingsHandler(this);

    private void goToPreviousStep(int position) {
        //设置切换启用状态
        viewPager.setCurrentItem(position - 1);
        switch (position) {
            case 1:
                setPreviousEnabled(false);
                setNextEnabled(true);
                break;
            case 2:
                setPreviousEnabled(true);
                setNextEnabled(true);
                break;
            case 3:
                setPreviousEnabled(true);
                setNextEnabled(true);
                break;
        }
    }

    private void goToNextStep(int position) {
        // The pager moves first, then the switch saves the data of the page being left.
        viewPager.setCurrentItem(position + 1);
        switch (position) {
            case 0: {
                PreferenceUtil.put(this, "e_m", accountFragment.getEmail());
                setPreviousEnabled(true);
                setNextEnabled(true);
                break;
            }
            case 1: {
                PreferenceUtil.put(this, "e_protocol", protocolFragment.getProtocol());
                // The security page is refreshed after the chosen protocol is saved. Next stays
                // disabled on that page until something calls setNextEnabled(true).
                securityFragment.refresh();
                setPreviousEnabled(true);
                setNextEnabled(false);
                break;
            }
            case 2: {
                // userId followed by a fixed suffix is passed to AesDecryptor.encrypt together
                // with the password typed on the security page, and the result is stored under
                // e_p.
                String password = userId + "!@#";
                PreferenceUtil.put(this, "e_p", AesDecryptor.encrypt(password, securityFragment.getPassword()));
                setPreviousEnabled(true);
                setNextEnabled(true);
                advancedFragment.loadSettings();
                break;
            }
            case 3: {
                //保存配置
                progressDialog.show();
                new Thread(new SaveConfigTask(this)).start();
                break;
            }
        }
    }

    final void finishWithResult(boolean result) {
        Intent intent = new Intent();
        // The result code is RESULT_OK in both cases, so callers must read config_success to tell
        // success from failure.
        intent.putExtra("config_success", result);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.running_config));
    }

    private void bindViews() {
        viewPager = (CustomeViewPager) findViewById(R.id.viewpager);
        previousButton = (Button) findViewById(R.id.btn_previous);
        previousButton.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        // Both buttons start disabled, so the wizard cannot advance from page 0 until next is
        // enabled through setNextEnabled.
        setNextEnabled(false);
        setPreviousEnabled(false);
        setupFragments();
    }

    /**
     * setup the fragments
     */
    private void setupFragments() {
        fragments = new ArrayList<Fragment>();

        accountFragment = new AccountFragment();
        protocolFragment = new ProtocolFragment();
        securityFragment = new SecurityFragment();
        advancedFragment = new AdvancedFragment();

        // Add order fixes page indices 0 to 3, which the step switches rely on.
        fragments.add(accountFragment);
        fragments.add(protocolFragment);
        fragments.add(securityFragment);
        fragments.add(advancedFragment);

        pagerAdapter = new SettingsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setDisableScroll(true);
    }

    public void setPreviousEnabled(boolean enabled) {
        previousButton.setEnabled(enabled);
        int color;
        // Enabled buttons are orange and disabled ones gray.
        if (enabled) {
            color = getResources().getColor(R.color.orange);
        } else {
            color = getResources().getColor(R.color.gray_pressed);
        }

        previousButton.setBackgroundColor(color);
    }

    public void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        int color;
        if (enabled) {
            color = getResources().getColor(R.color.orange);
        } else {
            color = getResources().getColor(R.color.gray_pressed);
        }
        nextButton.setBackgroundColor(color);
    }

    @Override
    protected void initViews() {
        addLeftIconButton(R.drawable.folder_back, new BackClickListener(this));
        titleView.setText(getString(R.string.set));

        //other init
        bindViews();
        initProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_mail_settings;
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public void onClick(View v) {
        // Both buttons pass the pager's current index, which is the page being left.
        switch (v.getId()) {
            case R.id.btn_previous:
                goToPreviousStep(viewPager.getCurrentItem());
                break;
            case R.id.btn_next:
                goToNextStep(viewPager.getCurrentItem());
                break;
        }
    }
}
