/*
 * Builds a module screen whose title, notice text and grouped menu entries depend on the
 * zero-based "pos" intent extra. initViews binds the views, turns pos into a one-based type and
 * passes it to setupModule. setupModule picks a title and one of the menu loaders, then writes the
 * notice and company name, and finally lets an optional "title" extra override the title. Every
 * loader rebuilds the shared menuGroups map from string-array resources.
 */
package com.minoto.marketing.ui.msg.salecrm;

import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDPublicEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.BottomMenu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SDPublicPurchaseActivity extends BaseActivity {

	/**
	 * Holds the result of the last loader that ran; group names map to their entry lists in the
	 * order they were inserted.
	 */
	private BottomMenu bottomMenu;
	private TextView companyText;
	private TextView noticeText;
	private ListView listView;
	private LinkedHashMap<String, List<String>> menuGroups;

	/**
	 * Types 1 to 4 each set a title and pick one loader. Any other type, including 0 from a
	 * missing "pos" extra, sets neither a title nor a menu here. noticeText and companyText must
	 * already be bound, because this method writes to them.
	 */
	private void setupModule(int type) {

		if (type == 1) {
			titleView.setText("市场管理");
			loadPurchaseMenu();
		} else if (type == 2) {
			titleView.setText("客户管理");
			loadWarehouseMenu();
		} else if (type == 3) {
			titleView.setText("数据中心");
			loadCostMenu();
		} else if (type == 4) {
			titleView.setText("销售管理");
			loadSalesMenu();
		}

		// Types 1 to 4 share one notice and company name. Types 5 to 7 set only the notice, so the
		// company text keeps whatever the layout gave it.
		if (type == 1 || type == 2 || type == 3 || type == 4) {
			noticeText
					.setText(Html
							.fromHtml("<font color=\"#FFFFFF\">免费</font>该应用链接将于2016年3月启用（<font color=\"red\">免费</font>），感谢您选用示例产品链接。"));

			companyText.setText("示例企业");
		} else if (type == 5 || type == 6 || type == 7) {
			noticeText
					.setText(Html
							.fromHtml("<font color=\"#FFFFFF\">免费</font>该应用链接将于2016年6月启用（<font color=\"red\">免费</font>），感谢您选用样例产品链接。"));
		} else if (type == 7) {
			noticeText
					.setText(Html
							.fromHtml("<font color=\"#FFFFFF\">免费</font>该应用链接将于2016年6月启用（<font color=\"red\">免费</font>），感谢您选用示例产品链接。"));
			companyText.setText("示例企业");
		} else if (type == 8) {
			noticeText
					.setText(Html
							.fromHtml("<font color=\"#FFFFFF\">免费</font>该应用链接将于2016年2月启用（<font color=\"red\">免费</font>），感谢您选用示例产品链接。"));
			companyText.setText("示例企业");
		}

		// This runs last so that a caller-supplied title always replaces the one chosen by type.
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			titleView.setText(title);
		}
	}

	/**
	 * Each group is a fresh ArrayList copied from one string array, so later edits to a list do
	 * not touch the resources.
	 */
	private void loadSalesMenu() {
		menuGroups = new LinkedHashMap<String, List<String>>();

		List<String> group1List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_4_1)) {
			group1List.add(menu);
		}
		menuGroups.put("计划", group1List);
		
		List<String> group4List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_4_2)) {
			group4List.add(menu);
		}
		menuGroups.put("产品",group4List );
		
		List<String> group5List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_4_3)) {
			group5List.add(menu);
		}
		menuGroups.put("推广",group5List);

	}
	
	/**
	 * All three keys point to the same empty list instance, so anything added through one key
	 * shows up under the other two.
	 */
	private void loadCostMenu() {
		menuGroups = new LinkedHashMap<String, List<String>>();

		List<String> group2List = new ArrayList<String>();

		menuGroups.put("固定资产", group2List);
		menuGroups.put("工资", group2List);
		menuGroups.put("出纳", group2List);

	}
	
	/**
	 * Makes a new map on every call, so groups left over from an earlier call are dropped rather
	 * than merged.
	 */
	private void loadWarehouseMenu() {
		menuGroups = new LinkedHashMap<String, List<String>>();

		List<String> group1List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_2_1)) {
			group1List.add(menu);
		}
		
		menuGroups.put("出入库单", group1List);
		
		List<String> group5List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_2_2)) {
			group5List.add(menu);
		}
		
		menuGroups.put("盘点", group5List);
		
		List<String> group6List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_2_3)) {
			group6List.add(menu);
		}
		
		menuGroups.put("组装拆卸", group6List);
		
	}
	
	

	/**
	 * Group order in the map follows the put calls, not the array names.
	 */
	private void loadPurchaseMenu() {
		menuGroups = new LinkedHashMap<String, List<String>>();

		List<String> group1List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_1)) {
			group1List.add(menu);
		}
		
		menuGroups.put("采购计划", group1List);
		
		List<String> group5List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_2)) {
			group5List.add(menu);
		}
		
		menuGroups.put("采购付款", group5List);
		
		List<String> group6List = new ArrayList<String>();
		for (String menu : getResources().getStringArray(R.array.p_3)) {
			group6List.add(menu);
		}
		
		menuGroups.put("估价入库", group6List);
		
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);

		listView = (ListView) findViewById(R.id.lvXList);
		bottomMenu = (BottomMenu) findViewById(R.id.bottom_menu);

		List<SDPublicEntity> bottomList = new ArrayList<SDPublicEntity>();
		SDPublicEntity entity = new SDPublicEntity();
		entity.setStatus(1);
		// companyText and noticeText are looked up before setupModule runs, because it sets their
		// text.
		companyText = (TextView) findViewById(R.id.tv_company);
		bottomList.add(entity);
		SDPublicEntity entity2 = new SDPublicEntity();
		entity2.setStatus(0);
		bottomList.add(entity2);
		// Adding one turns the zero-based position into the one-based type that setupModule
		// expects. Position 0 becomes type 1, and a missing extra becomes type 0.
		int type = getIntent().getIntExtra("pos", -1) + 1;
		noticeText = (TextView) findViewById(R.id.tv_public);
		setupModule(type);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_activity_public;
	}

}
