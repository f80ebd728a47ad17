package com.minoto.im.manager;

import com.minoto.im.handle.DoMsgHandle;
import com.minoto.im.handler.MessageFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 推送消息过滤器的登记处：DoMsgHandle 按登记顺序把消息交给与消息类型对应的过滤器
 */
public class MessageDispatcher {
	private static final MessageDispatcher instance = new MessageDispatcher();

	/**
	 * Keeps first-registration order. Re-registering a type swaps the filter but keeps that type's
	 * original position.
	 */
	private final Map<DoMsgHandle.Type, MessageFilter> filters = new LinkedHashMap<DoMsgHandle.Type, MessageFilter>();

	private MessageDispatcher() {
	}

	public static MessageDispatcher getInstance() {
		return instance;
	}

	/**
	 * 登记某类消息的过滤器，同一类型再次登记时替换原来的
	 */
	public void register(DoMsgHandle.Type type, MessageFilter filter) {
		filters.put(type, filter);
	}

	public Map<DoMsgHandle.Type, MessageFilter> getFilters() {
		// Returns the live map, not a copy, so changes through it affect dispatch.
		return filters;
	}
}
