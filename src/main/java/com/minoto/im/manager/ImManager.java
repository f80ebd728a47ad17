package com.minoto.im.manager;

import android.os.RemoteException;

import com.minoto.im.server.plush.PlushAidlInterface;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.util.SDLogUtil;

/**
 * 界面使用推送连接的入口：通过 SDApplication 绑定的 CoreServer（PlushAidlInterface）登录、退出、重连和发送推送。
 * 服务尚未绑定时调用不做任何事。
 */
public class ImManager {
	private static final ImManager instance = new ImManager();

	private ImManager() {
	}

	public static ImManager getInstance() {
		return instance;
	}

	/**
	 * Returns null until SDApplication has bound the service. Every call below then does nothing,
	 * and isConnected reports false.
	 */
	private PlushAidlInterface getService() {
		SDApplication app = SDApplication.getInstance();
		if (app == null || app.plushService == null) {
			SDLogUtil.debug("plush service not bound");
			return null;
		}
		return app.plushService;
	}

	/**
	 * 用账号和密码登录推送服务器（CoreServerBinder.joinGroup）
	 */
	public void login(String account, String password) {
		PlushAidlInterface service = getService();
		if (service == null) {
			return;
		}
		try {
			// A RemoteException, for example when the service process has died, is only printed.
			// The caller gets no sign that the login did not happen.
			service.joinGroup(account, password);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 退出：关闭连接且不再重连（CoreServerBinder.connect）
	 */
	public void logout() {
		PlushAidlInterface service = getService();
		if (service == null) {
			return;
		}
		try {
			// Maps to the binder's connect transaction, as the method comment says. A
			// RemoteException is only printed.
			service.connect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用保存的账号重新登录（CoreServerBinder.disconnect）
	 */
	public void reconnect() {
		PlushAidlInterface service = getService();
		if (service == null) {
			return;
		}
		try {
			// Maps to the binder's disconnect transaction. A RemoteException is only printed.
			service.disconnect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean isConnected() {
		PlushAidlInterface service = getService();
		if (service == null) {
			return false;
		}
		try {
			return service.isConnected();
		} catch (RemoteException e) {
			e.printStackTrace();
			// A failed remote call is reported as not connected.
			return false;
		}
	}

	/**
	 * 推送一条通知（ImConfigHelper.buildMessage 的结果）
	 *
	 * @param to      接收方环信账号，多个以逗号分隔
	 * @param message 推送内容
	 */
	public void sendMessage(String to, String message) {
		PlushAidlInterface service = getService();
		if (service == null) {
			return;
		}
		try {
			// Goes out as the binder's leaveGroup transaction, with the recipients and the message
			// in that order.
			service.leaveGroup(to, message);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
