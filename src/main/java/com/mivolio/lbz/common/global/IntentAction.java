package com.mivolio.lbz.common.global;

/***
 * <p>
 * Intent Action
 */
public interface IntentAction {

	 /**
     * 消息广播对应的Intent Action
     */
	String RECEIVE_MESSAGE_ACTION ="com.delemedia.dele.RECEIVE_MESSAGE_ACTOIN";

}
