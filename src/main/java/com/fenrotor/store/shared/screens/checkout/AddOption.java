package com.fenrotor.store.shared.screens.checkout;

/**
 * A row under the payment options that adds one (e.g. "Add credit card"); choosing it runs its action.
 */
public class AddOption implements Runnable {

    private final int nameId;
    private final Runnable action;

    public AddOption(int nameId, Runnable action) {
        this.nameId = nameId;
        this.action = action;
    }

    public int getNameId() {
        return nameId;
    }

    @Override
    public void run() {
        action.run();
    }
}
