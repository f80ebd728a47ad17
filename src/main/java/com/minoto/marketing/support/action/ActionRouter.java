/*
 * Turns an action code and an id string into navigation. RouterHandler maps codes 1–25 to the
 * methods here; most parse the id and start a detail Activity with it as an extra. Code 3 instead
 * posts an attendance request whose reply LocationCallback turns into a map screen, and codes 4,
 * 17, 23 and 24 do nothing. The int fields hold the same codes, but RouterHandler switches on
 * literals, so editing a field does not change dispatch.
 */
package com.minoto.marketing.support.action;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.ui.crm.CircleDetailActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorContactDetailActivity;
import com.minoto.marketing.ui.crm.competior.SDCrmCompetiorDetailActivity;
import com.minoto.marketing.ui.crm.contract.SDContractDetails2Activity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerDetail2Activity;
import com.minoto.marketing.ui.crm.market.MarketActivityDetilsActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketApplayDetailActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketResearchDetailActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleApplyDetailActivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeDetailActivity;
import com.minoto.marketing.ui.msg.announcement.SDAnnouncementActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.ui.workcircle.ApprovalLeaveDetailActivity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;
import com.minoto.marketing.util.PreferenceUtil;

public class ActionRouter 
{
    private final int actionAnnouncement = 1;
    private final int actionPersonalInfo = 2;
    private final int actionAttendance = 3;
    private final int actionIgnore4 = 4;
    private final int actionCompetitorContact = 5;
    private final int actionCompetitorDetail = 6;
    private final int actionCustomerDetail = 7;
    private final int actionLeaveApproval = 8;
    private final int actionCustomerContactAdd = 9;
    private final int actionMarketApply = 10;
    private final int actionMarketActivity = 11;
    private final int actionCircle35 = 12;
    private final int actionMarketSurvey = 13;
    private final int actionTeamNotice = 14;
    private final int actionOrderDetail = 15;
    private final int actionCircle34 = 16;
    private final int actionIgnore17 = 17;
    private final int actionDailyDetail = 18;
    private final int actionSaleApply = 19;
    private final int actionCircle33 = 20;
    private final int actionShareDetail = 21;
    private final int actionCircle36 = 22;
    private final int actionIgnore23 = 23;
    private final int actionIgnore24 = 24;
    private final int actionContractDetail = 25;
    private HttpHelper http;
    /**
     * Package-private so LocationCallback can start activities and read strings through it.
     */
    Context context;
    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so the router must
     * be built on a thread that has one, such as the main thread.
     */
    private Handler handler = new RouterHandler(this);

    /**
     * One HttpHelper is created per router and reused for every attendance request.
     */
    public ActionRouter(Context context) 
    {
        this.context = context;
        http = new HttpHelper(context);
    }

    /**
     * An id that Integer.parseInt rejects throws NumberFormatException out of the handler's
     * handleMessage, as in the other openers that parse.
     */
    final void openAnnouncement(String url)
    {
        Intent intent = new Intent();
        intent.putExtra("bid", Integer.parseInt(url));
        intent.setClass(context, SDAnnouncementActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shared by codes 12, 16, 20 and 22, which pass business types 35, 34, 33 and 36 respectively.
     */
    private void openCircleDetail(String url, int id)
    {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("bid", Integer.parseInt(url));
        intent.putExtra("business_type", id);
        context.startActivity(intent);
    }

    final void openPersonalInfo(String url) 
    {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(SDPersonalAlterActivity.EXTRA_USER_ID, Integer.parseInt(url));
        context.startActivity(intent);
    }

    /**
     * Sends the stored company and user ids, "-1" when missing, with the id as the record to show;
     * nothing opens until LocationCallback gets the reply.
     */
    final void fetchAttendance(String url) 
    {
        String companyId = (String) PreferenceUtil.get(context, "company_id", "-1");
        String userId = (String) PreferenceUtil.get(context, "user_id", "-1");
        String fetchUrl = UrlBuilder.create().append("attendance").append("show").toString();
        
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyid", companyId);
        params.addBodyParameter("userid", userId);
        params.addBodyParameter("id", url);
        
        // The callback gets this router so it can reach the context when the reply arrives.
        http.request(fetchUrl, params, true, new LocationCallback(this));
    }

    final void ignoreType4(String url)
	{

	}

	/**
	 * The parsed int is widened to long, so the receiving Activity gets a long extra.
	 */
	final void openCompetitorContact(String url)
	{
		long competitorId = Integer.parseInt(url);
		Intent intent = new Intent(context, SDCrmCompetiorContactDetailActivity.class);
		intent.putExtra("competionid", competitorId);
		context.startActivity(intent);
	}

	final void openCompetitorDetail(String url)
	{
		Intent intent = new Intent(context, SDCrmCompetiorDetailActivity.class);
		// Same widening to long as openCompetitorContact, under the Activity's declared extra key.
		intent.putExtra(SDCrmCompetiorDetailActivity.EXTRA_COMPETITION_ID, (long) Integer.parseInt(url));
		context.startActivity(intent);
	}

	final void openCustomerDetail(String url)
	{
		Intent intent = new Intent();
		int customerID = Integer.parseInt(url);
		intent.putExtra("cusComId", customerID);
		intent.setClass(context, SDCustomerDetail2Activity.class);
		context.startActivity(intent);

	}

	/**
	 * The id goes under both "approval_id" and "bid"; the order, daily and share openers do the
	 * same with their own keys.
	 */
	final void openLeaveApproval(String url)
	{
		Intent intent = new Intent(context, ApprovalLeaveDetailActivity.class);
		intent.putExtra("approval_id", Integer.parseInt(url));
		intent.putExtra("bid", Integer.parseInt(url));
		context.startActivity(intent);
	}

	final void openCustomerContactAdd(String url)
	{
		Intent intent = new Intent();
		int userID = Integer.parseInt(url);
		intent.putExtra("userID", userID);
		intent.setClass(context, SDCustomerContactsAddActivity.class);
		context.startActivity(intent);
	}

	final void openMarketApply(String url)
	{
		Intent intent = new Intent(context, SDCrmMarketApplayDetailActivity.class);
		int marketID = Integer.parseInt(url);
		intent.putExtra("marketid", marketID);
		context.startActivity(intent);
	}

	/**
	 * Parsed with Long.parseLong, so ids beyond the int range are accepted here.
	 */
	final void openMarketActivity(String url)
	{
		Intent toMarketDetial = new Intent(context, MarketActivityDetilsActivity.class);
		long taskId = Long.parseLong(url);

		toMarketDetial.putExtra("taskId", taskId);
		context.startActivity(toMarketDetial);
	}

	final void openCircleType35(String url)
	{
		openCircleDetail(url, 35);
	}

	/**
	 * One parsed id fills three extras: "bid" as an int, and "SURVEY_ID" and "STATUS" as longs.
	 */
	final void openMarketSurvey(String url)
	{
		Intent intent = new Intent();
		long survey_id = Integer.parseInt(url);
		intent.putExtra("bid", Integer.parseInt(url));
		intent.putExtra("SURVEY_ID", survey_id);
		intent.putExtra("STATUS", survey_id);
		intent.setClass(context, SDCrmMarketResearchDetailActivity.class);
		context.startActivity(intent);
	}

    final void openTeamNotice(String url)
    {
        Intent intent = new Intent();
        intent.putExtra("bid", Integer.parseInt(url));
        intent.setClass(context, SDTeamNoticeDetailActivity.class);
        context.startActivity(intent);
    }

    final void openOrderDetail(String url)
    {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", Integer.parseInt(url));
        intent.putExtra("bid", Integer.parseInt(url));
        context.startActivity(intent);
    }

    final void openCircleType34(String url)
    {
        openCircleDetail(url, 34);
    }

    final void ignoreType17(String url)
    {

    }

    final void openDailyDetail(String url)
    {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra("daily_id", Integer.parseInt(url));
        intent.putExtra("bid", Integer.parseInt(url));
        context.startActivity(intent);
    }

    /**
     * The only opener that passes the id on unparsed, as a String extra.
     */
    final void openSaleApply(String url)
    {
        Intent intent = new Intent(context, SDSaleApplyDetailActivity.class).putExtra("taskId", url);
        context.startActivity(intent);
    }

    final void openCircleType33(String url)
    {
        openCircleDetail(url, 33);
    }

    final void openShareDetail(String url)
    {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        intent.putExtra("share_id", Integer.parseInt(url));
        intent.putExtra("bid", Integer.parseInt(url));
        // share_type is fixed at 1 for every share opened from here.
        intent.putExtra("share_type", 1);
        context.startActivity(intent);
    }

    final void openCircleType36(String url)
    {
        openCircleDetail(url, 36);
    }

    final void ignoreType23(String url)
    {

    }

    final void ignoreType24(String url)
    {

    }

    final void openContractDetail(String url)
    {
        Intent intent = new Intent(context, SDContractDetails2Activity.class);
        intent.putExtra("contractId", Integer.parseInt(url));
        context.startActivity(intent);
    }
}
