/*
 * Holds one report result: what was reported, the result text, the status code and when it was
 * completed, all as Strings.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * One report result. status: "1" in review, "2" handling, "3" done, "4" invalid.
 */
public class SystemMsgEntity implements Serializable {
    private String content;
    private String result;
    private String status;
    /**
     * Completion time as text, with no parsing here.
     */
    private String completedTime;

    public String getContent() {
        return content;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getCompletedTime() {
        return completedTime;
    }
}
