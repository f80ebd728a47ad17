/*
 * Wraps a private names list; getNames returns that same list reference.
 */
package com.easemob.chat;

import java.util.List;

public class NameListHolder {
	
	private List<String> names;


	public List<String> getNames() {
		return names;
	}
}
