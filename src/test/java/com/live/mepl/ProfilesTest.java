/*
 * Robolectric tests that run the app through AppDriver against a freshly started backend.Server.
 * Each test logs in by phone and reaches a screen through the NotificationsTest.menu helper or
 * Home's broadcaster list, then checks what is shown, waiting with app.until wherever the server
 * has to answer. The feedback test steps through the form's checks in the order the app applies
 * them before a send returns to Home. The online-time tests pick dates or a duration and wait for
 * the report row. The profile tests share profileForm, which opens the broadcaster registration
 * dialog from a broadcaster's details, and they check its validation, a save, and that picked
 * afternoon times keep PM.
 */
package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.ui.activity.FeedbackActivity;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.OnlineTimeActivity;
import com.live.mepl.ui.activity.UserDetailActivity;
import com.live.mepl.ui.dialogs.BroadCastRegisterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** Issues 23, 30: feedback, the online-time report and the broadcaster's own profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Test
    public void feedbackNeedsItsCommentsAndIsThenSent() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000010");
        NotificationsTest.menu(app, "Feedback");
        assertTrue(app.current() instanceof FeedbackActivity);
        // The form arrives filled in with the logged-in account's email and phone, so only the
        // comments have to be typed.
        assertTrue(app.texts().containsAll(java.util.List.of("ravi@example.com", "9000000010")));

        // With the comments empty the comments error comes first; each OK closes the alert so the
        // next tap reaches the form.
        app.tap("af_btnSend");
        assertTrue(app.texts().contains("Please enter your comments."));
        app.tapText("OK");
        app.type("af_etEmail", "ravi@example");
        app.type("af_etComments", "More rooms in the morning, please.");
        // The comments are now present, so this send gets as far as the email check, which refuses
        // an address with no domain suffix.
        app.tap("af_btnSend");
        assertTrue(app.texts().contains("Please enter a valid email address."));
        app.tapText("OK");
        app.type("af_etEmail", "ravi@example.com");
        app.tap("af_btnSend");
        // Only a valid address and comments reach the server, whose reply can arrive later, hence
        // the wait for the thank-you alert.
        assertTrue(app.until(() -> app.texts().contains("Thank you for your feedback."), 10000));
        app.tapText("OK");
        // Closing the thank-you alert leaves the feedback screen and returns to Home.
        assertTrue(app.until(() -> app.current() instanceof HomeActivity, 5000));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void theOnlineTimeReportTakesPickedDatesOnAPhoneInFrench() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000001");
        NotificationsTest.menu(app, "Online time");
        // Confirms the French qualifier from @Config took effect, so the date pickers and their
        // formatted dates run under a French locale.
        assertEquals("fr", Locale.getDefault().getLanguage());
        // Tapping the start date opens a DatePickerDialog; its OK accepts the preselected date.
        app.tap("aot_etStartdate");
        ((DatePickerDialog) app.dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The pause lets the picker's callback fill the start field before the end field is
        // tapped.
        app.settle(300);
        app.tap("aot_etEnddate");
        assertTrue("the end date's picker opens", app.dialog() instanceof DatePickerDialog);
        ((DatePickerDialog) app.dialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        app.tap("aot_tvSend");
        // The report row is only shown once the server has answered for the chosen range.
        assertTrue(app.until(() -> app.view("li_tvdata").isShown(), 10000));
    }

    /** From Home, the first broadcaster's details, then the edit: the profile form. */
    private static android.app.Dialog profileForm(AppDriver app) {
        RecyclerView list = (RecyclerView) app.view("lnc_rvBroadcaster");
        // The list must hold all three broadcasters first: findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and the click below would then fail.
        assertTrue(app.until(() -> list.getAdapter().getItemCount() == 3, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ab_llReadMore).performClick();
        // The details screen has loaded the profile once a listed talent such as Singing is shown.
        assertTrue(app.until(() -> app.current() instanceof UserDetailActivity && app.texts().contains("Singing"), 10000));
        app.tap("lt_ivEdit");
        // The languages list and the dialog's register button both have to be on screen before the
        // form is searched for.
        assertTrue(app.until(() -> app.texts().contains("English, Hindi, Marathi") && app.texts().contains("Register as broadcaster"), 10000));
        app.settle(1000);
        // the profile form is the dialog under the languages' progress dialog
        android.app.Dialog form = null;
        // Keeps the last BroadCastRegisterDialog that is still showing; if none is showing the
        // method returns null and the caller's findViewById fails.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof BroadCastRegisterDialog && d.isShowing()) form = d;
        return form;
    }

    @Test
    public void aBroadcasterSeesTheOnlineTimeReportAndEditsTheProfile() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000001");
        NotificationsTest.menu(app, "Online time");
        assertTrue(app.current() instanceof OnlineTimeActivity);
        ((Spinner) app.view("aot_etduration")).setSelection(1); // today
        app.settle(300);
        app.tap("aot_tvSend");
        assertTrue(app.until(() -> app.view("li_tvdata").isShown(), 10000));
        // A broadcaster with no recorded time today gets a total of 0 min and Rs. 0.
        assertTrue(app.texts().containsAll(java.util.List.of("Total online time", "0 min", "Rs. 0")));
        // Finishing the report returns to Home, where profileForm starts from the broadcaster
        // list.
        app.current().finish();
        app.settle(300);

        android.app.Dialog form = profileForm(app);
        EditText about = form.findViewById(R.id.brd_etAboutMe);
        // An empty about-me text is refused on save with the about-yourself alert.
        about.setText("");
        form.findViewById(R.id.brd_btnBroadcaster).performClick();
        app.settle(300);
        assertTrue(app.texts().contains("Please tell us about yourself."));
        app.tapText("OK");
        about.setText("Evening songs, old and new.");
        form.findViewById(R.id.brd_btnBroadcaster).performClick();
        // The save goes to the server, so the test waits for the confirmation.
        assertTrue(app.until(() -> app.texts().contains("Your profile has been saved."), 10000));
        assertTrue(app.texts().contains("Evening songs, old and new."));
        // The saved hours must still read PM; an evening start shown as AM would mean the hour
        // lost its afternoon on the way to the server and back.
        assertTrue("an afternoon time survives the save", app.texts().contains("06:00 PM To 11:00 PM"));
    }

    @Test
    public void anAvailableHourKeepsItsAfternoonAndMayNotEndBeforeItStarts() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.logInByPhone(server, "9000000001");
        android.app.Dialog form = profileForm(app);
        EditText end = form.findViewById(R.id.brd_etEndTime);

        end.performClick();
        app.settle(300);
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) app.dialog();
        // Hour 17 in 24-hour form is 5 PM, so the field has to read 05:00 PM rather than 05:00 AM.
        picker.updateTime(17, 0);
        picker.getButton(android.app.TimePickerDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        assertEquals("05:00 PM", end.getText().toString());
        // opened again, the picker is at the hour picked: OK keeps it
        end.performClick();
        app.settle(300);
        ((android.app.TimePickerDialog) app.dialog()).getButton(android.app.TimePickerDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        assertEquals("05:00 PM", end.getText().toString());

        // 06:00 PM to 05:00 PM ends before it starts
        form.findViewById(R.id.brd_btnBroadcaster).performClick();
        app.settle(300);
        // Passing the screen's texts as the message shows what was on screen if the hours error is
        // missing.
        assertTrue(app.texts().toString(), app.texts().contains("Please choose your available hours."));
    }
}
