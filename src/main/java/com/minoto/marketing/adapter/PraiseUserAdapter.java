/*
 * Lists the users who praised an item, binding each row's avatar through bindUserIcon and showing
 * the user's real name.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

public class PraiseUserAdapter extends BaseItemAdapter<SDUserEntity> {
    List<SDUserEntity> users;
    /**
     * Keeps its own references to the context and list, which getView uses for inflation and
     * lookup.
     */
    Context context2;

    public PraiseUserAdapter(Context context, List<SDUserEntity> list) {
        super(context, list);
        this.users = list;
        this.context2 = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder vh = CommonViewHolder.obtain(context2, convertView, null,
                R.layout.praise_list_item, position);
        bindUserIcon(vh, users.get(position));
        // A null entry still reaches bindUserIcon but gets an empty name, so a recycled row does
        // not keep an old name.
        if (users.get(position)!=null) {
            vh.setText(R.id.tv_name, users.get(position).getRealName());
        } else {
            vh.setText(R.id.tv_name, "");
        }

        return vh.getView();
    }
}
