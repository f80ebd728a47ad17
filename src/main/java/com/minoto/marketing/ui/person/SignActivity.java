/*
 * Records an attendance sign-in with time, location, status level and remark, and posts it to the
 * attendance/save endpoint. When the intent carries a SignEntity under "signEntity", its values
 * are only shown: the right toolbar button is removed and the remark is locked. Without one, the
 * Baidu location client starts with a progress dialog. The status is picked in
 * SDCommSelectedActivity and returned through onActivityResult. initViews must load the levels
 * before initFields, which reads levels.get(level), and must create the dialog before
 * startLocating shows it.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SignEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.TextAndEditView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 签到，传入已有签到时只作查看
 */
public class SignActivity extends BaseActivity {
    private TextAndEditView timeView;
    TextAndEditView locationView;
    private TextAndEditView statusView, remarkView;
    private ArrayList<String> levels = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Zero-based index into levels; the server value is one higher. Picking the second entry,
     * index 1, is sent as level 2.
     */
    private int level;
    /**
     * Non-null means view-only mode, and submitSign then sends this entity unchanged.
     */
    private SignEntity signEntity;
    public SignLocationListener locationListener;
    public LocationClient locationClient;

    /**
     * 定位的对话框
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在定位...");
    }

    private void loadLevels() {
        String[] levelArray = getResources().getStringArray(R.array.attendance_sign_level);
        for (String s : levelArray) {
            levels.add(s);
        }
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // A new client is made on each call, but the listener is created and registered only while
        // locationListener is null.
        locationClient = new LocationClient(this);

        if (locationListener == null) {
            locationListener = new SignLocationListener(this);
            locationClient.registerLocationListener(locationListener); // 注册监听函数
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型,返回定位结果是百度经纬度
        // A scan span of 0 asks the Baidu client for a single fix instead of periodic updates, and
        // setIsNeedAddress asks for a street address in the result.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        progressDialog.show();
    }

    /**
     * Fills the entity from the form if there is none, then posts each field as a string and hands
     * the reply to SignResultCallback.
     */
    final void submitSign() {
        fillSignEntity();
        String url = UrlBuilder.create().append("attendance").append("save").toString();
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userid", String.valueOf(signEntity.getUserid())));
        pairs.add(new BasicNameValuePair("time", signEntity.getTime()));
        pairs.add(new BasicNameValuePair("companyid", String.valueOf(signEntity.getCompanyid())));
        pairs.add(new BasicNameValuePair("location", signEntity.getLocation()));
        pairs.add(new BasicNameValuePair("level", String.valueOf(signEntity.getLevel())));
        pairs.add(new BasicNameValuePair("remark", signEntity.getRemark()));
        RequestParams params = new RequestParams();
        params.addBodyParameter(pairs);
        chatHelper.post(url, params, true, new SignResultCallback(this));
    }

    private void fillSignEntity() {
        if (signEntity == null) {
            signEntity = new SignEntity();
            signEntity.setLocation(locationView.getContent());
            signEntity.setTime(timeView.getContent());
            // companyId and userId are strings here and are parsed to longs, so they must hold
            // whole numbers.
            signEntity.setCompanyid(Long.parseLong(companyId));
            signEntity.setUserid(Long.parseLong(userId));
            signEntity.setLevel(level + 1);
            signEntity.setRemark(remarkView.getContent());
        }
    }

    private void initFields() {
        timeView = (TextAndEditView) findViewById(R.id.tad_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeView.setValue(sdf.format(new Date()));
        locationView = (TextAndEditView) findViewById(R.id.tad_location);
        statusView = (TextAndEditView) findViewById(R.id.tad_status);
        // Defaults to the first status, because level starts at 0 until a choice is returned.
        statusView.setValue(levels.get(level));
        remarkView = (TextAndEditView) findViewById(R.id.tad_remark);
        lockFields();
        if (signEntity != null) {
            timeView.setValue(signEntity.getTime());
            locationView.setValue(signEntity.getLocation());
            // The stored level is one-based, so it is turned back into a list index.
            statusView.setValue(levels.get(signEntity.getLevel() - 1));
            remarkView.setValue(signEntity.getRemark());
            rightLayout.removeAllViews();
            remarkView.setEnabled(false);
        }
    }

    private void lockFields() {
        timeView.setEnabled(false);
        locationView.setEnabled(false);
        statusView.setEnabled(false);
        // The status field still gets a click listener, so onClick can open the level picker.
        statusView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        signEntity = (SignEntity) getIntent().getSerializableExtra("signEntity");
        initProgressDialog();
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("签到");
        addRightTextButton("提交", new SignSubmitClickListener(this));
        loadLevels();
        if (signEntity == null) startLocating();
        initFields();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the picker returns the chosen index, and 0 is the default when
        // none is given.
        if (-1 == resultCode) {
            level = data.getIntExtra("result_data", 0);
            statusView.setValue(levels.get(level));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tad_status:
                // Passes the level list, a title and the current choice, and starts the picker
                // with request code 1; the reply is handled in onActivityResult, which does not
                // check the request code.
                Intent intent = new Intent(this, SDCommSelectedActivity.class);
                intent.putExtra("init_data", levels);
                intent.putExtra("title", "阶段");
                intent.putExtra("selected_date", levels.get(level));
                startActivityForResult(intent, 1);
                break;
        }
    }

}
