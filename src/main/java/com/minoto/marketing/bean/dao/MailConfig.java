/*
 * Mail account settings mapped by the xUtils database annotations to the MAIL_CONFIG table, one
 * row per instance. The library and callers read and fill each column through the getters and
 * setters. Nothing is validated here: account, host, port and protocal are stored exactly as
 * given.
 */
package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "MAIL_CONFIG")
public class MailConfig {
	/**
	 * The primary key is stored in the _ID column; the column comes from the annotation, not from
	 * the Java field name id.
	 */
	@Id(column = "_ID")
	private int id;
	/**
	 * Each column name in these annotations has to match the stored table, so renaming one changes
	 * which stored data a field is bound to.
	 */
	@Column(column = "userId")
	private int userId;
	@Column(column = "account")
	private String account;
	@Column(column = "password")
	private String password;
	@Column(column = "protocal")
	private String protocal;
	@Column(column = "port")
	private int port;
	@Column(column = "host")
	private String host;
	@Column(column = "selected")
	private boolean selected;

	public String getAccount() {
		return account;
	}

	public String getHost() {
		return host;
	}

	public int getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getProtocal() {
		return protocal;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setProtocal(String protocal) {
		this.protocal = protocal;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
