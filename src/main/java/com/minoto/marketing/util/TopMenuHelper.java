package com.minoto.marketing.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.utils.CreateChatUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.person.InviteActivity;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角“+”菜单：发起聊天、发起会议、邀请加入
 */
public class TopMenuHelper implements OnMenuItemClickListener {
    /**
     * The one shared instance, replaced whenever a different Activity asks, so it always refers to
     * the last Activity that requested it.
     */
    private static TopMenuHelper instance;

    private final Activity activity;
    private final MenuPopupWindow popupMenu;
    private final CreateChatUtils chatUtils;

    private TopMenuHelper(Activity activity) {
        this.activity = activity;
        chatUtils = new CreateChatUtils(activity);
        // The order of these items must match the positions in onItemClick3: 0 starts a chat, 1
        // starts a meeting, 2 opens the invite screen.
        List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
        menuItems.add(new MyMenuItem("发起聊天", R.drawable.topmenu_chat));
        menuItems.add(new MyMenuItem("发起会议", R.drawable.topmenu_meeting));
        menuItems.add(new MyMenuItem("邀请加入", R.drawable.topmenu_inviteadd));
        popupMenu = new MenuPopupWindow(activity, menuItems);
        popupMenu.setOnItemClickListener(this);
    }

    /** 每个Activity一份菜单 */
    public static synchronized TopMenuHelper getInstance(Activity activity) {
        // Rebuild when the Activity changes, because the popup window and chat helper are bound to
        // the Activity they were built with.
        if (instance == null || instance.activity != activity) {
            instance = new TopMenuHelper(activity);
        }
        return instance;
    }

    /** 在 anchor 下显示（已显示时关闭） */
    public void showTopMenu(View anchor) {
        popupMenu.toggle(anchor);
    }

    @Override
    public void onItemClick3(View v, int position) {
        // Any position outside 0 to 2 does nothing.
        switch (position) {
            case 0:
                chatUtils.startChat();
                break;
            case 1:
                chatUtils.startMeeting();
                break;
            case 2:
                activity.startActivity(new Intent(activity, InviteActivity.class));
                break;
        }
    }
}
