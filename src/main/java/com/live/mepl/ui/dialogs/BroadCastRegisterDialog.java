/*
 * Shows a full-screen form for registering as a broadcaster or editing a broadcaster profile, and
 * sends the result to the server. When built with a profile, the constructor inflates the form,
 * starts loading the language list and prefills every field it can. The submit button then runs
 * isValidate, which copies the form into the str* fields and the language list.
 * callApiBroadcastRegister reads those fields to build the JSON request, so validation must
 * succeed first. A successful reply updates the stored user, notifies the listener and closes the
 * dialog, and both network calls share one progress dialog field.
 */
package com.live.mepl.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.BroadcastRegisterDialogBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.BroadcasterRegister.DataBroadRegi;
import com.live.mepl.ui.models.BroadcasterRegister.ParamAddrBroadRegi;
import com.live.mepl.ui.models.BroadcasterRegister.ParamBroadRegi;
import com.live.mepl.ui.models.BroadcasterRegister.ParamLangBroadRegi;
import com.live.mepl.ui.models.BroadcasterRegister.ResponseBroadRegi;
import com.live.mepl.ui.models.DataBottomSheet;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.get_lookup.DataLookUp;
import com.live.mepl.ui.models.get_lookup.ResponseLookUp;
import com.live.mepl.ui.models.login.DataLoginAddress;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.utils.SetPastDate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog whose form state lives in the binding, in the str* fields filled by isValidate, and in
 * the language lists loaded from the server.
 */
public class BroadCastRegisterDialog extends Dialog {

    private Context mContext;
    private ParamLogin paramLogin;
    private Gson gson;
    private PrefUser prefUser;
    private AsyncRequest asyncRequest;
    private OnAsyncRequestComplete onAsyncRequestComplete;
    private Features features;
    private List<DataBottomSheet> listBottomSheet;
    private BroadcastRegisterListener broadcastRegisterListener;
    private boolean isEditProfile = false;
    private BroadcastRegisterDialogBinding binding;
    private DialogMessage dialogMessage;
    EtTimePickerDialog etTimePickerStartTime, etTimePickerEndTime;
    SetPastDate setPastDate;
    private List<String> arrSelectedLanguage;
    private List<DataLookUp> arrLanguageList;
    private DialogBottomList dialogBottomList;
    private List<ParamLangBroadRegi> arrSelectedLanguageList;
    /**
     * Snapshot of the form taken by isValidate and read by callApiBroadcastRegister. Birth date
     * and both times are replaced with request formats once validation passes.
     */
    private String strName, strEmailAddress, strMobile, strBirthDate, strLastName, strStreet, strCity, strState, strZip,
            strTalent, strTagLine, strCallSecond, strAboutMe, strReason, strCallPrice, strStartTime, strEndTime;
    /**
     * Index into listBottomSheet for the chosen gender. It is set by a pick or by prefill, and
     * stays 0 if neither happened.
     */
    private int selectedPosition;

    public BroadCastRegisterDialog(Context context) {
        super(context);
    }

    public BroadCastRegisterDialog(Activity activity, int dialogType, String title, String message,
                                   String positiveLabel, String negativeLabel, BroadcastRegisterListener broadcastRegisterListener) {
        super(activity);
        this.mContext = activity;
    }

    /**
     * The only constructor that builds the form. Collaborators are assigned before init because
     * init and its prefill use features, prefUser and paramLogin.
     */
    public BroadCastRegisterDialog(Context mContext, boolean isEditProfile, ParamLogin paramLogin, BroadcastRegisterListener broadcastRegisterListener) {
        super(mContext, R.style.Transparent);
        this.mContext = mContext;
        this.paramLogin = paramLogin;
        this.broadcastRegisterListener = broadcastRegisterListener;
        this.isEditProfile = isEditProfile;
        features = new Features(mContext);
        prefUser = new PrefUser(mContext);
        gson = new Gson();
        init();
    }

    /**
     * Builds the view, wires every field's click handler and then prefills from paramLogin. One
     * try block covers the whole sequence, so any exception skips all steps after it.
     */
    private void init() {
        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The binding is created before the language request starts, because that request's
            // callback writes its items into binding.brdMssLanguage.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.broadcast_register_dialog, null, false);
            setContentView(binding.getRoot());

            // Starts asynchronously. arrLanguageList stays unset until a successful reply arrives,
            // and isValidate reads it.
            callApiLanguageList();

            binding.brdEtName.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtEmail.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtMobile.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtDOB.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtGender.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtStreet.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtCity.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtState.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtZip.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtStartTime.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtEndTime.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtTalent.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtReason.setTypeface(MeplLiveApp.tfRegular);
            binding.brdBtnBroadcaster.setTypeface(MeplLiveApp.tfBold);
            binding.brdEtTagLine.setTypeface(MeplLiveApp.tfRegular);
            binding.brdEtAboutMe.setTypeface(MeplLiveApp.tfRegular);

            // let the multi-line field scroll instead of the parent while it is being touched
            binding.brdEtAboutMe.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.brd_etAboutMe) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                // Once the finger lifts, the parent may intercept again, so the
                                // outer layout scrolls on the next gesture.
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    // Returning false lets the text field still handle the touch itself.
                    return false;
                }
            });

            // Kept as a field: it opens the picker here, formats a stored date for prefill, and
            // supplies the request date in isValidate.
            setPastDate = new SetPastDate(binding.brdEtDOB, mContext, null);
            binding.brdEtDOB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPastDate.openDatePicker();
                }
            });

            // start and end time
            etTimePickerStartTime = new EtTimePickerDialog(binding.brdEtStartTime, mContext, null);
            // Both pickers are kept because isValidate builds the request times from them, not
            // from the displayed text.
            etTimePickerEndTime = new EtTimePickerDialog(binding.brdEtEndTime, mContext, null);

            binding.brdEtStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etTimePickerStartTime.openTimePicker();
                }
            });

            binding.brdEtEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etTimePickerEndTime.openTimePicker();
                }
            });

            binding.brdIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            binding.brdBtnBroadcaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (broadcastRegisterListener != null) {
                            // Validation fills the str* fields that the request reads, so it must
                            // pass before the call.
                            if (isValidate()) {
                                Log.e("isValidate", isValidate() + "");
                                callApiBroadcastRegister();
                            }
                        } else {
                            // With no listener there is nothing to report a result to, so the
                            // button only closes the form.
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Closes any progress dialog, since this one replaces it.
                        new DialogMessage(mContext, false, DialogMessage.ERROR_TYPE).showDialog(mContext.getString(R.string.ttl_error), mContext.getString(R.string.err_something_wrong), null, null, null);
                    }
                }
            });

            // Sizes the window to its content after the content view has been set.
            getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);

            String[] strGenderNames = mContext.getResources().getStringArray(R.array.list_gender_name);
            int[] strGenderIds = mContext.getResources().getIntArray(R.array.list_gender_id);
            // The gender names and ids are combined in array order, so positions in
            // listBottomSheet match positions in both resource arrays.
            listBottomSheet = features.getBottomList(strGenderNames, strGenderIds, null);

            binding.brdEtGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Global flag raised while the gender list is open. This handler clears it
                    // when an item is picked.
                    Const.isGender = true;
                    dialogBottomList = new DialogBottomList(mContext, false, new CallbackClickListner() {
                        @Override
                        public void onItemCheckedChanged(View v, int checkedPosition, boolean isChecked) {
                        }

                        @Override
                        public void onItemClick(View view, int getPosition) {
                            // Stores the position, not the id. callApiBroadcastRegister turns it
                            // into the content id when sending.
                            selectedPosition = getPosition;
                            Const.isGender = false;
                            binding.brdEtGender.setText(listBottomSheet.get(getPosition).getContentName());
                            dialogBottomList.dissmissDialog();
                        }

                        @Override
                        public void onItemLongClick(View v, int position) {
                        }
                    });
                    dialogBottomList.openBottomSheetView(listBottomSheet);
                }
            });

            if (paramLogin != null) {
                // Runs of whitespace collapse to single spaces, so "Ann   Lee " is shown as "Ann
                // Lee".
                binding.brdEtName.setText(paramLogin.getDisplayName().replaceAll("\\s+", " ").trim());
                String aEmail = paramLogin.getEmailAddress();
                if (features.isValidString(aEmail)) {
                    binding.brdEtEmail.setText(aEmail);
                    // An email or phone already on the profile is shown read-only. Only an empty
                    // one can be entered here.
                    binding.brdEtEmail.setEnabled(false);
                }
                String aMobile = paramLogin.getPhoneNumber();
                if (features.isValidString(aMobile)) {
                    binding.brdEtMobile.setText(aMobile);
                    binding.brdEtMobile.setEnabled(false);
                }
                if (features.isValidString(paramLogin.getTagLine()))
                    binding.brdEtTagLine.setText(paramLogin.getTagLine());
                if (features.isValidString(paramLogin.getBroadcasterReason()))
                    binding.brdEtReason.setText(paramLogin.getBroadcasterReason());
                if (features.isValidString(paramLogin.getSpecialTalent()))
                    binding.brdEtTalent.setText(paramLogin.getSpecialTalent());
                if (features.isValidString(paramLogin.getAboutMe()))
                    binding.brdEtAboutMe.setText(paramLogin.getAboutMe());

                if (features.isValidString(paramLogin.getAvailableStartTime())) {
                    // Stored times are expected as "HH:mm…"; "09:30" gives hour 9 and minute 30. A
                    // value without a colon throws, and the outer catch then skips the rest of the
                    // prefill.
                    String sST[] = paramLogin.getAvailableStartTime().split(":");
                    int hour = Integer.parseInt(sST[0]);
                    int mins = Integer.parseInt(sST[1]);
                    String aStartTime = features.getFormattedTime(hour, mins);
                    binding.brdEtStartTime.setText(aStartTime);
                }

                if (features.isValidString(paramLogin.getAvailableEndTime())) {
                    String sET[] = paramLogin.getAvailableEndTime().split(":");
                    int hour = Integer.parseInt(sET[0]);
                    int mins = Integer.parseInt(sET[1]);
                    String aEndTime = features.getFormattedTime(hour, mins);
                    binding.brdEtEndTime.setText(aEndTime);
                }

                long longCallSecond = paramLogin.getCallDuration();
                if (longCallSecond > 0) {
                    // Shows the duration in the largest unit that divides it exactly. 7200 s gives
                    // 2 hours at position 2; 120 s gives 2 minutes at position 1; 90 s stays 90 at
                    // position 0. isValidate converts back by item text, so positions 1 and 2 must
                    // hold "Minute" and "Hour".
                    long callHour = TimeUnit.SECONDS.toHours(longCallSecond);
                    if (callHour > 0 && longCallSecond - TimeUnit.HOURS.toSeconds(callHour) == 0) {
                        binding.brdEtCallDurationUnit.setSelection(2);
                        binding.brdEtCallDuration.setText(String.valueOf(callHour));
                    } else {
                        long callMins = TimeUnit.SECONDS.toMinutes(longCallSecond);
                        if (callMins > 0 && longCallSecond - TimeUnit.MINUTES.toSeconds(callMins) == 0) {
                            binding.brdEtCallDurationUnit.setSelection(1);
                            binding.brdEtCallDuration.setText(String.valueOf(callMins));
                        } else {
                            binding.brdEtCallDurationUnit.setSelection(0);
                            binding.brdEtCallDuration.setText(String.valueOf(longCallSecond));
                        }
                    }
                }

                // Only a positive price is shown; zero or less leaves the field empty.
                if (paramLogin.getCallPrice() > 0)
                    binding.brdEtCallRate.setText(String.valueOf(paramLogin.getCallPrice()));

                String gender = paramLogin.getGenderId();
                try {
                    // The stored gender id is used directly as a position in the gender list. The
                    // position is kept and the text filled only when it is within the list.
                    int genderPosition = Integer.parseInt(gender);
                    if (genderPosition >= 0 && genderPosition < listBottomSheet.size()) {
                        selectedPosition = genderPosition;
                        binding.brdEtGender.setText(listBottomSheet.get(genderPosition).getContentName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String aDateOfBirth = paramLogin.getBirthDate();
                if (features.isValidString(aDateOfBirth)) {
                    // setTime reformats the stored birth date for display through the same picker
                    // helper used when submitting.
                    binding.brdEtDOB.setText(setPastDate.setTime(aDateOfBirth));
                }

                DataLoginAddress dataLoginAddress = paramLogin.getAddress();
                if (dataLoginAddress != null) {
                    // Address parts are copied as they are, without checks, whenever an address
                    // object exists.
                    binding.brdEtStreet.setText(dataLoginAddress.getStreet());
                    binding.brdEtCity.setText(dataLoginAddress.getCity());
                    binding.brdEtState.setText(dataLoginAddress.getState());
                    binding.brdEtZip.setText(dataLoginAddress.getZipCode());
                }
            }
        } catch (Exception e) {
            // Reached for any failure in building, wiring or prefilling. The dialog still exists
            // but may be partly set up.
            e.printStackTrace();
        }
    }

    /**
     * Reads every field into the str* fields and converts duration, price and languages. It then
     * runs an ordered chain of checks where the first failure sets the message and focus. It shows
     * that message in an error dialog and returns false, or on success reformats date and times
     * for the request and returns true.
     */
    private boolean isValidate() {
        boolean isValid = false;
        String msg = null;
        // Reads the stored user's id. The same id is later parsed as the request's integer id.
        Log.e("userid", prefUser.getPrefUser().getId());
        strName = binding.brdEtName.getText().toString();
        strEmailAddress = binding.brdEtEmail.getText().toString();
        strMobile = binding.brdEtMobile.getText().toString();
        strBirthDate = binding.brdEtDOB.getText().toString();
        strStreet = binding.brdEtStreet.getText().toString();
        strCity = binding.brdEtCity.getText().toString();
        strState = binding.brdEtState.getText().toString();
        strZip = binding.brdEtZip.getText().toString();
        strTalent = binding.brdEtTalent.getText().toString();
        strTagLine = binding.brdEtTagLine.getText().toString();
        strAboutMe = binding.brdEtAboutMe.getText().toString();
        strReason = binding.brdEtReason.getText().toString();

        strStartTime = binding.brdEtStartTime.getText().toString();
        strEndTime = binding.brdEtEndTime.getText().toString();

        String aCallSecond = binding.brdEtCallDuration.getText().toString();
        // Cleared on each run so a value from an earlier attempt cannot pass the duration check.
        strCallSecond = null;
        if (!aCallSecond.isEmpty()) {
            // Non-numeric text throws here. The exception reaches the submit handler's catch,
            // which shows the generic error.
            long longCallSecond = Long.parseLong(aCallSecond);
            if (longCallSecond > 0) {
                String strUnit = binding.brdEtCallDurationUnit.getSelectedItem().toString();
                // Converts to seconds by the spinner item's text: 5 with "Minute" becomes 300, 2
                // with "Hour" becomes 7200, and any other unit keeps the number as seconds.
                switch (strUnit) {
                    case "Minute":
                        longCallSecond *= 60;
                        break;
                    case "Hour":
                        longCallSecond *= (60 * 60);
                        break;
                }
                strCallSecond = String.valueOf(longCallSecond);
            } else {
                // Zero or a negative count leaves strCallSecond null, so the duration check below
                // fails.
                strCallSecond = null;
            }
        } else {
            strCallSecond = null;
        }

        String aCallPrice = binding.brdEtCallRate.getText().toString();
        strCallPrice = null;
        if (!aCallPrice.isEmpty()) {
            double callPrice = 0;
            // Text that does not parse leaves callPrice at 0, which then counts as no price.
            try {
                callPrice = Double.parseDouble(aCallPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (callPrice > 0) {
                // Always two decimals: "12.5" becomes "12.50", "7" becomes "7.00".
                DecimalFormat formatter = new DecimalFormat("0.00");
                strCallPrice = formatter.format(callPrice);
            }
        }

        arrSelectedLanguage = new ArrayList<>();
        // The list created on the previous line is replaced by the multi-select's current
        // selection.
        arrSelectedLanguage = binding.brdMssLanguage.getSelectedStrings();
        arrSelectedLanguageList = new ArrayList<>();
        // Maps each selected name to its lookup entry by matching text. Names with no match, such
        // as the hint entry, add nothing, and each lookup entry with an equal value adds one item.
        for (int i = 0; i < arrSelectedLanguage.size(); i++) {
            for (int j = 0; j < arrLanguageList.size(); j++) {
                if (arrSelectedLanguage.get(i).equals(arrLanguageList.get(j).getLookupValue())) {
                    ParamLangBroadRegi paramLangBroadRegi = new ParamLangBroadRegi();
                    paramLangBroadRegi.setLookUpDetailsId(arrLanguageList.get(j).getId());
                    paramLangBroadRegi.setLanguageName(arrLanguageList.get(j).getLookupValue());
                    arrSelectedLanguageList.add(paramLangBroadRegi);
                }
            }
        }

        // Only the first failing check counts, so the user sees one message at a time in the order
        // of this chain.
        if (!features.isValidString(strName)) {
            msg = mContext.getString(R.string.emp_name);
            binding.brdEtName.requestFocus();
        } else if (features.isValidString(strEmailAddress) && !features.isValidEmail(strEmailAddress)) {
            msg = mContext.getString(R.string.err_email);
            binding.brdEtEmail.requestFocus();
        } else if (!features.isValidString(strBirthDate)) {
            msg = mContext.getString(R.string.emp_birth_date);
            binding.brdEtDOB.requestFocus();
        } else if (!features.isValidString(strStreet)) {
            msg = mContext.getString(R.string.emp_street);
            binding.brdEtStreet.requestFocus();
        } else if (!features.isValidString(strCity)) {
            msg = mContext.getString(R.string.emp_city);
            binding.brdEtCity.requestFocus();
        } else if (!features.isValidString(strState)) {
            msg = mContext.getString(R.string.emp_state);
            binding.brdEtState.requestFocus();
        } else if (!features.isValidString(strZip)) {
            msg = mContext.getString(R.string.emp_zip);
            binding.brdEtZip.requestFocus();
        } else if (!features.isValidString(strStartTime) || !features.isValidString(strEndTime) || !features.isTimeAfter(strStartTime, strEndTime)) {
            msg = mContext.getString(R.string.err_time_selection);
            binding.brdEtStartTime.requestFocus();
        } else if (arrSelectedLanguageList.isEmpty()) {
            msg = mContext.getString(R.string.emp_language);
        } else if (!features.isValidString(strTalent)) {
            msg = mContext.getString(R.string.emp_talent);
            binding.brdEtTalent.requestFocus();
        } else if (!features.isValidString(strReason)) {
            msg = mContext.getString(R.string.emp_reason);
            binding.brdEtReason.requestFocus();
        } else if (!features.isValidString(strAboutMe)) {
            msg = mContext.getString(R.string.emp_about_me);
            binding.brdEtAboutMe.requestFocus();
        } else if (!features.isValidString(strCallSecond)) {
            msg = mContext.getString(R.string.emp_call_duration);
            binding.brdEtCallDuration.requestFocus();
        } else if (!features.isValidString(strCallPrice)) {
            // An empty field gets the "missing" message; text that was zero, negative or not a
            // number gets the other one.
            msg = binding.brdEtCallRate.getText().toString().isEmpty() ? mContext.getString(R.string.emp_call_cost) : mContext.getString(R.string.emp_call_cost_1);
            binding.brdEtCallRate.requestFocus();
        } else {
            isValid = true;
            // These overwrite the displayed text with the request formats taken from the pickers,
            // after every check has passed.
            strBirthDate = features.getFormattedDate(setPastDate, null);
            strStartTime = features.getFormattedTime(etTimePickerStartTime);
            strEndTime = features.getFormattedTime(etTimePickerEndTime);
        }
        Log.e("isvalid", "" + isValid);
        if (!isValid) {
            Log.e("isvalid", "" + isValid);
            new DialogMessage(mContext, false, DialogMessage.ERROR_TYPE).showDialog(mContext.getString(R.string.ttl_error), msg, null, null, null);
        }
        return isValid;
    }

    /**
     * Builds the profile request from the fields isValidate filled, shows a progress dialog and
     * posts the JSON. On a successful reply it updates the stored user and notifies the listener.
     * A retry from the network dialog calls this method again with the same field values.
     */
    private void callApiBroadcastRegister() {
        // Replaces the shared progress dialog reference, so the callbacks below dismiss this one
        // and not the language-load dialog.
        dialogMessage = new DialogMessage(mContext, false, DialogMessage.PROGRESS_TYPE);
        String progressMessage = mContext.getString(R.string.ttl_processing);
        dialogMessage.showDialogProgress(progressMessage, null);
        String url = mContext.getString(R.string.api_edit_profile_by_broadcaster_id);
        ParamBroadRegi paramBroadRegi = new ParamBroadRegi();
        // The stored user id is sent as an int. An id that is not a number throws before any
        // request is made.
        paramBroadRegi.setId(Integer.parseInt(prefUser.getPrefUser().getId()));
        paramBroadRegi.setFirstName(strName);
        paramBroadRegi.setEmailAddress(strEmailAddress);
        // The single name field is sent as the first name, with empty last and middle names.
        paramBroadRegi.setLastName("");
        paramBroadRegi.setMiddleName("");
        paramBroadRegi.setBirthDate(strBirthDate);
        paramBroadRegi.setSpecialTalent(strTalent);
        paramBroadRegi.setTagLine(strTagLine);
        paramBroadRegi.setCallDuration(strCallSecond);
        paramBroadRegi.setCallPrice(strCallPrice);
        // Sends the content id of the entry at selectedPosition, not the position. A negative id
        // leaves the gender unset in the request.
        int gender = listBottomSheet.get(selectedPosition).getContentId();
        if (gender >= 0) paramBroadRegi.setGenderId(gender + "");

        paramBroadRegi.setAboutMe(strAboutMe);
        paramBroadRegi.setBroadcasterReason(strReason);
        paramBroadRegi.setAvailableEndTime(strEndTime);
        paramBroadRegi.setAvailableStartTime(strStartTime);

        ParamAddrBroadRegi paramAddrBroadRegi = new ParamAddrBroadRegi();
        paramAddrBroadRegi.setStreet(strStreet);
        paramAddrBroadRegi.setCity(strCity);
        paramAddrBroadRegi.setState(strState);
        paramAddrBroadRegi.setZipCode(strZip);
        paramBroadRegi.setAddress(paramAddrBroadRegi);

        paramBroadRegi.setBrodcaterLanguage(arrSelectedLanguageList);

        // The serialized JSON is also passed to the exception handler if the reply cannot be
        // parsed.
        String params = gson.toJson(paramBroadRegi);
        Log.e("Parameter", params);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String output) {
                // The progress dialog closes as soon as any reply arrives, before the reply is
                // checked.
                dialogMessage.dismissDialog();
                try {
                    // An empty list means the reply can be parsed. Otherwise the network dialog
                    // handles it, and its callback either retries (status 1), leaves things as
                    // they are (status 4) or dismisses.
                    ArrayList<String> statusDetail = new DialogNetwork().isNetworkConnected(mContext, true, output, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int status) {
                            if (status == 1) {
                                callApiBroadcastRegister();
                            } else if (status != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (statusDetail.size() == 0) {
                        ResponseBroadRegi broadRegiResponse = gson.fromJson(output, ResponseBroadRegi.class);
                        StatusInfo statusInfo = broadRegiResponse.getStatusInfo();
                        DataBroadRegi dataBroadRegi = broadRegiResponse.getData();

                        // Either of two status codes counts as success. Any other code shows the
                        // server's message, and the form stays open.
                        if (statusInfo.getStatusCode() == Const.API_RESULT_BROADCASTER_REGISTRATION || statusInfo.getStatusCode() == Const.API_RESULT_PROFILE_CPMPLETED) {

                            String message;
                            // Editing shows a fixed local message. A new registration shows the
                            // server's own text.
                            if (isEditProfile) {
                                message = mContext.getString(R.string.msg_profile_edit_successfully);
                            } else {
                                message = statusInfo.getMessage();
                            }

                            // Starts from the stored user, not the dialog's paramLogin. Only the
                            // address and first name are then updated from the reply.
                            paramLogin = prefUser.getPrefUser();
                            DataLoginAddress dataLoginAddress = new DataLoginAddress();
                            dataLoginAddress.setStreet(dataBroadRegi.getAddress().getStreet());
                            dataLoginAddress.setCity(dataBroadRegi.getAddress().getCity());
                            dataLoginAddress.setState(dataBroadRegi.getAddress().getState());
                            dataLoginAddress.setZipCode(dataBroadRegi.getAddress().getZipCode());
                            paramLogin.setAddress(dataLoginAddress);

                            paramLogin.setFirstName(dataBroadRegi.getFirstName());
                            // The updated user is saved only when it has a non-empty id.
                            if (paramLogin != null && paramLogin.getId() != null && !paramLogin.getId().isEmpty() && paramLogin.getId().length() > 0) {
                                prefUser.setPrefUser(paramLogin);
                            }

                            // The listener is notified first, then this dialog closes, then the
                            // success message opens on the caller's context.
                            broadcastRegisterListener.broadcastRegisterResult();
                            dismiss();

                            new DialogMessage(mContext, false, DialogMessage.SUCCESS_TYPE).showDialog(null, message, null, null, null);
                        } else {
                            new DialogMessage(mContext, false, DialogMessage.ERROR_TYPE).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Parse failures are passed to the exception handler together with the URL and
                    // the request body.
                    new PrefException(mContext).handleExceptions(true, null, e.toString(), url, params);
                }
            }
        };
        // This request carries the JSON body, while the language request is built without
        // parameters.
        asyncRequest = new AsyncRequest(mContext, getContext(), params, onAsyncRequestComplete);
        asyncRequest.execute(url);
    }

    /**
     * Loads the language lookup list, fills the multi-select with a hint followed by every
     * language name, and reselects the profile's saved languages. It writes arrLanguageList, which
     * isValidate needs to turn selected names into ids.
     */
    private void callApiLanguageList() {
        dialogMessage = new DialogMessage(mContext, false, DialogMessage.PROGRESS_TYPE);
        String progressMessage = mContext.getResources().getString(R.string.ttl_processing);
        dialogMessage.showDialogProgress(progressMessage, null);
        String url = mContext.getResources().getString(R.string.api_language_list);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String output) {
                try {
                    // Same reply screening as the profile request: status 1 retries this load,
                    // status 4 leaves things as they are, other statuses dismiss the progress
                    // dialog.
                    ArrayList<String> statusDetail = new DialogNetwork().isNetworkConnected(mContext, true, output, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int status) {
                            if (status == 1) {
                                callApiLanguageList();
                            } else if (status != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (statusDetail.size() == 0) {
                        ResponseLookUp responseLookUp = gson.fromJson(output, ResponseLookUp.class);
                        StatusInfo statusInfo = responseLookUp.getStatusInfo();
                        int statusCode = statusInfo.getStatusCode();
                        // Only status code 5 is treated as a successful lookup. Any other code
                        // shows the server's message instead.
                        if (statusCode == 5) {
                            dialogMessage.dismissDialog();
                            arrLanguageList = new ArrayList<>();
                            arrLanguageList.addAll(responseLookUp.getData());
                            List<String> strings = new ArrayList<>();
                            // The hint sits at index 0, so the positions of the selector's items
                            // are shifted by one from arrLanguageList. Matching is always by text,
                            // so the shift does not affect the request.
                            strings.add(0, mContext.getString(R.string.lbl_language_hint));
                            for (int i = 0; i < arrLanguageList.size(); i++) {
                                strings.add(arrLanguageList.get(i).getLookupValue());
                            }
                            binding.brdMssLanguage.setItems(strings);
                            // Saved languages are reselected by name, so a saved name missing from
                            // the new list cannot be matched to it.
                            if (paramLogin != null && paramLogin.getBrodcaterLanguage() != null && !paramLogin.getBrodcaterLanguage().isEmpty() && paramLogin.getBrodcaterLanguage().size() > 0) {
                                arrSelectedLanguage = new ArrayList<>();
                                for (int i = 0; i < paramLogin.getBrodcaterLanguage().size(); i++) {
                                    arrSelectedLanguage.add(paramLogin.getBrodcaterLanguage().get(i).getLanguageName());
                                }
                                binding.brdMssLanguage.setSelection(arrSelectedLanguage);
                            }
                        } else {
                            dialogMessage.dismissDialog();
                            new DialogMessage(mContext, false, DialogMessage.ERROR_TYPE).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Closes the progress dialog even when the reply is not valid JSON; no message
                    // is shown in that case.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                }
            }
        };
        asyncRequest = new AsyncRequest(mContext, mContext, onAsyncRequestComplete);
        asyncRequest.execute(url);
    }

    /**
     * Called once after the server accepts the registration or edit, just before this dialog
     * closes.
     */
    public interface BroadcastRegisterListener {
        void broadcastRegisterResult();
    }
}
