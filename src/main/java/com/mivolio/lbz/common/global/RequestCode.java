package com.mivolio.lbz.common.global;

/***
 * <p>
 * 请求码
 */
public interface RequestCode {

	/*** 登陆 */
	int sign_in = 1000;

	/*** 注册 */
	int sign_up = 1001;

	/*** 设置 */
	int setting = 1002;

	/*** 帮助消息详情 */
	int info_detail = 1003;
}
