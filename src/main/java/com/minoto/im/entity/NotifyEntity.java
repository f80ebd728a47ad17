package com.minoto.im.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一条系统通知：通知id（同一种通知共用一个id）、标题、内容、点击后打开的页面及传给它的附加数据、状态栏提示文字
 */
public class NotifyEntity implements Serializable {
	/**
	 * Kinds of notification share one id, which is both the notification id and the PendingIntent
	 * request code. A newer notification of the same kind replaces the one shown.
	 */
	private int id;
	private String title;
	private String content;
	private HashMap<String, String> extras;
	/**
	 * Launched through PendingIntent.getActivity, so this must be an Activity class.
	 */
	private Class<?> target;
	private String ticker;

	public NotifyEntity(int id, String title, String content, HashMap<String, String> extras, Class<?> target,
			String ticker) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.extras = extras;
		this.target = target;
		this.ticker = ticker;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public HashMap<String, String> getExtras() {
		return extras;
	}

	public Class<?> getTarget() {
		return target;
	}

	public String getTicker() {
		return ticker;
	}
}
