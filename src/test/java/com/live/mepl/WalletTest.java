/*
 * Robolectric tests drive the app through AppDriver against a backend.Server started fresh for
 * each test, logging in by phone number 9000000010 and opening the wallet from the drawer. The
 * first test credits 500 on the server, checks the wallet, transaction history and reward history,
 * then refreshes the reward list with no network. The second tries an empty amount and a zero
 * amount, then a payment of 100 that the payment page redirects to its cancel URL, and checks that
 * the balance stays 0 on screen and on the server. pullDown and redirectTo produce a refresh and a
 * WebView redirect that the tests cannot get from the layout or a real page.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.mepl.ui.activity.AddBalanceWebViewActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.activity.RewardHistoryActivity;
import com.live.mepl.ui.activity.TransactionHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** The wallet from Home's drawer: balance, reward minutes, history, and adding balance (unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Both tests use this. It fails the test unless the wallet shows "Reward minutes:" with no
     * dialog open, so the balance views read afterwards hold loaded values.
     */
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
        // The credit is made before login, so the wallet's first load already includes it. The
        // wallet shows 500 as "₹ 500.0", while the history list shows it as "₹ 500.00".
        backend.TestHooks.credit(server, server.userId("9000000010"), 500);
        AppDriver app = openWallet(server);
        assertEquals("₹ 500.0", ((TextView) app.view("amw_tvBalanceAmount")).getText().toString());
        assertEquals("0", ((TextView) app.view("amw_tvRewardedMinutes")).getText().toString());

        app.tapRow("Transaction history");
        assertTrue(app.until(() -> app.current() instanceof TransactionHistoryActivity
                && app.texts().containsAll(java.util.List.of("Amount added", "₹ 500.00")), 10000));
        // The toolbar icon leaves transaction history, so that the wallet's Reward history row can
        // be tapped next.
        app.tapToolbarIcon();
        app.tapRow("Reward history");
        assertTrue(app.until(() -> app.current() instanceof RewardHistoryActivity
                && app.texts().contains("Nothing to show yet"), 10000));

        // Pulled to refresh with no connection: the pull is over once the answer comes.
        shadowOf((ConnectivityManager) app.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The active network is null before the pull, so the app's refresh takes its no-connection
        // path.
        pullDown(app, "arhsr_Notification");
        assertTrue(app.until(() -> app.texts().contains("No connection"), 10000));
        // The spinner that pullDown turned on must have been turned off by the app's handling of
        // the failed refresh.
        assertFalse(((SwipeRefreshLayout) app.view("arhsr_Notification")).isRefreshing());
    }

    /**
     * A pull to refresh as the layout ends it: its spinner shown, then its listener told. (The
     * gesture's closing animation, which tells it, does not run under Robolectric's legacy graphics.)
     */
    private static void pullDown(AppDriver app, String idName) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) app.view(idName);
        // The spinner is shown before the listener is called, as the layout does, so that the
        // caller can check that the app hides it again.
        layout.setRefreshing(true);
        try {
            // mListener is a private field of SwipeRefreshLayout, so it is read by reflection. If
            // the field is not found, the test fails with IllegalStateException.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.settle(300);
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
        // Neither refused amount leaves the wallet screen.
        assertTrue(app.current() instanceof MyWalletActivity);

        app.type("abd_etAmount", "100");
        app.tap("abd_btnAddBalance");
        assertTrue(app.until(() -> app.current() instanceof AddBalanceWebViewActivity, 10000));
        // The payment page sends the browser on to its cancel page: the page asked for is loaded.
        WebView page = (WebView) app.view("aabw_wvAddBalance");
        String cancelPage = "http://localhost:" + server.port() + "/pay/cancel";
        // The client is called the way the WebView calls it for a server redirect, and the check
        // that follows expects the client to load the cancel URL itself.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirectTo(cancelPage));
        assertEquals(cancelPage, shadowOf(page).getLastLoadedUrl());
        app.browse("aabw_wvAddBalance");
        assertTrue(app.until(() -> app.texts().contains("The payment was cancelled."), 10000));
        app.tapText("OK");
        assertTrue(app.until(() -> app.current() instanceof MyWalletActivity, 10000));
        // The wallet is checked again after a further wait, so a later move away from it fails the
        // test.
        app.settle(1000);
        assertTrue(app.current() instanceof MyWalletActivity);
        assertEquals("₹ 0.0", ((TextView) app.view("amw_tvBalanceAmount")).getText().toString());
        // The server must hold exactly 0 as well (delta 0), so nothing was credited.
        assertEquals(0.0, server.balance(server.userId("9000000010")), 0);
    }

    /** A server's redirect of the page being loaded, as a WebView asks its client about it. */
    private static WebResourceRequest redirectTo(String url) {
        // The request is a main-frame GET redirect with no user gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
