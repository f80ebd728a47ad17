/*
 * Lists colleagues who joined within the last seven days and offers ways to contact one. initViews
 * queries local users with the on-job, inside, inside-related-outside and remove-own filters. It
 * drops the signed-in user and anyone created before the cutoff, replaces each remaining job with
 * department names, sorts by creation time and shows the result. Tapping a row stores its position
 * and opens that colleague's profile. onOptionClick acts on the stored row to chat, call, text or
 * mail.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.msg.email.MailSendActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/*************************************
 * <p>新同事Activity
 * @className: SDNewColleagueActivity
 ********************************/
public class SDNewColleagueActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        OptionDialogListener {
    private ListView listView;
    private LayoutListAdapter<SDUserEntity> colleagueAdapter;
    /**
     * Position of the row last tapped. onOptionClick reads the user from this position, so it
     * needs a prior tap.
     */
    private int selectedPosition;
    private OptionDialog optionDialog;
    private int annexWay;

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.new_colleague));
        listView = (ListView) findViewById(R.id.list);
        annexWay = (Integer) PreferenceUtil.get(this, "annexWay", 0);
        listView.setOnItemClickListener(this);
        // Labels map by index to onOptionClick cases: 0 chat, 1 call, 2 SMS, 3 mail.
        optionDialog = new OptionDialog(this,
                new String[]{"发企信", "通话", "发短信", "发邮箱"}
                , 1, this);

        // Any exception in this block is only printed. The list then gets no adapter, so the
        // screen stays empty. Causes include a userId that is not a number and a time that cannot
        // be parsed.
        try
        {
            Date curr = new Date();
            // The cutoff is the current time minus seven days, kept in milliseconds through the
            // Timestamp.
            Date date = DateUtil.minusDays(curr, 7);
            Timestamp ts = new Timestamp(date.getTime());
            SDLogUtil.debug("time:" + ts.getTime());
            SDLogUtil.debug("time curr:" + System.currentTimeMillis());
            UserDao userDao = new UserDao(this);

            List<SDUserEntity> users = this.userDao.queryUsers(new SearchType[]{SearchType.ONJOB, SearchType.INSIDE, SearchType.INSIDE_REL_OUTSIDE, SearchType.REMOVE_OWN});
            // The loop walks backwards so that removing index i does not shift entries still to be
            // visited. In a list of three, removing index 2 leaves indexes 0 and 1 in place.
            for (int i = users.size() - 1; i >= 0; i--)
            {
                SDUserEntity sdUserEntity = users.get(i);
                // Creation time is parsed with the given pattern and compared against the cutoff.
                // A user created eight days ago is removed, one created two days ago stays.
                long time = DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", sdUserEntity.getCreateTime());
                if (sdUserEntity.getUserId() == Integer.parseInt(userId))
                {
                    users.remove(i);
                } else if (time < ts.getTime())
                {
                    users.remove(i);
                } else
                {
                    // Department names are joined with a leading space each, so departments
                    // "Sales" and "East" give " Sales East".
                    List<SDDepartmentEntity> tempDepartments = userDao.findDepartmentsByUserId(String.valueOf(sdUserEntity.getUserId()));
                    String depts = "";
                    if (tempDepartments != null)
                    {
                        for (int j = 0; j < tempDepartments.size(); j++)
                        {
                            depts += " " + tempDepartments.get(j).getDepartmentName();
                        }
                    }
                    // With no departments the job is left as it was. Otherwise the job is replaced
                    // by the department string, whether or not a job was set.
                    if (depts.equals(""))// 该人员没有部门，就把职务赋给job
                    {
                        sdUserEntity.setJob(sdUserEntity.getJob());
                    } else if (sdUserEntity.getJob() != null && !sdUserEntity.getJob().equals(""))
                    {
                        sdUserEntity.setJob(depts);
                    } else
                    {
                        sdUserEntity.setJob(depts);
                    }
                }
            }

            // Sorting happens after filtering, so only the kept users are ordered by
            // UserCreateTimeComparator.
            UserCreateTimeComparator collactor = new UserCreateTimeComparator(this);
            Collections.sort(users, collactor);
            listView.setAdapter(colleagueAdapter = new ColleagueAdapter(
                    this, this, users, R.layout.sd_new_colleague_item));
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_new_colleague;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position is saved before opening the profile, so later option clicks resolve to this
        // same row.
        selectedPosition = position;
        Intent intent = new Intent(this, PersonalInfoActivity
                .class).putExtra(SDPersonalAlterActivity.EXTRA_USER_ID,
                        colleagueAdapter.getItem(selectedPosition).getUserId());
        startActivity(intent);
    }

    @Override
    public void onOptionClick(View view, View from, int option, long id) {
        SDUserEntity unit = colleagueAdapter
                .getItem(selectedPosition);
        String telephone = unit.getTelephone();

        Intent intent = new Intent();
        switch (option) {
            case 0:
                String hxAccount = unit.getHxAccount();

                ChatActivity.start(this, hxAccount);
                break;
            case 1:
                // A phone counts as missing when it is null, empty or the literal text "null". A
                // missing phone shows a toast and sets no intent action.
                if (!(telephone == null || telephone.equals("null") || telephone
                        .equals(""))) {

                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + telephone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    ToastUtil.showShort("该同事未录入电话");
                }
                break;
            case 2:
                if (!(telephone == null || telephone.equals("null") || telephone
                        .equals(""))) {
                    intent.setAction(Intent.ACTION_SENDTO);

                    intent.setData(Uri.parse("smsto:" + telephone));
                } else {
                    ToastUtil.showShort("该同事未录入电话");
                }
                break;
            case 3:

                Object emailString = PreferenceUtil.get(this, "e_m", "");
                if (emailString != null) {
                    intent.setClass(this, MailSendActivity.class);
                    intent.putExtra("recipients", unit.getEmail());
                } else {
                    ToastUtil.showShort("您还没有设置邮箱呢");
                }

                break;
            default:
                break;
        }
        // The intent starts only if a case gave it a target class or an action. Toast branches and
        // the chat case therefore launch nothing here.
        if (intent.getComponent() != null || intent.getAction() != null) {
            startActivity(intent);
        }

    }

    @Override
    public void clickCancelListener(View v) {

    }

}
