/*
 * Robolectric tests for registration and profile editing, each driven by AppDriver against a
 * backend.Server. reachRegistration must run first: it starts the server, keeps it in the shared
 * field, asks for an email code, reads that code back from server.lastOtp and types it, ending on
 * the registration form. One test fills the form, attaches a gallery photo and signs up, then
 * checks the uploaded image bytes and edits the profile from the drawer. Another submits
 * incomplete forms and expects one error per step and no account. The last refuses the storage
 * permission, allows it in the settings page, and expects the gallery chooser.
 */
package com.live.mepl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.ProfileEditActivity;
import com.live.mepl.ui.activity.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Issues 14, 31: completing registration (with a photo from the gallery), and editing one's profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Set by reachRegistration; null until then, so server lookups in a test depend on that call
     * coming first.
     */
    private backend.Server server;
    private final AppDriver app = new AppDriver();

    /** A new address verified by its code: the registration form. */
    private void reachRegistration(String email) {
        server = AppDriver.startServer();
        app.launch();
        assertTrue(app.until(() -> app.current() instanceof LoginActivity, 10000));
        app.tap("al_ivEmail");
        app.type("fre_etEmail", email);
        app.tap("fre_btSendVerification");
        // A code exists only after the server has handled the send request, so the test waits
        // before reading it.
        assertTrue(app.until(() -> server.lastOtp(email) != null, 10000));
        app.type("fre_etVerifcationCode", server.lastOtp(email));
        app.tap("fre_btVerify");
        assertTrue(app.until(() -> app.current() instanceof RegistrationActivity, 10000));
    }

    /**
     * Reads the current text of the TextView with the given id name.
     */
    private String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void registerWithPhotoThenEditProfile() throws Exception {
        reachRegistration("pia@example.com");
        app.type("acr_etFirstName", "Pia");
        app.type("acr_etLastName", "Rao");
        app.tap("ar_etGender");
        app.tapRow("Female");
        app.tap("ar_etBirthDate");
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        // DatePicker months count from zero, so month 4 is May; the edit screen later shows it as
        // May 14, 1994.
        picker.updateDate(1994, 4, 14);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.type("ar_etCity", "Pune");
        app.tap("ac_cbAgree");

        // The photo: picked in the gallery (a picture on the external storage).
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/pia.jpg");
        photo.getParentFile().mkdirs();
        // A 16 by 16 solid-colour bitmap written as JPEG gives the gallery pick a real image file
        // whose bytes the upload can be checked against.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With every permission granted, tapping the photo button goes straight to the chooser
        // instead of a permission prompt.
        app.grantAll();
        app.tap("ar_ivProfileAdd");
        // Answers the chooser as the gallery would, with the file's URI as the picked data.
        app.answer(Intent.ACTION_CHOOSER, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked photo is shown in place of the placeholder.
        ImageView picture = (ImageView) app.view("ar_ivProfile");
        // The condition holds once the shown bitmap was not created from the placeholder mipmap,
        // that is once the picked photo is displayed.
        assertTrue(app.until(() -> shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId()
                != R.mipmap.img_profile_pic, 5000));
        app.tap("ar_btSignUp");

        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        String id = server.userId("pia@example.com");
        // The server serves the uploaded picture under the user's id; comparing all bytes with the
        // written JPEG shows the file was uploaded unchanged.
        try (InputStream in = new URL("http://localhost:" + server.port() + "/images/" + id).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }

        // Edit profile, from the picture in the drawer: the saved values, and a change saved.
        app.tap("lnh_ivUserProfile");
        // The edit screen is ready only once the saved city has been loaded into its field.
        assertTrue(app.until(() -> app.current() instanceof ProfileEditActivity && "Pune".equals(text("ar_etCity")), 10000));
        assertEquals("Female", text("ar_etGender"));
        assertEquals("May 14, 1994", text("ar_etBirthDate"));
        assertEquals("no birth time was entered: midnight", "12:00 AM", text("ar_etMinute"));
        app.type("ar_etCity", "Goa");
        app.tap("ar_btSignUp");
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 10000));
        app.tap("lnh_ivUserProfile");
        // Reopening the edit screen and finding the new city shows the change was saved, not only
        // shown.
        assertTrue(app.until(() -> app.current() instanceof ProfileEditActivity && "Goa".equals(text("ar_etCity")), 10000));
    }

    @Test
    public void emptyFormIsRefused() {
        reachRegistration("leo@example.com");
        // The checks run in order: first name, then last name, then the policy box; each tap shows
        // only the first one that fails.
        app.tap("ar_btSignUp");
        // Messages are read from the app's string resources, so the test follows whatever those
        // strings say.
        assertTrue(app.texts().contains(app.app.getString(R.string.emp_first_name)));

        app.type("acr_etFirstName", "Leo");
        app.tap("ar_btSignUp");
        assertTrue(app.texts().contains(app.app.getString(R.string.emp_last_name)));

        app.type("acr_etLastName", "Das");
        app.tap("ar_btSignUp");
        assertTrue(app.texts().contains(app.app.getString(R.string.err_policy_agree)));

        app.settle(1000);
        assertTrue(app.current() instanceof RegistrationActivity);
        // No account may exist for the address after refused submissions; userId gives null for an
        // unknown address.
        assertNull(server.userId("leo@example.com"));
    }

    @Test
    public void photoPermissionAllowedInTheSettingsPageOpensTheGallery() {
        reachRegistration("ana@example.com");
        app.tap("ar_ivProfileAdd");
        // The storage permission was refused for good: the app offers its settings page.
        String[] storage = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Reporting the request as denied makes the app offer its settings page instead of the
        // gallery.
        app.current().onRequestPermissionsResult(10001, storage, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        app.settle(300);
        app.tapText(app.app.getString(R.string.lbl_goto_settings));
        // There the user allows it and comes back: the gallery opens for the photo.
        shadowOf(app.app).grantPermissions(storage);
        // Returning from the settings screen is delivered as a cancelled result; since the
        // permission is now granted, the app goes on to open the chooser.
        shadowOf(app.current()).receiveResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", app.app.getPackageName(), null)), Activity.RESULT_CANCELED, null);
        app.settle(300);
        // The next activity started for a result must be the chooser used to pick the photo.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.current()).getNextStartedActivityForResult().intent.getAction());
    }
}
