/*
 * Shows one work-circle topic as a mixed feed of records. initAdapter reads the topic id and name
 * from the intent and sets up the header, and fetchData posts a request for the current page of
 * that topic. buildWorkEntries converts the eight record lists of an SDMySendWork reply into
 * SDMySendWorkEntity rows, tagged with type codes 1 to 8. It appends them to the shared
 * workEntries list and sorts that list with SendWorkTimeComparator. openLocationPicker binds an
 * adapter over that same list, and refreshCount then asks the adapter to redraw.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SendWorkAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDCrmDetailTopBaseActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 工作圈详情activity
 */
public class SDTopicDetailActivity extends SDCrmDetailTopBaseActivity {

    /**
     * Taken from the "topicid" extra. It is 0 when the extra is absent, and that 0 is still placed
     * in the request path.
     */
    private int topicId;
    private String topicName;
    /**
     * Shared by the adapter built in openLocationPicker and by buildWorkEntries. Rows are appended
     * here and never cleared in this class, so successive pages accumulate in one list.
     */
    List<SDMySendWorkEntity> workEntries = new ArrayList<>();
    String[] singleSlot = new String[1];
    SendWorkAdapter workAdapter;

    private View headView;

    /**
     * These eight lists are replaced with the reply's own lists on every buildWorkEntries call.
     * Any of them may come back null, and a null list is simply skipped.
     */
    private List<SDLeaveEntity> leaves = new ArrayList<SDLeaveEntity>();
    private List<SDCostEntity> costs = new ArrayList<SDCostEntity>();
    private List<SDTravelEntity> travels = new ArrayList<SDTravelEntity>();
    private List<SDWorkReportEntity> workReports = new ArrayList<SDWorkReportEntity>();
    private List<SDWorkReportEntity> specialWorkReports = new ArrayList<SDWorkReportEntity>();
    private List<SDOrderEntity> orders = new ArrayList<SDOrderEntity>();
    private List<SDDailyEntity> dailies = new ArrayList<SDDailyEntity>();
    private List<SDShareEntity> shares = new ArrayList<SDShareEntity>();

    /**
     * The status, send, interest, detail and head actions of the base detail screen do nothing on
     * a topic page.
     */
    @Override
    public void onStatusClick() {
    }

    @Override
    public void onSendClick() {
    }

    @Override
    public void onInterestClick() {
    }

    @Override
    public void onDetailClick() {
    }

    @Override
    public void onHeadClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_detail;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        addLeftIconAction(R.drawable.folder_back);
        // Loads the stored annexWay setting into the inherited field; it is 0 when it has never
        // been saved.
        annexWay =  (Integer) PreferenceUtil.get(SDTopicDetailActivity.this, "annexWay", 0);
        Intent intent = getIntent();
        topicId = intent.getIntExtra("topicid", 0);
        topicName = intent.getStringExtra("topicname");

        // Without a "topicname" extra, the generic topic-detail string is used both as the screen
        // title and as the header name.
        if(topicName==null){
            topicName = getString(R.string.topic_detail);
        }
        setTopTitle(topicName);

        // The topic header is added to bottomLayout while the base detail bar and icon are hidden.
        // As a result, only the topic name shows above the list.
        headView = LayoutInflater.from(this).inflate(R.layout.sd_topic_detail_head, null);
        detailName.setText(topicName);
        bottomLayout.addView(headView);
        detailBottomLayout.setVisibility(View.GONE);
        detailIcon.setVisibility(View.GONE);
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected void fetchData() {
        // The path ends in topic/show/{topicId}/{page}; for topic 12 and a page index of 2, the
        // last two segments are 12 and 2. MySendWorkLoader receives the reply parsed as
        // SDMySendWork.
        String urlStr = UrlBuilder.create().append("topic").append("show").append(String.valueOf(topicId)).append(String.valueOf(getPageIndex())).toString();
        chatHelper2.post(urlStr, null, false, new MySendWorkLoader(this, SDMySendWork.class));
    }

    final void openLocationPicker() {

        // Each call builds a new adapter over workEntries and a new item listener. This must run
        // before refreshCount is given a non-empty list, because refreshCount calls workAdapter
        // directly.
        workAdapter = new SendWorkAdapter(this, workEntries);
        listView.setAdapter(workAdapter);
        listView.setOnItemClickListener(new TopicDetailItemClickListener(this));
    }

    int refreshCount(List<SDMySendWorkEntity> entries) {
        // A null or empty page returns 0 without touching the adapter. Otherwise the whole list is
        // redrawn, and the count returned is that of the argument only, e.g. 5 for a page of five
        // rows.
        if (entries == null || entries.isEmpty()) {
            return 0;
        }
        workAdapter.notifyDataSetChanged();
        return entries.size();
    }

    void buildWorkEntries(SDMySendWork mySendWork) {
        // Each record list is stored in its field and then walked in a fixed order. Leaves become
        // type 1, costs 2, travels 3, work reports 4, special work reports 5, orders 6, dailies 7
        // and shares 8.
        leaves = mySendWork.getholidays();
        costs = mySendWork.getpurchases();
        travels = mySendWork.gettravelTables();
        workReports = mySendWork.getworkRepots();
        specialWorkReports = mySendWork.getworkRepotSpecials();
        orders = mySendWork.getorders();
        dailies = mySendWork.getreports();
        shares = mySendWork.getshares();

        // Every loop replaces this object with a fresh one per record. A reply with 2 leaves and 3
        // shares therefore appends five separate rows, two of type 1 and three of type 8, before
        // the final sort.
        SDMySendWorkEntity sendWorkEntity = new SDMySendWorkEntity();

        // Leave rows use the task id as bid. They are the only rows that carry a reply count and a
        // cause.
        if (leaves != null) {
            for (int i = 0; i < leaves.size(); i++) {
                    SDLeaveEntity sdLeaveEntity = leaves.get(i);
                    sendWorkEntity = new SDMySendWorkEntity();
                    sendWorkEntity.setbid(sdLeaveEntity.getTaskId());
                    sendWorkEntity.settype(1);
                    sendWorkEntity.setcreateTime(sdLeaveEntity.getCreateTime());
                    sendWorkEntity.setReplyCount(sdLeaveEntity.getReplyCount());
                    sendWorkEntity.setApprovalUserId(String.valueOf(sdLeaveEntity.getApprovalUserId()));
                    sendWorkEntity.setUserName(sdLeaveEntity.getUserName());
                    sendWorkEntity.setFromWhere(sdLeaveEntity.getFromWhere());
                    sendWorkEntity.setContent(sdLeaveEntity.getContent());
                    sendWorkEntity.setApprovalUserName(sdLeaveEntity.getApprovalUserName());
                    sendWorkEntity.setApprovalStatus(sdLeaveEntity.getApprovalStatus());
                    sendWorkEntity.setTitle(sdLeaveEntity.getTitle());
                    sendWorkEntity.setTopics(sdLeaveEntity.getTopics());
                    sendWorkEntity.setContacts(sdLeaveEntity.getContacts());
                    sendWorkEntity.setCustoms(sdLeaveEntity.getCustoms());
                    sendWorkEntity.setAnnex(sdLeaveEntity.getAnnex());
                    sendWorkEntity.setCause(sdLeaveEntity.getCause());
                    sendWorkEntity.setPositions(sdLeaveEntity.getPositions());
                    sendWorkEntity.setCc(sdLeaveEntity.getCc());
                    // The applicant id is looked up as a string in the local user table. A user
                    // missing from that table leaves the row's user entity null.
                    sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(sdLeaveEntity.getapplyUserId())));
                    workEntries.add(sendWorkEntity);
            }
        }

        // Cost rows also use the task id as bid. Unlike leave rows, they carry no reply count,
        // topics, cause or positions.
        if (costs != null) {
            for (int i = 0; i < costs.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDCostEntity costEntity = costs.get(i);
                sendWorkEntity.setbid(costEntity.getTaskId());
                sendWorkEntity.settype(2);
                sendWorkEntity.setcreateTime(costEntity.getCreateTime());
                sendWorkEntity.setApprovalUserId(String.valueOf(costEntity.getApprovalUserId()));
                sendWorkEntity.setUserName(costEntity.getUserName());
                sendWorkEntity.setFromWhere(costEntity.getFromWhere());
                sendWorkEntity.setContent(costEntity.getContent());
                sendWorkEntity.setApprovalUserName(costEntity.getApprovalUserName());
                sendWorkEntity.setApprovalStatus(costEntity.getApprovalStatus());
                sendWorkEntity.setTitle(costEntity.getTitle());
                sendWorkEntity.setContacts(costEntity.getContacts());
                sendWorkEntity.setCustoms(costEntity.getCustoms());
                sendWorkEntity.setAnnex(costEntity.getAnnex());
                sendWorkEntity.setCc(costEntity.getCc());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(costEntity.getapplyUserId())));
                workEntries.add(sendWorkEntity);
            }
        }
        // Travel rows use the travel id as bid and the reporting time as the creation time. They
        // also carry the trip subject, budget, advance, travelling users, records, task id and
        // remark, and setuid receives the applicant id.
        if (travels != null) {
            for (int i = 0; i < travels.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDTravelEntity travelEntity = travels.get(i);
                sendWorkEntity.setbid(travelEntity.getTravelId());
                sendWorkEntity.settype(3);
                sendWorkEntity.setcreateTime(travelEntity.getRepotingTime());
                sendWorkEntity.setUserName(travelEntity.getUserName());
                sendWorkEntity.setFromWhere(travelEntity.getFromwhere());
                sendWorkEntity.setTrSubject(travelEntity.getTrSubject());
                sendWorkEntity.setApprovalUserId(travelEntity.getApprovalUserId());
                sendWorkEntity.setApprovalUserName(travelEntity.getApprovalUserName());
                sendWorkEntity.setApprovalStatus(travelEntity.getApprovalStatus());
                sendWorkEntity.setTitle(travelEntity.getTitle());
                sendWorkEntity.setContacts(travelEntity.getContacts());
                sendWorkEntity.setCustoms(travelEntity.getCustoms());
                sendWorkEntity.setAnnex(travelEntity.getAnnex());
                sendWorkEntity.setCc(travelEntity.getCc());
                sendWorkEntity.setPositions(travelEntity.getPositions());
                sendWorkEntity.setuid(travelEntity.getApplyUserId());
                sendWorkEntity.setTravelUsers(travelEntity.getTravelUsers());
                sendWorkEntity.setUserIds(travelEntity.getUserIds());
                sendWorkEntity.setCompanyId(travelEntity.getCompanyId());
                sendWorkEntity.setTrSubject(travelEntity.getTrSubject());
                sendWorkEntity.setTrBudget(travelEntity.getTrBudget());
                sendWorkEntity.setTrAdvance(travelEntity.getTrAdvance());
                sendWorkEntity.setRecords(travelEntity.getRecord());
                sendWorkEntity.setTaskId(travelEntity.getTaskId());
                sendWorkEntity.setRemark(travelEntity.getTrRemark());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(travelEntity.getApplyUserId())));
                workEntries.add(sendWorkEntity);
            }
        }
        // Work report rows use the report id as bid and the reporting time as the creation time.
        // Beyond the shared fields, they keep records, task id and lecture.
        if (workReports != null) {
            for (int i = 0; i < workReports.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDWorkReportEntity workReportEntity = workReports.get(i);
                sendWorkEntity.setbid(workReportEntity.getReportId());
                sendWorkEntity.settype(4);
                sendWorkEntity.setcreateTime(workReportEntity.getRepotingTime());
                sendWorkEntity.setUserName(workReportEntity.getUserName());
                sendWorkEntity.setFromWhere(workReportEntity.getFromwhere());
                sendWorkEntity.setApprovalUserId(String.valueOf(workReportEntity.getApprovalUserId()));
                sendWorkEntity.setApprovalUserName(workReportEntity.getApprovalUserName());
                sendWorkEntity.setApprovalStatus(workReportEntity.getApprovalStatus());
                sendWorkEntity.setTitle(workReportEntity.getTitle());
                sendWorkEntity.setContacts(workReportEntity.getContacts());
                sendWorkEntity.setCustoms(workReportEntity.getCustoms());
                sendWorkEntity.setAnnex(workReportEntity.getAnnex());
                sendWorkEntity.setCc(workReportEntity.getCc());
                sendWorkEntity.setPositions(workReportEntity.getPositions());
                sendWorkEntity.setuid(workReportEntity.getApplyUserId());
                sendWorkEntity.setUserName(workReportEntity.getUserName());
                // The numeric company id is stored on the row as a string.
                sendWorkEntity.setCompanyId(String.valueOf(workReportEntity.getCompanyid()));
                sendWorkEntity.setRecords(workReportEntity.getRecord());
                sendWorkEntity.setTaskId(workReportEntity.getTaskId());
                sendWorkEntity.setLecture(workReportEntity.getLecture());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(workReportEntity.getApplyUserId())));
                workEntries.add(sendWorkEntity);
            }
        }
        // Special reports go through the same field mapping as ordinary work reports. They are
        // told apart only by type 5.
        if (specialWorkReports != null) {
            for (int i = 0; i < specialWorkReports.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDWorkReportEntity workReportEntity = specialWorkReports.get(i);
                sendWorkEntity.setbid(workReportEntity.getReportId());
                sendWorkEntity.settype(5);
                sendWorkEntity.setcreateTime(workReportEntity.getRepotingTime());
                sendWorkEntity.setUserName(workReportEntity.getUserName());
                sendWorkEntity.setFromWhere(workReportEntity.getFromwhere());
                sendWorkEntity.setApprovalUserId(String.valueOf(workReportEntity.getApprovalUserId()));
                sendWorkEntity.setApprovalUserName(workReportEntity.getApprovalUserName());
                sendWorkEntity.setApprovalStatus(workReportEntity.getApprovalStatus());
                sendWorkEntity.setContacts(workReportEntity.getContacts());
                sendWorkEntity.setCustoms(workReportEntity.getCustoms());
                sendWorkEntity.setAnnex(workReportEntity.getAnnex());
                sendWorkEntity.setCc(workReportEntity.getCc());
                sendWorkEntity.setPositions(workReportEntity.getPositions());
                sendWorkEntity.setuid(workReportEntity.getApplyUserId());
                sendWorkEntity.setUserName(workReportEntity.getUserName());
                sendWorkEntity.setTitle(workReportEntity.getTitle());
                sendWorkEntity.setCompanyId(String.valueOf(workReportEntity.getCompanyid()));
                sendWorkEntity.setRecords(workReportEntity.getRecord());
                sendWorkEntity.setTaskId(workReportEntity.getTaskId());
                sendWorkEntity.setLecture(workReportEntity.getLecture());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(workReportEntity.getApplyUserId())));
                workEntries.add(sendWorkEntity);
            }
        }
        // Order rows first write the order's own user name and handler name, looked up by uid and
        // actid, so the values copied below reflect the local user table. A user that is not found
        // leaves the order's existing name in place.
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                // A new SDUserDao is created for each order, and it shadows the inherited userDao
                // for the rest of this loop body.
                SDUserDao userDao = new SDUserDao(this);
                SDUserEntity uentity = userDao.findUser(String.valueOf(orders.get(i).getUid()));
                if (uentity != null) {
                    orders.get(i).setUsername(uentity.getRealName());
                }
                SDUserEntity uentity2 = userDao.findUser(String.valueOf(orders.get(i).getActid()));
                if (uentity2 != null) {
                    orders.get(i).setActName(uentity2.getRealName());
                }
                sendWorkEntity = new SDMySendWorkEntity();
                SDOrderEntity orderEntity = orders.get(i);
                // The handler id actid is stored as the approval user, lz becomes fromWhere and
                // place becomes positions. State, status and overtime are copied only for orders.
                sendWorkEntity.setbid(orderEntity.getId());
                sendWorkEntity.settype(6);
                sendWorkEntity.setcreateTime(orderEntity.getCreatetime());
                sendWorkEntity.setTitle(orderEntity.getTitle());
                sendWorkEntity.setUserName(orderEntity.getUsername());
                sendWorkEntity.setFromWhere(orderEntity.getLz());
                sendWorkEntity.setApprovalUserId(String.valueOf(orderEntity.getActid()));
                sendWorkEntity.setApprovalUserName(orderEntity.getActName());
                sendWorkEntity.setTopics(orderEntity.getTopics());
                sendWorkEntity.setContacts(orderEntity.getContacts());
                sendWorkEntity.setCustoms(orderEntity.getCustoms());
                sendWorkEntity.setAnnex(orderEntity.getAnnex());
                sendWorkEntity.setCc(orderEntity.getCc());
                sendWorkEntity.setPositions(orderEntity.getPlace());
                sendWorkEntity.setuid(String.valueOf(orderEntity.getUid()));
                sendWorkEntity.setContent(orderEntity.getContent());
                sendWorkEntity.setCompanyId(String.valueOf(orderEntity.getCompanyid()));
                sendWorkEntity.setState(orderEntity.getState());
                sendWorkEntity.setStatus(orderEntity.getStatus());
                sendWorkEntity.setOvertime(orderEntity.getOvertime());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(orderEntity.getUid())));
                workEntries.add(sendWorkEntity);
            }
        }
        // Daily rows resolve the author by uid and the commenter by commentid. The commenter's id
        // and name become the row's approval user.
        if (dailies != null) {
            for (int i = 0; i < dailies.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDDailyEntity dailyEntity = dailies.get(i);
                // As in the order loop, this local SDUserDao shadows the inherited one inside the
                // loop body.
                SDUserDao userDao = new SDUserDao(this);
                SDUserEntity uentity = userDao.findUser(dailies.get(i).getUid());
                if (uentity != null) {
                    dailies.get(i).setUserName(uentity.getRealName());
                }
                SDUserEntity uentity3 = userDao.findUser(String.valueOf(dailies.get(i).getCommentid()));
                if (uentity3 != null) {
                    dailies.get(i).setCommentName(uentity3.getRealName());
                }
                // The author's real name is copied to the row only when this lookup finds the
                // user. Otherwise the row's user name stays unset.
                SDUserEntity sdUserEntity = userDao.findUser(String.valueOf(dailies.get(i).getUid()));
                sendWorkEntity.setbid(dailyEntity.getId());
                sendWorkEntity.settype(7);
                sendWorkEntity.setcreateTime(dailyEntity.getCreatetime());
                sendWorkEntity.setFromWhere(dailyEntity.getLz());
                sendWorkEntity.setApprovalUserId(String.valueOf(dailyEntity.getCommentid()));
                sendWorkEntity.setApprovalUserName(dailyEntity.getCommentName());
                sendWorkEntity.setContacts(dailyEntity.getContacts());
                sendWorkEntity.setCustoms(dailyEntity.getCustoms());
                sendWorkEntity.setAnnex(dailyEntity.getAnnex());
                sendWorkEntity.setCc(dailyEntity.getCc());
                sendWorkEntity.setPositions(dailyEntity.getPlace());
                sendWorkEntity.setTitle(dailyEntity.getTitle());
                sendWorkEntity.setuid(String.valueOf(dailyEntity.getUid()));
                // Summary, plan and realization are the daily-specific fields, and the daily's own
                // type goes to dailyType rather than the row type.
                sendWorkEntity.setSumarize(dailyEntity.getSumarize());
                sendWorkEntity.setPlan(dailyEntity.getPlan());
                sendWorkEntity.setRealize(dailyEntity.getRealize());
                if (sdUserEntity != null) {
                    sendWorkEntity.setUserName(sdUserEntity.getRealName());
                }
                sendWorkEntity.setCompanyId(String.valueOf(dailyEntity.getCompanyid()));
                sendWorkEntity.setDailyType(dailyEntity.getType());
                sendWorkEntity.setUserEntity(userDao.findUser(String.valueOf(dailyEntity.getUid())));
                workEntries.add(sendWorkEntity);

            }
        }
        // Share rows use the share id as bid. They carry no title and no approval fields.
        if (shares != null) {
            for (int i = 0; i < shares.size(); i++) {
                sendWorkEntity = new SDMySendWorkEntity();
                SDShareEntity shareEntity = shares.get(i);
                SDUserEntity userEntity = userDao.findUser(shares.get(i).getUid());
                // The user name is set only when the local user exists; otherwise it stays unset
                // for shares.
                if (userEntity != null) {
                    sendWorkEntity.setUserName(userEntity.getRealName());
                }
                sendWorkEntity.setUserEntity(userEntity);
                sendWorkEntity.setbid(shareEntity.getShareId());
                sendWorkEntity.settype(8);
                sendWorkEntity.setContent(shareEntity.getContent());
                sendWorkEntity.setcreateTime(shareEntity.getCreateTime());
                sendWorkEntity.setFromWhere(shareEntity.getFromWhere());
                sendWorkEntity.setContacts(shareEntity.getContacts());
                sendWorkEntity.setCustoms(shareEntity.getCustoms());
                sendWorkEntity.setAnnex(shareEntity.getAnnex());
                sendWorkEntity.setPositions(shareEntity.getPositions());
                sendWorkEntity.setuid(String.valueOf(shareEntity.getUid()));
                workEntries.add(sendWorkEntity);
            }
        }
        // The sort runs over the whole accumulated list, so rows from earlier pages are reordered
        // together with the new ones. The resulting order is whatever SendWorkTimeComparator
        // defines.
        SendWorkTimeComparator comparator = new SendWorkTimeComparator(this);
        Collections.sort(workEntries, comparator);
    }
}
