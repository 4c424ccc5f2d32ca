/*
 * Turns a prepared DASH DownloadHelper into a queued download request. It picks which streams to
 * fetch, records the request in the download index, then asks the owning product-page presenter to
 * start the download service. setup() must run before the helper is prepared, because onPrepared
 * reads the product id, quality flag and presenter stored there. The product id travels as four
 * bytes in the request data, and preparation or storage failures are logged instead of thrown.
 */
package com.fenrotor.store.shared.download;

import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.screens.pdp.PDPPresenter;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.offline.WritableDownloadIndex;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DownloadHelperCallback implements DownloadHelper.Callback {
    private static final String TAG = "DownloadHelperCallback";
    private static final boolean USE_LOWEST_BITRATE = false;
    /**
     * Target video bitrates in bits per second: HD aims for at least 5.5 Mbit/s and SD for at
     * least 3 Mbit/s.
     */
    private static final int TARGET_BITRATE_HD = 5500000;
    private static final int TARGET_BITRATE_SD = 3000000;

    private final ErrorLogger errorLogger;
    private final WritableDownloadIndex actionFile;
    private int productId;
    private boolean inHD;
    /**
     * Held weakly so a pending download does not keep the presenter alive; it starts empty, so a
     * callback that fires before setup() starts nothing.
     */
    private WeakReference<PDPPresenter> presenterRef = new WeakReference<>(null);

    @Inject
    DownloadHelperCallback(ErrorLogger errorLogger, WritableDownloadIndex actionFile) {
        this.errorLogger = errorLogger;
        this.actionFile = actionFile;
    }

    /**
     * Overwrites earlier values, so the last setup() before onPrepared decides the product and
     * quality used.
     */
    public void setup(int productId, boolean inHD, PDPPresenter owner) {
        this.productId = productId;
        this.inHD = inHD;
        this.presenterRef = new WeakReference<>(owner);
    }

    @Override
    public void onPrepared(DownloadHelper helper) {
        int dataLength = 4;
        // Big-endian four-byte product id; e.g. 258 gives 00 00 01 02.
        byte[] data = ByteBuffer.allocate(dataLength).putInt(productId).array();

        DownloadRequest request = helper.getDownloadRequest(data);
        // getTrackKeys runs while this builder chain is evaluated, so the track choice reads the
        // helper before helper.release() below.
        DownloadRequest downloadAction = new DownloadRequest.Builder(request.id, request.uri).setMimeType(request.mimeType)
                .setData(data)
                .setStreamKeys(getTrackKeys(helper)).build();
        helper.release();

        // If the index write fails, the presenter is never told, so no service starts for a
        // request that was not recorded.
        if (!storeAction(downloadAction, helper)) return;

        // If the presenter was collected after setup(), the request stays stored but is not
        // started from here.
        final PDPPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.startDownloadService(downloadAction);
        }
    }

    @Override
    public void onPrepareError(DownloadHelper helper, IOException e) {
        errorLogger.logError(e);
    }

    boolean storeAction(DownloadRequest downloadAction, DownloadHelper helper) {
        try {
            long now = System.currentTimeMillis();
            // Stored as queued, with start and update times both set to now, the content length
            // unknown, and no stop or failure reason.
            actionFile.putDownload(new Download(downloadAction, Download.STATE_QUEUED, now, now, C.LENGTH_UNSET, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE));
            return true;
        } catch (IOException e1) {
            onPrepareError(helper, e1);
        }
        return false;
    }

    /**
     * Collects at most three keys: the first audio format, the first text format and one video
     * format, each as period, adaptation set and representation indexes. A format is classified by
     * whether its container MIME type contains the word audio, text or video, so video/mp4 counts
     * as video. Formats with no container MIME type are skipped.
     */
    private List<StreamKey> getTrackKeys(DownloadHelper helper) {
        List<StreamKey> trackKeys = new ArrayList<>(3);
        boolean foundVideoTrack = false;
        boolean foundAudioTrack = false;
        boolean foundCaptions = false;
        int lowestBitrateAboveTarget = Integer.MAX_VALUE;
        int highestBitrate = 0;
        int targetBitrate = inHD ? TARGET_BITRATE_HD : TARGET_BITRATE_SD;
        boolean reachedTarget = false;
        int periodIndex = 0;
        int groupIndex = 0;
        int trackIndex = 0;

        final String audioTrackMime = trackTypeString(C.TRACK_TYPE_AUDIO);
        final String textTrackMime = trackTypeString(C.TRACK_TYPE_TEXT);
        final String videoTrackMime = trackTypeString(C.TRACK_TYPE_VIDEO);

        for (int p = 0; p < helper.getPeriodCount(); p++) {
            List<AdaptationSet> trackGroups = ((DashManifest) helper.getManifest()).getPeriod(p).adaptationSets;
            for (int g = 0; g < trackGroups.size(); g++) {
                List<Representation> group = trackGroups.get(g).representations;
                for (int t = 0; t < group.size(); t++) {
                    final Format format = group.get(t).format;
                    if (format.containerMimeType == null) continue;

                    // Grab one audio track
                    if (format.containerMimeType.contains(audioTrackMime) && !foundAudioTrack) {
                        trackKeys.add(new StreamKey(p, g, t));
                        foundAudioTrack = true;
                    }

                    // Grab the captions
                    if (format.containerMimeType.contains(textTrackMime) && !foundCaptions) {
                        trackKeys.add(new StreamKey(p, g, t));
                        foundCaptions = true;
                    }

                    // Lowest video bitrate at or above the target, otherwise the highest one available
                    if (format.containerMimeType.contains(videoTrackMime)) {

                        // Example with the SD target 3,000,000 and video bitrates 1.5M, 4M, 3.2M
                        // in that order: 1.5M becomes the fallback, 4M reaches the target, and
                        // 3.2M wins as the lowest at or above it. With only 1M and 2M, the
                        // fallback 2M is kept.
                        if (format.bitrate >= targetBitrate && format.bitrate < lowestBitrateAboveTarget) {
                            lowestBitrateAboveTarget = format.bitrate;
                            groupIndex = g;
                            periodIndex = p;
                            trackIndex = t;
                            foundVideoTrack = true;
                            reachedTarget = true;
                        } else if (!reachedTarget && format.bitrate > highestBitrate) {
                            highestBitrate = format.bitrate;
                            groupIndex = g;
                            periodIndex = p;
                            trackIndex = t;
                            foundVideoTrack = true;
                        }
                    }
                }
            }
        }

        // With no usable video format, the request lists only audio and captions.
        if (foundVideoTrack) {
            trackKeys.add(new StreamKey(periodIndex,
                    groupIndex,
                    trackIndex));
        }
        return trackKeys;
    }

    /**
     * Maps track-type constants to the lowercase words used for MIME substring matching;
     * getTrackKeys uses only audio, text and video.
     */
    private String trackTypeString(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return "audio";
            case C.TRACK_TYPE_CUSTOM_BASE:
                return "custom_base";
            case C.TRACK_TYPE_DEFAULT:
                return "default";
            case C.TRACK_TYPE_METADATA:
                return "metadata";
            case C.TRACK_TYPE_TEXT:
                return "text";
            case C.TRACK_TYPE_VIDEO:
                return "video";
            case C.TRACK_TYPE_UNKNOWN:
                return "unknown";
            case 6:
                return "none";
            default:
                return "n/a";
        }
    }
}
