package com.fenrotor.store.shared.util;

/**
 * Runs when a provider fails to load; the provider sets the message (from the server) or the id of
 * a string resource before running it.
 */
public abstract class OnFail implements Runnable {

    protected String message;
    protected int messageId;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
