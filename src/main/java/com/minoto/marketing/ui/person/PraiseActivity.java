/*
 * Praise screen with a two-page ViewPager: page 0 is PraiseMeFragment and page 1 is
 * PraiseListFragment. The right menu button's item clicks switch the page and the title. The
 * public helpers create, append to and refresh praise list adapters. Each helper first attaches a
 * locally looked-up user to every entity through its uid.
 */
package com.minoto.marketing.ui.person;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PraiseMeAndMePraiseEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.PraiseMeAndMePraiseInfo;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞
 */
@SuppressWarnings("rawtypes")
public class PraiseActivity extends BaseActivity implements
		OnMenuItemClickListener {


	/**
	 * 填充点赞数据
	 * 
	 * @param adapter
	 */
	public int appendPraiseData(LayoutListAdapter<PraiseMeAndMePraiseEntity> adapter,
			PraiseMeAndMePraiseInfo praiseData) {
		// Returns 0 without touching the adapter if praiseData, the adapter or its item list is
		// null. Otherwise it appends the new entities after the existing ones, notifies the
		// adapter and returns the server total.
		int total = 0;
		if (praiseData != null && adapter != null
				&& adapter.getItems() != null) {

			List<PraiseMeAndMePraiseEntity> data = praiseData.getData();
			fillUserEntities(data);
			adapter.getItems().addAll(data);
			adapter.notifyDataSetChanged();
			total = praiseData.getTotal();
		}
		return total;
	}

	/**
	 * 创建adapter
	 * 
	 * @param data
	 *            消息数据
	 */
	@SuppressWarnings("unchecked")
	public LayoutListAdapter createAdapter(
			List<PraiseMeAndMePraiseEntity> data, boolean isPraiseMe) {
		LayoutListAdapter adapter = null;

		// Returns null for a null or empty list, so callers must check before attaching the
		// result.
		if (data != null && !data.isEmpty()) {
			fillUserEntities(data);
			adapter = new PraiseMeAdapter(this, this, data,
					R.layout.sd_praise_me_and_me_praise);
		}

		return adapter;
	}

	/**
	 * 菜单选择事件
	 */
	@Override
	public void onItemClick3(View view, int position) {
		// Menu position 0 selects page 0 with title "赞我", and position 1 selects page 1 with title
		// "我赞". Any other position does nothing.
		switch (position) {
			case 0:
				pager.setCurrentItem(0);
				setTopTitle("赞我");
				break;
			case 1:
				pager.setCurrentItem(1);
				setTopTitle("我赞");
				break;
			default:
				break;
		}
	}

	/**
	 * 填充点赞管理用户数据
	 * 
	 * @param entities
	 *            点赞信息实体
	 */
	public void fillUserEntities(List<PraiseMeAndMePraiseEntity> entities) {
		// 遍历点赞信息实体，通过用户Id设置用户实体属性
		for (int index = 0; index < entities.size(); index++) {

			// 查询本地同事实体
			SDUserEntity userEntity = userDao.findUser(String
					.valueOf(entities.get(index).getUid()));

			// 设置点赞信息用户实体属性
			entities.get(index).setUserEntity(userEntity);
		}
	}

	/**
	 * 刷新点赞数据
	 * 
	 * @param adapter
	 */
	public int refreshPraiseData(LayoutListAdapter<PraiseMeAndMePraiseEntity> adapter,
			PraiseMeAndMePraiseInfo praiseData) {
		int total = 0;
		// Unlike appendPraiseData, this replaces the adapter's items instead of appending, and
		// praiseData itself is not null-checked.
		if (adapter != null && adapter.getItems() != null) {
			List<PraiseMeAndMePraiseEntity> data = praiseData.getData();
			fillUserEntities(data);
			adapter.clear();
			adapter.addAll(data);
			total = praiseData.getTotal();
		}
		return total;
	}

	/**
	 * Package-private fields. The order of fragments fixes the page index that onItemClick3 relies
	 * on.
	 */
	ViewPager pager;
	List<Fragment> fragments;
	MenuPopupWindow tabIndicator;

	@Override
	protected void initViews() {
		setTopTitle("赞我");
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new PraiseMenuClickListener(this));
		//viewPager 容器
		pager=(ViewPager) findViewById(R.id.appViewPager);
		fragments=new ArrayList<Fragment>();
		fragments.add(new PraiseMeFragment());
		fragments.add(new PraiseListFragment());
		//设置适配器
		pager.setAdapter(new PraisePagerAdapter(this, getSupportFragmentManager()));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_app;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		}
	}
}
