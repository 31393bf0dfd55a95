package com.live.mepl.ui.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import com.live.mepl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date field for dates up to today, such as a birth date. The picked date is shown as
 * "MMM dd, yyyy" and kept in a Calendar; Features.getFormattedDate turns it into the
 * "yyyy-MM-dd'T'HH:mm" text the server takes, and setTime reads that text back.
 */
public class SetPastDate implements DatePickerDialog.OnDateSetListener {
    private final EditText editText;
    private final Context context;
    private final Calendar myCalendar;
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /**
     * etNext is the field that follows this one in the form; it is not changed here.
     */
    public SetPastDate(EditText editText, Context context, EditText etNext) {
        this.editText = editText;
        this.context = context;
        this.myCalendar = Calendar.getInstance();
    }

    /**
     * Opens on the current date of the field; days after today cannot be picked.
     */
    public void openDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.datepicker, this,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A picked date carries no time of day (00:00); only an entered birth time sets one.
        myCalendar.set(year, month, dayOfMonth, 0, 0, 0);
        editText.setText(displayFormat.format(myCalendar.getTime()));
        editText.clearFocus();
    }

    /**
     * Reads a server date such as "1990-05-14T08:30" into the calendar and returns it as shown in
     * the field, "May 14, 1990". Text that does not parse returns "" and leaves the calendar as
     * it was.
     */
    public String setTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        try {
            myCalendar.setTime(sdf.parse(date));
            return displayFormat.format(myCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * The calendar itself, not a copy, as EtTimePickerDialog does.
     */
    public Calendar getCalenderDate() {
        return myCalendar;
    }
}
