package com.minoto.marketing.bean.receiver;

import java.io.Serializable;

/**
 * 服务器响应：status 为HTTP状态码，result 为响应体按回调给定的类解析出的对象
 * （未给定类时为响应体原文）
 */
public class SDResponseInfo<T> implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable after field-compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/** HTTP状态码 */
	public int status;
	/** 解析后的结果 */
	public T result;

	public SDResponseInfo() {
	}

	public SDResponseInfo(int status, T result) {
		this.status = status;
		this.result = result;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public T getResult() {
		return result;
	}

	public void setResult(T result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// Includes the result's own toString, so a raw or large body makes this string large.
		return "SDResponseInfo [status=" + status + ", result=" + result + "]";
	}
}
