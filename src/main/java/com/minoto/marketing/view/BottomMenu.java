/*
 * Builds a row of equal-width buttons, one for each map key, and creates the popup lists they
 * open. setView fills the row and records the entry count, and that count sets each popup's width
 * as a share of the screen. For this reason setView must run with a non-empty map before
 * createPopupWindow. createPopupContent inflates a list for the given strings and sizes it to its
 * full height.
 */
package com.minoto.marketing.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.minoto.marketing.R;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 底部的组合菜单
 */
public class BottomMenu extends LinearLayout{
	private int screenWidth;
	private LayoutInflater inflater;

	private Context context;
	private LinearLayout.LayoutParams itemLayoutParams;
	private int itemCount;
	private ListView listView;
	int listHeight;
	int screenHeight;
	public BottomMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
		itemLayoutParams = new LinearLayout.LayoutParams(0, -2, 1);
		inflater = LayoutInflater.from(context);

		// The screen size is read once here, and screenWidth is later divided among the menu
		// items.
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
	}

	/**
	 * 创建弹出列表的内容视图
	 */
	public View createPopupContent(List<String> list) {
		View v = inflater.inflate(R.layout.sd_popupwindow_list, null);
		listView = (ListView) v.findViewById(R.id.lv_popupwindow_list);
		MenuItemAdapter adapter = new MenuItemAdapter(BottomMenu.this, context, list, R.layout.sd_popupwindow_list_item);
		listView.setAdapter(adapter);
		// The list is sized to its full content height before it is returned.
		measureListHeight(listView);

		return v;
	}
	/**
	 * 单独创建一个popupwindow
	 */
	public PopupWindow createPopupWindow(View v){
		// The width is screenWidth divided by itemCount, so 1080 px across three entries gives 360
		// px per popup.
		PopupWindow pw = new PopupWindow(v, screenWidth/itemCount, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Setting a background together with outside-touchable and focusable lets a touch outside
		// the popup, or the back key, dismiss it.
		pw.setBackgroundDrawable(new ColorDrawable());
		pw.setOutsideTouchable(true);
		pw.setFocusable(true);
		setTouchModal(pw, false);

		return pw;
	}

	public void measureListHeight(ListView lv){
		ListAdapter listAdapter = lv.getAdapter();
		int totalHeight = 0;
		if(listAdapter != null){
			// Each row is built and measured with no size limit, so its natural height is used.
			for(int i = 0; i < listAdapter.getCount(); i++){
				View listItem = listAdapter.getView(i, null, lv);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = lv.getLayoutParams();
			// Dividers sit only between rows, so there are count - 1 of them. Three 40 px rows
			// with a 1 px divider give 122 px, while listHeight keeps 120.
			params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1));

			lv.setLayoutParams(params);
			lv.requestLayout();

			listHeight = totalHeight;
		}
	}

	public void setTouchModal(PopupWindow pw, boolean cancle){
		if(pw == null){
			return;
		}
		Method method;
		try {
			// setTouchModal is not public on PopupWindow, so it is found and called through
			// reflection. Any failure is printed, and the popup keeps its default.
			method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
			method.setAccessible(true);
			method.invoke(pw, cancle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int r, int t, int b, int l) {

		super.onLayout(changed, r, t, b, l);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setView(Map<String, List<String>> mp) {
		if(mp != null){
			itemCount = mp.size();

			for (Iterator<Entry<String, List<String>>> iter = mp.entrySet().iterator(); iter.hasNext();) {
				Entry<String, List<String>> entry = iter.next();
				View item = inflater.inflate(R.layout.bottom_menu_layout, null);
				Button command = (Button) item.findViewById(R.id.btn_text);
				GradientDrawable selected = new GradientDrawable();
				selected.setShape(GradientDrawable.RECTANGLE);
				selected.setStroke(1, Color.parseColor("#cbcbcb"));
				selected.setColor(0x22FFFFFF);
				command.setBackground(selected);
				command.setText(entry.getKey());
				command.setOnClickListener(new MenuEntryClickListener(this, entry, command));

				// All buttons share one params object with width 0 and weight 1. They therefore
				// split the row evenly, in the map's iteration order.
				LinearLayout.LayoutParams params = itemLayoutParams;
				addView(item, params);
			}
		}
	}
}
