/*
 * Carries one read flag, which is false from the no-argument constructor and otherwise fixed by
 * the other constructor.
 */
package com.obrodor.gamebox.domain;

public class MessageReadBean {
    private boolean read;

    public MessageReadBean() {
    }

    public MessageReadBean(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
