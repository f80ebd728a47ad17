/*
 * Turns server push messages into notifications, badge counts and background sync requests.
 * consume parses the message body into a NamedItemList and branches on its name: counter kinds add
 * the item count to a total read from preferences, dispatch a notification carrying that total and
 * set a badge slot; contact, staticdata and workspace start data refreshes; approval and
 * voicemeeting read the first JSON item. Every name tested is distinct, so one message runs at
 * most one branch. Work reports, work tasks and approvals share badge slot 1, which shows the sum
 * of their three stored totals.
 */
package com.minoto.im.handler;

import android.content.Context;
import android.util.Log;

import com.im.client.struct.IMMessage;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.im.entity.NamedItemList;
import com.minoto.im.entity.NotifyEntity;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.util.NotifyDispatcher;
import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.MessageNotifier;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDWorkcircleListInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDWorkReminderActivity;
import com.minoto.marketing.util.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class NotifyFilter extends BaseMessageFilter {
    /**
     * Context shared by every preference read and write, notification dispatch, badge update and
     * helper built in the constructor.
     */
    Context context;
    /**
     * HTTP helper that loadContacts and loadWorkCircle use to send their list requests.
     */
    private HttpHelper requestHelper;
    DbUtils dbHelper;
    SDUserDao userDao;
    /**
     * Working totals, one per kind; each branch rereads its total from preferences before adding,
     * so a value left here by an earlier message never reaches a result.
     */
    private int reportCount, approvalCount, orderCount, atWorkCount, atReplyCount, sysNoticeCount, noticeCount, saleApplyCount, procurementCount, visitApplyCount, marketApplyCount, storeReportCount, storeQueryCount, marketSurveyCount, marketingCount, saleProductCount, saleContractCount, saleClueCount, saleChanceCount, performanceCount;

    /**
     * Creates the DAO, the HTTP helper and the database manager once, from the context passed in,
     * before any message is handled.
     */
    public NotifyFilter(Context context) {
        this.context = context;
        userDao = new SDUserDao(context);
        requestHelper = new HttpHelper(context);
        dbHelper = DatabaseHelper.getDbManager(context);
    }

    /**
     * Requests the work-circle list at workSpace/list/<user_id>, with "-1" used in the path when
     * no user_id is stored; the callback is built with SDWorkcircleListInfo.class.
     */
    private void loadWorkCircle(final String key) {

        String urlParams = UrlBuilder.create().append("workSpace").append(
                "list").append((String) PreferenceUtil.get(context,
                "user_id", "-1")).toString();
        // The parameters argument is null here, unlike loadContacts, which posts a form field.
        requestHelper.request(urlParams, null, false,
                new ARequestCallBack(SDWorkcircleListInfo.class) {
                    public void onOK(Object result) {
                    }
                });
    }

    /**
     * Requests the company contact list at contact/list/<company_account>; an unset account falls
     * back to an empty string in the path.
     */
    private void loadContacts(final String key) {

        String companyAccount = (String) PreferenceUtil.get(context,
                "company_account", "");
        String url = UrlBuilder.create().append("contact").append(
                "list").append(companyAccount).toString();

        // Form body for the request; annexWay is the only field it carries.
        RequestParams params = new RequestParams();
        // String.valueOf converts whatever preference value is stored, or the default -1, into the
        // text of the annexWay field.
        params.addBodyParameter("annexWay", String.valueOf(
                PreferenceUtil.get(context, "annexWay", -1)));
        requestHelper.request(url, params, false,
                new ARequestCallBack(SDContactInfo.class) {

                    public void onOK(Object result) {
                        // The callback receives a list of SDContactInfo, matching the class given
                        // to ARequestCallBack; only its size is logged.
                        List<SDContactInfo> datas = (List<SDContactInfo>) result;
                        Log.i("List<SDContactInfo>", datas.size() + "");
                    }

                });
    }

    /**
     * Notification ids, one per kind, numbered 1 to 32 with no value repeated; each is passed as
     * the first NotifyEntity argument of its branch.
     */
    private final int NOTIFY_WORK_REPORT = 1;// 工作报告
    private final int NOTIFY_WORK_ORDER = 2;// 工作任务
    private final int NOTIFY_WORK_APPROVAL = 3;// 审批
    private final int NOTIFY_AT_WORK = 4;// at我的工作
    private final int NOTIFY_AT_REPLY = 5;// at我的回复
    private final int NOTIFY_SYS_NOTICE = 6;// 公告
    private final int NOTIFY_MESSAGE_NOTICE = 7;// 消息通知
    private final int NOTIFY_SALE_APPLY = 8;// 销售申请
    private final int NOTIFY_PROCUREMENT_APPLY = 9;// 采购申请
    private final int NOTIFY_MARKET = 10;// 市场业务
    private final int NOTIFY_VISIT_APPLY = 11;// 拜访申请
    private final int NOTIFY_STORE = 12;// 仓库业务
    private final int NOTIFY_MARKET_SURVEY = 13;// 市场调查
    private final int NOTIFY_MARKETING = 14;// 市场活动
    private final int NOTIFY_SALE_PRODUCT = 15;// 销售订单
    private final int NOTIFY_SALE_CONTRACT = 16;// 销售合同
    private final int NOTIFY_SALE_CLUE = 17;// 销售线索
    private final int NOTIFY_SALE_CHANCE = 18;// 销售机会
    private final int NOTIFY_PERFORMANCE = 19;// 业绩报告
    private final int NOTIFY_STORE_QUERY = 20;// 仓库查询
    /**
     * Ids 21 to 32 are used only inside the approval branch of consume, where approvalType picks
     * one of them.
     */
    private final int NOTIFY_MARKET_APPROVED = 21;// 市场业务已审批
    private final int NOTIFY_STORE_REPORT_APPROVED = 22;// 仓库报告已审批
    private final int NOTIFY_SALE_ORDER_APPROVED = 23;// 销售订单已审批
    private final int NOTIFY_MARKETING_APPROVED = 24;// 市场活动已审批
    private final int NOTIFY_PURCHASE_ORDER_APPROVED = 25;// 采购订单已审批
    private final int NOTIFY_SALE_APPLY_APPROVED = 26;// 销售申请已审批
    private final int NOTIFY_VISIT_PLAN_APPROVED = 27;// 拜访计划已审批
    private final int NOTIFY_SPECIAL_REPORT_APPROVED = 28;// 特殊事务报告已审批
    private final int NOTIFY_TRIP_APPLY_APPROVED = 29;// 差旅申请已审批
    private final int NOTIFY_EVENT_REPORT_APPROVED = 30;// 事务报告已审批
    private final int NOTIFY_EXPENSE_APPLY_APPROVED = 31;// 费用申请已审批
    private final int NOTIFY_LEAVE_APPLY_APPROVED = 32;// 请假申请已审批
    /**
     * Holds the groupId of the latest voicemeeting push; each such message overwrites it.
     */
    private String meetingGroupId;

    /**
     * Expects an IMMessage, which is all that accepts lets through; the cast two lines down relies
     * on it.
     */
    @Override
    public void consume(Object message) {
        super.consume(message);
        IMMessage msg = (IMMessage) message;
        // The body is parsed once; when parse returns null no branch runs, so no notification,
        // badge or sync follows.
        NamedItemList info = ImConfigHelper.parse(msg.getBody());
        if (info != null) {
            // Counter pattern followed by the next branches: with 2 stored under
            // plush_sale_apply_count and an incoming count of 3, the total is 5, the text reports
            // 5 unseen items and badge slot 7 is set to 5.
            if (info.getName().equals("sale")) {// 销售申请
                // The (Integer) cast assumes the preference is stored as an Integer; the default 0
                // covers a missing key.
                saleApplyCount = (Integer) PreferenceUtil.get(context,
                        "plush_sale_apply_count", 0);
                // The incoming count is added, not assigned, so the text shows the accumulated
                // total rather than this message's count alone.
                saleApplyCount += info.getCount();
                String content = "有" + saleApplyCount + "条销售申请未查看";
                // The text is passed twice, as the third and the sixth NotifyEntity arguments, and
                // null fills the fourth.
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_APPLY,
                        "销售申请", content, null,
                        SDMainActivity.class, content));
                // For ids 8 to 20 the badge slot is the id minus one: sale applications use id 8
                // and slot 7, store queries id 20 and slot 19; the notice and work-reminder kinds
                // use other slots.
                BadgeCountNotifier.getInstance().setCount(context, saleApplyCount, 7);
            }
            if (info.getName().equals("visit")) {// 拜访申请
                visitApplyCount = (Integer) PreferenceUtil.get(context,
                        "plush_visit_apply_count", 0);
                visitApplyCount += info.getCount();
                String content = "有" + visitApplyCount + "条拜访申请未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_VISIT_APPLY,
                        "拜访申请", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, visitApplyCount, 10);
            }
            if (info.getName().equals("procurement")) {// 采购申请
                procurementCount = (Integer) PreferenceUtil.get(context,
                        "plush_procurement_count", 0);
                procurementCount += info.getCount();
                String content = "有" + procurementCount + "条采购申请未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_PROCUREMENT_APPLY,
                        "采购申请", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, procurementCount, 8);
            }
            if (info.getName().equals("market")) {// 市场业务
                marketApplyCount = (Integer) PreferenceUtil.get(context,
                        "plush_market_apply_count", 0);
                marketApplyCount += info.getCount();
                String content = "有" + marketApplyCount + "条市场业务未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_MARKET,
                        "市场业务", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, marketApplyCount, 9);
            }
            if (info.getName().equals("store")) {// 仓库业务
                storeReportCount = (Integer) PreferenceUtil.get(context,
                        "plush_store_report_count", 0);
                storeReportCount += info.getCount();
                String content = "有" + storeReportCount + "条仓库业务未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_STORE,
                        "仓库业务", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, storeReportCount, 11);
            }
            // 仓库查询
            if (info.getName().equals("storebis")) {
                // storebis is matched with equals, so it never enters the store branch; it keeps
                // its own key and slot 19 against store's 11.
                storeQueryCount = (Integer) PreferenceUtil.get(context,
                        "plush_store_query_count", 0);
                storeQueryCount += info.getCount();
                String content = "有" + storeQueryCount + "条仓库查询未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(
                        NOTIFY_STORE_QUERY, "仓库查询", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, storeQueryCount, 19);
            }

            // 市场调查
            if (info.getName().equals("marketsurvey")) {
                // Keys from this branch through performance carry no plush_ prefix; code that
                // reads or resets these totals must use the same strings.
                marketSurveyCount = (Integer) PreferenceUtil.get(context,
                        "marketsurvey_count", 0);
                marketSurveyCount += info.getCount();
                String content = "有" + marketSurveyCount + "条市场调查未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(
                        NOTIFY_MARKET_SURVEY, "市场调查", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, marketSurveyCount, 12);
            }
            // 市场活动
            if (info.getName().equals("marketing")) {
                marketingCount = (Integer) PreferenceUtil.get(context,
                        "marketing_count", 0);
                marketingCount += info.getCount();
                String marketingContent = "有" + marketingCount + "条市场活动未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_MARKETING,
                        "市场活动", marketingContent, null,
                        SDMainActivity.class, marketingContent));
                BadgeCountNotifier.getInstance().setCount(context, marketingCount, 13);
            }
            // 销售订单
            if (info.getName().equals("saleproduct")) {
                saleProductCount = (Integer) PreferenceUtil.get(context,
                        "saleproduct_count", 0);
                saleProductCount += info.getCount();
                String content = "有" + saleProductCount + "条销售订单未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_PRODUCT,
                        "销售订单", content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, saleProductCount, 14);
            }
            // 销售合同
            if (info.getName().equals("salecontract")) {
                // The key here is salecontrac_count exactly, so any other code that reads or
                // clears the sale-contract total has to use that same string.
                saleContractCount = (Integer) PreferenceUtil.get(context,
                        "salecontrac_count", 0);
                saleContractCount += info.getCount();
                String content = "有" + saleContractCount + "条销售合同未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_CONTRACT,
                        "销售合同",
                        content, null, SDMainActivity.class,
                        content));
                BadgeCountNotifier.getInstance().setCount(context, saleContractCount, 15);
            }

            // 销售线索
            if (info.getName().equals("saleclue")) {
                saleClueCount = (Integer) PreferenceUtil.get(context,
                        "saleclue_count", 0);
                saleClueCount += info.getCount();
                String content = "有" + saleClueCount + "条销售线索未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_CLUE,
                        "销售线索",
                        content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, saleClueCount, 16);
            }

            // 销售机会
            if (info.getName().equals("salechance")) {
                saleChanceCount = (Integer) PreferenceUtil.get(context,
                        "salechance_count", 0);
                saleChanceCount += info.getCount();
                String content = "有" + saleChanceCount + "条销售机会未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_CHANCE,
                        "销售机会",
                        content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, saleChanceCount, 17);
            }

            // 业绩报告
            if (info.getName().equals("performance")) {
                performanceCount = (Integer) PreferenceUtil.get(context,
                        "performance_count", 0);
                performanceCount += info.getCount();
                String content = "有" + performanceCount + "条业绩报告未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_PERFORMANCE,
                        "业绩报告",
                        content, null,
                        SDMainActivity.class, content));
                BadgeCountNotifier.getInstance().setCount(context, performanceCount, 18);
            }
            // 公告
            if (info.getName().equals("sysnotice")) {
                // From this branch on, every counter branch also saves its new total, so the next
                // push adds to it: 4 stored plus 1 incoming saves and shows 5.
                sysNoticeCount = (Integer) PreferenceUtil.get(context,
                        "plush_sys_notice_count", 0);
                sysNoticeCount += info.getCount();
                String content = "有" + sysNoticeCount + "条公告未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(
                        NOTIFY_SYS_NOTICE, "公告", content, null,
                        SDMainActivity.class, content));
                PreferenceUtil.put(context,
                        "plush_sys_notice_count", sysNoticeCount);
                // The badge is set after the save, so slot 6 shows the same total that is now
                // stored.
                BadgeCountNotifier.getInstance().setCount(context, sysNoticeCount, 6);
            }

            if (info.getName().equals("notice")) {// 消息通知
                noticeCount = (Integer) PreferenceUtil.get(context,
                        "plush_notice_count", 0);
                noticeCount += info.getCount();
                String content = "有" + noticeCount + "条消息通知未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_MESSAGE_NOTICE,
                        "消息通知", content, null,
                        SDMainActivity.class, content));
                PreferenceUtil.put(context,
                        "plush_notice_count", noticeCount);
                // Message notices use id 7 but badge slot 5.
                BadgeCountNotifier.getInstance().setCount(context, noticeCount, 5);
            }
            // 工作报告
            if (info.getName().equals("report")) {
                // Report, task and approval share badge slot 1: after the new report total is
                // formed, the task and approval totals are reread and summed, e.g. report 5, task
                // 2 and approval 1 set slot 1 to 8.
                reportCount = (Integer) PreferenceUtil.get(context,
                        "plush_report_count", 0);
                reportCount += info.getCount();
                String content = "有" + reportCount + "条工作报告未查看";
                // The work-reminder kinds, and the at-mention ones below, pass
                // SDWorkReminderActivity where the other kinds pass SDMainActivity.
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_WORK_REPORT,
                        "工作报告", content, null,
                        SDWorkReminderActivity.class, content));
                // Saved before the sum so that a later task or approval push, which rereads this
                // key, counts it.
                PreferenceUtil.put(context,
                        "plush_report_count", reportCount);
                orderCount = (Integer) PreferenceUtil.get(context,
                        "plush_order_count", 0);
                approvalCount = (Integer) PreferenceUtil.get(context,
                        "plush_approval_count", 0);
                int count_report = reportCount + approvalCount + orderCount;
                BadgeCountNotifier.getInstance().setCount(context, count_report, 1);
            }
            // 工作任务
            if (info.getName().equals("order")) {
                // Mirrors the report branch with task and report swapped: the task total is
                // updated and saved, then the report and approval totals are reread for slot 1.
                orderCount = (Integer) PreferenceUtil.get(context,
                        "plush_order_count", 0);
                orderCount += info.getCount();
                String content = "有" + orderCount + "条工作任务未查看";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_WORK_ORDER,
                        "工作任务", content, null,
                        SDWorkReminderActivity.class, content));

                PreferenceUtil.put(context,
                        "plush_order_count", orderCount);
                reportCount = (Integer) PreferenceUtil.get(context,
                        "plush_report_count", 0);
                approvalCount = (Integer) PreferenceUtil.get(context,
                        "plush_approval_count", 0);
                int count_report = reportCount + approvalCount + orderCount;
                BadgeCountNotifier.getInstance().setCount(context, count_report, 1);
            }

            // 请假、采购、差旅、工作报告的审批
            if (info.getName().equals("holiday")
                    || info.getName().equals("purchase")
                    || info.getName().equals("travel")
                    || info.getName().equals("workrepot")
                    || info.getName().equals("workrepotspecial")) {
                // A message carries one name, so exactly one of the five checks below adds its
                // count; all five kinds accumulate into the single plush_approval_count key.
                approvalCount = (Integer) PreferenceUtil.get(context,
                        "plush_approval_count", 0);
                if (info.getName().equals("holiday"))
                    approvalCount += info.getCount();
                if (info.getName().equals("purchase"))
                    approvalCount += info.getCount();
                if (info.getName().equals("travel"))
                    approvalCount += info.getCount();
                if (info.getName().equals("workrepot"))
                    approvalCount += info.getCount();
                if (info.getName().equals("workrepotspecial"))
                    approvalCount += info.getCount();
                String content = "有" + approvalCount + "条审批待未查看";
                // All five kinds raise the same notification id 3 with the same title.
                NotifyDispatcher.dispatch(context, new NotifyEntity(
                        NOTIFY_WORK_APPROVAL, "审批", content, null,
                        SDWorkReminderActivity.class, content));

                PreferenceUtil.put(context,
                        "plush_approval_count", approvalCount);
                reportCount = (Integer) PreferenceUtil.get(context,
                        "plush_report_count", 0);
                orderCount = (Integer) PreferenceUtil.get(context,
                        "plush_order_count", 0);

                // Slot 1 sum, traced: 3 approvals, 5 reports and 2 tasks give 10.
                int count_report = reportCount + approvalCount + orderCount;
                // 工作报告、工作任务与审批共用一个角标
                BadgeCountNotifier.getInstance().setCount(context, count_report, 1);
            }

            // at我的工作
            if (info.getName().equals("atwork")) {
                // At-mentions in work and in replies keep separate keys and slots, 3 and 2, and
                // are not added into slot 1.
                atWorkCount = (Integer) PreferenceUtil.get(context,
                        "plush_at_work_count", 0);
                atWorkCount += info.getCount();
                String content = "有" + atWorkCount + "条工作at到我";
                NotifyDispatcher.dispatch(context, new NotifyEntity(
                        NOTIFY_AT_WORK, "at我的工作", content, null,
                        SDWorkReminderActivity.class, content));
                PreferenceUtil.put(context,
                        "plush_at_work_count", atWorkCount);
                BadgeCountNotifier.getInstance().setCount(context, atWorkCount, 3);
            }

            // 回复at到我
            if (info.getName().equals("atreply")) {
                atReplyCount = (Integer) PreferenceUtil.get(context,
                        "plush_at_reply_count", 0);
                atReplyCount += info.getCount();
                String content = "有" + atReplyCount + "条回复at到我";
                NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_AT_REPLY,
                        "at我的回复", content, null,
                        SDWorkReminderActivity.class, content));
                PreferenceUtil.put(context,
                        "plush_at_reply_count", atReplyCount);
                BadgeCountNotifier.getInstance().setCount(context, atReplyCount, 2);
            }

            // 同步服务器通讯录
            if (info.getName().equals("contact")) {
                // The outcome arrives later through the callback inside loadContacts, not as a
                // return value here.
                loadContacts("contact");
            }
            // 同步服务器数据字典
            if (info.getName().equals("staticdata")) {
                // The dictionary refresh is delegated to a static method of SDDictionaryActivity,
                // given this filter's context.
                SDDictionaryActivity.requestDictionaryList(context);
            }
            // 同步服务器工作圈
            if (info.getName().equals("workspace")) {
                // Work-circle refresh; its request path is built in loadWorkCircle from the stored
                // user_id.
                loadWorkCircle("workspace");
            }
            //审批状态更改后的通知
            String content;
            // Approval status change: only the first array item is read, and its approvalType
            // string picks the text and one of ids 21 to 32; e.g. "3" sends the leave-application
            // notice with id 32, "11" the sale-order one with id 23.
            if (info.getName().equals("approval")) {
                JSONArray jsonArray = info.getItems();

                // With no items array the branch does nothing.
                if (jsonArray != null) {
                    try {
                        // An empty array makes getJSONObject(0) throw JSONException, which the
                        // catch below prints before the message is dropped.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject != null) {
                            // getString throws JSONException when approvalType is absent, which
                            // also ends the branch without a notification.
                            String approvalType = jsonObject
                                    .getString("approvalType");
                            if (approvalType != null
                                    && !approvalType.equals("")) {
                                // Value 5 and any value outside 0 to 12 match no case, so no
                                // notification is sent.
                                switch (Integer.parseInt(approvalType)) {
                                    case 0:

                                        //特殊事务报告
                                        content = "您的" + "特殊事务报告"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SPECIAL_REPORT_APPROVED,
                                                "特殊事务报告",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 1:

                                        //差旅申请
                                        content = "您的" + "差旅申请"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_TRIP_APPLY_APPROVED,
                                                "差旅申请",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 2:

                                        //事务报告
                                        content = "您的" + "事务报告"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_EVENT_REPORT_APPROVED,
                                                "事务报告",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 3:

                                        //请假申请
                                        content = "您的" + "请假申请"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_LEAVE_APPLY_APPROVED,
                                                "请假申请",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 4:

                                        //费用申请
                                        content = "您的" + "费用申请"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_EXPENSE_APPLY_APPROVED,
                                                "费用申请",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 6:

                                        //采购订单
                                        content = "您的" + "采购订单"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(
                                                NOTIFY_PURCHASE_ORDER_APPROVED, "采购订单", content,
                                                null, SDMainActivity.class,
                                                content));
                                        break;
                                    case 7:

                                        //销售申请
                                        content = "您的" + "销售申请"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(
                                                NOTIFY_SALE_APPLY_APPROVED, "销售申请", content,
                                                null, SDMainActivity.class,
                                                content));
                                        break;
                                    case 8:

                                        //市场业务
                                        content = "您的" + "市场业务"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_MARKET_APPROVED,
                                                "市场业务", content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 9:

                                        //拜访计划
                                        content = "您的" + "拜访计划" + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_VISIT_PLAN_APPROVED,
                                                "拜访计划", content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    case 10:

                                        //仓库报告
                                        content = "您的" + "仓库报告" + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_STORE_REPORT_APPROVED,
                                                "仓库报告", content, null,
                                                SDMainActivity.class, content));
                                        break;
                                    // Cases 11 and 12 have no label comment: 11 raises the
                                    // sale-order notice with id 23, 12 the marketing-activity
                                    // notice with id 24.
                                    case 11:
                                        content = "您的" + "销售订单" + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_SALE_ORDER_APPROVED,
                                                "销售订单", content,
                                                null, SDMainActivity.class,
                                                content));
                                        break;

                                    case 12:
                                        content = "您的" + "市场活动"
                                                + "已审批！";
                                        NotifyDispatcher.dispatch(context, new NotifyEntity(NOTIFY_MARKETING_APPROVED,
                                                "市场活动",
                                                content, null,
                                                SDMainActivity.class, content));
                                        break;

                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Only the stack trace records the failure; no notification, badge or
                        // retry follows.
                        e.printStackTrace();
                    }
                }
            }
            // 语音会议
            if (info.getName().equals("voicemeeting")) {
                // Voice meeting: the first item's groupId is stored in meetingGroupId and passed
                // on to MessageNotifier.
                JSONArray jsonArray = info.getItems();
                if (jsonArray != null) {
                    try {
                        // An empty array or a missing groupId throws JSONException and ends the
                        // branch without notifying.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (jsonObject != null) {
                            meetingGroupId = jsonObject.getString("groupId");

                            MessageNotifier.getInstance().notifyVoiceMeeting(meetingGroupId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Any IMMessage is accepted; choosing what to do by kind happens only inside consume, through
     * the name checks.
     */
    @Override
    public boolean accepts(Object message) {
        return super.accepts(message);
    }

}
