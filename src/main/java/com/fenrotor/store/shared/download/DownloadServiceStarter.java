/*
 * Contract for starting the download service, either to run a download request or to remove a
 * download by id.
 */
package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.offline.DownloadRequest;

public interface DownloadServiceStarter {
    void startDownloadService(DownloadRequest downloadAction);
    void startRemoveDownloadService(String downloadId);
}
