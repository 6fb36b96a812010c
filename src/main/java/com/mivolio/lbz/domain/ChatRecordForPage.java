/*
 * Wraps one page of chat messages with a last-page flag and a size. Unlike most beans here, each
 * message has setters and its body has constructors, so a message can be built locally and not
 * only deserialized.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One page of chat history, newest first; last is true on the final page.
 */
public class ChatRecordForPage implements Serializable {
    private List<ListBean> list;
    private boolean last;
    /**
     * size is a primitive int, so it reads 0 when the source omits it.
     */
    private int size;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }

    public int getSize() {
        return size;
    }

    /**
     * created holds epoch milliseconds as text.
     */
    public static class ListBean {
        private BodyBean body;
        private String created;
        private String from;
        private String to;

        public BodyBean getBody() {
            return body;
        }

        /**
         * body, created, from and to all have setters, so a ListBean can be assembled by hand;
         * pass created in the same text form that received entries use.
         */
        public void setBody(BodyBean body) {
            this.body = body;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public static class BodyBean {
            private String msg;
            private String type;

            /**
             * The no-argument constructor leaves msg and type null, while the two-argument one
             * sets both from its arguments in that order.
             */
            public BodyBean() {
            }

            public BodyBean(String msg, String type) {
                this.msg = msg;
                this.type = type;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
