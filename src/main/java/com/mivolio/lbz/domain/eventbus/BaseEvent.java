/*
 * Generic event payload carrying an optional EventType and a data value of type T, both changeable
 * through setters after construction.
 */
package com.mivolio.lbz.domain.eventbus;

public class BaseEvent<T> {
    private EventType mType;
    private T mData;

    public BaseEvent() {
    }

    /**
     * Leaves the type null, so getType returns null.
     */
    public BaseEvent(T data) {
        this.mData = data;
    }

    public BaseEvent(EventType type) {
        this.mType = type;
    }

    public BaseEvent(EventType type, T data) {
        this.mType = type;
        this.mData = data;
    }

    public EventType getType() {
        return mType;
    }

    public void setType(EventType type) {
        this.mType = type;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
    }
}
