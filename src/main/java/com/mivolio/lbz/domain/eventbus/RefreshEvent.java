/*
 * Pairs an EventType, such as REFRESH_HOME_PAGE, with a String message.
 */
package com.mivolio.lbz.domain.eventbus;

public class RefreshEvent extends BaseEvent<String> {

    public RefreshEvent(EventType type,String msg) {
        super(type, msg);
    }
}
