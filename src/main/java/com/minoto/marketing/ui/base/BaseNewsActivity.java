/*
 * Base screen for news-style forms. The header shows today's date, the user's first department and
 * the user's real name, all read-only. A content layout supplied by the subclass goes in the
 * middle. The bottom menu chooses one approver and any number of copy recipients through the
 * contact picker. Results come back with request code 1001 or 2002. They are kept as approverId,
 * approverName and copyIds for subclasses to send.
 */
package com.minoto.marketing.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.TextAndEditView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新闻类的基类
 * 头部有日期，发布部门、发布人，底部有审阅人
 */

public abstract class BaseNewsActivity extends BaseActivity {

    protected TextAndEditView dateView;
    protected TextAndEditView departmentView;
    protected TextAndEditView userView;

    /**
     * Stays 0 unless the user is found and has at least one department.
     */
    public long departmentId;
    protected String approverName;


    /**
     * Both lists are handed to the contact picker as its initial selection and are replaced by
     * whatever the picker returns.
     */
    ArrayList<SDUserEntity> copyUsers = new ArrayList<>();
    ArrayList<SDUserEntity> approvers = new ArrayList<>() ;
    /**
     * -1 means no approver has been chosen.
     */
    public long approverId = -1;
    /**
     * Empty when there are no copy recipients; otherwise the JSON of the chosen users' ids.
     */
    public String copyIds = "";


    protected void setDateHint(String hint) {
        dateView.setHint(hint);
    }
    protected void setDepartmentHint(String hint) {
        departmentView.setHint(hint);
    }

    protected void setUserHint(String hint){
        userView.setHint(hint);
    }

    protected void setLeftMenuName(String name) {
        bottomMenu.setLeftName(name);
    }

    private LinearLayout contentContainer;
    private BottomMenuView bottomMenu;
    /**
     * The order matters: the header views and bottomMenu must be found before onCancel fills them.
     * The content view must be in place before initData runs, so subclasses can find their own
     * views there.
     */
    @Override
    protected void initViews() {
        //默认有控制底部bar
        //需要有审批人和抄送人的选择
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dateView = (TextAndEditView) findViewById(R.id.tad_1);
        departmentView = (TextAndEditView) findViewById(R.id.tad_2);
        userView = (TextAndEditView) findViewById(R.id.tad_3);

        contentContainer = (LinearLayout) findViewById(R.id.middle);
        bottomMenu = (BottomMenuView) findViewById(R.id.bottom_menu);


        onCancel();

        int contentLayout = getContentLayoutId();
        View view = LayoutInflater.from(this).inflate(contentLayout,null);
        contentContainer.addView(view);


        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_news_activity_layout;
    }

    protected abstract int getContentLayoutId();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker changes nothing, so the earlier approver and copy list stay as they
        // were.
        if(Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001:
                    // Only the first returned user becomes the approver. An empty or missing
                    // result resets approverId to -1 and restores the default label.
                    approvers = (ArrayList<SDUserEntity>) intent.getSerializableExtra("selected_data");

                    if(approvers != null && approvers.size() > 0){
                        approverId = approvers.get(0).getUserId();
                        approverName = approvers.get(0).getRealName();
                        bottomMenu.setLeftName(approvers.get(0).getRealName());
                    }else {
                        approverId = -1;
                        bottomMenu.setLeftName("审阅人");
                    }
                    break;
                case 2002:
                    // The right label shows the head count, for example "3人" for three users.
                    copyUsers  = (ArrayList<SDUserEntity>) intent.getSerializableExtra("selected_data");

                    if (copyUsers != null && copyUsers.size() > 0) {
                        copyIds = helper.toJson(getUserIds(copyUsers));
                        bottomMenu.setRightName(copyUsers.size()+"人");
                    } else {
                        copyIds = "";
                        bottomMenu.setRightName("抄送");
                    }
                    break;
                default:
                    break;
            }
        }
    }




    protected abstract void initData();


    /**
     * Fills the header with the current date as yyyy-MM-dd, the user's real name and the first
     * department found for the user. The department shows "无" when the user is unknown or has no
     * departments.
     */
    private void onCancel() {
        dateView.setEnabled(false);
        departmentView.setEnabled(false);
        userView.setEnabled(false);

        SDUserEntity sdUserEntity = userDao.findUser(userId);
        List<SDDepartmentEntity> list = daoHelper.findDepartmentsByUserId(userId);
        dateView.setValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        departmentView.setValue("无");

        if(sdUserEntity != null){
            userView.setValue(sdUserEntity.getRealName());
        }
        if(sdUserEntity != null && list != null && list.size() > 0) {
            departmentId = list.get(0).getDepartmentId();
            departmentView.setValue(list.get(0).getDepartmentName());
        }



        // Links the bottom menu to the contact picker through its shown and hidden callbacks.
        bottomMenu.setListener(new ApproverSelectListener(this));
    }
}
