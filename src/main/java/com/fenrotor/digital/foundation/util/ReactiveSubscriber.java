package com.fenrotor.digital.foundation.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base class holding a {@link CompositeDisposable} for active {@link io.reactivex.disposables.Disposable}
 * objects. At teardown time the clear() method will be called on the {@link CompositeDisposable} to unsubscribe
 * from any active subscriptions. Call {@link #addDisposable(Disposable)} when adding new subscriptions.
 * {@link #teardown()} must be called manually in order to call {@link CompositeDisposable#clear()}.
 */
public class ReactiveSubscriber {

    private final CompositeDisposable disposables;

    protected ReactiveSubscriber(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * The disposable stays tracked until teardown().
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * clear() disposes all tracked subscriptions but leaves the composite usable, so new ones can
     * be added afterwards.
     */
    public void teardown() {
        disposables.clear();
    }
}
