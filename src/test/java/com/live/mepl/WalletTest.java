package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.live.mepl.ui.activity.AddBalanceWebViewActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.RewardHistoryActivity;
import com.live.mepl.ui.activity.TransactionHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet from Home's drawer: balance, reward minutes, history, and adding balance (unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private AppDriver openWallet(backend.Server server) {
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        app.tapToolbarIcon();
        app.drawFrames();
        app.tapText("My wallet");
        assertTrue(app.until(() -> app.current() instanceof MyWalletActivity
                && app.texts().contains("Reward minutes:") && app.dialog() == null, 10000));
        return app;
    }

    @Test
    public void walletShowsTheBalanceAndTheHistoryOfCredits() {
        backend.Server server = AppDriver.startServer();
        backend.TestHooks.credit(server, server.userId("9000000010"), 500);
        AppDriver app = openWallet(server);
        assertEquals("₹ 500.0", ((TextView) app.view("amw_tvBalanceAmount")).getText().toString());
        assertEquals("0", ((TextView) app.view("amw_tvRewardedMinutes")).getText().toString());

        app.tapRow("Transaction history");
        assertTrue(app.until(() -> app.current() instanceof TransactionHistoryActivity
                && app.texts().containsAll(java.util.List.of("Amount added", "₹ 500.00")), 10000));
        app.tapToolbarIcon();
        app.tapRow("Reward history");
        assertTrue(app.until(() -> app.current() instanceof RewardHistoryActivity
                && app.texts().contains("Nothing to show yet"), 10000));
    }

    @Test
    public void addBalanceRefusesNoAmountAndAPaymentLeftUnpaidChangesNothing() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = openWallet(server);
        app.tapRow("Add balance");
        app.tap("abd_btnAddBalance");
        assertEquals("Please enter an amount.", String.valueOf(((EditText) app.view("abd_etAmount")).getError()));
        ((EditText) app.view("abd_etAmount")).setError(null);
        app.type("abd_etAmount", "0");
        app.tap("abd_btnAddBalance");
        assertEquals("Please enter an amount.", String.valueOf(((EditText) app.view("abd_etAmount")).getError()));
        assertTrue(app.current() instanceof MyWalletActivity);

        app.type("abd_etAmount", "100");
        app.tap("abd_btnAddBalance");
        assertTrue(app.until(() -> app.current() instanceof AddBalanceWebViewActivity, 10000));
        app.browse("aabw_wvAddBalance");
        assertTrue(app.until(() -> app.texts().contains("The payment was cancelled."), 10000));
        app.tapText("OK");
        assertTrue(app.until(() -> app.current() instanceof MyWalletActivity, 10000));
        app.settle(1000);
        assertTrue(app.current() instanceof MyWalletActivity);
        assertEquals("₹ 0.0", ((TextView) app.view("amw_tvBalanceAmount")).getText().toString());
        assertEquals(0.0, server.balance(server.userId("9000000010")), 0);
    }
}
