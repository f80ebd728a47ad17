/*
 * Binds one contact per row of the contacts list: the name, position, mobile and company texts,
 * plus a checkbox whose state mirrors the entity's check flag. The selection area is hidden
 * depending on the activity's companyId5 and fromWhere mode. The method then builds parallel
 * arrays of menu labels and values, sized by which phone numbers the contact has.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;

import java.util.List;

class ContactsListAdapter extends LayoutListAdapter<SDCustomerContactsEntity> {

    final SDCustomerContactsListActivity activity;

    ContactsListAdapter(SDCustomerContactsListActivity act, Context mContext, List<SDCustomerContactsEntity> mData, int mLayoutId){
        super(mContext, mData, mLayoutId);
        this.activity = act;
    }
    @Override
    public void convert(CommonViewHolder holder,
                        SDCustomerContactsEntity item, int currentIndex) {
        holder.setText(R.id.contacts_name, item.getrealName());
        holder.setText(R.id.contacts_position, item.getposition());
        holder.setText(R.id.contacts_phone, item.getcel());
        holder.setText(R.id.contacts_comp, item.getcompName());
        if(item.getuserPic() != null){

        }
        CheckBox mCheckbox = (CheckBox) holder.findView(R.id.cbselect);
        // The selection area is hidden when a company is set outside mode 3, or when there is no
        // company in mode 2.
        if(activity.companyId5 != 0 &&   activity.fromWhere != 3){
            holder.findView(R.id.layselect).setVisibility(View.GONE);
        }
        else if( activity.companyId5 == 0 && activity.fromWhere == 2) {
            holder.findView(R.id.layselect).setVisibility(View.GONE);
        }
        // The checkbox is set on every bind so that the row reflects the item's flag.
        mCheckbox.setChecked(item.getischeck());

        String cel = item.getrealName();
        String contact = item.getcel();
        // 根据手机和座机号码决定菜单项数量
        int labelLength = 0;
        // labelLength is 0 with no numbers, 2 with only a landline, 3 with only a mobile and 4
        // with both. For example, an empty mobile and a non-empty telephone give 2.
        if (contact == null || contact.isEmpty()) {
            if (item.gettelephone() == null || item.gettelephone().isEmpty()) {
            } else {
                labelLength = 2;
            }
        } else {
            if (item.gettelephone() == null || item.gettelephone().isEmpty()) {
                labelLength = 3;
            } else {
                labelLength = 4;
            }
        }
        // Both arrays have length labelLength. With 0 they are empty, and the switch falls to its
        // default.
        String[] labels = new String[labelLength];
        String[] numbers = new String[labelLength];

        switch (labelLength) {
            case 2:
                // Landline only: a call entry for the telephone and a keep-in-phone entry, whose
                // value is its own label text.
                labels[0] = activity.getString(R.string.contasts_call)
                        + item.gettelephone();
                numbers[0] = item.gettelephone();
                labels[1] = activity
                        .getString(R.string.contasts_keepinphone);
                numbers[1] = activity.getString(R.string.contasts_keepinphone);

                break;
            case 3:
                // Mobile only: call and message entries on the mobile, then the keep-in-phone
                // entry.
                labels[0] = activity.getString(R.string.contasts_call)
                        + item.getcel();
                numbers[0] = item.getcel();

                labels[1] = activity.getString(R.string.contasts_sendmsg)
                        + item.getcel();
                numbers[1] = item.getcel();

                labels[2] = activity
                        .getString(R.string.contasts_keepinphone);
                numbers[2] = activity.getString(R.string.contasts_keepinphone);

                break;
            case 4:
                // Both numbers: the mobile entries come first, then the landline call, and the
                // keep-in-phone entry is last at index 3.
                labels[0] = activity.getString(R.string.contasts_call)
                        + item.getcel();
                numbers[0] = item.getcel();

                labels[1] = activity.getString(R.string.contasts_sendmsg)
                        + item.getcel();
                numbers[1] = item.getcel();

                labels[2] = activity.getString(R.string.contasts_call)
                        + item.gettelephone();
                numbers[2] = item.gettelephone();

                labels[3] = activity
                        .getString(R.string.contasts_keepinphone);
                numbers[3] = activity.getString(R.string.contasts_keepinphone);

                break;

            default:
                break;
        }

    }
}
