/*
 * Shows the files passed in the "list" extra and returns the current list as a result. A result
 * with request code 0 and RESULT_OK replaces the adapter's contents with the "upload" extra. sure
 * sends the adapter's items back under "list" with RESULT_OK.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * @类描述：文件选择界面
 */
public class FileSelectorActivity extends BaseActivity {

    private Button fileButton;
   private ListView fileListView;// 要选中的文件

    LayoutListAdapter<File> fileAdapter;

    @Override
    protected void initViews() {
        fileButton = ((Button) findViewById(R.id.btn_file));
        fileListView = ((ListView) findViewById(R.id.ll_file));

        fileButton.setOnClickListener(new FileSelectorClickListener(this));

        // An unchecked cast; the caller must put a List of File under "list".
        List<File> list = (List<File>) getIntent().getSerializableExtra("list");
        fileAdapter = new FileAdapter(this, this, list, R.layout.sd_workcircle_file_item_selector);
        fileListView.setAdapter(fileAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_file_selector;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 父类处理
        super.onActivityResult(requestCode, resultCode, data);
        // 返回选中的文件列表
        if ((RESULT_OK == resultCode) && (requestCode == 0)) {
            List<File> list = (List<File>) data.getSerializableExtra("upload");
            // 文件更新数据
            fileAdapter.clear();
            fileAdapter.addAll(list);
            fileAdapter.notifyDataSetChanged();

        }
    }

    public void sure(View view) {
        Intent intent = new Intent();
        // The adapter's item list must be Serializable at runtime, or this cast throws
        // ClassCastException.
        intent.putExtra("list", (Serializable) fileAdapter.getItems());
        setResult(RESULT_OK, intent);

    }
}
