/*
 * Lists the EaseMob groups on the device, either chat groups or voice meetings depending on the
 * "groupType" extra, and lets the user start a new one. initViews reads the type, builds the
 * footer, fills the shared groups list through reloadGroups and binds the adapter. onResume
 * repeats the reload and notifies the adapter. When users have been selected, onActivityResult
 * either opens a one-to-one chat or shows a naming dialog whose confirm listener gets this
 * activity, the selected users and the text field. createGroup shows a progress dialog and runs
 * CreateGroupRunnable on a new thread.
 */
package com.minoto.marketing.ui.msg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.avatar.AppImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表
 */
public class SDChatGroupList extends BaseActivity {

    /**
     * Request codes that onActivityResult compares against: 0 for picking group chat members, 1
     * for picking meeting members.
     */
    private static final int REQUEST_CODE_SELECT_USERS = 0;
    private static final int REQUEST_CODE_SELECT_USERS_FOR_MEETING = 1;
    private ListView listView;
    /**
     * Backing list for the adapter. reloadGroups clears and refills this same object, so the
     * adapter never needs replacing.
     */
    List<EMGroup> groups = new ArrayList<>();
    private TextView titleView;
    private TextView footerView;
    /**
     * Taken from the intent in initViews. "1" selects chat groups, and any other value is matched
     * as a prefix of each group's description. It must be non-null because equals is called on it.
     */
    String groupType;
    LayoutListAdapter<EMGroup> adapter;
    /**
     * Read from preferences in initViews and passed to AvatarUrlHelper when building user avatar
     * URLs.
     */
    private int annexWay;

    private void showRenameDialog(final List<SDUserEntity> datas, final boolean isGroupChat) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        if (isGroupChat) {
            dialog.setTitle("设置群组名称");
        } else {
            dialog.setTitle("设置会议名称");
        }
        final EditText editText = new EditText(this);
        // Caps the typed group or meeting name at 15 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        dialog.setView(editText);
        dialog.setCancelable(true);
        dialog.setPositiveButton("确定", new SDChatGroupConfirmListener(this, datas, isGroupChat, editText));
        dialog.setNegativeButton("取消", new SDChatGroupCancelListener(this));
        dialog.create().show();
    }

    void createGroup(final List<SDUserEntity> datas, final boolean isGroupChat, final String groupName) {
        final ProgressDialog pd = new ProgressDialog(this);
        String st1;
        String st2;
        if (isGroupChat) {
            st1 = getResources().getString(R.string.Is_to_create_a_group_chat);
            st2 = getResources().getString(R.string.Failed_to_create_groups);
        } else {
            st1 = getResources().getString(R.string.Is_to_create_a_group_meeting);
            st2 = getResources().getString(R.string.Failed_to_create_meeting);
        }
        // Touching outside the dialog does not dismiss it, so the progress dialog stays up while
        // the creation thread runs.
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        final String st3 = st2;
        // Creation runs off the main thread. The runnable receives the progress dialog and the
        // failure text that matches the chat or meeting choice.
        new Thread(new CreateGroupRunnable(
                this, datas, isGroupChat, groupName, pd, st3)).start();
    }

    final void reloadGroups() {
        groups.clear();
        List<EMGroup> tgroups = com.easemob.chat.EMGroupManager.getInstance().getAllGroups();
        for (int i = 0; i < tgroups.size(); i++) {
            // Type "1" lists chat groups; other types list matching groups that already have messages
            if (groupType.equals("1")) {
                // For example, with type "1", a description of "1abc" or "" is kept, but "2abc" is
                // skipped.
                if (!tgroups.get(i).getDescription().startsWith("2")) {
                    groups.add(tgroups.get(i));
                }
            } else {
                // For example, with type "2", a group described as "2abc" is listed only if its
                // conversation exists and holds at least one message.
                if (tgroups.get(i).getDescription().startsWith(groupType)) {
                    EMConversation conversation = com.easemob.chat.EMChatManager.getInstance().getConversation(tgroups.get(i).getGroupId());
                    if (conversation != null && conversation.getMsgCount() > 0)
                        groups.add(tgroups.get(i));
                }
            }
        }
        // With three matching groups, the footer reads "3个" followed by the chat group or meeting
        // label.
        footerView.setText(groups.size() + "个"
                + (groupType.equals("1") ?
                getString(R.string.chatgroup_list) : getString(R.string.voice_metting)));
    }

    /**
     * A group avatar uses the file at storage/AVATAR_DIR/id when it exists. Otherwise the view is
     * tagged with its row position and AppImageCache loads it by id and position. A user avatar is
     * shown from a URL built from annexWay and the id.
     */
    protected void loadAvatar(CommonViewHolder holder, String id, boolean isGroup, int position) {
        if (isGroup) {
            String filePath = StorageFileUtil.getStoragePath() + "/" + AppConstants.AVATAR_DIR + "/" + id;
            File file = new File(filePath);
            if (file.exists()) {
                ImageLoader.getInstance(this).display(filePath, R.drawable.group_icon, (SimpleDraweeView) holder.findView(R.id.avatar));
            } else {
                holder.findView(R.id.avatar).setTag(position);
                AppImageCache.loadImage(getApplication(), (SimpleDraweeView) holder.findView(R.id.avatar), id, position);
            }
        } else {
            String avatarUrl = AvatarUrlHelper.getAvatarUrl(annexWay, id);
            ImageLoader.getInstance(this).display(avatarUrl, R.drawable.temp_user_head, (SimpleDraweeView) holder.findView(R.id.avatar));
        }
    }

    @Override
    protected void initViews() {
        groupType = getIntent().getStringExtra("groupType");
        setTopTitle(groupType.equals("1") ?
                getString(R.string.chatgroup_list) : getString(R.string.voice_metting));
        addLeftIconAction(R.drawable.folder_back);
        listView = (ListView) findViewById(R.id.group_list);
        // The stored value may be of any type. It is converted to text and parsed, with 0 as the
        // default.
        annexWay = Integer.parseInt(PreferenceUtil.get(this, "annexWay", 0).toString());
        titleView = (TextView) findViewById(R.id.list_titile);
        titleView.setText(groupType.equals("1") ? getString(R.string.chatgroup_list) : getString(R.string.voice_metting));
        footerView = new TextView(this);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        footerView.setPadding(0, 20, 0, 20);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(getResources().getColor(R.color.gray_normal));

        // This must run after footerView is created above, because reloadGroups writes the count
        // into it.
        reloadGroups();
        adapter = new SDChatGroupListAdapter(this, this, groups, R.layout.chat_group_list_item);
        listView.setAdapter(adapter);
        // Passing false keeps the footer from being selected or receiving item clicks.
        listView.addFooterView(footerView, null, false);
        listView.setOnItemClickListener(new SDChatGroupItemClickListener(this));

        List<MyMenuItem> mlist = new ArrayList<>();
        // The menu holds one "添加" entry, whose icon depends on whether chat groups or meetings are
        // listed.
        mlist.add(new MyMenuItem("添加", groupType.equals("1") ?
                R.drawable.topmenu_chat : R.drawable.send_meeting_icon));
        MenuPopupWindow pop = new MenuPopupWindow(this, mlist);
        pop.setOnItemClickListener(new SDChatGroupAddMenuListener(this));
        addRightIconButton(R.drawable.add, new SDChatGroupActionClickListener(this, pop));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_chatgroup_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For chat groups, exactly one selected user opens a direct ChatActivity with that user's
        // hx account, two or more open the naming dialog, and an empty or null selection does
        // nothing. For meetings, any non-empty selection opens the dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_USERS) {
                List<SDUserEntity> datas = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                if ((datas != null) && datas.size() == 1) {
                    Intent intent = new Intent(SDChatGroupList.this, ChatActivity.class);
                    intent.putExtra("userId", datas.get(0).getHxAccount());
                    startActivity(intent);
                } else if ((datas != null) && !(datas.size() == 0)) {
                    showRenameDialog(datas, true);
                }
            } else if (requestCode == REQUEST_CODE_SELECT_USERS_FOR_MEETING) {
                List<SDUserEntity> datas = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                if ((datas != null) && !datas.isEmpty()) {
                    showRenameDialog(datas, false);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that groups or messages changed elsewhere appear. The list is
        // refilled in place and then the adapter is notified.
        reloadGroups();
        adapter.notifyDataSetChanged();
    }
}
