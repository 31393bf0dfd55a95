/*
 * Robolectric tests of My subscription, reached through openSubscription, which logs in, opens the
 * drawer and waits until the plans are listed with no dialog showing. One test credits the wallet
 * with 100 and buys the Weekly plan at 49. It checks the active plan text, the remaining balance
 * of 51 and that the plan is still shown after a relaunch. The other starts with an empty wallet,
 * chooses Monthly, follows Low balance to the payment page, leaves it cancelled, and checks that
 * no plan was bought and the balance stayed at 0.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My subscription from Home's drawer: the active plan, the plans, and buying one. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private AppDriver openSubscription(backend.Server server) {
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        app.tapToolbarIcon();
        app.drawFrames();
        app.tapText("My subscription");
        assertTrue(app.until(() -> app.current() instanceof MySubscriptionActivity
                && app.texts().contains("Weekly") && app.dialog() == null, 10000));
        return app;
    }

    private String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void aPlanBoughtFromTheWalletBecomesTheActivePlan() {
        backend.Server server = AppDriver.startServer();
        String id = server.userId("9000000010");
        // 100 in the wallet covers the 49 Weekly plan, so the purchase needs no payment page.
        backend.TestHooks.credit(server, id, 100);
        AppDriver app = openSubscription(server);
        // With no active plan the payment text reads Nil.
        assertEquals("Nil", text(app, "ams_tvPaymentTime"));
        app.tap("ams_btnUpdateNow");
        // With no plan chosen, a toast asks for one and the low-balance alert does not appear.
        assertTrue(ShadowToast.showedToast("Please choose a plan."));
        assertFalse(app.texts().contains("Low balance"));

        app.tapRow("Weekly");
        app.tap("ams_btnUpdateNow");
        assertTrue(app.until(() -> app.texts().contains("Thank you for subscribing."), 10000));
        app.tapText("OK");
        assertEquals("₹49.0 / 7 Days", text(app, "ams_tvPaymentTime"));
        assertFalse(text(app, "ams_tvValidTill").equals("-"));
        // 100 credited less the 49 plan leaves 51.
        assertEquals(51.0, server.balance(id), 1e-9);

        // After a restart the plan is read back and still shown as active.
        app.relaunch();
        assertTrue(app.until(() -> app.current() instanceof com.live.mepl.ui.activity.HomeActivity, 10000));
        app.tapToolbarIcon();
        app.drawFrames();
        app.tapText("My subscription");
        assertTrue(app.until(() -> app.current() instanceof MySubscriptionActivity
                && text(app, "ams_tvPaymentTime").equals("₹49.0 / 7 Days"), 10000));
    }

    @Test
    public void withAnEmptyWalletThePaymentPageLeftUnpaidBuysNothing() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = openSubscription(server);
        app.tapRow("Monthly");
        app.tap("ams_btnUpdateNow");
        // An empty wallet cannot pay for the plan, so the Low balance alert offers to buy credit.
        assertTrue(app.until(() -> app.texts().contains("Low balance"), 10000));
        app.tapText("Buy credit");
        assertTrue(app.until(() -> app.current() instanceof WebViewActivity, 10000));
        app.browse("awv_webView");
        assertTrue(app.until(() -> app.texts().contains("The payment was cancelled."), 10000));
        app.tapText("OK");
        assertTrue(app.until(() -> app.current() instanceof MySubscriptionActivity, 10000));
        // a cancelled payment is no reason to ask for the plan again
        app.settle(2000);
        // After the cancelled payment the app does not bring back the Low balance alert.
        assertFalse(app.texts().contains("Low balance"));
        assertEquals("Nil", text(app, "ams_tvPaymentTime"));
        // The cancelled payment left the wallet at exactly 0.
        assertEquals(0.0, server.balance(server.userId("9000000010")), 0);
    }
}
