/*
 * Lets the user choose the default approver for one approval kind, named by the approveType intent
 * extra, and shows who it currently is. On start, loadDefaultApprover looks for a saved id in
 * preferences under that same approveType key. With none saved it asks the server; otherwise
 * loadApprover fills the name and head image from the local user table. Tapping the row opens
 * SDSelectContactActivity in single-select mode, and onActivityResult posts the first chosen
 * user's id back to the server.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p/>
 * 设置审批人
 */
public class SDSetApproveActivity extends BaseActivity implements View.OnClickListener {

    private SDUserDao userDao3;

    private RelativeLayout leaderLayout;
    private SimpleDraweeView headImage;
    private TextView nameView;

    private ArrayList<SDUserEntity> selectedContacts = new ArrayList<SDUserEntity>();
    String approveType;


    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_list_setting;
    }

    @Override
    protected void initViews() {
        userDao3 = new SDUserDao(SDSetApproveActivity.this);
        Intent intent = getIntent();
        // The launching intent must carry approveType, because it is compared with equals directly
        // here and in onClick. It also serves as the preference key and as the name of the request
        // parameter.
        approveType = intent.getStringExtra("approveType");
        // "reportApprovals" selects the first title, and every other value gets the second.
        if (approveType.equals("reportApprovals")){
            setTopTitle("设置批阅人");
        }else {
            setTopTitle("设置审阅人");
        }
        addLeftIconAction(R.drawable.folder_back);
        leaderLayout = (RelativeLayout) findViewById(R.id.rl_setting_leader);
        leaderLayout.setOnClickListener(this);
        nameView = (TextView) findViewById(R.id.tv_name);
        headImage = (SimpleDraweeView) findViewById(R.id.iv_setting_user_head);
        loadDefaultApprover();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or empty return leaves the shown approver unchanged.
        if (data == null) {
            return;
        }
        // Neither the request code nor the result code is checked, so any returned intent with a
        // non-empty selected_data list triggers the update. Only the first entry is sent, which
        // matches the single-select launch in onClick.
        ArrayList<SDUserEntity> slist = (ArrayList<SDUserEntity>) data.getSerializableExtra("selected_data");
        if (slist != null) {
            if (slist.size() > 0){
                String url = UrlBuilder.create().append("deftapprovalserver").append("deftapproval").toString();
                List<NameValuePair> list = new ArrayList<>();
                list.add(new BasicNameValuePair("userId", userId));
                // The chosen id goes under a parameter named by approveType, so one endpoint
                // serves every approval kind. ApproveUserCallback receives the whole selected
                // list.
                list.add(new BasicNameValuePair(approveType, String.valueOf(slist.get(0).getUserId())));
                RequestParams params = new RequestParams();
                params.addBodyParameter(list);
                chatHelper.post(url, params, false, new ApproveUserCallback(this, slist));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_setting_leader:
                if (approveType.equals("reportApprovals")){
                    intent.putExtra("title", "设置批阅人");
                }else {
                    intent.putExtra("title", "设置审阅人");
                }
                intent.putExtra("init_select_contact", selectedContacts);
                // selected_one asks the picker for a single contact. Request code 1 is not read
                // back in onActivityResult.
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * 获取批阅人（审批人）
     */
    void loadApprover(String id) {
        // Looks the id up only in the local user table, so an unknown id leaves the current name
        // and head image in place. The image key combines the stored annexWay setting (0 when
        // unset) with the user's icon.
        SDUserEntity sdUserEntity = userDao3.findUser(id);
        if (sdUserEntity != null) {
            int userIcon = (Integer) PreferenceUtil.get(SDSetApproveActivity.this, "annexWay", 0);
            String iconKey = RequestHelper.buildKey(userIcon, sdUserEntity.getIcon());
            ImageLoader.getInstance(this).loadImage(iconKey, R.drawable.temp_user_head,headImage);
            nameView.setText(sdUserEntity.getRealName());
        }
    }


    private void loadDefaultApprover() {
        String defapproveId = (String) PreferenceUtil.get(SDSetApproveActivity.this, approveType, "");
        // A null or empty preference means no approver is stored locally, so the default is
        // requested from the server by this user's id and handled by SetApproveCallback.
        if (defapproveId == null || defapproveId.equals("")) {
            String url = UrlBuilder.create().append("deftapprovalserver").append("deftapproval").append(userId).toString();
            chatHelper.get(url, null, false, new SetApproveCallback(SDSetApproveActivity.this, SDDefaultApproveEntity.class));
        } else {
            loadApprover(defapproveId);
        }
    }

}
