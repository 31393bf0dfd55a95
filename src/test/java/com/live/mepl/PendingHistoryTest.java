package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.worker.ApiDatabase;
import com.live.mepl.worker.ApiPending;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

/** Issue 24: a call history the server could not take is kept and sent again by ApiWorker. */
@RunWith(RobolectricTestRunner.class)
public class PendingHistoryTest {

    private static List<ApiPending> pending() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> ApiDatabase.Companion.getDatabase().apiPendingDao().getApis()).get();
    }

    @Test
    public void aCallHistoryThatFailedToConnectIsSentByTheWorkerAndDeleted() throws Exception {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        String user = server.userId("9000000010"), broadcaster = server.userId("9000000001");

        server.stop();
        // the end of a private call (conversation type 1) is reported while the server is away
        ((HomeActivity) app.current()).callApiUserRoomAndCallHistory(user, broadcaster, broadcaster, "1", "1", "1", false, "5a1b2c3d4e5f6071", null);
        assertTrue(app.until(() -> call(PendingHistoryTest::pending).size() == 1, 10000));
        assertTrue(pending().get(0).getBody().contains("\"ConversationTypeId\":\"1\""));

        server.start();
        int before = backend.TestHooks.roomRecordCount(server);
        app.runScheduledJobs();
        assertTrue(app.until(() -> call(PendingHistoryTest::pending).isEmpty(), 10000));
        assertEquals(before + 1, backend.TestHooks.roomRecordCount(server));
    }

    private static <T> T call(java.util.concurrent.Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
