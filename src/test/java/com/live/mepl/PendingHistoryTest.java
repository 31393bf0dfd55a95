/*
 * Checks that a call-history report made while the server is unreachable is kept in the app's
 * pending table and later sent again by the scheduled worker. Each test first points the
 * process-wide WorkManager at its own application, logs in, stops the server, reports, and waits
 * until the table holds the expected rows. When the jobs run, a row is deleted only if the server
 * accepts it.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.worker.ApiDatabase;
import com.live.mepl.worker.ApiPending;
import com.live.mepl.worker.ApiWorker;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Issues 24 and 35: a call history the server could not take is kept and sent again by ApiWorker. */
@RunWith(RobolectricTestRunner.class)
public class PendingHistoryTest {

    private static List<ApiPending> pending() throws Exception {
        // The DAO query runs on its own single thread and is awaited with get, keeping the read
        // off the test's main thread.
        return Executors.newSingleThreadExecutor().submit(() -> ApiDatabase.Companion.getDatabase().apiPendingDao().getApis()).get();
    }

    @Test
    public void aCallHistoryThatFailedToConnectIsSentByTheWorkerAndDeleted() throws Exception {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        freshWorkManager(app);
        app.logInByPhone(server, "9000000010");
        String user = server.userId("9000000010"), broadcaster = server.userId("9000000001");

        server.stop();
        // the end of a private call (conversation type 1) is reported while the server is away
        ((HomeActivity) app.current()).callApiUserRoomAndCallHistory(user, broadcaster, broadcaster, "1", "1", "1", false, "5a1b2c3d4e5f6071", null);
        // pending throws checked exceptions, so call wraps it to fit the until predicate.
        assertTrue(app.until(() -> call(PendingHistoryTest::pending).size() == 1, 10000));
        // The stored row keeps the JSON request body, which carries conversation type 1 as a
        // string.
        assertTrue(pending().get(0).getBody().contains("\"ConversationTypeId\":\"1\""));

        server.start();
        // Counting room records before and after shows the resend reached the server exactly once,
        // not merely that the row vanished.
        int before = backend.TestHooks.roomRecordCount(server);
        app.runScheduledJobs();
        assertTrue(app.until(() -> call(PendingHistoryTest::pending).isEmpty(), 10000));
        assertEquals(before + 1, backend.TestHooks.roomRecordCount(server));
    }

    @Test
    public void ofTwoStoredHistoriesOnlyTheOneTheServerTookIsDeleted() throws Exception {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        freshWorkManager(app);
        app.logInByPhone(server, "9000000010");
        String user = server.userId("9000000010"), broadcaster = server.userId("9000000001");

        server.stop();
        for (int i = 0; i < 2; i++) {
            ((HomeActivity) app.current()).callApiUserRoomAndCallHistory(user, broadcaster, broadcaster, "1", "1", "1", false, "5a1b2c3d4e5f6071", null);
        }
        assertTrue(app.until(() -> call(PendingHistoryTest::pending).size() == 2, 10000));

        // the server comes back overloaded: it takes the first record and answers 503 to the next
        AtomicInteger answered = new AtomicInteger();
        HttpServer busy = HttpServer.create(new InetSocketAddress(8089), 0);
        busy.createContext("/api/Room/UserCallHistory", ex -> {
            // The counter decides each answer: the first request gets 200 with a status body,
            // every later one gets 503 with plain text.
            boolean took = answered.getAndIncrement() == 0;
            byte[] reply = (took ? "{\"statusInfo\":{\"statusCode\":65,\"message\":\"History saved.\"}}" : "Busy").getBytes();
            ex.sendResponseHeaders(took ? 200 : 503, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        busy.start();
        try {
            app.runScheduledJobs();
            assertTrue(app.until(() -> answered.get() == 2, 10000));
            app.settle(500);
            // With both requests answered, one row remains, the one refused with 503; the accepted
            // one was deleted.
            assertEquals(1, pending().size());
        } finally {
            // stop(0) closes the port at once, and the finally block does so even when an
            // assertion fails.
            busy.stop(0);
        }
    }

    /** WorkManager is one per process: a later test in this JVM starts it afresh, as the app's start does. */
    private static void freshWorkManager(AppDriver app) throws ReflectiveOperationException {
        WorkManagerImpl old = WorkManagerImpl.getInstance();
        // Nothing is reset when no instance exists yet or when it already runs on this
        // application.
        if (old == null || old.getApplicationContext() == app.app) return;
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            // Nulling both static singletons makes getInstance build a new one on this test's
            // application, and the worker's setup is then repeated on it.
            f.set(null, null);
        }
        WorkManager.getInstance(app.app);
        ApiWorker.Companion.initWorkManager();
    }

    private static <T> T call(java.util.concurrent.Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
