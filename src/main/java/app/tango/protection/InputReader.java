/*
 * Reads a protection input out of a JSON record. Each key name it looks up is first produced by
 * decodeTeaString, which hands back its string through the first slot of a one-element array. An
 * optional token key decides whether the fallback holds a SessionToken or is empty, while a name
 * string and an integer are always read, and all three go into the ProtectionInput. offsetA and
 * offsetB are private static counters that every call to parse steps forward.
 */
package app.tango.protection;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import app.tango.internal.JsonFormatException;
import app.tango.internal.JsonRecord;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.model.ProtectionInput;
import com.welrorel.protection.model.SessionToken;

public final class InputReader {

	private static int offsetA;
	private static int offsetB = 1;

	/**
	 * Key chars for decodeTeaString: teaKeyD and teaKeyC feed the update of the second char of
	 * each block, teaKeyA and teaKeyE the first. They are public and mutable, so changing any of
	 * them changes every key name that parse looks up.
	 */
	public static char teaKeyA = '\ua73c';
    public static char teaKeyC = '\u812d';
    public static char teaKeyD = '\u8f22';
    public static char teaKeyE = '\u9997';

    /**
     * Builds the protection input from the given parameters; the optional token
     * parameter is wrapped in the failure token when present.
     */
    public static ProtectionInput parse(JsonRecord parameters) throws JsonFormatException {
        int counter = offsetA + 115;
        offsetB = counter % 128;

        int presenceKeyLength = 16 - TextUtils.indexOf("", '0', 0);
        Object[] objArray = new Object[1];
        decodeTeaString("",
                presenceKeyLength, objArray);

        Maybe fallback;
    	// The token is optional: when its key is absent the fallback is Maybe.empty() and parsing
    	// goes on, unlike the name and number keys below, which are read unconditionally.
    	if (parameters.has(((String) objArray[0]).intern())) {
        	int tokenKeyLength = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] objArray1 = new Object[1];
            decodeTeaString("",
                    tokenKeyLength, objArray1);
            String tokenValue = parameters.getString(((String) objArray1[0]).intern());
    		fallback = Maybe.of(new SessionToken(tokenValue));
    	} else {
    		fallback = Maybe.empty();
    	}

        int nameKeyLength = 5 - KeyEvent.keyCodeFromString("");
        Object[] objArray2 = new Object[1];
        decodeTeaString("", nameKeyLength, objArray2);
        String nameValue = parameters.getString(((String) objArray2[0]).intern());

        int numberKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
        Object[] objArray3 = new Object[1];
        decodeTeaString("", numberKeyLength, objArray3);
        int numberValue = parameters.getInt(((String) objArray3[0]).intern());

    	ProtectionInput result = new ProtectionInput(nameValue, numberValue, fallback);

        counter = offsetB + 79;
        offsetA = counter % 128;
        if (counter % 2 != 0) {
            int failure = 24 / 0;
        }
    	return result;
    }

	/**
	 * Undoes pairs of chars: each two-char block gets 16 rounds, and each round takes from one
	 * half a mix of the other half, the running sum and two key chars, then lowers the sum. The
	 * text must have an even length, because index + 1 is read for every block, and length must
	 * not exceed the text length, because only the first length decoded chars are kept.
	 */
	private static void decodeTeaString( String encryptedText, int length, Object[] munged)
	{
	        char[] encryptedTextChars = encryptedText != null ? encryptedText.toCharArray() : ((char[])(null));
	        String decoded;

	        // The loop cursor is the static TeaCipherState.index, so the lock keeps concurrent
	        // calls from moving each other's position.
	        synchronized (TeaCipherState.lock) {

	        char[] resultText = new char[encryptedTextChars.length];
	        TeaCipherState.index = 0;

	        char[] block = new char[2];

	        while (TeaCipherState.index < encryptedTextChars.length) {

	            block[0] = encryptedTextChars[TeaCipherState.index];
	            block[1] = encryptedTextChars[TeaCipherState.index + 1];

	            int sum = 58224;

				for (int i = 0; i < 16; i++) {
	                block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + teaKeyD) ^ ((block[0] >>> 5) + teaKeyC));
					block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + teaKeyA) ^ ((block[1] >>> 5) + teaKeyE));
	                sum -= 40503;
	            }

	            resultText[TeaCipherState.index] = block[0];
	            resultText[TeaCipherState.index + 1] = block[1];
	            TeaCipherState.index += 2;
	        }

			decoded = new String(resultText, 0, length);
	        }

	        munged[0] = decoded;
	}
}
