/*
 * SharedPreferences key names for the stored login token, user profile, location and device
 * identifiers, and message settings; reads and writes must use the same constant to reach the same
 * entry.
 */
package com.mivolio.lbz.common.global;

/***
 * <p>
 * SharedPreferences Key
 */
public interface SPKey {

	/*** 登陆token */
	String login_key = "key";

	/*** 电话 */
	String phone = "phone";

	/*** 用户ID */
	String user_id = "user_id";

	/*** 头像 */
	String avatar = "avatar";

	String school_code = "school_code";

	String city_code = "city_code";

	String location = "location";

	String gettui_client_id = "gettui_client_id";

	String device_id = "device_id";

	String message_show_contact_way = "message_show_contact_way";

	String message_voice = "message_voice";

	String message_shake = "message_shake";

	String message_accept_push = "message_accept_push";

}
