/*
 * String keys for Intent extras, so the sender and the receiving screen use the same name for each
 * value; TO_USER_ID and RECEIVE_MESSAGE belong to messaging.
 */
package com.mivolio.lbz.common.global;

/***
 * <p>
 * Intent参数key
 */
public interface IntentKey {

	String CODE = "code";

	String ITEM_ID = "item_id";

	String REPORT_ID = "report_id";

	String INDEX = "index";

	String TYPE = "type";

	String DATA="data";

	String TITLE = "title";

	/*** 消息*/
	String TO_USER_ID = "to_user_id";
	String RECEIVE_MESSAGE = "receive_message";

	/***
	 * 用户
	 * */
	String USER_ID = "user_id";
	String USER_NAME="user_name";
	
	String SHARE_ID = "share_id";

	String UNIVERSITY="university";
	/** 学校id*/
	String UNIVERSITY_ID="university_id";
}
