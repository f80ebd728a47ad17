package com.minoto.im.config;

import com.minoto.im.entity.NamedItemList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 推送通知内容的编码与解析。通知是一段json：
 * {"name":"sale","count":1,"items":[{...附加数据...}]}
 * name 是通知种类（NotifyFilter 按它处理），count 是新增条数，items 的第一项放附加数据（如 approvalType、groupId）。
 */
public class ImConfigHelper {

	private ImConfigHelper() {
	}

	/**
	 * 构建一条不带附加数据的通知
	 */
	public static String buildMessage(String name) {
		// With null extras, "items" is an empty array, not absent.
		return buildMessage(name, null);
	}

	/**
	 * 构建一条通知，extras 作为 items 的第一项
	 */
	public static String buildMessage(String name, Map<String, ?> extras) {
		JSONObject json = new JSONObject();
		try {
			json.put("name", name);
			json.put("count", 1);
			JSONArray items = new JSONArray();
			if (extras != null) {
				JSONObject item = new JSONObject();
				for (Map.Entry<String, ?> entry : extras.entrySet()) {
					// Values go in as given; with org.json, a null value removes the key instead
					// of storing null.
					item.put(entry.getKey(), entry.getValue());
				}
				items.put(item);
			}
			// "items" is always written, so parse sees an array even when there are no extras.
			json.put("items", items);
		} catch (JSONException e) {
			// On failure the json built so far is still returned, possibly without "items".
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 解析推送内容；不是通知（不是json或没有name）时返回null
	 */
	public static NamedItemList parse(String body) {
		if (body == null) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(body);
			if (!json.has("name")) {
				return null;
			}
			NamedItemList info = new NamedItemList();
			info.setName(json.getString("name"));
			// A missing "count" is read as 1, the value buildMessage always writes.
			info.setCount(json.optInt("count", 1));
			// A missing or non-array "items" gives null here, not an empty array.
			info.setItems(json.optJSONArray("items"));
			return info;
		} catch (JSONException e) {
			// Text that is not json is not a notification, so it returns null rather than
			// throwing.
			return null;
		}
	}
}
