/*
 * Attendance screen. A user picker and a calendar sit in a list header above that day's sign-in
 * records. Choosing a date stores it in selectedDate and calls fetchData. The spinner listener
 * works through selectedUserId, which starts as the logged-in user. fetchData posts company,
 * selected user, date and page index to attendance/list only while autoLoad is true, and
 * AttendanceListCallback parses the reply as SignInfo.
 */
package com.minoto.marketing.ui.person;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SignEntity;
import com.minoto.marketing.bean.receiver.SignInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 考勤签到
 */

public class AttendanceActivity extends BaseLoadMoreDataActivity implements com.prolificinteractive.materialcalendarview.OnDateSelectedListener, com.prolificinteractive.materialcalendarview.OnMonthChangedListener {

    LayoutListAdapter<SignEntity> signAdapter;
    private MaterialCalendarView calendarView;
    private ArrayList<SignEntity> signList = new ArrayList<>();
    private LayoutListAdapter<SDUserEntity> userAdapter;
    private List<SDUserEntity> userList = new ArrayList<>();
    private Spinner userSpinner;
    private SimpleDateFormat dateFormat;
    private String selectedDate;
    String selectedUserId;
    List<String> levelList = new ArrayList<>();

    /**
     * Appends the attendance_sign_level strings to levelList in resource order. Each call appends
     * again, so it is run once, from initAdapter.
     */
    private void initSignLevels() {
        String[] levels = getResources().getStringArray(R.array.attendance_sign_level);
        for (String item : levels) {
            levelList.add(item);
        }
    }

    @Override
    public int getListViewId() {
        return R.id.list;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // dateFormat is created in initAdapter, so this callback relies on initAdapter having run
        // first.
        selectedDate = dateFormat.format(date.getDate());
        fetchData();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

    }

    /**
     * Gates the network request in fetchData. It starts false.
     */
    boolean autoLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.attendance_layout;
    }

    @Override
    protected void initAdapter() {

        // By default the screen shows the logged-in user's own records.
        selectedUserId = userId;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("考勤");
        addRightTextButton("签到", new SignClickListener(this));
        initSignLevels();
        View view = LayoutInflater.from(this).inflate(R.layout.calendarview, null);
        // The header is added as non-selectable, so tapping it fires no item click. Positions
        // given to the item-click listener count it as row zero.
        listView.addHeaderView(view, null, false);
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(this);
        calendarView.setSelectionColor(Color.parseColor("#00CACA"));
        calendarView.setOnMonthChangedListener(this);

        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OTHER_MONTHS);
        calendarView.setSelectedDate(Calendar.getInstance());
        View dateView = LayoutInflater.from(this).inflate(R.layout.attendance_spinner_layout, null);
        userSpinner = (Spinner) dateView.findViewById(R.id.spinner_name);

        // 填充下拉菜单

        try {
            // Loads the users whose MANAGER_ID equals the current user. On DbException the trace
            // is only printed and userList stays the empty list it was created as.
            userList = dbUtils.findAll(Selector.from(SDUserEntity.class).where("MANAGER_ID", "=", userId));
        } catch (DbException e) {
            e.printStackTrace();
        }
        SDUserEntity self = userDao.findUser(userId);
        // Inserting the user at index 0 makes the spinner's first, default entry match the initial
        // selectedUserId.
        userList.add(0, self);


        userAdapter = new AttendanceUserAdapter(this, this, userList, R.layout.spinner_item_temp);
        userSpinner.setAdapter(userAdapter);
        userSpinner.setOnItemSelectedListener(new AttendanceUserSelectListener(this));
        userSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((LinearLayout) view).addView(dateView, 0);

        // Read back after setSelectedDate so that the first query uses today's date in the same
        // yyyy-MM-dd form as onDateSelected.
        selectedDate = dateFormat.format(calendarView.getSelectedDate().getDate());
    }

    @Override
    protected void fetchData() {
        if (autoLoad) {
            if (signAdapter != null) {
                // Old rows are cleared before a new date or user query so that results from two
                // queries do not mix.
                signAdapter.clear();
            }

            String url = UrlBuilder.create().append("attendance").append("list").toString();

            List<NameValuePair> mparam = new ArrayList<NameValuePair>();
            mparam.add(new BasicNameValuePair("companyid", companyId));
            mparam.add(new BasicNameValuePair("userid", selectedUserId));
            mparam.add(new BasicNameValuePair("time", selectedDate));
            // The page index comes from the paging base class and is sent as a string.
            mparam.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));

            RequestParams rp = new RequestParams();
            rp.addBodyParameter(mparam);

            chatHelper.sendRequest(url, rp, true, new AttendanceListCallback(this, SignInfo.class));
        }
        // The adapter is created once, but it and the click listener are re-attached on every
        // fetchData call, even when no request is sent.
        if (signAdapter == null) {
            signAdapter = new SignEntityAdapter(this, this, signList, R.layout.attendance_list_item_layout);
        }
        listView.setAdapter(signAdapter);
        listView.setOnItemClickListener(new SignEntityItemClickListener(this));
    }
}
