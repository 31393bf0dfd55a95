/*
 * Lets the user choose a date range and shows totals fetched from the server for that range:
 * online time, public and private call minutes, private call cost and gifts received. The range
 * comes either from a preset in the duration spinner, which fills both date fields, or from two
 * date pickers that share myCalendar. Picking a start date clears the end date, and the end picker
 * cannot go before the start or past today. The send button converts both fields to yyyy-MM-dd and
 * posts them with the user id. The success callback turns seconds into minutes and reveals the
 * hidden result panel.
 */
package com.live.mepl.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityOnlineTimeBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.OnlineTime.ParamOnlineTime;
import com.live.mepl.ui.models.OnlineTime.ResponseOnlineTime;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.utils.SetPastDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OnlineTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Generated binding for activity_online_time; every view this screen reads or writes is
     * reached through it.
     */
    ActivityOnlineTimeBinding activityOnlineTimeBinding;
    /**
     * Holds whichever picker was opened last; each click builds a new dialog instead of reusing
     * this one.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Shared by both date pickers. Each picker opens on the date held here, and each listener
     * writes the chosen day back before the label is formatted from it, so after a start pick the
     * end picker opens on that same day.
     */
    Calendar myCalendar;
    SetPastDate setPastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnlineTimeBinding =DataBindingUtil.setContentView(this,R.layout.activity_online_time);
        init();
    }



    private void init() {
        // Starts at the current moment, so the first picker opened shows today.
        myCalendar = Calendar.getInstance();
        initToolbar(activityOnlineTimeBinding.toolbarLayout.ltTbCommon, activityOnlineTimeBinding.toolbarLayout.ltTbTitle,getString(R.string.title_online_time));
        setBackNavigation(activityOnlineTimeBinding.toolbarLayout.ltTbCommon);
        // The result panel stays hidden until a successful response fills it.
        activityOnlineTimeBinding.liTvdata.setVisibility(View.GONE);
        activityOnlineTimeBinding.aotTvSend.setOnClickListener(this);
        activityOnlineTimeBinding.aotEtEnddate.setOnClickListener(this);
        activityOnlineTimeBinding.aotEtStartdate.setOnClickListener(this);

        // Preset ranges for the duration spinner; each case writes both fields in the "MMM dd,
        // yyyy" form that the send step parses back. Position 0 has no case, so selecting it
        // leaves both fields untouched, including when updateLabel resets the spinner to it.
        activityOnlineTimeBinding.aotEtduration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("pos","position:- "+position);
               SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance();
                // Moves to the Monday within the calendar's current week; cases 2 and 3 start from
                // this date, while case 1 reads a fresh instance.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                switch (position){
                    case 1:
                        // Both fields get today's date, so the request covers a single day.
                        String todayAsString = sdf.format(Calendar.getInstance().getTime());
                        activityOnlineTimeBinding.aotEtStartdate.setText(todayAsString);
                        activityOnlineTimeBinding.aotEtEnddate.setText(todayAsString);
                        break;
                    case 2:
                        // this week: Monday up to the day after Saturday
                        String mondayAsString = sdf.format(calendar.getTime());
                        activityOnlineTimeBinding.aotEtStartdate.setText(mondayAsString);
                        // Saturday plus one day gives the Sunday that closes the week: if Monday
                        // is the 4th, Saturday is the 9th and the end field shows the 10th.
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                        calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)+1);
                        String sundayAsString = sdf.format(calendar.getTime());
                        activityOnlineTimeBinding.aotEtEnddate.setText(sundayAsString);
                        break;
                    case 3:
                        // last monday
                        calendar.add(Calendar.DATE, -7);

                        // The loop records the seven days starting at that Monday, so index 0 is
                        // the Monday and index 6 the Sunday six days later; only those two entries
                        // are used.
                        ArrayList<String> datelist = new ArrayList<>();

                        for (int i = 0; i < 7; i++) {
                            // add the date using your dateformat
                            datelist.add(sdf.format(calendar.getTime()));

                            // need to set this inside the loop
                            calendar.add(Calendar.DATE, +1);
                        }

                        String firstDay = datelist.get(0);
                        String lastDay = datelist.get(6); // get sunday
                        activityOnlineTimeBinding.aotEtStartdate.setText(firstDay);
                        activityOnlineTimeBinding.aotEtEnddate.setText(lastDay);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // When a start date is present, its day becomes the earliest selectable date, and
            // today is always the latest, so the chosen range cannot run backwards or into the
            // future.
            case R.id.aot_etEnddate: {
                String startdate = activityOnlineTimeBinding.aotEtStartdate.getText().toString().trim();
                if(startdate.length()>0) {
                    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
                    Date date = null;
                    try {
                        // If the start text cannot be parsed, the catch only logs and no picker
                        // appears.
                        date = formatter.parse(startdate);
                        long minDate = date.getTime();
                        // The picker opens on myCalendar's day, which is the last date picked in
                        // either dialog, not necessarily the start date.
                        datePickerDialog = new DatePickerDialog(this, enddate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.getDatePicker().setMinDate(minDate);
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog.show();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    // With no start date only the upper bound of today applies.
                    datePickerDialog = new DatePickerDialog(this, enddate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
                break;
            }
            case R.id.aot_etStartdate:
                // The start picker is bounded only by today.
                datePickerDialog = new DatePickerDialog(this, startdate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.aot_tvSend:
                CallApiOnlineTime();
                break;
        }
    }

    /**
     * After writing the start label, this listener blanks the end field, so an end date chosen
     * against an older start cannot remain.
     */
    DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(activityOnlineTimeBinding.aotEtStartdate);
            activityOnlineTimeBinding.aotEtEnddate.setText("");
        }
    };

    /**
     * Updates myCalendar and the end label the same way, but leaves the start field alone.
     */
    DatePickerDialog.OnDateSetListener enddate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(activityOnlineTimeBinding.aotEtEnddate);
        }
    };

    /**
     * Builds the request from both fields, posts it and fills the result panel from the reply.
     * Each field is converted from its display text to yyyy-MM-dd; an empty field is sent as an
     * empty string.
     */
    private void CallApiOnlineTime() {
        // The progress dialog is created only while the activity is still running.
        if(!isFinishing()){
            dialogMessage=new DialogMessage(this,false,5);
            final String ttl_processing=getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(ttl_processing,null);
        }
        String url=getResources().getString(R.string.api_online_time);

        String dateString1 = activityOnlineTimeBinding.aotEtStartdate.getText().toString().trim();
        String startdate ="";
        if(dateString1.length()>0) {
            SimpleDateFormat srcformatter = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
            Date date1 = null;
            try {
                date1 = srcformatter.parse(dateString1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            startdate = dateFormat.format(date1);
        }


        String dateString2 = activityOnlineTimeBinding.aotEtEnddate.getText().toString().trim();
        String enddate="";
        if(dateString2.length()>0) {
            SimpleDateFormat srcformatter = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
            Date date2 = null;
            try {
                date2 = srcformatter.parse(dateString2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            enddate = dateFormat.format(date2);
        }

        // Request body: the stored user id and the two converted dates, serialized with Gson.
        ParamOnlineTime param=new ParamOnlineTime();
        param.setUserId(prefUser.getPrefUser().getId());
        param.setFromDate(startdate);
        param.setToDate(enddate);
        String json=gson.toJson(param);


        // Runs with the raw response text. DialogNetwork checks it first, and the text is parsed
        // as a ResponseOnlineTime only when the returned list is empty.
        onAsyncRequestComplete=new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {

                try {

                    DialogNetwork dialogNetwork = new DialogNetwork();
                    if (dialogNetwork.isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int popup) {
                            // Popup 1 repeats the whole request, including a new progress dialog;
                            // popup 4 leaves the progress dialog open; any other value closes it.
                            if (popup == 1) {
                                CallApiOnlineTime();
                            } else if (popup != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    }).size() == 0) {
                        ResponseOnlineTime responseOnlineTime = gson.fromJson(response, ResponseOnlineTime.class);
                        StatusInfo statusInfo = responseOnlineTime.getStatusInfo();
                        // Status code 5 is the success case; every other code shows the server's
                        // message instead.
                        if (statusInfo.getStatusCode() == 5) {
                            Integer onlineTimeSec = responseOnlineTime.getData().getTotalOnlineTimeSec();
                            Integer calltimesec = responseOnlineTime.getData().getTotalPrivateCallSec();
                            Integer callcost = responseOnlineTime.getData().getTotalPrivateCallCost();
                            Integer giftsReceived = responseOnlineTime.getData().getTotalGifsReceived();
                            Integer totalpublic_calltime = responseOnlineTime.getData().getTotalpublic_calltime();

                            // Seconds become whole minutes, truncated: 150 seconds shows as 2, and
                            // anything under 60 shows as 0.
                            long minutes =  TimeUnit.SECONDS.toMinutes(onlineTimeSec);
                            String totaltimehh=String.valueOf(minutes);
                            activityOnlineTimeBinding.aotTvTotalHours.setText(totaltimehh+" "+ getResources().getString(R.string.lbl_minuts));

                            long minutes1 =  TimeUnit.SECONDS.toMinutes(totalpublic_calltime);
                            String totaltimehh1=String.valueOf(minutes1);
                            activityOnlineTimeBinding.aotTvpublicCall.setText(totaltimehh1+" "+getResources().getString(R.string.lbl_minuts));

                            long minutes2 =  TimeUnit.SECONDS.toMinutes(calltimesec);
                            String totaltimehh2=String.valueOf(minutes2);
                            activityOnlineTimeBinding.aotTvprvtCall.setText(totaltimehh2+" "+ getResources().getString(R.string.lbl_minuts));

                            // The cost and gift totals are shown as received, prefixed with the
                            // lbl_ruppe string.
                            activityOnlineTimeBinding.aotTvcallcost.setText(getResources().getString(R.string.lbl_ruppe)+" "+callcost);
                            activityOnlineTimeBinding.aotTvgift.setText(getResources().getString(R.string.lbl_ruppe)+" "+giftsReceived);
                            activityOnlineTimeBinding.liTvdata.setVisibility(View.VISIBLE);
                            dialogMessage.dismissDialog();
                        } else {
                            dialogMessage.dismissDialog();
                            // This message dialog is a new local object; the progress dialog held
                            // in the field was closed just above.
                            DialogMessage dialogMessage = new DialogMessage(baseActivity, false,1);
                            dialogMessage.showDialog(null, statusInfo.getMessage(), null, null, null);

                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON closes the progress dialog and is only logged.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                }
            }
        };
        // The request runs asynchronously, and the callback above receives its response.
        asyncRequest = new AsyncRequest(baseActivity,this, json, onAsyncRequestComplete);
        asyncRequest.execute(url);

    }


    /**
     * Writes myCalendar's date into the given field as "MMM dd, yyyy", then resets the duration
     * spinner to position 0. That position has no case in the listener, so a manual pick clears
     * the preset without rewriting either field.
     */
    private void updateLabel(EditText view) {
        String myFormat = "MMM dd, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        view.setText(sdf.format(myCalendar.getTime()));

        activityOnlineTimeBinding.aotEtduration.setSelection(0);
    }


}
