package com.minoto.pickerimg;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：列出手机里的图片，选好后点“完成”返回所选图片的路径
 */
public class MultiImageSelectorActivity extends Activity implements AdapterView.OnItemClickListener {

    /** 最多能选几张，默认 9 */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /** 0 单选，1 多选（默认） */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /** 打开时已选中的图片路径 */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /** 返回：所选图片路径 ArrayList<String> */
    public static final String EXTRA_RESULT = "select_result";
    /** 返回：是否发送原图 */
    public static final String EXTRA_ORIGINAL = "original";

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private int maxCount;
    private int mode;
    private final List<String> images = new ArrayList<String>();
    private final ArrayList<String> selected = new ArrayList<String>();

    private Button doneButton;
    private CheckBox originalBox;
    private ImageAdapter adapter;
    private int cellSize;
    /**
     * The limit is 4 MiB counted in bitmap bytes. For example, a 352×352 ARGB_8888 thumbnail is
     * 495,616 bytes, so about 8 fit.
     */
    private final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults: 9 images and multi-select mode.
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null)
            selected.addAll(defaults);

        int padding = dp(10);
        // Removes 8 dp: 2 dp of grid padding on each side, plus two 2 dp gaps between the three
        // columns. For example, 1080 px at density 3 gives (1080 - 24) / 3 = 352 px.
        cellSize = (getResources().getDisplayMetrics().widthPixels - dp(4) * 2) / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        topBar.setBackgroundColor(Color.parseColor("#00AFF0"));
        TextView backView = new TextView(this);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        topBar.addView(backView);
        TextView titleView = new TextView(this);
        titleView.setText("图片");
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        topBar.addView(doneButton);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(dp(2));
        gridView.setVerticalSpacing(dp(2));
        gridView.setPadding(dp(2), dp(2), dp(2), dp(2));
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        originalBox = new CheckBox(this);
        originalBox.setText("原图");
        originalBox.setPadding(padding, padding, padding, padding);
        root.addView(originalBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Must run after the adapter exists, because it calls notifyDataSetChanged.
        loadImages();
        // Must run after doneButton is built.
        updateDoneButton();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 按添加时间倒序读出图片库里的图片
     */
    private void loadImages() {
        images.clear();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The query can return null, and then the list stays empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no file path are skipped.
                    if (path != null)
                        images.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        // In single mode there is no done button. A tap on an image returns at once.
        if (mode == MODE_SINGLE) {
            doneButton.setVisibility(View.GONE);
            return;
        }
        doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
        // Disabled while nothing is selected.
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The selected list itself is sent back. In single mode it holds exactly one path.
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        data.putExtra(EXTRA_ORIGINAL, originalBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = images.get(position);
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        // A selected image can always be unselected. A new one is refused once maxCount images are
        // chosen.
        if (selected.contains(path)) {
            selected.remove(path);
        } else {
            if (selected.size() >= maxCount) {
                Toast.makeText(this, "最多只能选" + maxCount + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    private Bitmap loadThumbnail(String path) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap != null)
            return bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while both halved sides stay at least cellSize. For example,
        // 4000×3000 with a cellSize of 352 gives a sample of 8, which decodes to 500×375.
        while (options.outWidth / (sample * 2) >= cellSize && options.outHeight / (sample * 2) >= cellSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        // A failed decode is not cached, so it is tried again on the next getView.
        if (bitmap != null)
            thumbnails.put(path, bitmap);
        return bitmap;
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public String getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are always the ones built below, so the cast and the child indexes 0
            // and 1 hold.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MultiImageSelectorActivity.this);
                // Square cells, one third of the screen width each.
                cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                ImageView imageView = new ImageView(MultiImageSelectorActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(Color.LTGRAY);
                cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = new TextView(MultiImageSelectorActivity.this);
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setGravity(Gravity.CENTER);
                check.setBackgroundColor(Color.parseColor("#8800AFF0"));
                FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.RIGHT);
                cell.addView(check, checkParams);
            }
            String path = images.get(position);
            ((ImageView) cell.getChildAt(0)).setImageBitmap(loadThumbnail(path));
            // Child 1 is the check mark overlay.
            cell.getChildAt(1).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
