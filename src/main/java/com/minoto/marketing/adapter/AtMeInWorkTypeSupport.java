/*
 * Maps each work item's btype to one of four list view types and to a row layout for
 * MultiTypeAdapter. btypes 14/901, 16/902 and 15/903 get view types 1, 2 and 3; all others get 0.
 * Every btype, listed or not, gets activity_sale_apply.
 */
package com.minoto.marketing.adapter;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDAtMeInWorkEntity;

class AtMeInWorkTypeSupport implements MultiTypeSupport<SDAtMeInWorkEntity> {
	@Override
	public int getViewTypeCount() {
		// Must stay above the largest type returned below, which is 3, because ListView keeps
		// recycled rows per view type.
		return 4;
	}

	@Override
	public int getItemViewType(int position, SDAtMeInWorkEntity atMeInWorkEntity) {
		int typeId = 0;
		int type = atMeInWorkEntity.getbtype();
		switch (type) {
			case 14:
			case 901:
				typeId = 1;
				break;
			case 16:
			case 902:
				typeId = 2;
				break;
			case 15:
			case 903:
				typeId = 3;
		}
		return typeId;
	}

	@Override
	public int getLayoutId(int position, SDAtMeInWorkEntity atMeInWorkEntity) {
		// An unknown btype falls back to the shared layout, matching view type 0, so such
		// items can still be inflated.
		int layId = R.layout.activity_sale_apply;
		int type = atMeInWorkEntity.getbtype();
		switch (type) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 14:
			case 15:
			case 16:
			case 17:
			case 20:
			case 21:
			case 22:
			case 23:
			case 901:
			case 902:
			case 903:

				layId = R.layout.activity_sale_apply;

				break;
		}
		return layId;
	}
}
