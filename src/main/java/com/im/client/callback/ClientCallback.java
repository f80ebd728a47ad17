package com.im.client.callback;

import com.im.client.struct.IMMessage;

/**
 * 客户端服务器推送消息回调接口
 *
 */
public interface ClientCallback {

	/**
	 * 当前回调处理方法
	 * 
	 * @param requestMsg
	 *            回调数据信息
	 */
	public void process(IMMessage requestMsg);

}
