package com.easemob.chat;

/**
 * 
 * Application类型
 * 
 *
 */
enum ApplicationType {

	/**
	 * Values describe an invitation, an application, and its acceptance or rejection.
	 */
	Invitate, // 邀请类型
	Apply, // 申请类型
	ApplicationAccept, // 接受申请
	ApplicationDeclind; // 拒绝申请

}
