package com.im.client.compoment;

/**
 * 当前连接的登录参数（账号、密码、连接类型），登录与重连时读取
 */
public class ConnectionParameter {

	/**
	 * Shared by the whole process; PacketRequest reads socketType for login and from for
	 * heartbeats and pushes.
	 */
	private static final ConnectionParameter instance = new ConnectionParameter();

	private String from; // 登录账号
	private String password; // 登录密码
	private int socketType; // 连接类型

	private ConnectionParameter() {
	}

	public static ConnectionParameter getInstance() {
		return instance;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getSocketType() {
		return socketType;
	}

	public void setSocketType(int socketType) {
		this.socketType = socketType;
	}
}
