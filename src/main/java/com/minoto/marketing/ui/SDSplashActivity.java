/*
 * Shows the splash for at least two seconds, then routes. initViews starts a version check,
 * restores formal or experience mode from is_experience and records the start time.
 * checkLoginState sets needLogin from the chat login state and a stored access token, starting
 * contact, work-circle and dictionary syncs when both are present, then waitForMinimumSplash
 * schedules run. run stores is_login and opens the welcome, login or a main screen. The static
 * sync methods read their ids from preferences, so they need only an Application or Context.
 */
package com.minoto.marketing.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.easemob.chatuidemo.ChatHelper;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.bean.receiver.SDWorkcircleListInfo;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.home.OutMainAcitity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.home.VersionUpdater;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * 欢迎页面
 */
public class SDSplashActivity extends BaseActivity implements Runnable {

    /**
     * Minimum time in milliseconds the splash stays before run is posted.
     */
    private final long minSplashMillis = 2000;
    private long startTime;
    private Handler handler = new Handler();
    /**
     * Starts as true, so routing falls back to the login path unless checkLoginState finds a login
     * and a token.
     */
    private boolean needLogin = true;


    /**
     * Requests the contact list for the stored company_account (empty when unset);
     * ContactInfoCallback parses the reply as SDContactInfo.
     */
    public static void syncContacts(Application application) {
        String contactUrl = UrlBuilder.create().append("contact").append("list").append(
                (String) PreferenceUtil.get(application, "company_account", "")).toString();
        HttpHelper httpHelper = new HttpHelper(application);
        httpHelper.request(contactUrl, null, false, new ContactInfoCallback(SDContactInfo.class, application));
    }

    /**
     * Requests the work-circle list for the stored user_id, with "-1" when unset.
     */
    public static void syncWorkCircle(Context context) {
        String workcircleListUrl = UrlBuilder.create().append("workSpace").append("list").append(
                (String) PreferenceUtil.get(context, "user_id", "-1")).toString();
        HttpHelper httpHelper = new HttpHelper(context);
        httpHelper.request(workcircleListUrl, null, false, new WorkCircleListCallback(SDWorkcircleListInfo.class, context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initViews() {
        startPushService();
        // Restores the mode saved in is_experience before anything else on this screen runs.
        boolean isExperience = (Boolean) PreferenceUtil.get(this, "is_experience", false);
        if (!isExperience) {
            SDApplication.getInstance().switchToFormal();
        } else {
            SDApplication.getInstance().switchToExperience();
        }
        // Start time that waitForMinimumSplash measures the elapsed splash time against.
        startTime = System.currentTimeMillis();
    }

    /**
     * Only a chat login together with a non-empty access_token clears needLogin; a chat login
     * without a token sets it to true. Both branches end in waitForMinimumSplash.
     */
    final void checkLoginState() {
        if (ChatHelper.getInstance().isLogined()) {
            String accessToken = PreferenceUtil.get(this, "access_token", "").toString();
            if (accessToken != null && !accessToken.equals("")) {
                syncWorkCircle(getApplicationContext());
                syncContacts(getApplication());
                SDDictionaryActivity.requestDictionaryList(getApplication());
                needLogin = false;
            } else {
                needLogin = true;
            }

            waitForMinimumSplash();
        } else {
            waitForMinimumSplash();
        }
    }

    private void waitForMinimumSplash() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        // Example: started at 0 and called at 500 ms, run is posted with a 1500 ms delay; called
        // at 2500 ms, it is posted at once.
        if (elapsedTime < minSplashMillis) {
            handler.postDelayed(this, minSplashMillis - elapsedTime);
        } else {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        // is_login is stored as the opposite of needLogin, before any screen is opened.
        PreferenceUtil.put(this, "is_login", Boolean.valueOf(!needLogin));
        if (needLogin) {
            // First launch goes to WelcomeActivity, and later launches go to SDLoginActivity.
            boolean isFirst = (Boolean) PreferenceUtil.get(this, "is_first_start", true);
            if (isFirst) {
                startActivity(new Intent(this, WelcomeActivity.class));
            } else {
                startActivity(new Intent(this, SDLoginActivity.class));
            }
            finish();
        } else {
            // userType 0 or 1 opens SDMainActivity and 2 opens OutMainAcitity; any other value
            // opens nothing, but finish below still closes the splash.
            if (userType == 1) {
                startActivity(new Intent(this, SDMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (userType == 0) {
                startActivity(new Intent(this, SDMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (userType == 2) {
                startActivity(new Intent(this, OutMainAcitity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        finish();
    }

    /**
     * Builds a VersionUpdater with chatHelper and runs its version check, with
     * SplashUpdateListener getting both this activity and the updater.
     */
    private void startPushService() {
        VersionUpdater updater = new VersionUpdater(this, chatHelper);
        SplashUpdateListener listener = new SplashUpdateListener(this, updater);
        updater.checkVersion(listener);
    }
}
