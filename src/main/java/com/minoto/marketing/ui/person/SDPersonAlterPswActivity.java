/*
 * Changes the user's password. readInputs copies the three text fields into string fields, and
 * alterPassword posts MD5 hashes of the old and new passwords, with the stored user id and
 * annexWay, to the user/personal endpoint; the reply goes to PswChangeCallback. logout shows a
 * progress dialog while the application signs out through PswChangeLogoutCallback. These three
 * methods are package-private, so the helper listener classes in this package that receive this
 * activity can reach them.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.PreferenceUtil;

public class SDPersonAlterPswActivity extends BaseActivity {
    private EditText oldPswInput;
    private EditText newPswInput;
    private EditText confirmPswInput;

    String oldPassword;
    String newPassword;
    String confirmPassword;

    /**
     * The dialog cannot be closed by tapping outside it, and it is handed to
     * PswChangeLogoutCallback together with the activity.
     */
    final void logout() {
        final ProgressDialog pd = new ProgressDialog(this);
        String st1 = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SDApplication.getInstance().logout(new PswChangeLogoutCallback(this, pd));
    }

    /**
     * Must run before alterPassword, which hashes whatever these fields currently hold.
     * confirmPassword is read here, but alterPassword never sends it.
     */
    final void readInputs() {
        oldPassword = oldPswInput.getText().toString();
        newPassword = newPswInput.getText().toString();
        confirmPassword = confirmPswInput.getText().toString();
    }

    final void alterPassword() {
        UrlBuilder urlBuilder = UrlBuilder.create().append("user").append("personal");
        String url = urlBuilder.toString();
        // The plain-text fields are overwritten with their hashes. Calling alterPassword a second
        // time without readInputs in between would hash the hashes.
        newPassword = Md5Util.md5(newPassword);
        oldPassword = Md5Util.md5(oldPassword);
        // If no user_id is stored, the empty string is sent.
        String user_id = (String) PreferenceUtil.get(this, "user_id", "");
        RequestParams data = new RequestParams();
        data.addBodyParameter("userId", user_id);
        data.addBodyParameter("password", newPassword);
        data.addBodyParameter("prePwd",oldPassword);

        // annexWay defaults to 0 and is turned into a string by concatenation, so a missing value
        // is sent as "0".
        data.addBodyParameter("annexWay", "" + PreferenceUtil.get(this,"annexWay",0));
        chatHelper.send(url, data, null, false, new PswChangeCallback(this));
    }

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.alterpsw));
        addLeftIconAction(R.drawable.folder_back);
        oldPswInput = (EditText) findViewById(R.id.edOldPsw);
        newPswInput = (EditText) findViewById(R.id.edNewPsw);
        confirmPswInput = (EditText) findViewById(R.id.edConfirmPsw);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new PswSubmitListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_person_alterpsw;
    }


    private Button okButton;
}
