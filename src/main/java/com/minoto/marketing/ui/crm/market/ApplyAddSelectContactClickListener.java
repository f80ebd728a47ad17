/*
 * Opens the contact picker from the add-application screen, passes the current selection so it
 * shows as preselected, and waits for a result under request code 12654.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.ui.msg.SDSelectContactActivity;

import java.io.Serializable;
import java.util.ArrayList;

class ApplyAddSelectContactClickListener
  implements View.OnClickListener
{
  final SDCrmMarketApplayAddActivity activity;

  ApplyAddSelectContactClickListener(SDCrmMarketApplayAddActivity paramSDCrmMarketApplayAddActivity)
  {
    this.activity = paramSDCrmMarketApplayAddActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("selected_one", true);

    // The list is created on first use, so the picker never gets a null selection and the activity
    // keeps the same list object.
    if (this.activity.selectedUsers == null)
      this.activity.selectedUsers = new ArrayList<>();

    localIntent.putExtra("init_select_contact", (Serializable)this.activity.selectedUsers);
    localIntent.putExtra("is_need_removeower", false);
    localIntent.setClass(this.activity, SDSelectContactActivity.class);
    this.activity.startActivityForResult(localIntent, 12654);
  }
}
