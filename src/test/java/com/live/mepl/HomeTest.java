/*
 * Checks that a user whose phone login is stored goes straight to Home on relaunch, that Home's
 * broadcaster list fills with the names the server returns, and that clicking the first row's card
 * opens the broadcaster's room.
 */
package com.live.mepl;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void storedLoginLandsOnHomeListingTheServersBroadcastersAndATapOpensTheRoom() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000002");

        app.relaunch();
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        RecyclerView list = (RecyclerView) app.view("lnc_rvBroadcaster");
        assertTrue(app.until(() -> app.texts().containsAll(java.util.List.of("Asha Verma", "Meera Iyer")), 10000));

        app.grantAll();
        // The click goes through the view holder at adapter position 0, which exists only once
        // rows are bound, so it comes after the wait for both names.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adb_cvBroadcaster).performClick();
        assertTrue(app.until(() -> app.current() instanceof BroadcasterViewActivity, 10000));
    }
}
