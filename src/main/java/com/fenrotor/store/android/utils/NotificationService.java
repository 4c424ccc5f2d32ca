package com.fenrotor.store.android.utils;

/**
 * The app's notifications service, handed to the product page; the download notifications
 * themselves are posted by StoreDownloadService on the "CineplexStoreChannel" channel.
 */
public class NotificationService {
}
