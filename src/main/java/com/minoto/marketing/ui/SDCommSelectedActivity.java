/*
 * Single-choice picker. It shows a list of strings passed in the intent, with an optional
 * pre-selected value, and returns the tapped row's position to the caller before closing. The
 * title, the list data and the initial selection all come from the intent extras title, init_data
 * and selected_date.
 */
package com.minoto.marketing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 选择的通用组件
 */
public class SDCommSelectedActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 列表
     */
    private ListView listView;
    private LayoutListAdapter<String> adapter;
    List<String> items;
    /**
     * In the flow shown here it holds at most one value, because each tap clears it before adding.
     */
    List<String> selectedItems = new ArrayList<String>();
    private String selectedDate;

    @Override
    protected void initViews() {
        setTopTitle(getIntent().getStringExtra("title"));
        addLeftIconButton(R.drawable.folder_back, new CommSelectedCancelListener(this));

        items = getIntent().getStringArrayListExtra("init_data");
        selectedDate = getIntent().getStringExtra("selected_date");
        if (selectedDate != null) {
            selectedItems.add(selectedDate);
        }
        listView = (ListView) findViewById(R.id.lv);
        // Without init_data no adapter or click listener is set, so the list stays empty and taps
        // do nothing.
        if (items != null) {

            adapter = new CommSelectedAdapter(this, this, items, R.layout.comm_selected_lv_item);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_selected_lv_activity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // selected
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        // Cleared first so that only the newly tapped item can end up selected.
        selectedItems.clear();
        adapter.notifyDataSetChanged();

        if (!cb.isChecked()) {
            cb.setChecked(true);
            selectedItems.add(items.get(position));
        }

        Intent data = new Intent();
        // The result is the int row position, not the item text.
        data.putExtra("result_data", position);
        setResult(RESULT_OK, data);

        finish();
    }
}
