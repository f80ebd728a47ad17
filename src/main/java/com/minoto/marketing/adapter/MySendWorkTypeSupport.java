/*
 * Maps sent-work entries to row layouts by their type. Types 1 through 8 all use
 * activity_sale_apply, any other type gets 0, and a null entry's view type is -1.
 */
package com.minoto.marketing.adapter;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;

class MySendWorkTypeSupport implements MultiTypeSupport<SDMySendWorkEntity> {

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public int getLayoutId(int viewType, SDMySendWorkEntity item) {
        switch (item.gettype()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return R.layout.activity_sale_apply;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position, SDMySendWorkEntity item) {
        return item == null? -1 : item.gettype();
    }
}
