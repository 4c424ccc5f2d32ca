/*
 * Loads a native library when the class initialises, after initDecodeState has set the decode mode
 * and key. decodeWithKey turns an encoded source into a string: it picks bytes of encodedData,
 * chars of offset or the values in offsetArr, walks the chosen source from last to first, and maps
 * each value, shifted by keyLen, through keyChars. Each looked-up char then has decodeKey
 * subtracted from it. The result is handed back in decryptedData[0].
 */
package app.tango.protection;

import java.io.UnsupportedEncodingException;

class NativeLibrary {

	public static boolean isSubclassErrorHandlingOn;

    static private int decodeKey;
    static private boolean useStringSource;
    static private boolean reverseMode;
    static private char[] keyChars;
    static private int offsetA;
    static private int offsetB = 1;

    static
    {
        initDecodeState();
        System.loadLibrary("");
        offsetA = (offsetB + 15) % 128;
    }

    /**
     * Decodes a string by reading the source back to front and looking each
     * shifted value up in the key table.
     */
    private static void decodeWithKey(int keyLen, String offset, int[] offsetArr, String encodedData, Object[] decryptedData) throws UnsupportedEncodingException
    {

		byte[] encodedBytes = encodedData != null ? encodedData.getBytes("ISO-8859-1") : ((byte[]) (null));
		char[] offsetChars = offset != null ? offset.toCharArray() : ((char[]) (null));
		String decoded;
        synchronized (TableCipherState.lock) {
        char[] decryptKeys = keyChars;
        int codecKey = decodeKey;

        // reverseMode is tested first, so with both flags true, as initDecodeState sets them, the
        // byte branch runs and useStringSource is never consulted.
        if (reverseMode) {
			TableCipherState.length = (encodedBytes.length);
            char[] cArr = new char[TableCipherState.length];
			TableCipherState.index = (0);
			while (TableCipherState.index < TableCipherState.length) {

				int resultIdx = TableCipherState.length - 1 - TableCipherState.index;
				// Java bytes are signed, so ISO-8859-1 chars above 127 turn negative. For example,
				// 0xE9 becomes -23, and with keyLen 30 the table index is 7, which is why keyLen
				// is added here.
				int encByte = encodedBytes[resultIdx];
				char decryptKey = decryptKeys[encByte + keyLen];
				// For example, a table char of 65 minus decodeKey 13 gives char 52.
				char decChar = (char) (decryptKey - codecKey);
				cArr[TableCipherState.index] = decChar;

				TableCipherState.index += 1;
            }

			decoded = new String(cArr);
        }
        else if (useStringSource) {
			TableCipherState.length = (offsetChars.length);
            char[] cArr = new char[TableCipherState.length];
			TableCipherState.index = (0);
			while (TableCipherState.index < TableCipherState.length) {

				int idx = TableCipherState.length - 1 - TableCipherState.index;
				char offsetChar = offsetChars[idx];
				// The char-based and array-based branches subtract keyLen rather than adding it as
				// the byte branch does.
				char decryptKey = decryptKeys[offsetChar - keyLen];
				char decChar = (char) (decryptKey - codecKey);
				cArr[TableCipherState.index] = decChar;

				TableCipherState.index += 1;
            }

			decoded = new String(cArr);
        }
        else {
			TableCipherState.length = (offsetArr.length);
            char[] cArr = new char[TableCipherState.length];
			TableCipherState.index = (0);
			while (TableCipherState.index < TableCipherState.length) {

				int idx = TableCipherState.length - 1 - TableCipherState.index;
				int offsetVal = offsetArr[idx];
				int keyIdx = offsetVal - keyLen;
				char decryptKey = decryptKeys[keyIdx];
				char decChar = (char) (decryptKey - codecKey);
				cArr[TableCipherState.index] = decChar;
				TableCipherState.index += 1;
            }

			decoded = new String(cArr);
        }
        }

        decryptedData[0] = decoded;
    }

    static void initDecodeState()
    {
        keyChars = (new char[] {  });
        useStringSource = true;
        reverseMode = true;
        decodeKey = 13;
    }
}
