package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.mepl.core.Features;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.WebViewActivity;
import com.live.mepl.ui.preferences.PrefConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: the start — Splash routes once to Login or Home; Login's configuration and terms page. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void freshInstallRoutesOnceToLoginWhichKeepsTheConfigurationAndShowsTheTerms() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        Activity login = app.current();

        // the token step ran, then every channel was made in its group
        assertFalse(new Features(app.app).getFCMToken().isEmpty());
        NotificationManager nm = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(5, nm.getNotificationChannelGroups().size());
        assertEquals(5, nm.getNotificationChannels().size());
        for (NotificationChannel c : nm.getNotificationChannels()) assertNotNull(nm.getNotificationChannelGroup(c.getGroup()));

        PrefConfiguration configuration = new PrefConfiguration(app.app);
        assertTrue(app.until(() -> configuration.getPrefConfiguration() != null, 10000));
        assertTrue(configuration.getPrefConfiguration().getTermsAndConditionsUrl().endsWith("/pages/terms"));
        app.settle(3000);
        assertSame(login, app.current());

        app.tap("al_tvTerms");
        assertTrue(app.current() instanceof WebViewActivity);
        assertTrue(app.texts().contains("Terms and conditions"));
        // Login's links open the pages shipped in assets: its check passes DialogNetwork no
        // response, which DialogNetwork counts as no connection
        String url = shadowOf((WebView) app.view("awv_webView")).getLastLoadedUrl();
        assertEquals("file:///android_asset/terms_condsitions.html", url);
        assertTrue(new String(app.app.getAssets().open("terms_condsitions.html").readAllBytes()).contains("<h1>Terms and Conditions</h1>"));

        // The page fails to load: it is asked for once more, and not again when that fails too.
        WebView page = (WebView) app.view("awv_webView");
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_CONNECT, "net::ERR_FAILED", url);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        page.loadUrl("about:blank"); // marks the loads asked for so far
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_CONNECT, "net::ERR_FAILED", url);
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void storedLoginRoutesFromSplashToHome() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");

        app.relaunch();
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
    }
}
