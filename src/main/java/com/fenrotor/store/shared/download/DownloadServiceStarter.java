package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.offline.DownloadAction;

@FunctionalInterface
public interface DownloadServiceStarter {
    void startDownloadService(DownloadAction downloadAction);
}
