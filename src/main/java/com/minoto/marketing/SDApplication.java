/*
 * Process-wide application object that sets up libraries, binds the messaging service, registers
 * message handlers, tracks open activities and switches server endpoints between two modes.
 * onCreate runs the setup once, in order, and publishes the object through static fields so other
 * code can reach it without a Context. The messaging handle arrives asynchronously, so
 * plushService stays null until the service connection delivers it. logout clears stored session
 * data, cancels and deletes the user's trips, and signs out of the IM layer.
 */
package com.minoto.marketing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ChatHelper;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.lidroid.xutils.exception.DbException;
import com.minoto.im.handle.DoMsgHandle;
import com.minoto.im.handler.LoginFilter;
import com.minoto.im.handler.NotifyFilter;
import com.minoto.im.manager.ImManager;
import com.minoto.im.manager.MessageDispatcher;
import com.minoto.im.server.CoreServer;
import com.minoto.im.server.NotifyService;
import com.minoto.im.server.plush.PlushAidlInterface;
import com.minoto.im.util.ServiceLauncher;
import com.minoto.marketing.cache.ImagePipelineProvider;
import com.minoto.marketing.api.http.ExpressionInitializer;
import com.minoto.marketing.bean.dao.SDTripEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.dao.TripDao;
import com.minoto.marketing.util.AlarmScheduler;
import com.minoto.marketing.util.CrashHandler;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SDApplication extends Application {
	
	/**
	 * Set in onCreate, so it is null before the application has been created.
	 */
	public static Context sContext;

	private static SDApplication instance ;
	
	/**
	 * Written by PlushServiceConnection, and callers must check it for null because binding
	 * completes after onCreate returns.
	 */
	public PlushAidlInterface plushService;
	
	public ServiceConnection plushConnection;

	public NotifyFilter plushMsgHandler;
	
	public LoginFilter loginMsgHandler;
	
	/**
	 * Static list of open activities, created in onCreate; its last element is treated as the top.
	 */
	private static LinkedList<Activity> activityStack;

	private Activity topActivity;
	
	public static ChatHelper chatHelper = new ChatHelper();
	
	private static Activity currentActivity;
	
    public LocationClient locationClient;
	
    private TripDao tripDao;
    
	/**
	 * 设置是否是体验模式
	 * @param flag
	 */
	public void setExperienceMode(boolean flag){
		// Changes only the in-memory flag. It neither persists the mode nor touches ServerConfig,
		// which switchToExperience and switchToFormal do.
		this.experienceMode = flag;
	}
	
	/**
	 * 当前activity
	 * @return
	 */
	public static Activity getCurrentActivity(){
		return currentActivity;
	}
	
	public static void setCurrentActivity(Activity activity){
		currentActivity = activity;
	}
	
	public static SDApplication getInstance(){
		return instance;
	}
	
	public static LinkedList<Activity> getActivityStack(){
		return activityStack;
	}
	


	/* 是否为体验模式 */
	private boolean experienceMode;

	/*** api 连接超时时间 ***/
	private final int connectTimeout = 3 * 1000;
	/*** api 读取时间 ***/
	private final int readTimeout = 3 * 1000;
	
	public final String usernameKey = "username";
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed here, before onCreate, so classes in secondary dex files can be loaded by the
		// time any setup code needs them.
		MultiDex.install(this);
	}	
	public void initServer(){
		SDLogUtil.debug("initServer");
		// Binding is asynchronous, so plushService is filled in later by this connection's
		// callback.
		plushConnection=new PlushServiceConnection(this);
		ServiceLauncher.bindService(this, plushConnection, CoreServer.class);
		ServiceLauncher.startService(this, NotifyService.class);
	}
	
	public static String getCurrentUsername() {
		return chatHelper.getUsername();
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// The statics are set first so the setup code below can call getInstance or use sContext.
		instance = this;
		sContext = this;
		
		Resources resources = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		
		// Replaces the resources' configuration with default values, so settings such as font
		// scale go back to defaults for this process.
		resources.updateConfiguration(config, resources.getDisplayMetrics()); 

		chatHelper.init(sContext);
		// Installed after the chat helper is initialised, so crashes from this point on go to
		// CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		activityStack = new LinkedList<Activity>();		

		//百度地图标注
		SDKInitializer.initialize(sContext);
		//初始化FreSco
		ImagePipelineConfig config2 = ImagePipelineProvider.getImagePipelineConfig(this);
		Fresco.initialize(this, config2);
		
		initDialogs();
		//初始化表情
		ExpressionInitializer.init(this);
		SmileUtils.initSDExpression(sContext);
		locationClient = new LocationClient(getApplicationContext());
		tripDao=new TripDao(this);
		// Service binding and handler registration come last, after the libraries and the trip DAO
		// are ready.
		initServer();		
		initMsgHandlers();		
	}
	
	private void initMsgHandlers(){
		loginMsgHandler=new LoginFilter(this);
		plushMsgHandler=new NotifyFilter(this);
		// The dispatcher routes messages by type: LOGIN to the login filter and PLUSH to the
		// notify filter.
		MessageDispatcher.getInstance().register(DoMsgHandle.Type.LOGIN, loginMsgHandler);
		MessageDispatcher.getInstance().register(DoMsgHandle.Type.PLUSH, plushMsgHandler);
	}
	
	private void initDialogs() {
		ToastUtil.setContext(getApplicationContext());
	}
	
	
	public Map<String, User> getContacts(){
		return chatHelper.getContactList();
	}
	
	public void setChatUsername(String username){
		chatHelper.setUsername(username);
	}
	
	public void setChatPassword(String pwd){
		chatHelper.setPassword(pwd);
	}
	
	/**
	 * 添加activity
	 * @param activity
	 */
	public void addActivity(Activity activity){
		activityStack.add(activity);
		this.topActivity = activity;
	}
	
	/**
	 * 移除activity
	 * @param activity
	 */
	public void removeActivity(Activity activity){
		activityStack.remove(activity);
		if(activityStack.size() > 0) {
			// The last remaining element becomes the top; if the stack is now empty, topActivity
			// keeps its previous value.
			this.topActivity = activityStack.get(activityStack.size()-1);
		}
	}
	
	/**
	 * finish所有activity并清空栈
	 */
	public void finishAllActivities(){
		// Finishes each tracked activity, then empties the stack; finishActivities does the same
		// but skips null entries.
		Iterator<Activity> it = activityStack.iterator();
		while(it.hasNext()){
			Activity activity = it.next();
			activity.finish();
		}
		activityStack.clear();
	}
	
	/**
	 * 返回栈顶activity
	 * 
	 * @return
	 */
	public Activity getTopActivity() {
		return topActivity;
	}
	
	public void finishActivities() {
        Iterator<Activity> iterator = activityStack.iterator();
        //遍历list集合
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null){
            	activity.finish();
            }
        }
        activityStack.clear();
	}
	public boolean isExperienceMode() {
		return experienceMode;
	}
	
	/**
	 * 切换到体验模式
	 */
	public void switchToExperience() {
		ServerConfig.apiUrl = System.getProperty("server.apiUrl", "http://gateway.example:/api");
		ServerConfig.serverUrl = "http://gateway.example" + ServerConfig.serverPath; 
		ServerConfig.omUrl = System.getProperty("server.omUrl", "http://gateway.example/om");
		// 体验模式url
		ServerConfig.serverUrl = System.getProperty("server.serverUrl", "http://203.0.113.28/em_public");
		
		// Stores the mode under is_experience, while isExperienceMode reads only the in-memory
		// flag, not this preference.
		PreferenceUtil.put(this, "is_experience", true);
	}
	
	/**
	 * 切换到正式模式
	 */
	public void switchToFormal() {
		ServerConfig.apiUrl = System.getProperty("server.apiUrl", "https://" + "gateway.example" + "/api");
		ServerConfig.serverUrl = System.getProperty("server.serverUrl", "http://" + ServerConfig.serverHost + ServerConfig.serverPath); 
		ServerConfig.omUrl = System.getProperty("server.omUrl", "http://203.0.113.28/om");
		
		PreferenceUtil.put(this, "is_experience", false);
	}
	
	public void logout(){
		// A non-empty stored name means there is a conversation to clear, and the empty default
		// skips the call.
		String uname=PreferenceUtil.get(this, "pre_kefu", "").toString();
		if (!uname.equals("")){
			EMChatManager.getInstance().clearConversation(uname);
		}
		PreferenceUtil.remove(this, "approvalApprovals");
		PreferenceUtil.remove(this, "reportApprovals");
		PreferenceUtil.remove(this, "orderApprovals");
		PreferenceUtil.remove(this, "orderApprovals");
		// The id is read back as a String, and when none is stored, "-1" is passed to the trip
		// lookup.
		String userid=(String)PreferenceUtil.get(this, "user_id", "-1");
		List<SDTripEntity> list;
		try {
			list = tripDao.findTripsByUserId(userid);
			if(list!=null && list.size()>0){
				for(SDTripEntity trip:list){
					// Trips with period 4 are cancelled through the periodic-alarm call and every
					// other period through the single-alarm call, each keyed by the trip's cid and
					// the same activity class name.
					if(trip.getPeriod()==4){
						AlarmScheduler.cancelPeriodicAlarm(this, trip.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
					}else{
						AlarmScheduler.cancelAlarm(this, trip.getCid(), "com.minoto.marketing.ui.person.trip.NewTripActivity");
					}
				}
				// Rows are deleted only after all their alarms have been cancelled.
				tripDao.deleteTrips(list);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		PreferenceUtil.put(this, "login", false);
		// Marks the session as ended and the exit as deliberate before removing the token and
		// server settings.
		PreferenceUtil.put(this, "normal_quit", true);
		PreferenceUtil.remove(this, "access_token");
		clearServerPrefs();
		ImManager.getInstance().logout();
	}
		
	public void logout(EMCallBack callback){
		// This overload only logs out of the chat helper and reports through the callback; it does
		// none of the cleanup above.
		chatHelper.logout(callback);
	}
	
	private void clearServerPrefs(){
		PreferenceUtil.remove(this, "e_host");
		PreferenceUtil.remove(this, "e_m");
		PreferenceUtil.remove(this, "e_port");
		PreferenceUtil.remove(this, "e_p");
		PreferenceUtil.remove(this,"e_protocol");
	}
}
