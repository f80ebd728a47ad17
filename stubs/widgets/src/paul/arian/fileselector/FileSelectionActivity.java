// Replaces paul.arian's File Selector (paul.arian.fileselector, not served by any registry): an activity
// to browse the device's storage and tick files. Takes the files already chosen as the Serializable
// extra "list" and returns the chosen files as the ArrayList<File> extra "upload" (RESULT_OK).
package paul.arian.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FileSelectionActivity extends Activity {

    private final Set<File> selected = new LinkedHashSet<File>();
    private final List<File> entries = new ArrayList<File>();
    private File currentDir;
    private File parentDir;
    private TextView pathView;
    private EntryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable given = getIntent().getSerializableExtra("list");
        if (given instanceof Collection) {
            for (Object o : (Collection<?>) given) {
                if (o instanceof File) {
                    selected.add((File) o);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        pathView.setPadding(pad, pad, pad, pad);
        root.addView(pathView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        adapter = new EntryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file == parentDir || file.isDirectory()) {
                    open(file);
                } else {
                    if (!selected.remove(file)) {
                        selected.add(file);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("upload", new ArrayList<File>(selected));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        open(Environment.getExternalStorageDirectory());
    }

    /** Lists a folder: a ".." entry when it has a parent, then folders, then files, by name. */
    private void open(File dir) {
        currentDir = dir;
        parentDir = dir.getParentFile();
        entries.clear();
        if (parentDir != null) {
            entries.add(parentDir);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            entries.addAll(Arrays.asList(children));
        }
        pathView.setText(currentDir.getAbsolutePath());
        adapter.notifyDataSetChanged();
    }

    private class EntryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /** 0 for a folder (or ".."), 1 for a file that can be ticked. */
        @Override
        public int getItemViewType(int position) {
            File file = entries.get(position);
            return file == parentDir || file.isDirectory() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            File file = entries.get(position);
            boolean isFile = getItemViewType(position) == 1;
            TextView view;
            if (convertView != null) {
                view = (TextView) convertView;
            } else {
                view = (TextView) getLayoutInflater().inflate(isFile
                        ? android.R.layout.simple_list_item_multiple_choice
                        : android.R.layout.simple_list_item_1, parent, false);
            }
            if (isFile) {
                view.setText(file.getName());
                ((CheckedTextView) view).setChecked(selected.contains(file));
            } else {
                view.setText(file == parentDir ? ".." : file.getName() + "/");
            }
            return view;
        }
    }
}
