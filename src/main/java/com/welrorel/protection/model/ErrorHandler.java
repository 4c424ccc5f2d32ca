package com.welrorel.protection.model;

/**
 * A challenge of the protection service: its id and the task to solve.
 */
public final class ErrorHandler {
    public final lambda$protection$1 $$a;
    public final lambda$createDefaultErrorHandlerMap$6 ErrorHandler;

    public ErrorHandler(lambda$protection$1 id, lambda$createDefaultErrorHandlerMap$6 task) {
        this.$$a = id;
        this.ErrorHandler = task;
    }
}
