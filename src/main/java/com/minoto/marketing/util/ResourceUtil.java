package com.minoto.marketing.util;

import android.content.Context;

import java.math.BigDecimal;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 资源及常用格式校验工具类
 */
public class ResourceUtil {

	/** 取字符串资源 */
	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/** 手机号码 */
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile.trim());
	}

	/** 固定电话，可带区号和分机号 */
	public static boolean isTelephone(String phone) {
		return phone != null && Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", phone.trim());
	}

	/** 邮箱 */
	public static boolean isEmail(String email) {
		return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
	}

	/** 网址，协议头可省略 */
	public static boolean isUrl(String url) {
		return url != null && Pattern.matches("^((https?|ftp)://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/[\\w\\-./?%&=#+~:]*)?$", url.trim());
	}

	public static boolean isValidUrl(String url) {
		return isUrl(url);
	}

	/** 金额保留两位小数；不是数字时原样返回 */
	public static String formatMoney(String money) {
		try {
			return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
			return money;
		}
	}

	/** 生成唯一码（验证码请求用来对应发送和校验） */
	public static String createUniqueCode() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String generateUniqueCode() {
		return createUniqueCode();
	}
}
