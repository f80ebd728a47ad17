/*
 * Shows users as contact rows with optional checkboxes, section letters and shortcut rows at the
 * top. Every constructor stores the list and options, then calls setup. setup reads the annexWay
 * preference and may drop the user whose account matches the stored hx_name. For preset accounts
 * it also records which rows are ticked and locked. addHeaderItems and addPlaceholderItem insert
 * synthetic rows that getView tells apart by icon code, and getView binds name, image, department,
 * checkbox and section letter from the current items.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserListAdapter extends IndexedSortAdapter<SDUserEntity> {
    /**
     * Built only when preset accounts are given. Entry i is for items position i at setup time,
     * and true means ticked and locked.
     */
    boolean[] checkedStates;
    /**
     * When a constructor gets a non-null list it keeps that same list object, so getSelectedUsers
     * returns the caller's list.
     */
    List<SDUserEntity> selectedUsers = new ArrayList<SDUserEntity>();
    private Context mContext;
    private boolean editable;
    private String[] hxAccounts;
    private boolean hideHeader;
    private boolean noCheck;
    private boolean selectable;
    private int annexWay;


    /**
     * Shows checkboxes and removes the user matching the stored hx_name.
     */
    public UserListAdapter(Context context, List<SDUserEntity> list, List<SDUserEntity> selectedList) {
        super(context, list);
        this.mContext = context;
        this.items = list;

        if (selectedList != null) this.selectedUsers = selectedList;
        setup(list, null, true);
    }

    /*
     * 列表实体中去除指定id的实体 直接显示复选框 多选显示列表时 传入移除的USERID 需要显示复选框
     */
    public UserListAdapter(Context context, List<SDUserEntity> list,
                           List<SDUserEntity> selectedList, int[] removeUserIds) {
        super(context, list);
        this.mContext = context;
        this.items = list;
        if (selectedList != null) this.selectedUsers = selectedList;
        // Listed ids are dropped before setup, which then also drops the user matching hx_name.
        removeUsersById(removeUserIds);
        setup(list, null, true);
    }

    public UserListAdapter(Context context, List<SDUserEntity> list, String[] checkedHxAccounts) {
        super(context, list);
        this.mContext = context;
        this.items = list;
        // Must be set before setup, whose inner loop reads this field rather than its parameter.
        this.hxAccounts = checkedHxAccounts;
        setup(list, checkedHxAccounts, true);
    }

    /*
     * 显示无复选框列表
     */
    public UserListAdapter(Context context, List<SDUserEntity> list, boolean isNoCheck) {
        super(context, list);
        this.mContext = context;
        // One flag hides both checkboxes and section letters; only this constructor sets
        // hideHeader.
        this.hideHeader = isNoCheck;
        this.noCheck = isNoCheck;
        this.items = list;
        setup(list, null, true);
    }

    /**
     * Unlike the three-argument form, section letters stay visible and the caller chooses whether
     * the hx_name user is removed.
     */
    public UserListAdapter(Context context, List<SDUserEntity> list, boolean isNoCheck, boolean removeCurrentUser) {
        super(context, list);
        this.mContext = context;
        this.items = list;
        this.noCheck = isNoCheck;
        setup(list, null, removeCurrentUser);
    }

    public UserListAdapter(Context context, List<SDUserEntity> list, List<SDUserEntity> selectedList,
                           boolean isNoCheck, boolean removeCurrentUser) {
        super(context, list);
        this.mContext = context;
        this.items = list;
        this.noCheck = isNoCheck;
        if (selectedList != null) this.selectedUsers = selectedList;
        setup(list, null, removeCurrentUser);
    }

    private void setup(List<SDUserEntity> list, String[] checkedHxAccounts, boolean removeCurrentUser) {
        // The cast expects an Integer back; 0 is passed as the default.
        annexWay = ((Integer) PreferenceUtil.get(mContext, "annexWay", 0)).intValue();

        if (removeCurrentUser) {
            removeCurrentUser();
        }
        // Example: accounts a and c over users a, b, c give states true, false, true. A null or
        // empty array leaves checkedStates null, so no row is locked.
        if (checkedHxAccounts != null && checkedHxAccounts.length > 0) {
            SDLogUtil.d("hxAccounts==" + Arrays.asList(checkedHxAccounts).toString());
            this.checkedStates = new boolean[list.size()];
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < this.hxAccounts.length; j++) {
                    String account = (this.hxAccounts[j]);
                    if (account.equals(list.get(i).getHxAccount())) {
                        checkedStates[i] = true;
                    }
                }
            }
        }
        SDLogUtil.d("isNoCheck=" + noCheck);
    }


    /*
     * 根据id移除实体里面指定id的数据
     */
    private void removeUsersById(int[] userIds) {
        // Matches are collected first and removed afterwards, so items is not changed while it is
        // iterated. Every user with a listed id is removed.
        List<SDUserEntity> removeList = new ArrayList<>();
        for (int _userId : userIds) {
            for (SDUserEntity user : items) {
                if (user.getUserId() == _userId) {
                    removeList.add(user);
                }
            }
        }
        items.removeAll(removeList);
    }

    private void bindIcon(CommonViewHolder baseViewHolder, String str) {
        // Shortcut rows get no click handler on their image.
        baseViewHolder.setOnClickListener2(R.id.iv_header_img,null);
        // getView calls this only with the codes 1, 2, 3, 4, 6 or 7, so the parse always sees a
        // digit.
        switch (Integer.parseInt(str)) {
            case 1:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_new_colleague);
                break;
            case 2:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_work_group);
                break;
            case 3:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_business_share);
                break;
            case 4:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_apps_link);
                break;
            case 6:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_department);
                break;
            case 7:
                baseViewHolder.setDraweeResource(R.id.iv_header_img, R.drawable.sd_sale);
                break;
        }
    }

    /*
     * 移除当前用户信息
     */
    private void removeCurrentUser() {
        // Users with a null account are skipped; the first whose account equals the stored name is
        // removed.
        String userHxName = (String) PreferenceUtil.get(this.mContext, "hx_name", "");
        for (SDUserEntity userEntity : items) {
            String currentAccount = userEntity.getHxAccount();
            if (currentAccount != null && currentAccount.equals(userHxName)) {
                items.remove(userEntity);
                // Leaving the loop right after remove keeps the for-each from reading the changed
                // list, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    public void setSelectable(boolean isSelectable) {
        this.selectable = isSelectable;
    }

    public void setEditable(boolean isEditable) {
        this.editable = isEditable;
    }

    /**
     * Each add at index 0 pushes earlier rows down, and the placeholder goes in last, so the top
     * rows end as codes 5, 1, 2, 6, 4. All of them carry the header ↑, which is never shown as a
     * section letter.
     */
    public void addHeaderItems() {
        SDUserEntity userEntity1 = new SDUserEntity();
        userEntity1.setRealName("应用链接");
        userEntity1.setHeader("↑");
        userEntity1.setIcon(String.valueOf(4));
        items.add(0, userEntity1);

        SDUserEntity userEntity0 = new SDUserEntity();
        userEntity0.setHeader("↑");
        userEntity0.setRealName("部门");
        userEntity0.setIcon(String.valueOf(6));
        items.add(0, userEntity0);

        SDUserEntity userEntity4 = new SDUserEntity();
        userEntity4.setRealName("工作群");
        userEntity4.setHeader("↑");
        userEntity4.setIcon(String.valueOf(2));
        items.add(0, userEntity4);


        SDUserEntity userEntity5 = new SDUserEntity();
        userEntity5.setRealName("新同事");
        userEntity5.setHeader("↑");
        userEntity5.setIcon(String.valueOf(1));
        items.add(0, userEntity5);

        addPlaceholderItem();
    }

    public void addPlaceholderItem() {
        SDUserEntity userEntity2 = new SDUserEntity();
        userEntity2.setHeader("↑");
        userEntity2.setIcon(String.valueOf(5));
        items.add(0, userEntity2);
    }


    public List<SDUserEntity> getSelectedUsers() {
        return this.selectedUsers;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommonViewHolder baseViewHolder = CommonViewHolder.obtain(context, convertView, null, R.layout.sd_address_list_item, position);

        SDUserEntity user = this.items.get(position);
        baseViewHolder.setText(R.id.tv_name, user.getRealName());
        String icon = user.getIcon();
        String deptName = user.getDeptName();
        // A null icon counts as an ordinary user row.
        if (icon == null) icon = "";
        if (icon.equals(String.valueOf(1))
                || icon.equals(String.valueOf(2))
                || icon.equals(String.valueOf(3))
                || icon.equals(String.valueOf(4))
                || icon.equals(String.valueOf(6))
                || icon.equals(String.valueOf(7))) {
            // Shortcut rows carry their code as the content tag, show a fixed drawable and hide
            // the department.
            baseViewHolder.setTag(R.id.ll_content, icon);
            baseViewHolder.setVisibility(R.id.ll_content, View.VISIBLE);
            bindIcon(baseViewHolder, icon);
            baseViewHolder.setVisibility(R.id.dept, View.GONE);

        } else if (icon.equals(String.valueOf(5))) {
            // Code 5, the placeholder row, hides both content and department.
            baseViewHolder.setVisibility(R.id.ll_content, View.GONE);
            baseViewHolder.setVisibility(R.id.dept, View.GONE);
        } else {
            baseViewHolder.setVisibility(R.id.ll_content, View.VISIBLE);
            // An ordinary row clears the code tag and shows avatar and department.
            baseViewHolder.setTag(R.id.ll_content, null);
            bindUserAvatar(baseViewHolder, user);
            baseViewHolder.setVisibility(R.id.dept, View.VISIBLE);
            baseViewHolder.setText(R.id.dept, deptName);
        }

        if (this.noCheck) {
            baseViewHolder.setVisibility(R.id.cbAddress, View.GONE);
        } else {
            baseViewHolder.setVisibility(R.id.cbAddress, View.VISIBLE);
            // Ticked when the user is in selectedUsers; the department line is hidden whenever
            // checkboxes show.
            baseViewHolder.setChecked2(R.id.cbAddress, this.selectedUsers.contains(user));
            baseViewHolder.setVisibility(R.id.dept, View.GONE);
            // Preset states override the selection. Preset rows are ticked and disabled, and all
            // others are unticked and enabled even if selected.
            if (this.checkedStates != null) {
                if (this.checkedStates[position]) {
                    baseViewHolder.setChecked2(R.id.cbAddress, true);
                    baseViewHolder.setEnabled2(R.id.cbAddress, false);
                } else {
                    baseViewHolder.setChecked2(R.id.cbAddress, false);
                    baseViewHolder.setEnabled2(R.id.cbAddress, true);
                }
            }
        }


        String header = user.getHeader();
        baseViewHolder.setVisibility(R.id.tv_header, View.GONE);
        // Example: headers A, A, B at positions 0, 1, 2 show a letter at 0 and 2 only. A null
        // header after row 0 is also hidden.
        if (position != 0 && (header == null || header.equals(getItem(position - 1).getHeader()))) {
            baseViewHolder.setVisibility(R.id.tv_header, View.GONE);
        } else {
            // Empty and ↑ headers never show, so shortcut rows get no letter.
            if ("".equals(header) || "↑".equals(header)) {
                baseViewHolder.setVisibility(R.id.tv_header, View.GONE);
            } else {
                baseViewHolder.setVisibility(R.id.tv_header, View.VISIBLE);
                baseViewHolder.setText(R.id.tv_header, header);
            }

        }
        // hideHeader overrides every case above.
        if (this.hideHeader) {
            baseViewHolder.setVisibility(R.id.tv_header, View.GONE);
        }

        return baseViewHolder.getView();
    }


}
