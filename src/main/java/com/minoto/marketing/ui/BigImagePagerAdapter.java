/*
 * Supplies the big-image pager with one fragment per entry in the activity's bigImageUris, each
 * built fresh with its big and optional small image URI in the argument bundle; list sizes are
 * read from the shared activity fields on every call.
 */
package com.minoto.marketing.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.minoto.marketing.util.SDLogUtil;

class BigImagePagerAdapter extends FragmentStatePagerAdapter {

    private final SDBigImagePagerActivity activity;

    public BigImagePagerAdapter(SDBigImagePagerActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    /**
     * Builds a new BigImageFragment for a page; a null or empty small-URI list leaves
     * small_img_uri null, otherwise that list must hold an entry at the same index as
     * bigImageUris.
     */
    private Fragment createFragment(int position) {
        String bigImgUri = activity.bigImageUris.get(position);
        String smallImgUri = null;
        if (activity.smallImageUris != null && !activity.smallImageUris.isEmpty()) {
            smallImgUri = activity.smallImageUris.get(position);
        }
        BigImageFragment fragment = new BigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("big_img_uri", bigImgUri);
        bundle.putString("small_img_uri", smallImgUri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated on every data change
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing.
        return activity.bigImageUris == null ? 0 : activity.bigImageUris.size();
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        SDLogUtil.d("finishUpdate");
        super.finishUpdate(container);
    }
}
