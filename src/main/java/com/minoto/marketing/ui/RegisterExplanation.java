/*
 * Screen explaining registration: it sets a fixed title and wires the back icon to
 * RegisterExplainFinishListener and the register button to RegisterExplainNextListener, both given
 * this activity.
 */
package com.minoto.marketing.ui;

import android.widget.Button;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

public class RegisterExplanation extends BaseActivity {

    private Button registerButton;

    @Override
    protected void initViews() {

        setTopTitle("注册说明");
        addLeftIconButton(R.drawable.folder_back, new RegisterExplainFinishListener(this));
        registerButton = (Button) this.findViewById(R.id.btn_register);
        registerButton.setOnClickListener(new RegisterExplainNextListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_explanation;
    }
}
