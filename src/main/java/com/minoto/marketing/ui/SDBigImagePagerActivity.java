package com.minoto.marketing.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 大图浏览：左右翻看图片，可删除（删除的下标按删除时的位置依次放在 delete_data 里返回）
 */
public class SDBigImagePagerActivity extends BaseActivity {

	ViewPager viewPager;
	TextView indicatorView;
	List<String> bigImageUris;
	List<String> smallImageUris;
	String currentImageUri;
	private final ArrayList<Integer> deleted = new ArrayList<Integer>();

	@Override
	protected int getLayoutId() {
		return R.layout.sd_big_image_pager;
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		String[] big = intent.getStringArrayExtra("big_img_uris");
		String[] small = intent.getStringArrayExtra("small_img_uris");
		// The array is copied into an ArrayList because the list from Arrays.asList has a fixed
		// size. Calling remove() on it in onClick would throw UnsupportedOperationException.
		bigImageUris = big == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(big));
		// This stays null when no small images were passed, so every use must check for null
		// first.
		smallImageUris = small == null ? null : new ArrayList<String>(Arrays.asList(small));
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		indicatorView = (TextView) findViewById(R.id.tv_indicator);
		TextView deleteView = (TextView) findViewById(R.id.tv_delete);
		if (intent.getBooleanExtra("is_hide_indicator", false)) {
			indicatorView.setVisibility(View.GONE);
		}
		if (intent.getBooleanExtra("is_need_del", true)) {
			deleteView.setOnClickListener(this);
		} else {
			deleteView.setVisibility(View.GONE);
		}
		viewPager.setAdapter(new BigImagePagerAdapter(this, getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(new BigImagePageChangeListener(this));
		// A negative index is clamped to 0. ViewPager clamps an index past the end to the last
		// page on its own.
		int index = Math.max(0, intent.getIntExtra("image_index", 0));
		if (!bigImageUris.isEmpty()) {
			viewPager.setCurrentItem(index);
			// onPageSelected is called by hand so the first page sets up the indicator the same
			// way a swipe does.
			new BigImagePageChangeListener(this).onPageSelected(viewPager.getCurrentItem());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_delete && !bigImageUris.isEmpty()) {
			int position = viewPager.getCurrentItem();
			// The position is recorded before the removal, counted in the list as it stands at
			// that moment. For example, deleting the first image twice from [a, b, c] records [0,
			// 0].
			deleted.add(position);
			bigImageUris.remove(position);
			// The small list may be shorter than the big one, so a removal is only done when the
			// position exists in it.
			if (smallImageUris != null && position < smallImageUris.size()) {
				smallImageUris.remove(position);
			}
			// Deleting the last image closes the screen, and finish() hands back the recorded
			// deletions.
			if (bigImageUris.isEmpty()) {
				finish();
				return;
			}
			viewPager.getAdapter().notifyDataSetChanged();
			new BigImagePageChangeListener(this).onPageSelected(viewPager.getCurrentItem());
		}
	}

	@Override
	public void finish() {
		// Every way of closing returns RESULT_OK with delete_data, including the back key. The
		// list is empty when nothing was deleted.
		Intent data = new Intent();
		data.putIntegerArrayListExtra("delete_data", deleted);
		setResult(RESULT_OK, data);
		super.finish();
	}
}
