/*
 * Binds the hosting activity as a plain Activity and exposes its support FragmentManager to
 * activity-level injections.
 */
package com.fenrotor.store.shared.application;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    protected final AppCompatActivity activity;

    protected ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    protected Activity activity() {
        return activity;
    }

    /**
     * Unscoped, so the manager is read from the activity again on each request.
     */
    @Provides
    protected FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
