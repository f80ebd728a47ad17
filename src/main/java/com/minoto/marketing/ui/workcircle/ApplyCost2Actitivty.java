/*
 * Screen that shows and edits the list of cost detail entries passed in under "cost_list". When
 * "canWrite" is true, which is the default, the add button is shown and a save button is added;
 * otherwise the list is read-only. Entries returned from the add screen with request code 0 are
 * appended. Request code 1 replaces the entry at editPosition, so that index must be set before
 * the edit screen is started.
 */
package com.minoto.marketing.ui.workcircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.CostDetailEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ApplyCost2Actitivty extends BaseActivity {
	private ListView listView;
	private Button addButton;
	LayoutListAdapter<CostDetailEntity> adapter;
	List<CostDetailEntity> costList = new ArrayList<CostDetailEntity>();
	boolean canWrite;
	/**
	 * Index of the entry being edited; onActivityResult replaces that slot for request code 1, so
	 * it must still be a valid index when the result arrives.
	 */
	int editPosition;

	private void setupSaveButton() {
		addRightTextButton(getString(R.string.save),new CostListDoneClickListener(this));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		this.titleView.setText(getString(R.string.cost_list));
		canWrite = getIntent().getBooleanExtra("canWrite", true);
		listView = (ListView) findViewById(R.id.lv_list);
		addButton = (Button) findViewById(R.id.add);
		addButton.setOnClickListener(this);
		List<CostDetailEntity> list = (List<CostDetailEntity>) getIntent()
				.getSerializableExtra("cost_list");
		if (list != null) {
			// The deserialized list becomes the backing list shared with the adapter, so later
			// additions and replacements change what the adapter shows.
			costList = list;
		} else {
			costList = new ArrayList<CostDetailEntity>();
		}
		// The adapter is given costList itself, which is why calling notifyDataSetChanged after
		// changing costList is enough to refresh the rows.
		adapter = new CostDetailAdapter(ApplyCost2Actitivty.this, this, costList,
				R.layout.sd_workcircle_applycost_item);
		listView.setAdapter(adapter);
		if (!canWrite) {
			addButton.setVisibility(View.GONE);
		} else {
			setupSaveButton();
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_applycost;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave the list unchanged.
		if (resultCode == RESULT_OK) {
			// 添加费用明细
			if (requestCode == 0) {
				CostDetailEntity detailEntity = (CostDetailEntity) data
						.getSerializableExtra("data");
				costList.add(detailEntity);
				adapter.notifyDataSetChanged();
			} else if (requestCode == 1) {
				CostDetailEntity detailEntity = (CostDetailEntity) data
						.getSerializableExtra("data");
				// Removing and then inserting at the same index keeps the order; for example,
				// editing entry 2 of 5 leaves the new entry at index 2 and the size at 5.
				costList.remove(editPosition);
				costList.add(editPosition, detailEntity);
				adapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.add:
			// Caps the list at 10 entries. With 10 already present, a toast is shown instead of
			// opening the add screen.
			if (costList.size() < 10) {
				startActivityForResult(new Intent(ApplyCost2Actitivty.this,
						ApplyCostAddAvtivity.class), 0);
			} else {
				ToastUtil.showShort(getString(R.string.max_size));
			}

			break;
		}
	}

}
