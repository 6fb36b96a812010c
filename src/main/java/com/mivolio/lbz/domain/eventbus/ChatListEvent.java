/*
 * Carries a String as BaseEvent data, leaving its EventType null.
 */
package com.mivolio.lbz.domain.eventbus;

/**
 * 对话列表数
 */
public class ChatListEvent extends BaseEvent<String> {
    public ChatListEvent(String data) {
        super(data);
    }
}
