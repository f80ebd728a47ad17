/*
 * Lists attendance records page by page and opens a map at a record's coordinates when one is
 * tapped. fetchData posts the company id, user id and page number to the attendance list endpoint,
 * and the response goes to AttendanceLoadCallback. parseAttendanceInfo turns the JSON into an
 * SDAttendanceInfo, and appendAttendances or refreshAttendances merge its records into
 * attendanceList, the same list the adapter was built on. Each record's user id is matched against
 * the local user database.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AttendanceAdapter;
import com.minoto.marketing.bean.dao.SDAttendanceEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDAttendanceInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener {

    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    private List<SDAttendanceEntity> attendanceList = new ArrayList<SDAttendanceEntity>();

    AttendanceAdapter adapter;

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlistview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initAdapter() {
        // Runs during adapter setup: the title bar gets its back and add buttons before the
        // adapter and click listener are attached.
        setTopTitle(ResourceUtil.getString(this, R.string.attendance_title));
        addLeftIconAction(R.drawable.folder_back);

        addRightIconButton(R.drawable.add, new AddClickListener(this));

        adapter = new AttendanceAdapter(this, attendanceList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

    }

    @Override
    protected void fetchData() {
        String url = UrlBuilder.create().append("attendance").append("list")
                .toString();
        RequestParams param = new RequestParams();
        // Both ids come from preferences and default to an empty string when none are stored.
        param.addBodyParameter(new BasicNameValuePair("companyid", String
                .valueOf(PreferenceUtil.get(this, "company_id", ""))));
        param.addBodyParameter(new BasicNameValuePair("userid", String
                .valueOf(PreferenceUtil.get(this, "user_id", ""))));
        param.addBodyParameter(new BasicNameValuePair("pageNumber", getPageIndex() + ""));
        chatHelper.sendRequest(url, param, false,
                new AttendanceLoadCallback(this));
    }


    protected void appendAttendances(SDAttendanceInfo info) {
        List<SDAttendanceEntity> attendances = info.getAttendances();
        // An empty page leaves both the list and the adapter untouched.
        if (attendances == null || attendances.isEmpty()) {
            return;
        }
        attendanceList.addAll(info.getAttendances());
        adapter.notifyDataSetChanged();
    }

    protected SDAttendanceInfo parseAttendanceInfo(String jsonStr) {
        SDAttendanceInfo info = new SDAttendanceInfo();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // count and pageNumber are required: if either is missing, getInt throws and the whole
            // result becomes null.
            int count = jsonObj.getInt("count");
            int attendPageNumber = jsonObj.getInt("pageNumber");
            info.setCount(count);
            info.setPageNumber(attendPageNumber);
            List<SDAttendanceEntity> list = new ArrayList<>();
            // A missing attendances key yields an info with an empty list, e.g. for
            // {"count":0,"pageNumber":1}.
            if (jsonObj.has("attendances")) {
                JSONArray jsonArray = jsonObj.getJSONArray("attendances");

                for (int i = 0; i < jsonArray.length(); i++) {
                    SDAttendanceEntity entity = new SDAttendanceEntity();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Absent numeric fields default to -1, and absent text fields default to an
                    // empty string.
                    int attendId = jsonObject.has("attenId") ? jsonObject.getInt("attenId") : -1;
                    int cid = jsonObject.has("companyid") ? jsonObject.getInt("companyid") : -1;
                    String fromwhere = jsonObject.has("fromwhere") ? jsonObject.getString("fromwhere") : "";
                    String location = jsonObject.has("location") ? jsonObject.getString("location") : "";
                    List<String> cc = null;
                    if (jsonObject.has("cc")) {
                        String userId = jsonObject.getString("cc");
                        // cc is a JSON array held as a string and parsed into a list of strings;
                        // an absent or "[]" value leaves sendRanges null rather than empty.
                        if (userId != null && !userId.equals("[]")) {
                            Type type = new AttendanceTypeToken(this).getType();
                            // The type token supplies the generic list type to helper.fromJson.
                            cc = helper.fromJson(userId, type);
                        }
                    }
                    String time = jsonObject.has("time") ? jsonObject.getString("time") : "";
                    String userName = "";
                    String userid = "";
                    if (jsonObject.has("userid")) {
                        userid = jsonObject.getString("userid");
                        // Looks up the sender in the local user table; if no row is found, the
                        // entity has no user and an empty user name.
                        SDUserEntity sdUserEntity = dbUtils.findById(SDUserEntity.class, userid);
                        if (sdUserEntity != null) {
                            entity.setUserEntity(sdUserEntity);
                            userName = sdUserEntity.getRealName();
                        }
                    }

                    entity.setAttendId(attendId);
                    entity.setCompanyid(cid);
                    entity.setFromwhere(fromwhere);
                    entity.setLocation(location);
                    entity.setSendRanges(cc);
                    entity.setTime(time);
                    entity.setUserid(userid);
                    entity.setUserName(userName);
                    list.add(entity);
                }
            }
            info.setAttendances(list);
        } catch (JSONException | DbException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    protected void refreshAttendances(SDAttendanceInfo attendanceInfo) {
        List<SDAttendanceEntity> attendances = attendanceInfo.getAttendances();
        // An empty page keeps the old entries instead of clearing them; otherwise the list is
        // replaced with this page's records.
        if (attendances == null || attendances.isEmpty()) {
            return;
        }
        SDLogUtil.d("refreshSize=" + attendances.size());
        attendanceList.clear();
        attendanceList.addAll(attendances);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so the header count is subtracted before indexing
        // attendanceList.
        int index = position - listView.getHeaderViewsCount();
        SDAttendanceEntity item = attendanceList.get(index);
        String location = item.getLocation();
        // location must have at least three comma-separated parts, with numbers in the second and
        // third: "x,31.2,121.4" gives latitude 31.2 and longitude 121.4. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        String[] split = location.split(",");
        double v = Double.parseDouble(split[1]);
        double v1 = Double.parseDouble(split[2]);
        //跳转到百度地图show
        Intent intent = new Intent(this, BaiduMapActivity.class);
        // 传入值
        intent.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT,
                ResourceUtil.getString(this, R.string.ok));
        //传入经纬度
        intent.putExtra(BaiduMapActivity.EXTRA_LONGITUDE, v1);
        intent.putExtra(BaiduMapActivity.EXTRA_LATITUDE, v);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
