/*
 * Runs the sign-up screen. It collects name, email, street address, gender, birth date and time
 * and an optional profile picture, checks them, and posts them as JSON to the register API. On a
 * success status it either uploads the chosen picture first or goes straight on. It then saves the
 * user and starts the IMEI check and login. isValidate fills the m-prefixed fields that
 * callApiRegister reads, so validation must run before each request. imagePath, set by a gallery
 * pick, decides whether the upload step runs.
 */
package com.live.mepl.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.databinding.ActivityRegistrationBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.activity.parent.PermissionActivity;
import com.live.mepl.ui.activity.parent.SocialParentActivity;
import com.live.mepl.ui.component.CustomTypefaceSpan;
import com.live.mepl.ui.component.Gender;
import com.live.mepl.ui.component.MySpinnerAdapter;
import com.live.mepl.ui.dialogs.DialogBottomList;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.dialogs.EtTimePickerDialog;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackImage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.DataBottomSheet;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.adservice.ParamAdService;
import com.live.mepl.ui.models.adservice.ResponseAdService;
import com.live.mepl.ui.models.login.DataLoginAddress;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.networks.DataMultiPart;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefReferrals;
import com.live.mepl.ui.utils.ImageViewUtil;
import com.live.mepl.ui.utils.Logger;
import com.live.mepl.ui.utils.RealPathUtil;
import com.live.mepl.ui.utils.SetPastDate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Use:To register with Application
 */
public class RegistrationActivity extends SocialParentActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before anything else runs, because every later method reads views
     * through it.
     */
    protected ActivityRegistrationBinding bindingRegister;

    /**
     * Request body for registration. It is read from the intent in initComponent and filled in
     * place by callApiRegister just before it is sent, so validation and sign-up code expect it to
     * be non-null.
     */
    protected ParamLogin paramLogin;
    /**
     * Local path of the picked picture. It is set only by a gallery result, and a non-empty value
     * makes a successful registration go on to callApiUploadImage.
     */
    String imagePath;
    private String mEmailAddress, mFirstName, mLastName, mCity, mState, mZip, mStreet;
    private ArrayList<String> listItem = new ArrayList<>();
    /**
     * Position picked in the gender bottom sheet. It stays at Const.INVALID_ID until the user
     * picks one, and callApiRegister compares it with the Gender int values.
     */
    protected int selectedPosition = Const.INVALID_ID;
    EtTimePickerDialog etTimePickerDialog;
    SetPastDate setPastDate;
    private DialogBottomList dialogBottomList;
    protected List<DataBottomSheet> listBottomSheet;
    /**
     * Filled from the birth date field by isValidate. A successful validation replaces it with the
     * value built by features.getFormattedDate from both pickers.
     */
    private String mBirthDate = "", mTime = "";
    /**
     * Elapsed-realtime stamp of the last accepted tap in onClick, used to drop taps that come
     * within one second of it.
     */
    private long mLastClickTime = 0L;

    //-------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent onCreate runs first so its shared helpers, such as features and the dialogs,
        // exist before initComponent uses them.
        super.onCreate(savedInstanceState);
        // Binds the layout and keeps the generated binding, which initComponent needs for every
        // view lookup.
        bindingRegister = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        initComponent();
    }

    /**
     * All fonts apply here
     */
    private void initComponent() {
        // Sets the toolbar title to the registration label and makes its back arrow navigate back.
        initToolbar(bindingRegister.cmnToolbar.ltTbCommon, bindingRegister.cmnToolbar.ltTbTitle, getResources().getString(R.string.ttl_registration));
        setBackNavigation(bindingRegister.cmnToolbar.ltTbCommon);

        //All editText
        bindingRegister.acrEtFirstName.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arEtGender.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arEtBirthDate.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arEtMinute.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arEtCity.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arEtState.setTypeface(MeplLiveApp.tfRegular);
        //All button
        bindingRegister.arBtSignUp.setTypeface(MeplLiveApp.tfBold);

        //getGender
        bindingRegister.arGtvBirthDetail.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arGtvUniqueName.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.arGtvGender.setTypeface(MeplLiveApp.tfRegular);
        // These three labels feed only the adapter built inside the gender click listener.
        listItem.add("Secret");
        listItem.add("Male");
        listItem.add("Female");

        // Names and ids come from two parallel resource arrays, so matching indexes describe the
        // same gender entry. They are merged into bottom-sheet rows whose list index later becomes
        // selectedPosition.
        final String[] names = getResources().getStringArray(R.array.list_gender_name);
        final int[] ids = getResources().getIntArray(R.array.list_gender_id);
        listBottomSheet = features.getBottomList(names, ids, null);
        // Both pickers are built once and reused by onClick. Each gets the field it writes to plus
        // one further field from the form.
        setPastDate = new SetPastDate(bindingRegister.arEtBirthDate, this, bindingRegister.arEtMinute);
        etTimePickerDialog = new EtTimePickerDialog(bindingRegister.arEtMinute, this, bindingRegister.arEtCity);
        // The activity itself is the listener for the date and time fields, so taps on them pass
        // through the one-second debounce in onClick.
        bindingRegister.arEtBirthDate.setOnClickListener(this);
        bindingRegister.arEtMinute.setOnClickListener(this);
        bindingRegister.acrEtFirstName.setTypeface(MeplLiveApp.tfRegular);
        bindingRegister.acCbAgree.setTypeface(MeplLiveApp.tfBold);

        String strAgreeTerms = getResources().getString(R.string.lbl_agree_terms);
        String strTerms = getResources().getString(R.string.txt_terms);
        String strPolicy = getResources().getString(R.string.txt_policy);

        // The offsets follow the joined text below. The terms part starts after one space (+1),
        // and the policy part starts after " & " (+3). Example with lengths 10, 5 and 6: the text
        // is 25 characters, the agree part is 0–10, terms is 11–16 and policy is 19–25.
        int startAgreeTerms = 0;
        int endAgreeTerms = strAgreeTerms.length();
        int startTerms = endAgreeTerms + 1;
        int endTerms = startTerms + strTerms.length();
        int startPolicy = endTerms + 3;
        int endPolicy = startPolicy + strPolicy.length();
        // Exclusive-exclusive spans keep each typeface inside its own range if the text is later
        // edited at a range edge.
        Spannable span = new SpannableString(strAgreeTerms + " " + strTerms + " & " + strPolicy);
        span.setSpan(new CustomTypefaceSpan("casual", MeplLiveApp.tfRegular), startAgreeTerms, endAgreeTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CustomTypefaceSpan("casual", MeplLiveApp.tfBold), startTerms, endTerms, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new CustomTypefaceSpan("casual", MeplLiveApp.tfBold), startPolicy, endPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindingRegister.acCbAgree.setText(span);

        //Get login data passed with the intent
        paramLogin = (ParamLogin) getIntent().getSerializableExtra("passLoginData");
        if (paramLogin != null) {
            bindingRegister.setParamLogin(paramLogin);
            // An email that came in with the login data cannot be edited, so the address sent is
            // the one the caller supplied.
            if (features.isValidString(paramLogin.getEmailAddress())) {
                bindingRegister.arEtEmail.setClickable(false);
                features.disableView(bindingRegister.arEtEmail);
            }
        }

        // Shows the first sheet entry as the default label. selectedPosition is not changed here,
        // so the label only takes part in the request once the user taps an entry.
        bindingRegister.arEtGender.setText(listBottomSheet.get(0).getContentName());
        bindingRegister.arEtGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared static flag, raised when the sheet opens and lowered only in onItemClick
                // below.
                Const.isGender = true;
                // A new bottom sheet is built on every tap. Its item callback stores the tapped
                // position, shows that row's name in the field and closes the sheet.
                dialogBottomList = new DialogBottomList(RegistrationActivity.this, false, new CallbackClickListner() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedPosition = position;
                        Const.isGender = false;
                        bindingRegister.arEtGender.setText(listBottomSheet.get(position).getContentName());
                        dialogBottomList.dissmissDialog();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }

                    @Override
                    public void onItemCheckedChanged(View view, int position, boolean isCheck) {
                    }
                });
                // Shows the rows built in initComponent from the gender resource arrays.
                dialogBottomList.openBottomSheetView(listBottomSheet);
                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                builder.setTitle("Select Gender");

                MySpinnerAdapter arrayAdapter = new MySpinnerAdapter(RegistrationActivity.this, android.R.layout.select_dialog_singlechoice, listItem);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });

                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedPosition = which;
                        dialog.dismiss();
                    }
                });

                builder.create();
                TextView title = new TextView(RegistrationActivity.this);
                title.setText("Select Gender");
                title.setTypeface(MeplLiveApp.tfRegular);

            }
        });

        String[] gender_list = {"Secret", "Male", "Female"};
        ArrayAdapter<String> genderSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, gender_list);
        genderSpinnerAdapter.setDropDownViewResource(R.layout.spinner_text_color);
        bindingRegister.acrSpGender.setAdapter(genderSpinnerAdapter);
        bindingRegister.acrSpGender.setSelection(0);
    }

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {
    }

    /**
     * Handles the profile picture button and the sign-up button. Any other view passed in does
     * nothing.
     */
    public void onClickedView(View view) {
        if (view == bindingRegister.arIvProfileAdd) {
            String[] mPermissions = {"android.permission.READ_EXTERNAL_STORAGE"};
            // The callback is registered before the check, so the gallery opens whether permission
            // is already held or is granted later from the request.
            PermissionActivity.OnPermissionTaskComplete onPermissionTaskComplete = (mRequestStatus) -> {
                //Open the gallery once permission is granted
                if (mRequestStatus == PermissionActivity.CallRequestStatus.PERMISSION_GRANTED) {
                    galleryIntent();
                }
            };
            setOnPermissionTaskComplete(onPermissionTaskComplete);
            // When the permission is already held, the gallery opens at once without waiting for
            // the callback.
            if (isPermissionGranted(mPermissions, true))
                galleryIntent();
        } else if (view == bindingRegister.arBtSignUp) {
            // Sign-up only runs after a passing validation, which also refreshes the fields that
            // callApiRegister copies into the request.
            if (isValidate(true))
                callApiRegister();
        }
    }

    private void galleryIntent() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 101 is the value onActivityResult checks to recognise this pick. The
        // chooser lets the user pick any app that returns images.
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 101);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    private boolean isValidate(boolean isNeedToShow) {
        // Reads every form field into the m-prefixed fields, then checks them in order, and the
        // first failure wins. First name is checked, then last name, then the rule that an
        // existing id in paramLogin, or the ticked terms box, lets it pass. Email, street, city,
        // state and zip are read but not checked. With isNeedToShow false nothing is shown, which
        // lets onClick use it only to refresh mBirthDate.
        String mErrorInfo = null;
        boolean isValidate = false;

        mFirstName = bindingRegister.acrEtFirstName.getText().toString().trim();
        mLastName = bindingRegister.acrEtLastName.getText().toString().trim();
        mEmailAddress = bindingRegister.arEtEmail.getText().toString().trim();
        mStreet = bindingRegister.arEtStreet.getText().toString().trim();
        mCity = bindingRegister.arEtCity.getText().toString().trim();
        mState = bindingRegister.arEtState.getText().toString().trim();
        mZip = bindingRegister.arEtZip.getText().toString().trim();
        mBirthDate = bindingRegister.arEtBirthDate.getText().toString().trim();
        mTime = bindingRegister.arEtMinute.getText().toString().trim();
        // Each failed check also moves focus to the offending field so the user lands on it after
        // closing the message.
        if (!features.isValidString(mFirstName)) {
            mErrorInfo = getResources().getString(R.string.emp_first_name);
            bindingRegister.acrEtFirstName.requestFocus();
        } else if (!features.isValidString(mLastName)) {
            mErrorInfo = getResources().getString(R.string.emp_last_name);
            bindingRegister.acrEtLastName.requestFocus();
        } else if (features.isValidString(paramLogin.getId()) || bindingRegister.acCbAgree.isChecked()) {
            isValidate = true;
            // Only a passing validation replaces the raw text of the date field with the formatted
            // date built from both pickers.
            mBirthDate = features.getFormattedDate(setPastDate, etTimePickerDialog);
        } else {
            mErrorInfo = getResources().getString(R.string.err_policy_agree);
        }

        //Check Final Validate
        if (!isValidate && isNeedToShow && !baseActivity.isFinishing())
            new DialogMessage(baseActivity, false, 1).showDialog(null, mErrorInfo, null, null, null);

        return isValidate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from galleryIntent's request code is handled. A cancelled pick,
        // or a result with no Uri, changes nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                //Get Real File path
                String mFilePath = RealPathUtil.getPath(this, data.getData());
                boolean isFile = features.isFile(mFilePath);
                if (isFile) {
                    onSelectFromGalleryResult(mFilePath, data.getData());
                } else if (!baseActivity.isFinishing()) {
                    String mErrorInfo = getResources().getString(R.string.err_file_exception);
                    new DialogMessage(baseActivity, false, 1).showDialog(null, mErrorInfo, null, null, null);
                }
            }
        }
    }

    /**
     * Keeps the path for upload and shows the picked Uri in the avatar, falling back to the
     * default profile picture. imagePath is assigned before the FileProvider lookup, so it stays
     * set even if a later step throws and is caught below, in which case no preview is shown.
     */
    private void onSelectFromGalleryResult(String path, Uri uri) {
        try {
            //Image path
            imagePath = path;
            //Creating FileProvider
            FileProvider.getUriForFile(this, getApplicationContext().getPackageName() +
                    ".fileprovider", new File(imagePath));
            new ImageViewUtil().setImage(uri, bindingRegister.arIvProfile, Const.INVALID_ID, R.mipmap.img_profile_pic, new CallbackImage() {
                @Override
                public void onSuccess(int percentage) {
                }

                @Override
                public void onFailure(int percentage, String msgFailure) {
                    // Load failures are only logged, and imagePath stays set, so the upload still
                    // runs after registration.
                    new Logger().showLog("Picasso=" + msgFailure);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Api call:Get Register API
     */
    private void callApiRegister() {
        // The progress dialog is skipped when the activity is finishing. Each call, including a
        // retry, makes a new one.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            final String mMessage = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(mMessage, null);
        }
        //Api setup
        final String api = getResources().getString(R.string.api_register);
        // Copies the values from the last isValidate run into the shared request object.
        paramLogin.setBirthDate(mBirthDate);
        paramLogin.setFirstName(mFirstName);
        paramLogin.setLastName(mLastName);
        paramLogin.setEmailAddress(mEmailAddress);
        // The picked list position is compared with each Gender int value, and the matching value
        // is sent as a string. When nothing matches, for example while selectedPosition is still
        // Const.INVALID_ID, the gender id already in paramLogin stays as it was.
        int secret = Gender.Secret.toInt();
        int male = Gender.Male.toInt();
        int female = Gender.Female.toInt();
        if (selectedPosition == secret) {
            paramLogin.setGenderId("" + secret);
        } else if (selectedPosition == male) {
            paramLogin.setGenderId("" + male);
        } else if (selectedPosition == female) {
            paramLogin.setGenderId("" + female);
        }

        // The address is built fresh on each call from the fields read by isValidate and replaces
        // any address the object held before.
        DataLoginAddress dataLoginAddress = new DataLoginAddress();
        dataLoginAddress.setStreet(mStreet);
        dataLoginAddress.setCity(mCity);
        dataLoginAddress.setState(mState);
        dataLoginAddress.setZipCode(mZip);
        paramLogin.setAddress(dataLoginAddress);
        //Set parameters to sendToCall
        final String param = gson.toJson(paramLogin);
        Log.e("param", param);
        //Interface[Async call back]
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    // An empty error list means the response can be parsed. Otherwise the dialog
                    // callback decides: 1 repeats the whole request with the current field values,
                    // 4 leaves the progress dialog up, and any other code closes it.
                    List<String> listError = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int typeCall) {
                            if (typeCall == 1) {
                                callApiRegister();
                            } else if (typeCall != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (listError.size() == 0) {
                        DataLoginStatus dataLoginStatus = gson.fromJson(response, DataLoginStatus.class);
                        ParamLogin paramLoginRes = dataLoginStatus.getData();
                        //Save Login token
                        if (paramLoginRes != null) {
                            String loginToken = paramLoginRes.getLoginToken();
                            loginToken = loginToken != null ? loginToken : "";
                            new LoginTokenPrefs(RegistrationActivity.this).setToken(loginToken);
                        }

                        StatusInfo statusInfo = dataLoginStatus.getStatusInfo();
                        int statusCode = statusInfo.getStatusCode();
                        // Only 13 and 16 count as success. Any other code closes the progress
                        // dialog and shows the server's message, leaving the user on the form.
                        if (statusCode != 13 && statusCode != 16) {
                            dialogMessage.dismissDialog();
                            if (!baseActivity.isFinishing())
                                new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        } else {
                            //Upload profile image
                            final ParamLogin paramLogin = dataLoginStatus.getData();
                            // With a picture chosen, the account data from the response goes to
                            // the upload step with user parameter 2. Otherwise registration
                            // finishes at once with that data.
                            if (features.isValidString(imagePath)) {
                                callApiUploadImage(paramLogin, 2);
                            } else {
                                //User only register
                                finishRegistration(paramLogin);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // A malformed response closes the progress dialog and is passed with the API
                    // path and request body to the exception handler.
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, param);
                }
            }
        };
        //Build the request
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);

        //Api hits here to:Server
        asyncRequest.execute(api);
    }

    //---------------------------------------------------------------------------
    //Api call:Upload profile image
    private void callApiUploadImage(final ParamLogin paramLogin, final int apiParamUser) {
        // Shows a fresh progress dialog, as in callApiRegister, since a retry comes back through
        // here.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            final String mMessage = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(mMessage, null);
        }
        //Api setup
        final String api = getResources().getString(R.string.api_image_upload,
                paramLogin.getId(), paramLogin.getAppId(), features.findExtension(imagePath), apiParamUser);

        //Get param data
        DataMultiPart paramImage = new DataMultiPart();
        // Describes a multipart upload of the local file under the form field "files". This object
        // is what is sent, and its JSON form is used only for error reporting.
        paramImage.setUrl(api);
        paramImage.setFileParam("files");
        paramImage.setFilePath(imagePath);

        //Set parameters to send
        final String param = gson.toJson(paramImage);

        //Interface[Async Call back]
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // The progress dialog closes on any response, before the network check or the
                // parsing.
                dialogMessage.dismissDialog();
                try {
                    List<String> listError = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int typeCall) {
                            if (typeCall == 1) {
                                // A retry reuses the same account data and user parameter.
                                callApiUploadImage(paramLogin, apiParamUser);
                            } else if (typeCall != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    if (listError.size() == 0) {
                        DataCommon dataLoginStatus = gson.fromJson(response, DataCommon.class);
                        StatusInfo statusInfo = dataLoginStatus.getStatusInfo();
                        int statusCode = statusInfo.getStatusCode();
                        // Only status 17 completes registration. Any other code shows the server's
                        // message and leaves the activity open, so the returned account is not
                        // saved to preferences on that path.
                        if (statusCode == 17) {
                            finishRegistration(paramLogin);
                        } else if (!baseActivity.isFinishing()) {
                            new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Parse failures are reported with the upload URL and multipart description.
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), api, param);
                }

            }
        };
        //Build the request
        asyncRequest = new AsyncRequest(baseActivity, this, paramImage, onAsyncRequestComplete);

        //Api hits here to:Server
        asyncRequest.execute(api);
    }

    /**
     * Saves the returned account as the current user, drops any cached picture for that user id,
     * then runs the IMEI check. Its listener calls loginAgora with the account it is given.
     */
    private void finishRegistration(ParamLogin paramLogin) {

        new PrefReferrals(this);
        // Save ParamLogin in prefrence
        prefUser.setPrefUser(paramLogin);

        //Clear cache
        try {
            // Cache clearing is wrapped so that any failure here does not stop the user from
            // reaching the IMEI check and login.
            final String imageUrl = features.getCurrentUserImate(paramLogin.getId());
            new ImageViewUtil().clearCache(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkIMEI(paramLogin, new BaseActivity.AgoraLoginListener() {
            @Override
            public void doAgoraLogin(ParamLogin paramLogin) {
                loginAgora(paramLogin);
            }
        });
    }

    //------------------------------------------------------------------------------
    //Api call:Ad service API
    private void callAdServiceApi(ParamLogin paramLogin, String mStringAffiliate) {
        String mAdServiceApi = getResources().getString(R.string.api_adservice);
        PrefReferrals prefReferrals = new PrefReferrals(this);
        ParamAdService mParamAdServiceParams = new ParamAdService();
        mParamAdServiceParams.setUserId(paramLogin.getId());
        mParamAdServiceParams.setAffiliateCode(prefReferrals.getRefStrings("PREF_affiliateCode"));
        mParamAdServiceParams.setAffiliateTypeCode(mStringAffiliate);
        mParamAdServiceParams.setCallBackDate(prefReferrals.getRefStrings("PREF_clickDate"));
        mParamAdServiceParams.setClickId(prefReferrals.getRefStrings("PREF_clickID"));
        mParamAdServiceParams.setSubscriptionAmount(0.0);
        String param = new Gson().toJson(mParamAdServiceParams);
        Log.e("MeplLiveApp", "mAdServiceApi " + mAdServiceApi);
        Log.e("MeplLiveApp", "mParamAdServiceParams " + param);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    List<String> listError = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int typeCall) {
                            if (typeCall == 1) {
                                callAdServiceApi(paramLogin, mStringAffiliate);
                            } else if (typeCall != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });
                    Log.e("MeplLiveApp", "onAsyncRequestComplete listError.size() " + listError.size());
                    if (listError.size() == 0) {
                        Log.e("MeplLiveApp", "onAsyncRequestComplete response " + response);
                        Gson gson = new Gson();
                        ResponseAdService mResponseAdService = gson.fromJson(response, ResponseAdService.class);
                        ResponseAdService.StatusInfo statusInfo = mResponseAdService.getStatusInfo();
                        Log.e("MeplLiveApp", "onAsyncRequestComplete statusInfo " + statusInfo);

                        if (statusInfo.getStatusCode() == 82) {

                            PrefReferrals prefReferrals = new PrefReferrals(RegistrationActivity.this);
                            if (prefReferrals.getReferralBool("PREF_isNeedSecondCall")) {
                                prefReferrals.setBooleanPref(true, "PREF_isFirstTimeRegister");
                                prefReferrals.setBooleanPref(true, "PREF_isFirstTimeCall");

                            } else {

                                PrefReferrals prefReferralsTemp = new PrefReferrals(RegistrationActivity.this);
                                prefReferralsTemp.clear();
                                prefReferralsTemp.setBooleanPref(false, "PREF_isYandexSuccess");
                                prefReferralsTemp.setBooleanPref(false, "PREF_isFirstTimeCall");
                                prefReferralsTemp.setBooleanPref(false, "PREF_isNeedSecondCall");
                                prefReferralsTemp.setBooleanPref(true, "PREF_isFirstTimeRegister");
                            }

                            try {
                                final String imageUrl = features.getCurrentUserImate(paramLogin.getId());
                                new ImageViewUtil().clearCache(imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            checkIMEI(paramLogin, new BaseActivity.AgoraLoginListener() {
                                @Override
                                public void doAgoraLogin(ParamLogin paramLogin) {
                                    loginAgora(paramLogin);
                                }
                            });

                        } else {
                            PrefReferrals prefReferrals1 = new PrefReferrals(RegistrationActivity.this);
                            prefReferrals1.clear();

                            try {
                                final String imageUrl = features.getCurrentUserImate(paramLogin.getId());
                                new ImageViewUtil().clearCache(imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            checkIMEI(paramLogin, new BaseActivity.AgoraLoginListener() {
                                @Override
                                public void doAgoraLogin(ParamLogin paramLogin) {
                                    loginAgora(paramLogin);
                                }
                            });

                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        };
        //Build the request
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);

        //Api hits here to:Server
        asyncRequest.execute(mAdServiceApi);
    }

    @Override
    public void onClick(View view) {
        // Drops taps that come less than 1000 ms after the last accepted one. Dropped taps do not
        // move the stamp. Example: an accepted tap at 5000 ms makes a tap at 5600 ms ignored,
        // while one at 6100 ms is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (view == bindingRegister.arEtBirthDate) {
            setPastDate.openDatePicker();
        } else if (view == bindingRegister.arEtMinute) {
            isValidate(false);
            if (features.isValidString(mBirthDate)) {
                etTimePickerDialog.openTimePicker();
            } else if (!isFinishing()) {
                dialogMessage = new DialogMessage(this, false, 1);
                dialogMessage.showDialog(null, getString(R.string.emp_birthdate_time), null, null, new CallbackMeplLiveDialog() {
                    @Override
                    public void dialogCallback(int typeCall) {
                        if (typeCall == 1)
                            dialogMessage.dismissDialog();
                    }
                });
            }
        }
    }

}
