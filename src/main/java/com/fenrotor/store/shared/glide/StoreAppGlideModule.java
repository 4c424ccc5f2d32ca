package com.fenrotor.store.shared.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-wide Glide module; it has no options to configure.
 */
public final class StoreAppGlideModule extends AppGlideModule {

}
