package com.welrorel.protection.android;

import android.view.Gravity;

import app.tango.internal.DecoderState;

public final 	class BuildConfig {

	// Opaque control-flow counters; their parity picks between branches, some of which throw.
	private static int flowSeed = 1;
	public static long xorKey;
	public static final String VERSION_NAME;
	private static int flowState;

	static {
		initKey();
		int key = Gravity.getAbsoluteGravity(0, 0) + 20849;
		Object[] decoded = new Object[1];
		decode("\ub610\ue77c\u14f2\u425e\uf3d7", key, decoded);
		VERSION_NAME = ((String) decoded[0]).intern();
		int next = flowSeed + 3;
		flowState = next % 128;
		if ((next % 2 != 0 ? 1 : 0) != 0) {
			try {
				((BuildConfig) null).baseHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	private BuildConfig() {}

	/*
	 * Decodes a string by XOR-ing each char with its index times the key and with the xor key,
	 * and stores the result in the first slot of the given array.
	 */
	private static void decode(String s, int key, Object[] out) {
		char[] chars = s != null ? s.toCharArray() : null;
		String text;
		synchronized (DecoderState.lock) {
			DecoderState.firstCounter = key;
			char[] result = new char[chars.length];
			DecoderState.secondCounter = 0;
			while (DecoderState.secondCounter < chars.length) {
				result[DecoderState.secondCounter] = (char) (int) (chars[DecoderState.secondCounter]
						^ DecoderState.secondCounter * DecoderState.firstCounter ^ xorKey);
				DecoderState.secondCounter++;
			}
			text = new String(result);
		}
		out[0] = text;
	}

	static void initKey() {
		xorKey = -438462633606728157L;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
