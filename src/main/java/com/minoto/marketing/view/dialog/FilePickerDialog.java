/*
 * Activity, not a Dialog subclass, listing the SDFileListEntity objects passed as a serializable
 * "list" intent extra. Tapping a row hands the entity to FileItemClickListener.
 */
package com.minoto.marketing.view.dialog;

import android.view.MotionEvent;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.List;

public class FilePickerDialog extends BaseActivity {
    private ListView listView;

    /**
     * Package-private because FileItemClickListener reads rows back from it by position.
     */
    LayoutListAdapter<SDFileListEntity> adapter;

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.lv_file);
        List<SDFileListEntity> list = (List<SDFileListEntity>) getIntent().getSerializableExtra("list");
        adapter = new FileListAdapter(this, this, list, R.layout.list_single);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FileItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_file_picker_dialog;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

}
