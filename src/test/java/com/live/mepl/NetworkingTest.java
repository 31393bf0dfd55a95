/*
 * Exercises AsyncRequest from a live Login screen against the test server, in one ordered run. A
 * JSON POST sends and then checks a phone code, and a multipart upload sends a photo under the
 * returned user id. A GET fetches the configuration, whose photo URL serves the uploaded bytes
 * back. After the server stops, a call returns the exception's class name as its text. The call
 * helper turns each asynchronous request into a returned string by waiting until the callback
 * fills a one-slot array.
 */
package com.live.mepl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.configuration.ResponseConfiguration;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.networks.DataMultiPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The app's networking (AsyncRequest -> WebService -> the server) as its screens use it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    private final Gson gson = new Gson();
    /**
     * One driver per test instance; call uses it to wait for each response.
     */
    private final AppDriver app = new AppDriver();

    @Test
    public void jsonPostGetAndUploadReachTheServerAndARefusedConnectionComesBackAsItsName() throws Exception {
        backend.Server server = AppDriver.startServer();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        Activity screen = app.current();

        // JSON POST: the phone-login code is sent, then checked.
        ParamLogin phone = new ParamLogin();
        phone.setPhoneNumber("9000000010");
        DataCommon sent = gson.fromJson(call(screen, gson.toJson(phone), R.string.api_otp_send), DataCommon.class);
        assertEquals(1, sent.getStatusInfo().getStatusCode().intValue());
        // The same parameter object is reused with the issued code added, and sent again after the
        // server stops.
        phone.setmOTP(server.lastOtp("9000000010"));
        DataLoginStatus login = gson.fromJson(call(screen, gson.toJson(phone), R.string.api_otp_validate), DataLoginStatus.class);
        assertEquals(7, login.getStatusInfo().getStatusCode().intValue());
        String id = login.getData().getId();
        assertEquals(server.userId("9000000010"), id);

        // Multipart: the profile photo, as RegistrationActivity uploads it.
        File photo = File.createTempFile("photo", ".png");
        // The first eight bytes are the PNG signature and three more follow; the readback compares
        // all eleven exactly.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        DataMultiPart upload = new DataMultiPart();
        upload.setUrl(screen.getString(R.string.api_image_upload, id, login.getData().getAppId(), "png", 2));
        upload.setFileParam("files");
        upload.setFilePath(photo.getPath());
        String[] uploaded = new String[1];
        new AsyncRequest(screen, screen, upload, r -> uploaded[0] = r).execute(upload.getUrl());
        assertTrue(app.until(() -> uploaded[0] != null, 10000));
        assertEquals(17, gson.fromJson(uploaded[0], DataCommon.class).getStatusInfo().getStatusCode().intValue());

        // GET: the configuration, whose appUserUrl serves the uploaded photo back.
        ResponseConfiguration config = gson.fromJson(call(screen, "", R.string.api_get_configuration_details), ResponseConfiguration.class);
        assertEquals(5, config.getStatusInfo().getStatusCode().intValue());
        // The configured URL holds the literal placeholder UserID, replaced here by the new user's
        // id to address that user's photo.
        try (InputStream in = new URL(config.getData().getAppUserUrl().replace("UserID", id)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // No server listening: the text WebService returns for a refused connection.
        server.stop();
        assertEquals("java.net.ConnectException", call(screen, gson.toJson(phone), R.string.api_otp_send));
    }

    private String call(Activity screen, String json, int api) {
        // A one-element array lets the lambda store the callback's result, since a local that a
        // lambda captures must be effectively final.
        String[] response = new String[1];
        new AsyncRequest(screen, screen, json, r -> response[0] = r).execute(screen.getString(api));
        assertTrue(app.until(() -> response[0] != null, 10000));
        assertNotNull(response[0]);
        return response[0];
    }
}
