/*
 * Builds a JsonRecord from a challenge answer by feeding a PropertyMapBuilder. The challenge value
 * and the config always go in; the impersonation key, device data and signal data go in only when
 * each is present. Every key string comes from decode, which reads the shared static charTable
 * under DecodeState.lock. Each method also steps the static tickCounter and stateIndex modulo 128,
 * so they carry state from call to call and are written without any lock.
 */
package app.tango.protection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.common.PropertyMapBuilder;
import app.tango.internal.JsonRecord;

import com.welrorel.protection.model.Impersonation;

	public final class RequestSerializer {

		/**
		 * Paired with stateIndex: each step adds a constant to one counter and stores the sum
		 * modulo 128 in the other, so both stay within 0..127 after their first update.
		 */
		private static int tickCounter = 1;
		private static int stateIndex;

		/**
		 * Chooses decode's source: true reads the bytes of letters, false falls back to
		 * useCharMode and then to the indexes array.
		 */
		public static boolean useByteMode = true;
		/**
		 * Subtracted from every table char that decode looks up; with the default 100, a table
		 * entry with code 200 yields code 100.
		 */
		public static int charOffset = 100;
		/**
		 * Lookup table for decode; every source value plus or minus the mask must fall inside it,
		 * or the lookup throws ArrayIndexOutOfBoundsException.
		 */
		public static char[] charTable = new char[]{};
		public static boolean useCharMode = true;

		/**
		 * Keys go in a fixed order: challenge, config, then the optional parts, and build runs
		 * only after all of them.
		 */
		public static JsonRecord bindMenu(final com.welrorel.protection.model.ChallengeAnswer s) {
			int n = tickCounter + 57;
			stateIndex = n % 128;
			int n1 = n % 2;
			final var mb0 = PropertyMapBuilder.create();
			// TextUtils.indexOf returns -1 when there is no match, so the mask here is 127.
			int n2 = TextUtils.indexOf("", '0') + 128;
			Object[] out = new Object[1];
			decode("", null, null, n2, out);
			final var mb1 = mb0.putString(((String) out[0]).intern(), s.challenge.value);
			// The shift yields 0 for any slop under 256, which leaves a mask of 127.
			int n3 = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
			Object[] out1 = new Object[1];
			decode("", null, null, n3, out1);
			// This call keeps the returned builder as mb, which the lambdas below capture.
			final var mb = mb1.addVideo(((String) out1[0]).intern(), FieldValue.of(s.config).value);
			s.impersonation.ifPresent(token -> bindToken(mb, token));
			s.deviceData.ifPresent(handler -> {
				int m = stateIndex + 93;
				tickCounter = m % 128;
				int m1 = m % 2;
				// Color.rgb(0, 0, 0) is opaque black, -16777216, so the mask works out to 127.
				int m2 = -16777089 - Color.rgb(0, 0, 0);
				Object[] out2 = new Object[1];
				decode("", null, null, m2, out2);
				// The builder this returns is dropped; only mb is used afterwards.
				mb.addVideo(((String) out2[0]).intern(), HandlerValue.of(handler).value);
				int m3 = tickCounter + 87;
				stateIndex = m3 % 128;
				int m4 = m3 % 2;
			});
			s.signalData.ifPresent(mapper -> bindMapper(mb, mapper));
			final JsonRecord map = mb.build();
			// Steps the counters once more before returning: stateIndex + 123, modulo 128, lands
			// in tickCounter.
			int n4 = stateIndex + 123;
			tickCounter = n4 % 128;
			if ((n4 % 2 == 0 ? 1 : 0) != 1) {
				return map;
			}
			try {
				int n5 = 84 / 0;
				return map;
			} catch (Throwable e) {
				throw e;
			}
		}

		private static void bindToken(final PropertyMapBuilder o, final Impersonation impersonation) {
			int n = stateIndex + 95;
			tickCounter = n % 128;
			int n1 = n % 2;
			// A packed position of 0 has group 0, so the mask is 127.
			int n2 = 127 - ExpandableListView.getPackedPositionGroup(0L);
			Object[] out = new Object[1];
			decode("", null, null, n2, out);
			// Only the impersonation key is written; nothing else from it goes into the map.
			o.putString(((String) out[0]).intern(), impersonation.key);
			int n3 = stateIndex + 101;
			tickCounter = n3 % 128;
			if ((n3 % 2 != 0 ? 0 : 1) != 0) {
				try {
					int length = ((Object[]) null).length;
					return;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		private static void bindMapper(final PropertyMapBuilder builder, final SignalData mapper) {
			int n = tickCounter + 3;
			stateIndex = n % 128;
			int n1 = n % 2;
			// getBitsPerPixel returns -1 for format 0, the unknown format, so the mask is 127.
			int n2 = ImageFormat.getBitsPerPixel(0) + 128;
			Object[] out = new Object[1];
			decode("", null, null, n2, out);
			// The signal data is wrapped by ThrowingFunction.of and stored with addVideo, like the
			// config and the device data.
			builder.addVideo(((String) out[0]).intern(), ThrowingFunction.of(mapper).value);
			int n3 = tickCounter + 5;
			stateIndex = n3 % 128;
			if ((n3 % 2 != 0 ? 35 : 18) != 18) {
				try {
					int length = ((Object[]) null).length;
					return;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		// Rebuilds a string from the character table in reverse order; the result goes to output[0].
		private static void decode(String letters, String input, int[] indexes, int mask, Object[] output) {
			try {
				final char[] charInput = input != null ? input.toCharArray() : null;
				final byte[] byteInput = letters != null ? letters.getBytes("") : null;
				String result;
				final Object lock = DecodeState.lock;
				// The lock covers reads of the static table and offset and of the shared
				// DecodeState index and length, which two threads decoding at once would otherwise
				// overwrite.
				synchronized (lock) {
					final char[] char1 = charTable;
					final int int1 = charOffset;
					if (useByteMode) {
						final char[] charArray = new char[DecodeState.length = byteInput.length];
						DecodeState.index = 0;
						while (DecodeState.index < DecodeState.length) {
							// Reads back to front: for bytes {1, 2} with mask 127, slot 0 gets
							// charTable[129] - charOffset and slot 1 gets charTable[128] -
							// charOffset.
							charArray[DecodeState.index] = (char) (char1[byteInput[DecodeState.length - 1 - DecodeState.index] + mask] - int1);
							DecodeState.index++;
						}
						result = new String(charArray);
					} else if (useCharMode) {
						final char[] charArray2 = new char[DecodeState.length = charInput.length];
						DecodeState.index = 0;
						while (DecodeState.index < DecodeState.length) {
							// Char and index modes subtract the mask instead of adding it.
							charArray2[DecodeState.index] = (char) (char1[charInput[DecodeState.length - 1 - DecodeState.index] - mask] - int1);
							DecodeState.index++;
						}
						result = new String(charArray2);
					} else {
						final char[] charArray3 = new char[DecodeState.length = indexes.length];
						DecodeState.index = 0;
						while (DecodeState.index < DecodeState.length) {
							charArray3[DecodeState.index] = (char) (char1[indexes[DecodeState.length - 1 - DecodeState.index] - mask] - int1);
							DecodeState.index++;
						}
						result = new String(charArray3);
					}
				}
				output[0] = result;
			} catch (Throwable thrown) {
				// Any failure, checked or not, is rethrown unchanged through sneakyThrow, so
				// callers see no throws clause.
				throw sneakyThrow(thrown);
			}
		}

		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The unchecked cast lets a checked exception leave undeclared; the RuntimeException
			// return type only lets callers write throw sneakyThrow(...).
			throw (T) thrown;
		}
	}
