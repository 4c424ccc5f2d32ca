/*
 * Turns a SectionTimer snapshot into a JsonRecord of long values, keyed by each metric's name, by
 * mapping every snapshot entry through MappedIterable for putAllLongs. Like the request
 * serializer, it steps its own static tickCounter and stateIndex modulo 128, both per call and
 * inside the mapper.
 */
package app.tango.protection;

import app.tango.common.PropertyMapBuilder;
import app.tango.internal.JsonRecord;
import app.tango.support.MapSupport;
import app.tango.support.SectionTimer;

import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.model.TimingMetric;

import java.util.Map;

	public final class TimingSerializer {

		private static int tickCounter;
		private static int stateIndex = 1;

		public static JsonRecord resolve(final SectionTimer s) {
			int n = stateIndex;
			int n1 = n & 5;
			int n2 = n ^ 5 | n1;
			// The bit steps add: n2 is n | 5, and n1 + n2 equals n + 5, so the start value 1 gives
			// tickCounter 6.
			int n3 = (n1 ^ n2) + ((n2 & n1) << 1);
			tickCounter = n3 % 128;
			int n4 = n3 % 2;
			final JsonRecord groupService = PropertyMapBuilder.create()
					.putAllLongs(MappedIterable.map(entry -> {
				int m = tickCounter;
				int m1 = m & ~0x61 | ~m & 0x61;
				int m2 = -(-((m & 0x61) << 1));
				// m1 is m ^ 0x61 and m2 is twice the shared bits, so m3 is m + 97.
				int m3 = ((m1 | m2) << 1) - (m2 ^ m1);
				stateIndex = m3 % 128;
				int m4 = m3 % 2;
				// Only the key is replaced, by the metric name; the value passes through as given.
				Map.Entry entry1 = MapSupport.entryOf(((TimingMetric) entry.getKey()).name(),
						entry.getValue());
				int m5 = tickCounter + 110 - 1;
				stateIndex = m5 % 128;
				if ((m5 % 2 == 0 ? 45 : 25) != 45) {
					return entry1;
				}
				try {
					int length1 = ((Object[]) null).length;
					return entry1;
				} catch (Throwable e1) {
					throw e1;
				}
			}, s.snapshot().entrySet())).build();
			int n5 = stateIndex;
			int n6 = (n5 & 0x7a) + (n5 | 0x7a);
			// n6 is n5 + 122, and adding n6 | -1, which is -1, gives n5 + 121; for a stateIndex of
			// 6 that is 127.
			int n7 = (n6 & ~0) + (n6 | 0xffffffff);
			tickCounter = n7 % 128;
			if ((n7 % 2 != 0 ? 47 : 32) != 47) {
				return groupService;
			}
			try {
				int length = ((Object[]) null).length;
				return groupService;
			} catch (Throwable e) {
				throw e;
			}
		}
	}
