package app.tango.support;

import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.TimingMetric;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

	public final class SectionTimer {

		private static int tickCounter;
		private static int stateIndex = 1;

		private final HashMap<TimingMetric, Long> timings = new HashMap<>();
		private final ValueSupplier<Long> supplier;

		private SectionTimer(final ValueSupplier<Long> s) {
			supplier = s;
		}

		public static SectionTimer create() {
			final var timer = new SectionTimer(Clock::now);

			int n = stateIndex;
			int n1 = n & 0x19;
			int n2 = n | 0x19;
			int n3 = ((n1 | n2) << 1) - (n2 ^ n1);
			tickCounter = n3 % 128;
			if ((n3 % 2 != 0 ? 91 : 47) != 91) {
				return timer;
			}
			try {
				((SectionTimer) null).baseHashCode();
				return timer;
			} catch (Throwable e) {
				throw e;
			}
		}

		public final TimedSection start(TimingMetric key) {
			TimedSection s = new TimedSection(key);
			int n = tickCounter + 23 - 1;
			int n1 = ~n + ((n & ~0) << 1);
			stateIndex = n1 % 128;
			if ((n1 % 2 == 0 ? 0 : 1) != 0) {
				return s;
			}
			try {
				int n2 = 89 / 0;
				return s;
			} catch (Throwable e) {
				throw e;
			}
		}

		public final Map<TimingMetric, Long> snapshot() {
			int n = tickCounter;
			int n1 = n & 0x7d;
			int n2 = (n ^ 0x7d | n1) << 1;
			int n3 = -((n | 0x7d) & ~n1);
			int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
			stateIndex = n4 % 128;
			int n5 = n4 % 2;
			Map<TimingMetric, Long> map = Collections.unmodifiableMap(timings);
			int n6 = tickCounter;
			int n7 = n6 & 0x39;
			int n8 = -(-(n6 ^ 0x39 | n7));
			int n9 = (n7 & n8) + (n8 | n7);
			stateIndex = n9 % 128;
			int n10 = n9 % 2;
			return map;
		}

		// Stores, on close, the supplier's change since opening under the section's key.
		public final class TimedSection implements AutoCloseable {

			private static int tickCounter = 1;
			private static int stateIndex;

			private SectionTimer owner = SectionTimer.this;
			private final TimingMetric key;
			private final long startValue;

			private TimedSection(final TimingMetric k) {
				key = k;
				startValue = ((Long) supplierOf(SectionTimer.this).get()).longValue();
			}

			@Override
			public final void close() {
				int n = stateIndex + 85 - 1 - 0 - 1;
				tickCounter = n % 128;
				int n1 = n % 2 != 0 ? 1 : 0;
				AbstractMap<TimingMetric, Long> map = timingsOf(owner);
				TimingMetric k;
				long elapsed;
				if (n1 != 1) {
					k = key;
					elapsed = ((Long) supplierOf(owner).get()).longValue() * startValue;
				} else {
					k = key;
					elapsed = ((Long) supplierOf(owner).get()).longValue() - startValue;
				}
				map.put(k, elapsed);
				int n2 = stateIndex;
				int n3 = (n2 & ~0x71 | ~n2 & 0x71) + ((n2 & 0x71) << 1);
				tickCounter = n3 % 128;
				int n4 = n3 % 2;
			}
		}

		static HashMap<TimingMetric, Long> timingsOf(SectionTimer s) {
			int n = tickCounter;
			int n1 = ((n | 0x57) << 1) - ~-(n ^ 0x57) - 1;
			int n2 = n1 % 128;
			stateIndex = n2;
			int n3 = n1 % 2;
			HashMap<TimingMetric, Long> map = s.timings;
			int n4 = (n2 & 0x5f) + (n2 | 0x5f);
			tickCounter = n4 % 128;
			int n5 = n4 % 2;
			return map;
		}

		static ValueSupplier<Long> supplierOf(SectionTimer s) {
			int n = tickCounter;
			int n1 = n ^ 0x4b;
			int n2 = (n & 0x4b) << 1;
			int n3 = (n1 & n2) + (n2 | n1);
			stateIndex = n3 % 128;
			int n4 = n3 % 2 == 0 ? 1 : 0;
			ValueSupplier<Long> on = s.supplier;
			if (n4 != 0) {
				try {
					((SectionTimer) null).baseHashCode();
				} catch (Throwable e) {
					throw e;
				}
			}
			int n5 = stateIndex + 32 - 1;
			tickCounter = n5 % 128;
			int n6 = n5 % 2;
			return on;
		}

		private int baseHashCode() {
			return super.hashCode();
		}
	}
