/*
 * Shows the save/delete option dialog on the contract edit screen, creating it on the first tap
 * and reusing it after that.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.OptionDialog;

class EditMenuClickListener implements View.OnClickListener {
    EditMenuClickListener ( SDContractEditActivity editActivity ) { this.editActivity = editActivity; }

    final SDContractEditActivity editActivity;
    @Override
    public void onClick ( View v ) {
        if (editActivity.contractDialog == null) {
            // Option 0 is 保存 (save) and option 1 is 删除 (delete). SaveDialogListener branches on
            // that position.
            editActivity.contractDialog = new OptionDialog( editActivity , new String[]{ "保存" , "删除" } );
        }
        // A fresh listener is attached on every tap and replaces the previous one.
        editActivity.contractDialog.setListener( new SaveDialogListener( this ) );
        editActivity.contractDialog.getTitleView().setText( editActivity.getString( R.string.contract_choice_operation ) );
        editActivity.contractDialog.showDialog();
    }
}
