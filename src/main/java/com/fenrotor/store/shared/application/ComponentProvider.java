/*
 * Contract the application class must implement, since the store module casts the Application to
 * it. It hands out the utility component and download and captions loader components, and each
 * create method builds one from its arguments.
 */
package com.fenrotor.store.shared.application;

import com.fenrotor.store.shared.download.CaptionsLoaderComponent;
import com.fenrotor.store.shared.download.DownloadComponent;
import com.fenrotor.store.shared.util.UtilComponent;

public interface ComponentProvider {
    UtilComponent getUtilComponent();

    DownloadComponent createDownloadActionComponent(String id);
    DownloadComponent getDownloadManagerComponent();
    DownloadComponent createDownloadLicenseComponent(String licenseUrl, String id);
    DownloadComponent createDownloadPlaybackComponent(byte[] keySetId, boolean securePlayback);
    CaptionsLoaderComponent createCaptionsLoaderComponent(String id);
}
