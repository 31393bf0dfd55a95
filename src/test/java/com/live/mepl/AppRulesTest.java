package com.live.mepl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.core.Features;
import com.live.mepl.ui.dialogs.EtTimePickerDialog;
import com.live.mepl.ui.utils.EndlessRecyclerViewScrollListener;
import com.live.mepl.ui.utils.SetPastDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** The rules of the app's own utility classes that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void birthDateGoesFromServerTextToTheFormAndBackUnchanged() {
        EditText date = new EditText(app.app), time = new EditText(app.app);
        SetPastDate pastDate = new SetPastDate(date, app.app, time);
        EtTimePickerDialog timePicker = new EtTimePickerDialog(time, app.app, null);
        Features features = new Features(app.app);

        // As ProfileEditActivity shows a stored birth date, and RegistrationActivity sends it back.
        date.setText(pastDate.setTime("1990-05-14T20:45"));
        time.setText(timePicker.setTime("1990-05-14T20:45"));
        assertEquals("May 14, 1990", date.getText().toString());
        assertEquals("08:45 PM", time.getText().toString());
        assertEquals("1990-05-14T20:45", features.getFormattedDate(pastDate, timePicker));

        // Text that is no server date shows nothing and keeps the date picked before.
        assertEquals("", pastDate.setTime("14/05/1990"));
        assertEquals("1990-05-14T20:45", features.getFormattedDate(pastDate, timePicker));

        // A picked date is shown, and sent without a time field (BroadCastRegisterDialog).
        pastDate.onDateSet(null, 2001, 0, 31);
        assertEquals("Jan 31, 2001", date.getText().toString());
        assertTrue(features.getFormattedDate(pastDate, null).startsWith("2001-01-31T"));
        date.setText("");
        assertEquals("", features.getFormattedDate(pastDate, null));
    }

    @Test
    public void endlessListAsksForEachNextPageOnceWhenItsEndIsShown() {
        List<Integer> asked = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        RecyclerView list = new RecyclerView(app.app);
        LinearLayoutManager manager = new LinearLayoutManager(app.app);
        list.setLayoutManager(manager);
        list.setItemAnimator(null);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page) {
                asked.add(page);
            }
        });

        page(list, rows, 5);          // page 1, as the screen loads it; 3 rows fit on screen
        scrollToEnd(list);
        assertEquals(List.of(2), asked);
        list.scrollBy(0, -100);       // page 2 not come yet: back at the end, not asked again
        scrollToEnd(list);
        assertEquals(List.of(2), asked);
        page(list, rows, 5);
        list.scrollBy(0, 100);        // not at the end yet
        assertEquals(List.of(2), asked);
        scrollToEnd(list);
        assertEquals(List.of(2, 3), asked);

        rows.clear();                 // a refresh empties the list and starts over at page 1
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        page(list, rows, 5);
        scrollToEnd(list);
        assertEquals(List.of(2, 3, 2), asked);
    }

    @Test
    public void eachTimerAlarmComesBackAsTheBroadcastOfItsName() {
        Features features = new Features(app.app);
        List<String> heard = new ArrayList<>();
        for (String name : new String[]{"onlineStatus", "otResend", "privateCallTimer", "guestUserExpired"}) {
            app.app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    heard.add(intent.getAction() + "=" + intent.getBooleanExtra(name, false));
                }
            }, new IntentFilter(name));
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.app.getSystemService(Context.ALARM_SERVICE));
        for (String name : new String[]{"otResend", "guestUserExpired", "privateCallTimer", "onlineStatus"}) {
            long now = System.currentTimeMillis();
            features.setAlarm(60_000, name, false, false);
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertTrue(alarm.getTriggerAtMs() - now >= 60_000 && alarm.getTriggerAtMs() - now < 70_000);
            assertEquals(List.of(), heard);
            alarms.fireAlarm(alarm);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(name + "=true"), heard);
            heard.clear();
        }
    }

    private static void page(RecyclerView list, List<String> rows, int count) {
        int start = rows.size();
        for (int i = 0; i < count; i++) rows.add("row " + (start + i));
        list.getAdapter().notifyItemRangeInserted(start, count);
        layout(list);
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100_000);
        layout(list);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 300);
    }
}
