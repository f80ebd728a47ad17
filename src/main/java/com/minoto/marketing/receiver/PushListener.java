/*
 * Screen-switching callbacks that PushReceiver calls, one per recognised push value.
 */
package com.minoto.marketing.receiver;

/**
 * 推送监听器
 * 
 */
interface PushListener
{
	void showWorkspace();

	void showContacts();

	void showNotice();

	void showStaticState();
}
