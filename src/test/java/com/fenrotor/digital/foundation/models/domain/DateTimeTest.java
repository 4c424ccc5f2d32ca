package com.fenrotor.digital.foundation.models.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.fenrotor.store.android.StoreTestRunner;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(StoreTestRunner.class)
@Config(application = Application.class)
public class DateTimeTest {

    @Test
    public void readsBothDateFormatsTheApiSends() throws Exception {
        DateTime iso = DateTime.fromString("2024-03-05T10:15:30Z");
        DateTime dotNet = DateTime.fromString("/Date(1709633730000)/");
        assertEquals(2024, iso.getYear());
        assertEquals(iso.getDateString(), dotNet.getDateString());

        // an offset after the millis picks the zone; a leading minus is the sign of the millis
        assertEquals(DateTime.fromString("/Date(1709633730000-0500)/").getMillis(),
                DateTime.fromString("/Date(1709633730000-0400)/").getMillis());
        assertEquals(1709633730000L, DateTime.fromString("/Date(1709633730000-0500)/").getMillis());
        assertEquals(1967, DateTime.fromString("/Date(-86400000000+0000)/").getYear());
        assertNull(DateTime.fromString("/Date(" + DateTime.NOT_AVAILABLE + ")/"));
    }

    @Test
    public void expiryStringChoosesItsResourceByTheTimeLeft() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Expires in 3 days", DateTime.now().addMinutes(3 * 24 * 60 + 10).formatAsExpiryString(context));
        assertEquals("Expires in 5 hours", DateTime.now().addMinutes(5 * 60 + 10).formatAsExpiryString(context));
        assertEquals("Expires in 40 minutes", DateTime.now().addMinutes(40).formatAsExpiryString(context));
        assertEquals("Expires in a minute", DateTime.now().addSeconds(61).formatAsExpiryString(context));
        assertEquals("Expired", DateTime.now().addMinutes(-1).formatAsExpiryString(context));
    }
}
