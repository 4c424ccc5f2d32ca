/*
 * Looks up a system service and a sticky broadcast once, in the constructor, using names produced
 * by a table-driven string decoder. Later it builds a BatteryStatus from a live BatteryManager
 * property plus one integer extra of the saved intent. Both read methods depend on the two final
 * fields the constructor sets. The decoder's scratch state in DecoderState is static and shared,
 * so each decode runs under its lock.
 */
package app.tango.o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Reads the battery level and a flag taken from the sticky battery intent.
 */
public final class BatteryStatusReader {

    private static int stateIndex = 1;
    private static int flagIndex = 0;

    /**
     * Last matching sticky broadcast as of construction, or null when none was sent. It is not
     * refreshed, so any extra read from it is a snapshot.
     */
    private final Intent stickyIntent;
    private final BatteryManager batteryManager;


    /**
     * Creates an instance of this class.
     *
     * @param   context   The context.
     */
    public BatteryStatusReader(Context context) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] decoded = new Object[1];
        // Each decode call writes one string into the array. That string is interned and used as
        // the service name here and as the filter action below.
        decode((short) KeyEvent.keyCodeFromString(""), (int) ((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 10), (int) (View.combineMeasuredStates(0, 0) - 1279363027), (int) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 2126788701), (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21), decoded);
        this.batteryManager = (BatteryManager) context.getSystemService(((String) decoded[0]).intern());
        float maxVolume1 = AudioTrack.getMaxVolume();
        Object[] decoded1 = new Object[1];
        decode((short) ((maxVolume1 > 0.0F ? 1 : (maxVolume1 == 0.0F ? 0 : -1)) - 1), (int) (34 - (android.os.Process.myTid() >> 22)), (int) (-1279363014 - (android.os.Process.myTid() >> 22)), (int) (-2143565917 - Color.rgb(0, 0, 0)), (byte) (113 - Color.argb(0, 0, 0, 0)), decoded1);
        this.stickyIntent = context.registerReceiver(null, new IntentFilter(((String) decoded1[0]).intern()));
    }

    /**
     * Reads property 4, BATTERY_PROPERTY_CAPACITY, at call time. The saved intent must be non-null
     * here, since getIntExtra is called on it directly.
     */
    private BatteryStatus buildErrorHandlerMap() {
        int i = stateIndex + 33;
        flagIndex = i % 128;
        int i3 = i % 2;
        int intProperty = this.batteryManager.getIntProperty(4);
        Intent intent = this.stickyIntent;
        String str = "";
        int lastIndexOf = TextUtils.lastIndexOf(str, '0');
        boolean flag = true;
        float minVolume = AudioTrack.getMinVolume();
        Object[] decoded = new Object[1];
        decode((short) (lastIndexOf + 1), (int) (3 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))), (int) (TextUtils.indexOf(str, '0') - 1279362977), (int) (TextUtils.indexOf(str, '0', 0) - 2126788682), (byte) (-78 - TextUtils.getTrimmedLength(str)), decoded);
        // A missing extra reads as -1. A value of 2 selects 23, which is not 41, so the flag stays
        // true; any other value selects 41 and clears it.
        if ((intent.getIntExtra(((String) decoded[0]).intern(), -1) == 2 ? 23 : 41) != 41) {
            int i4 = flagIndex + 27;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        } else {
            flag = false;
        }
        return new BatteryStatus(intProperty, flag);
    }

    /**
     * Reads the current battery status.
     *
     * @return  An instance of {@link BatteryStatus}.
     */
    public final BatteryStatus getErrorHandlerMap() {
        // Each call builds a new BatteryStatus. The capacity is read anew, but the flag always
        // comes from the same saved intent.
        int i = flagIndex + 105;
        stateIndex = i % 128;
        int i3 = i % 2;
        BatteryStatus buildErrorHandlerMap = buildErrorHandlerMap();
        int i4 = flagIndex + 109;
        stateIndex = i4 % 128;
        int i6 = i4 % 2;
        return buildErrorHandlerMap;
    }

    /**
     * Decodes a string from the encoded table and stores it in the first element of the output.
     *
     * @param   key Value added to each encoded entry.
     * @param   lengthSeed Added to the length bias to give the string length.
     * @param   offset Offset of the string in the encoded table.
     * @param   firstChar Added to the char base to give the first character.
     * @param   mask Value each entry is XORed with.
     * @param   output The output parameter that stores the result.
     */
    private static void decode(short key, int lengthSeed, int offset, int firstChar, byte mask, Object[] output) {
        // The first char is firstChar plus charBase. Each later char is the previous char plus
        // (entry + key), cut to the entry's width and XORed with mask. Entries are read backwards
        // from a start index, and a length of zero or less yields an empty string.
        String result;
        synchronized (DecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            int length = lengthSeed + bias;
            // A length of exactly -1 means the real length is stored in the table at the offset,
            // and the char data then begins one entry higher.
            boolean z = length == -1;
            if (z) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + offset] + bias);
                } else {
                    length = (short) (shortTable[indexBase + offset] + bias);
                }
            }
            if (length > 0) {
                // With length 5 and no stored length, the four entries after the first char are
                // read from offset+3+indexBase down to offset+indexBase.
                DecoderState.index = offset + length - 2 + indexBase + (z ? 1 : 0);
                DecoderState.current = (char) (firstChar + charBase);
                sb.append(DecoderState.current);
                DecoderState.previous = DecoderState.current;
                DecoderState.count = 1;
                while (DecoderState.count < length) {
                    byte[] bytes = byteTable;
                    // byteTable is used whenever it is non-null; shortTable only otherwise.
                    if (bytes != null) {
                        byte value = bytes[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((byte) (value + key) ^ mask));
                    } else {
                        short value = shortTable[DecoderState.index--];
                        DecoderState.current = (char) (DecoderState.previous + ((short) (value + key) ^ mask));
                    }
                    sb.append(DecoderState.current);
                    DecoderState.previous = DecoderState.current;
                    DecoderState.count++;
                }
            }
            result = sb.toString();
        }
        output[0] = result;
    }

    public static int charBase = 2126788798;

    public static byte[] byteTable = {24, -21, 19, -26, 24, -31, -31, 18, 24, -28, 21, 6, -22, -114, -113, -120, 124,
            -120, 116, -107, 119, 118, 124, -128, 113, 98, -114, 101, -79, -114, 119, -124, 96, 115, 66, -53, 119, 120,
            -128, 119, 116, 74, -69, -118, -117, -116, 127, -121, 124, 76, -77, -95, 95, -77, 0, 0, 0};

    public static short[] shortTable;

    public static int lengthBias = 3;

    public static int indexBase = 1279363027;
}
