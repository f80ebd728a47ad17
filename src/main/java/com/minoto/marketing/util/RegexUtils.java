package com.minoto.marketing.util;

/**
 * 格式校验
 */
public class RegexUtils {

    public static boolean isMobile(String mobile) {
        return ResourceUtil.isMobileNumber(mobile);
    }

    public static boolean isEmail(String email) {
        return ResourceUtil.isEmail(email);
    }
}
