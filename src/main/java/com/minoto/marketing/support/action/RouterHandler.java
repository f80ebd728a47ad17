/*
 * Unpacks a message into an ActionRouter call: the action code comes from arg1 and the id string
 * from obj, with one case per code 1 to 25 and anything else ignored. It runs on the Looper of the
 * thread that built the router, and it keeps a strong reference to that router.
 */
package com.minoto.marketing.support.action;

import android.os.Handler;
import android.os.Message;

class RouterHandler extends Handler {

	final ActionRouter router;

	RouterHandler(ActionRouter router) {
		this.router = router;
	}

	@Override
	public void handleMessage(Message msg) {
		// Senders must put the code in arg1; msg.what is not read.
		int what = msg.arg1;
		// obj must be a String or null, otherwise the cast throws ClassCastException.
		String url = (String) msg.obj;
		switch (what) {
		case 1:
			router.openAnnouncement(url);
			break;
		case 2:
			router.openPersonalInfo(url);
			break;
		case 3:
			router.fetchAttendance(url);
			break;
		case 4:
			router.ignoreType4(url);
			break;
		case 5:
			router.openCompetitorContact(url);
			break;
		case 6:
			router.openCompetitorDetail(url);
			break;
		case 7:
			router.openCustomerDetail(url);
			break;
		case 8:
			router.openLeaveApproval(url);
			break;
		case 9:
			router.openCustomerContactAdd(url);
			break;
		case 10:
			router.openMarketApply(url);
			break;
		case 11:
			router.openMarketActivity(url);
			break;
		case 12:
			router.openCircleType35(url);
			break;
		case 13:
			router.openMarketSurvey(url);
			break;
		case 14:
			router.openTeamNotice(url);
			break;
		case 15:
			router.openOrderDetail(url);
			break;
		case 16:
			router.openCircleType34(url);
			break;
		case 17:
			router.ignoreType17(url);
			break;
		case 18:
			router.openDailyDetail(url);
			break;
		case 19:
			router.openSaleApply(url);
			break;
		case 20:
			router.openCircleType33(url);
			break;
		case 21:
			router.openShareDetail(url);
			break;
		case 22:
			router.openCircleType36(url);
			break;
		case 23:
			router.ignoreType23(url);
			break;
		case 24:
			router.ignoreType24(url);
			break;
		case 25:
			router.openContractDetail(url);
			break;
		}
	}
}
