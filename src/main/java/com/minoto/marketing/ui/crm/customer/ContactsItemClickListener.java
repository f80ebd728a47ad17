/*
 * Decides what a tap on a contact row does, based on the list activity's companyId5 and fromWhere
 * mode. With no company in mode 2 it opens the add screen for that contact. With no company, or in
 * mode 3, it changes the selection. In all other cases it opens the contact's detail screen.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class  ContactsItemClickListener  implements AdapterView.OnItemClickListener{

    final SDCustomerContactsListActivity activity;

    ContactsItemClickListener(SDCustomerContactsListActivity act){
        this.activity = act;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {                                 //点击该条项目
        // Header rows shift positions: with one header, position 1 maps to index 0 of
        // displayContacts.
        int p = position - activity.listView.getHeaderViewsCount(); //刨去头部的数目

        // A tap on a header gives a negative index and is ignored.
        if (p < 0 || position > activity.displayContacts.size()) {
            return;
        }

        if(activity.companyId5 == 0 &&   activity.fromWhere == 2){
            int userId = activity.displayContacts.get(p).getuserId();
            String userName = activity.displayContacts.get(p).getrealName();
            int linkerId = activity.displayContacts.get(p).getlinkerId();
            Intent intent = new Intent();
            intent.putExtra("userID", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("linkerId", linkerId);
            intent.setClass(activity, SDCustomerContactsAddActivity.class);
            activity.startActivity(intent);
        }
        else if(activity.companyId5 == 0 || activity.fromWhere == 3){ //点击数据进行选中
            // With a company set in mode 3, only one contact can be selected: every check is
            // cleared, the tapped one is set, and the selection is handed back at once.
            if(activity.companyId5 != 0 && activity.fromWhere == 3){
                for(int i  =0;i<activity.displayContacts.size();i++){
                    activity.displayContacts.get(i).setischeck(false);
                }
                activity.displayContacts.get(p).setischeck(true);
                activity.contactAdapter.notifyDataSetChanged();
                activity.returnSelectedContacts();
            }else {
                // In the other selection cases the tapped contact's check is inverted, so several
                // contacts can be chosen before returning.
                if (activity.displayContacts.get(p).getischeck() == true) {
                    activity.displayContacts.get(p).setischeck(false);
                } else {
                    activity.displayContacts.get(p).setischeck(true);
                }
                activity.contactAdapter.notifyDataSetChanged();
            }
        }
        else {

            int userId = activity.displayContacts.get(p).getuserId();
            String userName = activity.displayContacts.get(p).getrealName();
            int linkerId = activity.displayContacts.get(p).getlinkerId();
            // The contact is identified to the detail screen by userID, userName and linkerId, the
            // same three extras the add branch sends.
            Intent intent = new Intent();
            intent.putExtra("userID", userId);
            intent.putExtra("userName", userName);
            intent.putExtra("linkerId", linkerId);
            intent.setClass(activity, SDCustomerContactsDetailActivity.class);//跳转到联系人详情页
            activity.startActivity(intent);
        }
    }
}
