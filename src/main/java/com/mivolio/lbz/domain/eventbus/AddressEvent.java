/*
 * Event whose String message is stored as BaseEvent data, type unset.
 */
package com.mivolio.lbz.domain.eventbus;

public class AddressEvent extends BaseEvent<String> {
    public AddressEvent(String msg) {
        super(msg);
    }
}
