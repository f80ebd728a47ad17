/*
 * Builds a dropdown popup from a list of menu items, appends one fixed entry at the end, and shows
 * or hides it under an anchor view. Each row is tagged with its index. A tap on any row except the
 * last goes to the registered OnMenuItemClickListener with that index, and the last row opens a
 * chat through ChatClickListener. The popup is half the screen width plus 50 pixels wide and as
 * tall as its rows. setOnItemClickListener has to be called before a normal row can be tapped.
 */
package com.minoto.marketing.view;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;

import java.util.List;

public class MenuPopupWindow extends PopupWindow implements View.OnClickListener {
    private LinearLayout menuLayout;
    private OnMenuItemClickListener listener;
    private int gravity;
    private boolean visible;

    /*
     * 菜单窗口默认属性
     */
    public MenuPopupWindow(Activity activity, List<MyMenuItem> list) {
        // The two-argument constructor left-aligns the titles and centers them vertically, and the
        // three-argument constructor passes its own gravity on.
        gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        visible = true;
        buildMenu(activity, list, gravity);
    }

    public MenuPopupWindow(Activity activity, List<MyMenuItem> list, int gravity) {
        visible = true;
        buildMenu(activity, list, gravity);
    }

    public void buildMenu(Activity activity, List<MyMenuItem> list, int gravity) {
        menuLayout = new LinearLayout(activity);
        menuLayout.setBackgroundResource(R.drawable.abc_popup_background_mtrl_mult1);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The caller's list is changed in place, so a list of 3 items produces 4 rows and the
        // passed list also grows to 4. An unmodifiable list throws UnsupportedOperationException
        // here.
        list.add(new MyMenuItem("云帆客服", R.drawable.topmenu_kefu));
        View menu_item;
        for (int i = 0; i < list.size(); i++) {
            // 添加一个菜单项
            menu_item = View.inflate(activity, R.layout.menu_item, null);
            RelativeLayout ly_item = (RelativeLayout) menu_item.findViewById(R.id.ly_item);
            ly_item.setTag(i);
            TextView titleTextView = (TextView) menu_item.findViewById(R.id.menu_item);
            TextView secondTextView = (TextView) menu_item.findViewById(R.id.menu_item2);
            // Only the last row, which is the appended entry, gets white title text.
            if (list.size() - 1 == i) {
                titleTextView.setTextColor(Color.parseColor("#ffffff"));
            }
            ImageView image = (ImageView) menu_item.findViewById(R.id.menu_icon);
            // The first getDrawable call tests the id: an id that is not a drawable resource
            // throws NotFoundException, and the icon view is then hidden.
            try {
                activity.getResources().getDrawable(list.get(i).getDrawable());
                image.setVisibility(View.VISIBLE);
                image.setImageDrawable(activity.getResources().getDrawable(list.get(i).getDrawable()));
            } catch (Resources.NotFoundException e) {
                image.setVisibility(View.GONE);
            }

            // 设置标题
            secondTextView.setText(list.get(i).getSecondTextValue());
            titleTextView.setText(list.get(i).getValue());
            // 设置对齐方式
            titleTextView.setGravity(gravity);
            // 添加到菜单中
            menuLayout.addView(menu_item, i);
        }
        // On a screen 1080 pixels wide the popup width becomes 1080 / 2 + 50 = 590 pixels.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        // 设置内容试图
        setContentView(menuLayout);
        // 设置高宽 注意 弹出窗口是以菜单的高度
        setWidth(width / 2 + 50);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置点击外面可以消失
        setFocusable(true);
        // Because the window is focusable and outside-touchable and has the transparent
        // ColorDrawable(0) as its background, a touch outside the popup closes it.
        setOutsideTouchable(true);
        update();
        // 设置是阿尔法透明
        setBackgroundDrawable(new ColorDrawable(0));
        // 监听菜单项
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            menuLayout.getChildAt(i).setOnClickListener(this);
        }

        // This runs after the loop above, so it replaces the general listener on the last row with
        // the chat listener. If the two were swapped, that row would go to onItemClick3 instead.
        menuLayout.getChildAt(menuLayout.getChildCount() - 1).setOnClickListener(
                new ChatClickListener(this, activity));
    }

    public void toggle(View view) {
        if (!this.isShowing()) {
            // The x offset centers the popup under the anchor; for example, a 200-pixel anchor
            // with a 590-pixel popup gives 100 - 295 = -195.
            this.showAsDropDown(view, view.getMeasuredWidth() / 2 - this.getWidth() / 2, 0);
        } else {
            this.dismiss();
        }
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // This needs a listener set through setOnItemClickListener and a tag that holds an
        // Integer. The popup closes after the callback returns.
        listener.onItemClick3(v, (Integer) v.getTag());
        dismiss();
    }

}
