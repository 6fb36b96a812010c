/*
 * Carries a String message as BaseEvent data with no EventType.
 */
package com.mivolio.lbz.domain.eventbus;

public class ExitEvent extends BaseEvent<String> {
    public ExitEvent(String msg) {
        super(msg);
    }

}
