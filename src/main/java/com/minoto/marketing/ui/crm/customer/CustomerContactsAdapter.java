/*
 * Binds each contact row on the customer detail screen: the contact's name, the activity's company
 * name, and a select box that mirrors the entity's check flag. It then sizes a menu by which
 * numbers the contact has, and fills parallel label and value arrays in which each label is a
 * localized prefix plus the number.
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

class CustomerContactsAdapter extends LayoutListAdapter<SDCustomerContactsEntity> {
    final SDCustomerDetailActivity activity;

    CustomerContactsAdapter(SDCustomerDetailActivity activity, Context context, List<SDCustomerContactsEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder vh, SDCustomerContactsEntity item, int position) {

        if (null != item.getuserPic()) {
        }
        vh.setText(R.id.tvName, item.getrealName());
        // Every row shows the same company name, taken from the activity rather than from the
        // contact item.
        vh.setText(R.id.tvCompanyName, activity.companyName);
        CheckBox selectBox = (CheckBox) vh.findView(R.id.cbselect);
        // Any non-zero customerId hides the selection area. With 0, the area keeps whatever
        // visibility it already has.
        if (activity.customerId != 0) {
            vh.findView(R.id.layselect).setVisibility(View.GONE);
        }
        // The box is set from the item on every bind, so the selection is held in the entities and
        // not in the views.
        selectBox.setChecked(item.getischeck());

        String username = item.getrealName();

        String phone = item.getcel();

        String tel = item.gettelephone();

        int type;

        // A number counts as present only when it is non-null and non-empty; for example, a mobile
        // number with an empty telephone string gives type 3, because the empty landline counts as
        // absent.
        if (phone != null && !phone.isEmpty()) {
            if (tel != null && !tel.isEmpty()) {
                // 手机号 + 座机号 = 4个菜单
                type = 4;
            } else {
                // 手机号 + 保存到手机 = 3个菜单
                type = 3;
            }
        } else if (tel != null && !tel.isEmpty()) {
            // 座机号 + 保存到手机 = 2个菜单
            type = 2;
        } else {
            // With neither number, both arrays have length 0 and the switch below does nothing.
            type = 0;
        }

        // type doubles as the array length, so each case must fill exactly that many slots: 4 for
        // mobile plus landline, 3 for mobile only, 2 for landline only.
        String[] items = new String[type];
        final String[] calls = new String[type];

        // Entries at the same index in items and calls belong together: items holds the text to
        // display and calls holds the number, or the keep-in-phone text, that goes with it.
        switch (type) {
            case 3://只有手机号
                items[0] = activity.getString(R.string.contasts_call) + item.getcel();
                calls[0] = item.getcel();
                items[1] = activity.getString(R.string.contasts_sendmsg) + item.getcel();
                calls[1] = item.getcel();
                // The keep-in-phone entry is always the last slot and uses the same string as both
                // label and value.
                items[2] = activity.getString(R.string.contasts_keepinphone);
                calls[2] = activity.getString(R.string.contasts_keepinphone);
                break;
            case 2://只有固话
                items[0] = activity.getString(R.string.contasts_call) + item.gettelephone();
                calls[0] = item.gettelephone();
                items[1] = activity.getString(R.string.contasts_keepinphone);
                calls[1] = activity.getString(R.string.contasts_keepinphone);
                break;
            case 4://手机号和固话都存在
                items[0] = activity.getString(R.string.contasts_call) + item.getcel();
                calls[0] = item.getcel();
                items[1] = activity.getString(R.string.contasts_sendmsg) + item.getcel();
                calls[1] = item.getcel();
                items[2] = activity.getString(R.string.contasts_call) + item.gettelephone();
                calls[2] = item.gettelephone();
                items[3] = activity.getString(R.string.contasts_keepinphone);
                calls[3] = activity.getString(R.string.contasts_keepinphone);
                break;
            case 0:
                break;
            default:
                break;
        }
    }

}
