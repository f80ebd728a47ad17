/*
 * Form for one cost detail: a goods name, an amount and a remark, saved through
 * CostAddSubmitListener. When a CostDetailEntity arrives under "modify", its values prefill the
 * three fields for editing; otherwise the form starts empty.
 */
package com.minoto.marketing.ui.workcircle;

import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.CostDetailEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.filter.DecimalInputWatcher;

public class ApplyCostAddAvtivity extends BaseActivity {

	EditText goodsEdit;
	EditText moneyEdit;
	EditText remarkEdit;
	CostDetailEntity modifyCost;

	
	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		this.titleView.setText(getString(R.string.cost_list));
		this.addRightTextButton(getString(R.string.save), new CostAddSubmitListener(this));
		modifyCost = (CostDetailEntity) getIntent().getSerializableExtra("modify");
		goodsEdit = (EditText) findViewById(R.id.ed_name);
		moneyEdit = (EditText) findViewById(R.id.ed_money);
		// The watcher is attached before the prefill below, so a prefilled amount also passes
		// through DecimalInputWatcher, with the limits 7 and 2 given here.
		moneyEdit.addTextChangedListener(new DecimalInputWatcher(moneyEdit, 7, 2));
		remarkEdit = (EditText) findViewById(R.id.ed_remark);
		// A null "modify" extra means a new entry, and the fields stay empty.
		if (modifyCost != null) {
			goodsEdit.setText(modifyCost.getGoods());
			moneyEdit.setText(modifyCost.getMoney());
			remarkEdit.setText(modifyCost.getRemark());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_apply_cost_add_avtivity;
	}

}
