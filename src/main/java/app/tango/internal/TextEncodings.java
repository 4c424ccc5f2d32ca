/*
 * At class load, decodes six charset names and resolves each through Charset.forName, which throws
 * for any unsupported name. Only the last result is stored in the public charset field. initKeys
 * must run first because decode reads the round keys from the static char fields. Decoding holds
 * BlockDecoderState.lock because its index is shared static state.
 */
package app.tango.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

public final class TextEncodings {
    private static int stepState = 1;
    public static char keyA;
    public static char keyC;
    public static char keyD;
    public static char keyE;
    public static final Charset charset;
    private static int stepResult;

    static {
        initKeys();

        Object[] out = new Object[1];
        // len is how many decoded chars are kept from the front of the output.
        decode("", TextUtils.getTrimmedLength("") + 10, out);
        Charset.forName(((String) out[0]).intern());

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7, out);
        Charset.forName(((String) out[0]).intern());

        decode("", ExpandableListView.getPackedPositionChild(0L) + 7, out);
        Charset.forName(((String) out[0]).intern());

        decode("", Color.blue(0) + 8, out);
        Charset.forName(((String) out[0]).intern());

        decode("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 8, out);
        Charset.forName(((String) out[0]).intern());

        decode("", TextUtils.indexOf("", '0', 0, 0) + 6, out);
        // Only this last charset is stored; the earlier lookups only check that their names
        // resolve.
        charset = Charset.forName(((String) out[0]).intern());

        int step = stepState + 19;
        stepResult = step % 128;
        int parity = step % 2;
    }

    // Decodes pairs of chars with a 16-round TEA-style schedule.
    private static void decode(String input, int len, Object[] out) {
        char[] data = (input != null) ? input.toCharArray() : null;
        String decoded;
        synchronized (BlockDecoderState.lock) {
            // Input is processed in pairs of chars, so its length must be even.
            char[] result = new char[data.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];

            while (BlockDecoderState.index < data.length) {
                block[0] = data[BlockDecoderState.index];
                block[1] = data[BlockDecoderState.index + 1];
                // The round sum starts here and drops by 40503 per round, so after the first round
                // it is 17721.
                int sum = 58224;

                for (int round = 0; round < 16; round++) {
                    // The second half is undone before the first in each round, and each char
                    // compound assignment truncates to 16 bits.
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + keyD) ^ ((block[0] >>> 5) + keyC);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + keyA) ^ ((block[1] >>> 5) + keyE);

                    sum -= 40503;
                }

                result[BlockDecoderState.index] = block[0];
                result[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }

            decoded = new String(result, 0, len);
        }
        out[0] = decoded;
    }

    /**
     * Sets the four round keys; the static initializer calls this before any decode.
     */
    static void initKeys() {
        keyD = '\uD869';
        keyE = '\u9F87';
        keyA = '\uCCDE';
        keyC = '\u4F0E';
    }
}
