/*
 * Lets the user pick a time for an EditText through a 12-hour TimePickerDialog and keeps the
 * chosen hour and minute in a Calendar. openTimePicker seeds the picker from that Calendar,
 * onTimeSet writes the formatted time into the field and back into the Calendar, and getTime and
 * setTime produce the same formatted text from the Calendar or from a parsed date string.
 */
package com.live.mepl.ui.dialogs;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.live.mepl.R;
import com.live.mepl.core.Features;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EtTimePickerDialog implements View.OnFocusChangeListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {
    private EditText etNext;
    private Features features;
    private EditText editText;
    private Calendar myCalendar;
    private Context context;
    private SimpleDateFormat sdformat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public EtTimePickerDialog(EditText editText, Context context, EditText etNext) {
        this.editText = editText;
        this.etNext = etNext;
        editText.setOnClickListener(this);
        myCalendar = Calendar.getInstance();
        // Calendar is lenient by default, so day -1 moves the date back into the previous month;
        // hour and minute, the only fields the picker reads, keep the current time.
        myCalendar.set(Calendar.DATE, -1);
        this.features = new Features(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void openTimePicker() {
        features.hideKeyboard();
        new TimePickerDialog(context, R.style.datepicker, this, myCalendar
                .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String string = features.getFormattedTime(hourOfDay, minute);

        editText.setText(string);
        editText.clearFocus();
        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        myCalendar.set(Calendar.MINUTE, minute);
    }

    public String getTime() {
        String time = sdformat.format(myCalendar.getTime());
        Log.e("Formatted Time", time);
        // Round-trips through "HH:mm" to get 24-hour values, e.g. "14:05" gives 14 and 5, so the
        // text matches what onTimeSet would write.
        String tt[] = time.split(":");
        int hh = Integer.parseInt(tt[0]);
        int mm = Integer.parseInt(tt[1]);
        return features.getFormattedTime(hh, mm);
    }

    /**
     * Returns the live Calendar, so changes the caller makes alter the time this class uses.
     */
    public Calendar getCalenderDate() {
        return myCalendar;
    }

    public String getText() {
        String strText = editText.getText().toString();
        return strText;
    }

    public String setTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        try {
            // On a parse failure the Calendar is left unchanged and an empty string is returned;
            // parse ignores any text after the minutes.
            myCalendar.setTime(sdf.parse(date));
            return getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
