package com.fenrotor.store.android.screens.video;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.StoreTestRunner;
import com.fenrotor.store.android.screens.pdp.PDPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 15: download an owned title for offline, and the app's notifications. */
@RunWith(StoreTestRunner.class)
public class DownloadTest {

    @Test
    public void theStartCreatesTheChannelAndTheDownloadButtonStartsADownload() throws Exception {
        PDPActivity pdp = PlayTest.openProductPage(1001, true);
        NotificationChannel channel = pdp.getSystemService(NotificationManager.class).getNotificationChannel("CineplexStoreChannel");
        assertEquals(pdp.getString(R.string.channel_name), channel.getName().toString());

        PlayTest.buy(pdp, 3);
        View download = pdp.findViewById(R.id.pdp_download_button);
        StoreTestRunner.waitUntil("the movie is owned", download::isShown);
        download.performClick();
        assertTrue("the download button shows its progress", findProgress(download).isShown());
    }

    private static ProgressBar findProgress(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ProgressBar found = findProgress(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
