package app.tango.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.tango.internal.PendingValue;

import com.welrorel.protection.model.Timed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TokenCacheTest {
    private long now = 1000L;
    private int fetches;
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor later = queued::add;

    private ConfigStore<String> store(long lifetime) {
        return new ConfigStore<>(() -> new Timed<>("token" + ++fetches, now, lifetime), later, () -> now);
    }

    private void runQueued() {
        List<Runnable> tasks = new ArrayList<>(queued);
        queued.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Test
    public void timedValueIsFreshUntilItsDurationHasPassed() {
        Timed<String> timed = new Timed<>("v", 1000L, 500L);
        assertTrue(timed.isFresh(1499L));
        assertFalse(timed.isFresh(1500L));
        assertEquals(300L, timed.age(1300L));
        Timed<Integer> other = timed.withValue(7);
        assertEquals(Integer.valueOf(7), other.get());
        assertFalse(other.isFresh(1500L));
    }

    @Test
    public void cacheAnswersFromTheFreshValueAndFetchesOnceItExpires() {
        ConfigStore<String> store = store(500L).start();
        List<String> answers = new ArrayList<>();
        store.request(t -> answers.add(t.get()));
        store.request(t -> answers.add(t.get()));
        assertTrue("nothing is answered before the first fetch", answers.isEmpty());
        runQueued();
        assertEquals(1, fetches);
        assertEquals(List.of("token1", "token1"), answers);

        now += 499L;
        store.request(t -> answers.add(t.get()));
        assertEquals(1, fetches);
        assertTrue(queued.isEmpty());
        assertEquals("token1", answers.get(2));

        now += 1L;
        store.request(t -> answers.add(t.get()));
        store.request(t -> answers.add(t.get()));
        assertEquals(1, queued.size());
        runQueued();
        assertEquals(2, fetches);
        assertEquals(List.of("token1", "token1", "token1", "token2", "token2"), answers);
    }

    @Test
    public void resultWithoutLifetimeIsHandedOutOnceAndFetchedAgainForTheNextRequest() {
        ConfigStore<String> store = store(0L);
        List<String> answers = new ArrayList<>();
        store.request(t -> answers.add(t.get()));
        runQueued();
        store.request(t -> answers.add(t.get()));
        runQueued();
        assertEquals(List.of("token1", "token2"), answers);
        assertEquals(2, fetches);
    }

    @Test
    public void aPendingValueAnswersEveryThreadWaitingForIt() throws InterruptedException {
        PendingValue<String> pending = new PendingValue<>();
        List<Thread> readers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Thread reader = new Thread(pending::get);
            reader.setDaemon(true);
            reader.start();
            readers.add(reader);
        }
        for (Thread reader : readers) {
            while (reader.getState() != Thread.State.WAITING) {
                Thread.sleep(1);
            }
        }
        pending.accept("value");
        for (Thread reader : readers) {
            reader.join(5000);
            assertFalse(reader.isAlive());
        }
    }
}
