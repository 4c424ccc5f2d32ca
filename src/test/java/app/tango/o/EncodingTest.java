package app.tango.o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncodingTest {

    @Test
    public void littleEndianIntsPutTheLowByteFirst() {
        byte[] bytes = new byte[8];
        LittleEndianInts.writeInt(0x04030201, bytes, 0);
        LittleEndianInts.writeInt(-2, bytes, 4);
        assertArrayEquals(new byte[] {1, 2, 3, 4, -2, -1, -1, -1}, bytes);
        assertEquals(0x04030201, LittleEndianInts.readIntAt(bytes, 0));
        assertEquals(-2, LittleEndianInts.readIntAt(bytes, 4));

        int[] values = {1, -1, Integer.MAX_VALUE, Integer.MIN_VALUE, 5, 6, 7, 8};
        byte[] block = new byte[32];
        LittleEndianInts.writeInts(values, block, 0);
        assertArrayEquals(values, LittleEndianInts.readInts(block, 0));
        int[] target = new int[5];
        LittleEndianInts.readIntsInto(block, 4, target, 1, 3);
        assertArrayEquals(new int[] {0, -1, Integer.MAX_VALUE, Integer.MIN_VALUE, 0}, target);
    }

    @Test
    public void bytesAreCombinedAndSplitBitByBit() {
        // shorter arrays repeat and empty ones are left out
        assertArrayEquals(new byte[] {(byte) 0xfe, (byte) 0xfd, (byte) 0xfc},
                ByteHelpers.values(new byte[] {1, 2, 3}, new byte[] {(byte) 0xff}, new byte[0]));
        assertEquals(Arrays.asList(true, false, true, false, false, true, false, true),
                ByteHelpers.values((byte) 0xa5));
        assertArrayEquals(new byte[] {65, 122, -1}, ByteStrings.toBytes("Az\u00ff"));
        assertEquals("A\u00ffz", ByteStrings.toText(new byte[] {65, -1, 122}));
    }

    @Test
    public void broadcastPayloadListsItsValuesInParentheses() {
        BroadcastPayload payload = new BroadcastPayload(0, 0, Arrays.asList("a", "b", "c"), Collections.singletonList("x"));
        assertEquals("(a, b, c)", payload.joinValues());
        assertEquals("(x)", payload.joinExtras());
        assertEquals("()", new BroadcastPayload(0, 0, null, null).joinValues());
    }

    @Test
    public void urlWithoutPathGetsTheGivenPathAndKeepsItsQuery() throws Exception {
        assertEquals(new URL("https://example.com:8443/v1/token?a=1&b=2"),
                UrlBuilder.withPath(new URL("https://example.com:8443?a=1&b=2"), "v1/token"));
        assertEquals(new URL("http://example.com/x"), UrlBuilder.withPath(new URL("http://example.com"), "x"));
        assertEquals("UTF-8", SdkCharset.charset.name());
    }
}
