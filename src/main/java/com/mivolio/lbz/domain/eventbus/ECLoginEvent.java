/*
 * Extends BaseEvent without a type argument, so getData returns Object.
 */
package com.mivolio.lbz.domain.eventbus;

public class ECLoginEvent extends BaseEvent{
    public ECLoginEvent(String msg) {
        super(msg);
    }
}
