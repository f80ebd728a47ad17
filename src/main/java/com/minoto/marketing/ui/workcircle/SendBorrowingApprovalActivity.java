/*
 * Builds a form with reason and amount fields, each edited in SendInputActivity. Tapping a field's
 * row starts SendInputActivity with that field's current text and a request code: 1003 for the
 * reason and 1004 for the amount. onActivityResult writes the returned result extra into the
 * matching view. The right button's clicks go to BorrowingApprovalClickListener.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 新建审批单
 */

public class SendBorrowingApprovalActivity extends BaseActivity {
    private TextView personView;
    private TextView reasonView;
    private TextView moneyView;
    private LinearLayout reasonLayout;
    private LinearLayout moneyLayout;

    @Override
    protected void initViews() {
        titleView.setText("\u501f\u6b3e\u5355");

        personView = (TextView) findViewById(R.id.tv_browing_person);
        reasonView = (TextView) findViewById(R.id.tv_browing_reason);
        moneyView = (TextView) findViewById(R.id.tv_browing_money);
        reasonLayout = (LinearLayout) findViewById(R.id.ll_reason);
        moneyLayout = (LinearLayout) findViewById(R.id.ll_money);

        // The activity itself handles both row clicks, in onClick.
        reasonLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);

        addRightTextButton("\u786e\u5b9a", new BorrowingApprovalClickListener(this));
        addLeftTextAction("\u53d6\u6d88");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_send_borrowing_appr;
    }

    /**
     * A cancelled input (back or 取消) keeps the field's text; a confirmed one without data sets it
     * to empty text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String result = "";
        // If data lacks the result extra, getStringExtra returns null, and that null is passed to
        // setText.
        if (null != data) {
            result = data.getStringExtra("result");
        }
        // The request codes match those started in onClick; any other code is ignored.
        switch (requestCode) {
            case 1003:
                reasonView.setText(result);
                break;
            case 1004:
                moneyView.setText(result);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. The intent is built for every click but started only for the
        // two rows.
        super.onClick(v);
        Intent intent = new Intent(this, SendInputActivity.class);
        switch (v.getId()) {
            case R.id.ll_reason:
                intent.putExtra(SendInputActivity.EXTRA_TYPE, SendInputActivity.TYPE_TEXT);
                intent.putExtra(SendInputActivity.EXTRA_CONTENT, reasonView.getText().toString());
                startActivityForResult(intent, 1003);
                break;
            case R.id.ll_money:
                // The amount row passes the literal type "number", while the reason row uses
                // TYPE_TEXT.
                intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
                intent.putExtra(SendInputActivity.EXTRA_CONTENT, moneyView.getText().toString());
                startActivityForResult(intent, 1004);
                break;
        }
    }
}
