/*
 * Shows the signed-in user's sent work as one mixed list, loaded a page at a time. fetchData posts
 * the company id, the user id as applicant and the page number, and SDISendWorkCallback handles
 * the reply as an SDMySendWork. bindWork turns that reply's seven separate lists into
 * SDMySendWorkEntity rows tagged with type codes 1 to 7. It appends them to sendWorkList and
 * re-sorts the whole list with SDISendWorkDateComparator. setupList builds the adapter over that
 * list, and refreshAndCount and onActivityResult then redraw the list or remove rows through the
 * adapter.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SendWorkAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*********************************
 * <p>已发工作Activity
 * @className: SDISendWorkActivity
 ********************************/

public class SDISendWorkActivity extends BaseLoadMoreDataActivity {
    /**
     * Created only in setupList, so refreshAndCount with a non-empty page and onActivityResult
     * both need setupList to have run first.
     */
    private SendWorkAdapter adapter;
    /**
     * Row removed when a detail screen returns RESULT_OK. It is package-visible and not assigned
     * in this class, so whatever opens that screen must set it to the tapped row first.
     */
    int selectedIndex;
    /**
     * Merged rows of all seven kinds, which the adapter is built over. bindWork only appends, so
     * each new page adds to what earlier pages left here.
     */
    List<SDMySendWorkEntity> sendWorkList = new ArrayList<>();
    String[] tempStrings = new String[1];
    /**
     * Holders for the latest response's seven lists. bindWork overwrites each one with the
     * response's own list, which may be null.
     */
    private List<SDLeaveEntity> leaves = new ArrayList<>();
    private List<SDCostEntity> costs = new ArrayList<>();
    private List<SDTravelEntity> travels = new ArrayList<>();
    private List<SDWorkReportEntity> workReports = new ArrayList<>();
    private List<SDWorkReportEntity> workReportSpecials = new ArrayList<>();
    private List<SDOrderEntity> orders = new ArrayList<>();
    private List<SDDailyEntity> dailies = new ArrayList<>();

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void initAdapter() {
        setTopTitle(getString(R.string.work_mysendwork));
        addLeftIconAction(R.drawable.folder_back);
        listView.setDividerHeight(0);
    }

    @Override
    protected void fetchData() {
        // Missing preferences are read as empty strings and sent as they are. The reply is parsed
        // into SDMySendWork and passed to SDISendWorkCallback.
        String headquartersComId = (String) PreferenceUtil.get(this, "company_id", "");
        String user_id = (String) PreferenceUtil.get(this, "user_id", "");

        String url = UrlBuilder.create()
                .append("work").append("myapply").append("appply")
                .toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyid", headquartersComId);
        params.addBodyParameter("applyUserId", user_id);
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        chatHelper.send(url, params, false,
                new SDISendWorkCallback(this, SDMySendWork.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 0 counts: the row at selectedIndex is removed and the
        // list redrawn. Any other result leaves the list as it was.
        if (RESULT_OK == resultCode && requestCode == 0) {
            adapter.removeAt(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the count from the page passed in, not from sendWorkList. A null or empty page returns
     * 0 without a redraw. A page of 10 items redraws the adapter and returns 10.
     */
    int refreshAndCount(List<SDMySendWorkEntity> xworks) {
        int count = 0;
        if (xworks != null && !xworks.isEmpty()) {
            adapter.notifyDataSetChanged();
            count = xworks.size();
        }
        return count;
    }

    /**
     * Binds sendWorkList to a new adapter and sets the row-click listener, which gets this
     * activity.
     */
    final void setupList() {
        adapter = new SendWorkAdapter(SDISendWorkActivity.this, sendWorkList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SDISendWorkItemClickListener(this));
    }

    /**
     * Flattens one response into sendWorkList. Each non-null source list is copied entry by entry
     * in this order: leaves type 1, costs 2, travels 3, work reports 4, special reports 5, orders
     * 6, dailies 7. The whole list is sorted by the date comparator afterwards. A null source list
     * is skipped and adds no rows.
     */
    void bindWork(SDMySendWork sdMySendWork) {
        leaves = sdMySendWork.getholidays();
        costs = sdMySendWork.getpurchases();
        travels = sdMySendWork.gettravelTables();
        workReports = sdMySendWork.getworkRepots();
        workReportSpecials = sdMySendWork.getworkRepotSpecials();
        orders = sdMySendWork.getorders();
        dailies = sdMySendWork.getreports();
        SDMySendWorkEntity unit = new SDMySendWorkEntity();

        SDUserDao dao = new SDUserDao(this);

        // Current user's local record, looked up once from the stored user_id. It is attached to
        // every row of every type, whatever findUser returns.
        SDUserEntity user = dao.findUser((String) PreferenceUtil.get(this, "user_id", ""));
        /**
         * ******请假**********
         */
        if (leaves != null) {
            for (int i = 0; i < leaves.size(); i++) {
                SDLeaveEntity leave = leaves.get(i);
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();
                // Leave, cost, travel and report rows take bid from the task id. Order and daily
                // rows use the record's own id instead.
                sworkEntity.setbid(leave.getTaskId());
                sworkEntity.settype(1);

                sworkEntity.setcreateTime(leave.getCreateTime());
                sworkEntity.setReplyCount(leave.getReplyCount());
                sworkEntity.setUserName(leave.getUserName());
                sworkEntity.setFromWhere(leave.getFromWhere());
                sworkEntity.setContent(leave.getContent());
                sworkEntity.setApprovalUserName(leave.getApprovalUserName());
                sworkEntity.setApprovalStatus(leave.getApprovalStatus());
                sworkEntity.setTopics(leave.getTopics());
                sworkEntity.setContacts(leave.getContacts());
                sworkEntity.setTitle(leave.getTitle());
                sworkEntity.setCustoms(leave.getCustoms());
                sworkEntity.setAnnex(leave.getAnnex());
                sworkEntity.setCause(leave.getCause());
                sworkEntity.setPositions(leave.getPositions());
                sworkEntity.setCc(leave.getCc());

                // Leave and cost rows take uid from the stored user_id preference. Travel, report,
                // order and daily rows take it from the record itself.
                sworkEntity.setuid((String) PreferenceUtil.get(this, "user_id", ""));
                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);

            }
        }

        // 费用
        if (costs != null) {
            for (int i = 0; i < costs.size(); i++) {
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();
                SDCostEntity cost = costs.get(i);
                // Cost rows copy fewer fields than leaves: no reply count, topics, cause or
                // positions.
                sworkEntity.setbid(cost.getTaskId());
                sworkEntity.settype(2);
                sworkEntity.setcreateTime(cost.getCreateTime());
                sworkEntity.setUserName(cost.getUserName());

                sworkEntity.setFromWhere(cost.getFromWhere());
                sworkEntity.setContent(cost.getContent());
                sworkEntity.setApprovalUserName(cost.getApprovalUserName());

                sworkEntity.setTitle(cost.getTitle());
                sworkEntity.setApprovalStatus(cost.getApprovalStatus());
                sworkEntity.setContacts(cost.getContacts());
                sworkEntity.setCustoms(cost.getCustoms());
                sworkEntity.setAnnex(cost.getAnnex());
                sworkEntity.setCc(cost.getCc());

                sworkEntity.setuid((String) PreferenceUtil.get(this, "user_id", ""));
                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }
        }

        // 出差
        if (travels != null) {
            for (int i = 0; i < travels.size(); i++) {
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();

                SDTravelEntity travel = travels.get(i);
                sworkEntity.setbid(travel.getTaskId());
                sworkEntity.settype(3);
                // Travel rows use the reporting time as createTime, not a creation time.
                sworkEntity.setcreateTime(travel.getRepotingTime());
                sworkEntity.setUserName(travel.getUserName());

                sworkEntity.setFromWhere(travel.getFromwhere());
                sworkEntity.setTrSubject(travel.getTrSubject());
                sworkEntity.setApprovalUserId(travel.getApprovalUserId());
                sworkEntity.setTitle(travel.getTitle());
                sworkEntity.setApprovalUserName(travel.getApprovalUserName());
                sworkEntity.setApprovalStatus(travel.getApprovalStatus());
                sworkEntity.setContacts(travel.getContacts());
                sworkEntity.setCustoms(travel.getCustoms());
                sworkEntity.setAnnex(travel.getAnnex());
                sworkEntity.setCc(travel.getCc());
                sworkEntity.setPositions(travel.getPositions());

                sworkEntity.setuid(travel.getApplyUserId());
                // Travel-only fields are carried over here: companions, user ids, company, budget,
                // advance, records, task id and remark.
                sworkEntity.setTravelUsers(travel.getTravelUsers());
                sworkEntity.setUserIds(travel.getUserIds());
                sworkEntity.setCompanyId(travel.getCompanyId());
                sworkEntity.setTrSubject(travel.getTrSubject());
                sworkEntity.setTrBudget(travel.getTrBudget());
                sworkEntity.setTrAdvance(travel.getTrAdvance());
                sworkEntity.setRecords(travel.getRecord());
                sworkEntity.setTaskId(travel.getTaskId());
                sworkEntity.setRemark(travel.getTrRemark());

                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }
        }
        // 工作报告
        if (workReports != null) {
            for (int i = 0; i < workReports.size(); i++) {
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();

                SDWorkReportEntity workreport = workReports.get(i);
                sworkEntity.setbid(workreport.getTaskId());
                sworkEntity.settype(4);

                sworkEntity.setcreateTime(workreport.getRepotingTime());
                sworkEntity.setUserName(workreport.getUserName());
                sworkEntity.setFromWhere(workreport.getFromwhere());
                // If the getter returns a null object, String.valueOf stores the four-letter text
                // "null", not null. The company id below is converted the same way.
                sworkEntity.setApprovalUserId(String
                        .valueOf(workreport.getApprovalUserId()));
                sworkEntity.setApprovalUserName(workreport
                        .getApprovalUserName());
                sworkEntity.setApprovalStatus(workreport
                        .getApprovalStatus());

                sworkEntity.setTitle(workreport.getTitle());
                sworkEntity.setContacts(workreport.getContacts());
                sworkEntity.setCustoms(workreport.getCustoms());
                sworkEntity.setAnnex(workreport.getAnnex());
                sworkEntity.setCc(workreport.getCc());
                sworkEntity.setPositions(workreport.getPositions());

                sworkEntity.setuid(workreport.getApplyUserId());

                sworkEntity.setUserName(workreport.getUserName());
                sworkEntity.setCompanyId(String.valueOf(workreport.getCompanyid()));
                sworkEntity.setRecords(workreport.getRecord());
                sworkEntity.setTaskId(workreport.getTaskId());
                sworkEntity.setLecture(workreport.getLecture());
                sworkEntity.setRemark(workreport.getRemark());

                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }
        }

        // 特殊工作报告
        if (workReportSpecials != null) {
            for (int i = 0; i < workReportSpecials.size(); i++) {
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();
                SDWorkReportEntity workreport = workReportSpecials.get(i);
                sworkEntity.setbid(workreport.getTaskId());
                // Special reports use the same SDWorkReportEntity type and the same field mapping
                // as ordinary reports. Only type code 5 sets them apart.
                sworkEntity.settype(5);

                sworkEntity.setcreateTime(workreport.getRepotingTime());
                sworkEntity.setUserName(workreport.getUserName());
                sworkEntity.setFromWhere(workreport.getFromwhere());
                sworkEntity.setApprovalUserId(String
                        .valueOf(workreport.getApprovalUserId()));

                sworkEntity.setTitle(workreport.getTitle());
                sworkEntity.setApprovalUserName(workreport
                        .getApprovalUserName());
                sworkEntity.setApprovalStatus(workreport
                        .getApprovalStatus());
                sworkEntity.setContacts(workreport.getContacts());
                sworkEntity.setCustoms(workreport.getCustoms());
                sworkEntity.setAnnex(workreport.getAnnex());
                sworkEntity.setCc(workreport.getCc());
                sworkEntity.setPositions(workreport.getPositions());

                sworkEntity.setuid(workreport.getApplyUserId());

                sworkEntity.setUserName(workreport.getUserName());
                sworkEntity.setCompanyId(String.valueOf(workreport.getCompanyid()));
                sworkEntity.setRecords(workreport.getRecord());
                sworkEntity.setTaskId(workreport.getTaskId());

                sworkEntity.setLecture(workreport.getLecture());
                sworkEntity.setRemark(workreport.getRemark());

                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }
        }

        // 订单
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                // Before copying, each order's uid and actid are resolved through the local user
                // table into real names. The names are written back onto the order object itself,
                // and an id with no local user gives an empty name.
                SDUserDao dao2 = new SDUserDao(this);
                SDUserEntity user2 = dao2.findUser(String.valueOf(orders.get(i)
                        .getUid()));

                if (user2 != null) {
                    orders.get(i).setUsername(user2.getRealName());
                } else {
                    orders.get(i).setUsername("");
                }

                SDUserEntity user3 = dao2.findUser(String.valueOf(orders.get(i)
                        .getActid()));

                if (user3 != null) {
                    orders.get(i).setActName(user3.getRealName());
                } else {
                    orders.get(i).setActName("");
                }

                // Order rows use the resolved actid name as approver and place as positions. They
                // also keep state, status and overtime, which no other row type sets.
                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();
                SDOrderEntity order = orders.get(i);
                sworkEntity.setbid(order.getId());
                sworkEntity.settype(6);

                sworkEntity.setcreateTime(order.getCreatetime());
                sworkEntity.setTitle(order.getTitle());
                sworkEntity.setUserName(order.getUsername());
                sworkEntity.setFromWhere(order.getLz());
                sworkEntity.setApprovalUserId(String.valueOf(order.getActid()));
                sworkEntity.setApprovalUserName(order.getActName());
                sworkEntity.setTopics(order.getTopics());
                sworkEntity.setContacts(order.getContacts());
                sworkEntity.setCustoms(order.getCustoms());
                sworkEntity.setAnnex(order.getAnnex());
                sworkEntity.setCc(order.getCc());
                sworkEntity.setPositions(order.getPlace());

                sworkEntity.setuid(String.valueOf(order.getUid()));
                sworkEntity.setContent(order.getContent());

                sworkEntity.setCompanyId(String.valueOf(order.getCompanyid()));
                sworkEntity.setState(order.getState());
                sworkEntity.setStatus(order.getStatus());
                sworkEntity.setOvertime(order.getOvertime());

                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }

        }

        // 日志
        if (dailies != null) {
            for (int i = 0; i < dailies.size(); i++) {
                SDDailyEntity sdAlert = dailies.get(i);
                // Each daily's uid is resolved into a user name on the daily, empty if unknown.
                // The commentid name is set only when a user is found, so an unknown reviewer
                // keeps whatever commentName the response carried.
                SDUserDao dao3 = new SDUserDao(this);
                SDUserEntity userEntity = dao3.findUser(dailies.get(i).getUid());
                if (userEntity != null) {
                    dailies.get(i).setUserName(userEntity.getRealName());
                } else {
                    dailies.get(i).setUserName("");

                }

                SDUserEntity userEntity2 = dao3.findUser(String.valueOf(dailies
                        .get(i).getCommentid()));
                if (userEntity2 != null) {
                    dailies.get(i).setCommentName(userEntity2.getRealName());
                }
                // A second lookup of the same uid, this time through String.valueOf, supplies the
                // row's user name with the same empty fallback.
                SDUserEntity userEntity3 = dao3.findUser(String.valueOf(dailies
                        .get(i).getUid()));

                SDMySendWorkEntity sworkEntity = new SDMySendWorkEntity();
                sworkEntity.setbid(sdAlert.getId());
                sworkEntity.settype(7);
                sworkEntity.setcreateTime(sdAlert.getCreatetime());
                sworkEntity.setFromWhere(sdAlert.getLz());
                sworkEntity.setApprovalUserId(String.valueOf(sdAlert
                        .getCommentid()));
                sworkEntity.setApprovalUserName(sdAlert.getCommentName());
                sworkEntity.setContacts(sdAlert.getContacts());
                sworkEntity.setCustoms(sdAlert.getCustoms());
                sworkEntity.setAnnex(sdAlert.getAnnex());
                sworkEntity.setCc(sdAlert.getCc());
                sworkEntity.setPositions(sdAlert.getPlace());

                sworkEntity.setTitle(sdAlert.getTitle());
                sworkEntity.setuid(String.valueOf(sdAlert.getUid()));

                sworkEntity.setSumarize(sdAlert.getSumarize());
                sworkEntity.setPlan(sdAlert.getPlan());
                sworkEntity.setRealize(sdAlert.getRealize());
                if (userEntity3 != null) {
                    sworkEntity.setUserName(userEntity3.getRealName());
                } else {
                    sworkEntity.setUserName("");
                }
                sworkEntity.setCompanyId(String.valueOf(dailies.get(i).getCompanyid()));
                // The row's type is fixed at 7, so the daily's own type is kept separately as
                // dailyType.
                sworkEntity.setDailyType(dailies.get(i).getType());

                sworkEntity.setUserEntity(user);
                sendWorkList.add(sworkEntity);
            }
        }

        // The sort runs over the whole list after every append, so rows from earlier pages can
        // move to new positions.
        SDISendWorkDateComparator comparator = new SDISendWorkDateComparator(this);
        Collections.sort(sendWorkList, comparator);
    }
}
