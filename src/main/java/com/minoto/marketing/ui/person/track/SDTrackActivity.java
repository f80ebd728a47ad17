/*
 * Shows a two-page tracking screen: a view pager holds a list fragment and a map fragment, and a
 * two-button bottom bar labelled list and map is bound to the pager to switch between them.
 * initViews builds the views and pager, and initData sets the title and the back icon.
 */
package com.minoto.marketing.ui.person.track;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseFragmentActivity;
import com.minoto.marketing.view.CustomeViewPager;
import com.minoto.marketing.view.DoubleBtnLinearView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-我的跟踪
 */
public class SDTrackActivity extends BaseFragmentActivity {

    private DoubleBtnLinearView bottomBar;

    private CustomeViewPager viewPager;
    /**
     * Filled with the list page first and the map page second, the same order as the two
     * bottom-bar labels.
     */
    List<Fragment> fragments;
    private TrackListFragment trackListFragment;
    private TrackMapFragment trackMapFragment;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void initViews() {
        viewPager = (CustomeViewPager) findViewById(R.id.id_viewpager);
        bottomBar = (DoubleBtnLinearView) findViewById( R.id.ll_track_bottom );

        fragments = new ArrayList<>();
        trackListFragment = new TrackListFragment();
        trackMapFragment = new TrackMapFragment();
        fragments.add(trackListFragment);
        fragments.add(trackMapFragment);
        // The adapter gets this activity and the support fragment manager, and it is set on the
        // pager before the bottom bar binds to that pager.
        pagerAdapter = new TrackPagerAdapter(this, getSupportFragmentManager() );

        viewPager.setAdapter(pagerAdapter);
        bottomBar.setTextValue(getString( R.string.me_track_list ),getString( R.string.me_track_map ));
        bottomBar.setBindViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_me_track_layout;
    }

    @Override
    protected void initData(android.os.Bundle savedInstanceState) {
        // 设置标题
        setTopTitle( getString( R.string.me_track ) );
        addLeftIconAction(R.drawable.folder_back);
    }
}
