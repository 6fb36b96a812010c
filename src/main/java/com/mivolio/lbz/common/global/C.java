/*
 * Shared constants: paging size as a string, the Weibo app key, picture save folders and broadcast
 * action names.
 */
package com.mivolio.lbz.common.global;

public class C {

	/**
	 * 返回分页每页显示数量
	 */
	public static final String PAGE_SIZE = 10 + "";
	
	/**
	 * weibo key,在微博开放平台申请的 key
	 */
	public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";

	/**
	 * 图片保存路径
	 */
	public static final String SAVE_ROOT_FOLDER = "六帮主";
	/**
	 * A relative path: the root folder name followed by /pic.
	 */
	public static final String SAVE_IMG_FOLDER = SAVE_ROOT_FOLDER + "/pic";
	
	/**
	 * 微信登陆广播名
	 */
	public static final String ACTION_WXLOGIN_NAME = "com.mivolio.lbz.Intent.ACTION_REFRESH_WXAPP";

	/**
	 * 微信支付广播名
	 */
	public static final String ACTION_WXPAY_NAME = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";

}
