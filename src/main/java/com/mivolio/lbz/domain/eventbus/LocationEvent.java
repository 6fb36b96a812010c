/*
 * String-data event; the no-argument form leaves both data and type null.
 */
package com.mivolio.lbz.domain.eventbus;

public class LocationEvent extends BaseEvent<String> {
    public LocationEvent() {
        super();
    }

    public LocationEvent(String data) {
        super(data);
    }
}
