package com.fenrotor.store.shared.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReactiveSubscriber {

    private final CompositeDisposable disposables;

    protected ReactiveSubscriber(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
    /**
     * Store an RxJava disposable until teardown.
     *
     * @param disposable the disposable to store
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
    protected void removeDisposable(Disposable disposable) {
        // Removing from a CompositeDisposable also disposes the removed item.
        disposables.remove(disposable);
    }

    /**
     * Stop all disposables.
     */
    public void teardown() {
        // clear() disposes every stored disposable but leaves the container open, so addDisposable
        // still works after teardown.
        disposables.clear();
    }

}
