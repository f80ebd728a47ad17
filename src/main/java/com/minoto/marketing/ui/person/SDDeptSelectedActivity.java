/*
 * Picker for one department from the local database, with a title taken from the "title" intent
 * extra. Tapping a row returns that department's id and name as "result_data" and
 * "result_data_name" with RESULT_OK, then finishes. The back button goes through
 * DeptSelectCancelListener.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SDDeptSelectedActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    private List<SDDepartmentEntity> departments;
    private ListView listView;
    private LayoutListAdapter<SDDepartmentEntity> adapter;
    private List<SDDepartmentEntity> selectedDepartments = new ArrayList<>();

    @Override
    protected void initViews() {
        setTopTitle(getIntent().getStringExtra("title"));
        addLeftIconButton(R.drawable.folder_back,new DeptSelectCancelListener(this));
        try {
            // On DbException the trace is printed and departments stays null. No adapter or click
            // listener is then set, so the list shows nothing.
            departments = dbUtils.findAll(SDDepartmentEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        listView = (ListView) findViewById(R.id.lv);
        if (departments != null) {
            // The adapter is built on the same departments list that onItemClick indexes, so list
            // positions match list entries.
            adapter = new DeptSelectedAdapter(this, this, departments,
                    R.layout.comm_selected_lv_item);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_selected_lv_activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        // position indexes departments directly, and both the id and the name are sent back to the
        // caller.
        intent.putExtra("result_data", departments.get(position).getDepartmentId());
        intent.putExtra("result_data_name", departments.get(position).getDepartmentName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
