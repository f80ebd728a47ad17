/*
 * Screen for writing a new text record for one contract. It reads "contractId" from the intent (0
 * when absent), sets the title and back icon, and wires the send button to
 * NewRecordSubmitClickListener, which receives this activity.
 */
package com.minoto.marketing.ui.crm.contract;

import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

public class SDContractNewRecordActivity extends BaseActivity {
    int contractId;
    /**
     * Input box where the user types the record text, looked up from the layout in initViews.
     */
    EditText contentInput;

    @Override
    protected void initViews() {
        ToastUtil.setContext(this);
        contractId = getIntent().getIntExtra("contractId", 0);
        setTopTitle(getString(R.string.contract_details_record_send_title));
        this.addLeftIconAction(R.drawable.folder_back);
        this.addRightTextButton(getString(R.string.send), new NewRecordSubmitClickListener(this));
        contentInput = (EditText) findViewById(R.id.et_contract_record_input_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_contract_record_new_layout;
    }
}
