/*
 * Binds a fragment for fragment-level injections.
 */
package com.fenrotor.store.shared.application;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    protected final Fragment fragment;

    /**
     * Leaves the field null, so fragment() then returns null.
     */
    protected FragmentModule() {
        this.fragment = null;
    }

    protected FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    protected Fragment fragment() {
        return fragment;
    }

}
