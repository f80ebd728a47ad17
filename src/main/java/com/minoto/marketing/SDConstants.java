package com.minoto.marketing;

/**
 * 常量类
 *
 */
public final class SDConstants {	
}
