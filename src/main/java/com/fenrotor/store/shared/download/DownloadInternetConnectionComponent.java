package com.fenrotor.store.shared.download;

import com.google.android.exoplayer2.offline.DownloadHelper;

public interface DownloadInternetConnectionComponent {
    DownloadHelper dashDownloadHelper();
}
