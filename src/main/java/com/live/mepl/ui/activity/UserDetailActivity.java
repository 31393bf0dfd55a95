/*
 * Shows a profile screen, either for a broadcaster passed in the launching intent or, when none is
 * passed, for the user stored in preferences. init reads the intent and sets up the toolbar and
 * favourite state, then setData fills the views from that local data and starts a details request.
 * callApiUserDetails and callApiBroadcasterDetails each replace dataBroadcaster from a successful
 * response and refill the views through showBroadCasterData or setBroadCasterData. Every request
 * reuses the shared dialogMessage, onAsyncRequestComplete and asyncRequest fields. The favourite
 * checkbox sends a toggle request, and the edit icon opens a registration dialog whose result
 * fetches the details again with a success message.
 */
package com.live.mepl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityUserDetailBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.BroadCastRegisterDialog;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.BroadcasterRegister.DataLangBroadRegi;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.broadcaster.favourite.ParamBroadcastFavoruite;
import com.live.mepl.ui.models.broadcaster.verification.ParamBroadcastVerification;
import com.live.mepl.ui.models.get_user_detail.ParamGetUserDetail;
import com.live.mepl.ui.models.get_user_detail.ResponseGetUserDetail;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.List;

/**
 * Screen for one profile; it handles clicks on the favourite checkbox and the edit icon itself.
 */
public class UserDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Generated binding for the layout; every view access goes through it, so it must be set
     * before init runs.
     */
    ActivityUserDetailBinding activityUserDetailBinding;
    /**
     * Profile being displayed: taken from the intent extra, later replaced by detail responses;
     * null in own-profile mode until a response arrives.
     */
    ParamLogin dataBroadcaster;
    /**
     * Stored user read once in init; its id becomes the appUserId of favourite toggle requests.
     */
    private ParamLogin prefDataLogin;
    /**
     * Id whose details are requested; compared with the stored user's id to detect the viewer's
     * own profile.
     */
    String userId;
    /**
     * True only when the intent's favourite status is the text "1" in any case; applied to the
     * checkbox at the end of showBroadCasterData.
     */
    boolean isFavouriteIcon = false;
    /**
     * Set when the edit dialog reports a result; while true, each approved detail response shows
     * the edit success message.
     */
    boolean isShowSuccessMsg=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and binds it in one step, so the views exist before init attaches
        // listeners.
        activityUserDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);

        init();
    }

    private void init() {
        // Kept so the success dialog in the broadcaster details callback can be built on this
        // screen.
        thisActivity = this;
        activityUserDetailBinding.ltCbFavUnFav.setOnClickListener(this);
        activityUserDetailBinding.ltIvEdit.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The broadcaster arrives as a serialized ParamLogin under the BroadCasterList key; a
            // missing extra yields null and selects own-profile mode.
            dataBroadcaster = (ParamLogin) intent.getSerializableExtra(Enums.INTENT_KEY.BroadCasterList.toString());

            if (dataBroadcaster != null) {
                initToolbar(activityUserDetailBinding.ltTbCommon, activityUserDetailBinding.ltTbTitle, dataBroadcaster.getFirstName(), activityUserDetailBinding.ltCbFavUnFav);

                String favStatus = dataBroadcaster.getIsFavourite();
                // For example "1" gives true, while "0", an empty string or null gives false, so
                // the checkbox starts unchecked.
                isFavouriteIcon = features.isValidString(favStatus) && favStatus.equalsIgnoreCase("1");

            } else {
                // Without a broadcaster, the title falls back to the stored user's first name.
                initToolbar(activityUserDetailBinding.ltTbCommon, activityUserDetailBinding.ltTbTitle, prefUser.getPrefUser().getFirstName(), activityUserDetailBinding.ltCbFavUnFav);

            }
        }
        setBackNavigation(activityUserDetailBinding.ltTbCommon);
        prefDataLogin = prefUser.getPrefUser();
        // setData branches on dataBroadcaster, so it must run after the intent has been read.
        setData();
    }

    private void setData() {
        activityUserDetailBinding.audGtvAge.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvGender.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvTiming.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvLocation.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvLangSpoken.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvAreaOfSpecialisation.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvCallCharge.setTypeface(MeplLiveApp.tfBold);
        activityUserDetailBinding.audGtvAboutMe.setTypeface(MeplLiveApp.tfBold);

        // Broadcaster mode shows local data first, then refreshes it from the server; own-profile
        // mode fills from preferences and then picks an endpoint.
        if (dataBroadcaster != null) {
            showBroadCasterData();
            callApiBroadcasterDetails();
        } else {
            userId = prefUser.getPrefUser().getId();
            // Integer.parseInt throws NumberFormatException if the stored id is not numeric, so
            // this line needs a numeric id.
            new ImageViewUtil().setImage(prefUser.getPrefUser().getImageUrl(), activityUserDetailBinding.audIvUserProfile, Integer.parseInt(userId), R.drawable.img_profile_placeholder, null);

            activityUserDetailBinding.audTvEmail.setText(prefUser.getPrefUser().getEmailAddress());

            // An invalid number still shows the label and dash, so the row never stays empty.
            if (features.isValidString(prefUser.getPrefUser().getPhoneNumber()))
                activityUserDetailBinding.audTvMobileNumber.setText(getString(R.string.lbl_mobile) + " - " + prefUser.getPrefUser().getPhoneNumber());
            else
                activityUserDetailBinding.audTvMobileNumber.setText(getString(R.string.lbl_mobile) + " - ");


            if (features.isValidString("" + prefUser.getPrefUser().getAge()))
                activityUserDetailBinding.lnhTvAge.setText(prefUser.getPrefUser().getAge() + "");

            // The about section is collapsed entirely rather than shown blank when there is no
            // text.
            if (features.isValidString(prefUser.getPrefUser().getAboutMe())) {
                activityUserDetailBinding.audLlAboutMe.setVisibility(View.VISIBLE);
                activityUserDetailBinding.audTvAboutMe.setText(prefUser.getPrefUser().getAboutMe());
            } else {
                activityUserDetailBinding.audLlAboutMe.setVisibility(View.GONE);
            }

            activityUserDetailBinding.lnhTvCity.setText(prefUser.getPrefUser().getAddress().getCity());

            //hide available status when viewing the current user's own profile
            if (prefUser.getPrefUser().getId().equalsIgnoreCase(userId)) {
                activityUserDetailBinding.audLlAvailableStatus.setVisibility(View.GONE);

            }

            // The application-level broadcaster flag decides whether the own profile loads through
            // the broadcaster endpoint or the plain user endpoint.
            if (((MeplLiveApp) getApplicationContext()).isBroadcaster) {
                callApiBroadcasterDetails();
            } else {
                callApiUserDetails();
            }
        }
    }

    private void showBroadCasterData() {
        // The id is held as text so it can be compared with the stored user's string id.
        userId = "" + dataBroadcaster.getId();
        MeplLiveApp app = (MeplLiveApp) getApplicationContext();
        // Three cases: a guest sees no favourite box; the viewer's own profile hides the box but
        // shows email and mobile; anyone else's profile hides the email and mobile row and shows
        // the box.
        if (prefUser.getPrefUserGuestLogin()) {
            activityUserDetailBinding.ltCbFavUnFav.setVisibility(View.INVISIBLE);
        } else if (prefUser.getPrefUser().getId().equals(userId)) {
            activityUserDetailBinding.ltCbFavUnFav.setVisibility(View.INVISIBLE);
            if (features.isValidString(dataBroadcaster.getEmailAddress()))
                activityUserDetailBinding.audTvEmail.setText(getString(R.string.ttl_login_email) + " - " + dataBroadcaster.getEmailAddress());
            else
                activityUserDetailBinding.audTvEmail.setText(getString(R.string.ttl_login_email) + " - ");
            if (features.isValidString(dataBroadcaster.getPhoneNumber()))
                activityUserDetailBinding.audTvMobileNumber.setText(getString(R.string.lbl_mobile) + " - " + dataBroadcaster.getPhoneNumber());
            else
                activityUserDetailBinding.audTvMobileNumber.setText(getString(R.string.lbl_mobile) + " - ");
        } else {
            activityUserDetailBinding.audLlEmailMobile.setVisibility(View.GONE);
            activityUserDetailBinding.ltCbFavUnFav.setVisibility(View.VISIBLE);
        }

        // Passes -Integer.MAX_VALUE where the own-profile branch passes the numeric user id.
        new ImageViewUtil().setImage(dataBroadcaster.getImageUrl(), activityUserDetailBinding.audIvUserProfile, -Integer.MAX_VALUE, R.drawable.img_profile_placeholder, null);
        if (features.isValidString("" + dataBroadcaster.getAge()))
            activityUserDetailBinding.lnhTvAge.setText(dataBroadcaster.getAge() + "");

        // Address may be absent, so the city is only set when it exists.
        if (dataBroadcaster.getAddress() != null)
            activityUserDetailBinding.lnhTvCity.setText(dataBroadcaster.getAddress().getCity());

        if (features.isValidString(dataBroadcaster.getAboutMe())) {
            activityUserDetailBinding.audLlAboutMe.setVisibility(View.VISIBLE);
            activityUserDetailBinding.audTvAboutMe.setText(dataBroadcaster.getAboutMe());
        } else {
            activityUserDetailBinding.audLlAboutMe.setVisibility(View.GONE);
        }

        if (features.isValidString(dataBroadcaster.getGenderName()))
            activityUserDetailBinding.audTvGender.setText(dataBroadcaster.getGenderName());

        // A guest only gets the online icon and text when the broadcaster is online; the viewer's
        // own profile hides the row; for others the row is made visible only when online, so
        // offline leaves it as laid out.
        if (prefUser.getPrefUserGuestLogin()) {
            if (dataBroadcaster.isOnline()) {
                activityUserDetailBinding.audIvStatus.setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.status_online));
                activityUserDetailBinding.audTvStatus.setText(getResources().getString(R.string.lbl_available_chat_streaming));
            }
        } else if (prefUser.getPrefUser().getId().equalsIgnoreCase(userId)) {
            activityUserDetailBinding.audLlAvailableStatus.setVisibility(View.GONE);

        } else if (dataBroadcaster.isOnline()) {
            activityUserDetailBinding.audLlAvailableStatus.setVisibility(View.VISIBLE);
            activityUserDetailBinding.audIvStatus.setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.status_online));
            activityUserDetailBinding.audTvStatus.setText(getResources().getString(R.string.lbl_available_chat_streaming));
        }

        // Uses the favourite value from the intent even when this method runs again after a user
        // details response.
        activityUserDetailBinding.ltCbFavUnFav.setChecked(isFavouriteIcon);
    }

    // Call api for user details
    private void callApiUserDetails() {
        // Shows a progress dialog unless the screen is closing, then posts userId to the user
        // details endpoint; a success response replaces dataBroadcaster and reruns
        // showBroadCasterData.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String msg = getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(msg, null);
        }

        final String apiName = getString(R.string.api_get_user_details);
        ParamGetUserDetail param = new ParamGetUserDetail();
        param.setId(userId);

        final String strParam = gson.toJson(param);
        // The JSON request body is written to the log at error level.
        Log.e("Parameter", strParam);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // Progress is dismissed first, so any retry below opens a fresh one.
                dialogMessage.dismissDialog();
                try {
                    // DialogNetwork checks the raw response and returns any error messages; in its
                    // callback, result 1 repeats this request, 4 does nothing, and any other
                    // result dismisses dialogMessage.
                    List<String> listError = new DialogNetwork().isNetworkConnected(UserDetailActivity.this, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int resultCode) {
                            switch (resultCode) {
                                case 1:
                                    callApiUserDetails();
                                    break;

                                case 4:
                                    break;

                                default:
                                    dialogMessage.dismissDialog();
                                    break;
                            }
                        }
                    });

                    // Any reported network error stops here, before the response is parsed.
                    if (listError.size() > 0)
                        return;

                    ResponseGetUserDetail resGetUser = gson.fromJson(response, ResponseGetUserDetail.class);
                    StatusInfo status = resGetUser.getStatusInfo();

                    // Only status code 5 is handled as success; any other code shows the server
                    // message.
                    if (status.getStatusCode() == 5) {
                        ParamLogin dataUserDetail = resGetUser.getData();

                        if (dataUserDetail != null) {
                            dataBroadcaster = dataUserDetail;
                            showBroadCasterData();
                        }
                    } else if (!isFinishing()) {
                        // This local dialog shadows the shared field, so the progress dialog
                        // reference is left unchanged.
                        DialogMessage dialogMessage = new DialogMessage(UserDetailActivity.this, false, 1);
                        dialogMessage.showDialog(null, status.getMessage(), null, null, null);
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    // A malformed response is passed to PrefException together with the endpoint
                    // name and the request body.
                    new PrefException(UserDetailActivity.this).handleExceptions(true, null, ex.toString(),apiName,strParam);
                }
            }
        };

        // The request runs asynchronously, and its result reaches the callback set just above.
        asyncRequest = new AsyncRequest(UserDetailActivity.this, getContext(), strParam, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }


    //api for fav broadcaster
    private void callApiFavBroadcaster(final boolean isFavourite, final ParamLogin dataBroadcaster) {
        // Sends the checkbox state for this broadcaster to the favourite toggle endpoint without
        // opening a progress dialog of its own.
        final String apiName = getResources().getString(R.string.api_broadcaster_favourite_toggle);
        ParamBroadcastFavoruite favoruite = new ParamBroadcastFavoruite();
        try {
            // If the stored id is not numeric, the exception is printed and the request goes out
            // without an app user id.
            favoruite.setAppUserId(Integer.valueOf(prefDataLogin.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        favoruite.setBrodcaterId(dataBroadcaster.getId());
        // The value is the checkbox state after the click, so checking the box requests a
        // favourite.
        favoruite.setIsFavourite(isFavourite);

        final String strParam = gson.toJson(favoruite);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                dialogMessage.dismissDialog();
                try {
                    List<String> listError = new DialogNetwork().isNetworkConnected(baseActivity, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int resultCode) {
                            switch (resultCode) {
                                case 1:
                                    // A retry reuses the same captured state and broadcaster, not
                                    // the current checkbox.
                                    callApiFavBroadcaster(isFavourite, dataBroadcaster);
                                    break;

                                case 4:
                                    break;

                                default:
                                    dialogMessage.dismissDialog();
                                    break;
                            }
                        }
                    });

                    if (listError.size() > 0)
                        return;

                    DataCommon dataCommon = gson.fromJson(response, DataCommon.class);
                    StatusInfo status = dataCommon.getStatusInfo();

                    // Codes 23 and 24 both set the global refresh flag; every other code shows the
                    // server message under an error title.
                    switch (status.getStatusCode()) {
                        case 23:
                            Const.IS_REFRESH = true;
                            break;
                        case 24:
                            Const.IS_REFRESH = true;
                            break;
                        default:
                            if (!baseActivity.isFinishing()) {
                                String title = getResources().getString(R.string.err_something_wrong_title);
                                DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                                dialogMessage.showDialog(title, status.getMessage(), null, null, null);
                            }
                            break;
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, ex.toString(),apiName,"");
                }
            }
        };

        // The base activity is passed as the first argument, whereas the other two requests pass
        // this screen.
        asyncRequest = new AsyncRequest(baseActivity, UserDetailActivity.this, strParam, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }

    // Call API for Broadcaster details and verification
    private void callApiBroadcasterDetails() {

        // Shows progress, then posts userId to the broadcaster details endpoint; the response
        // decides whether the edit icon shows and refills the extended fields.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String msg = getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(msg, null);
        }

        final String apiName = getString(R.string.api_broadcaster_details);
        ParamBroadcastVerification param = new ParamBroadcastVerification();
        param.setId(userId);

        final String strParam = gson.toJson(param);
        // The JSON request body is written to the log at error level.
        Log.e("Parameter", strParam);
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                dialogMessage.dismissDialog();
                try {
                    List<String> listError = new DialogNetwork().isNetworkConnected(UserDetailActivity.this, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int resultCode) {
                            switch (resultCode) {
                                case 1:
                                    // Result 1 from the network dialog repeats this request.
                                    callApiBroadcasterDetails();
                                    break;

                                case 4:
                                    break;

                                default:
                                    dialogMessage.dismissDialog();
                                    break;
                            }
                        }
                    });

                    if (listError.size() > 0)
                        return;

                    DataLoginStatus dataLoginStatus = gson.fromJson(response, DataLoginStatus.class);
                    StatusInfo status = dataLoginStatus.getStatusInfo();
                    // Code 5 replaces dataBroadcaster with the response data; any code other than
                    // 42 or 5 shows the server message under an error title.
                    switch (status.getStatusCode()) {
                        //hide edit icon while documents are pending
                        case 42:
                            activityUserDetailBinding.ltIvEdit.setVisibility(View.GONE);
                            break;
                        case 5:
                            dataBroadcaster = dataLoginStatus.getData();
                            //if admin approved then show edit icon on own profile
                            if (dataBroadcaster.isApprovedByAdmin()) {
                                // The edit icon appears only on the viewer's own profile and never
                                // for a guest.
                                if (!prefUser.getPrefUserGuestLogin() && prefUser.getPrefUser().getId().equalsIgnoreCase(userId))
                                    activityUserDetailBinding.ltIvEdit.setVisibility(View.VISIBLE);
                                if(isShowSuccessMsg&&!thisActivity.isFinishing()) {
                                    // Dismisses the shared dialog again before showing the success
                                    // message built on thisActivity.
                                    dialogMessage.dismissDialog();
                                    DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 2);
                                    dialogMessage.showDialog(null, getString(R.string.msg_profile_edit_successfully), null, null, null);
                                }
                            } else
                                activityUserDetailBinding.ltIvEdit.setVisibility(View.GONE);
                            // Runs for approved and unapproved profiles alike, so the fields
                            // refresh even when editing is hidden.
                            setBroadCasterData();
                            break;

                        default:
                            if (!baseActivity.isFinishing()) {
                                String title = getResources().getString(R.string.err_something_wrong_title);
                                DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                                dialogMessage.showDialog(title, status.getMessage(), null, null, null);
                            }
                            break;
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    new PrefException(UserDetailActivity.this).handleExceptions(true, null, ex.toString(),apiName,strParam);
                }
            }
        };

        asyncRequest = new AsyncRequest(UserDetailActivity.this, getContext(), strParam, onAsyncRequestComplete);
        asyncRequest.execute(apiName);
    }


    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }

    //setting broadcaster  data
    private void setBroadCasterData() {
        // Fills the fields only the details response carries; unlike showBroadCasterData, an empty
        // about text leaves the existing text in place.
        if (dataBroadcaster.getAddress() != null)
            activityUserDetailBinding.lnhTvCity.setText(dataBroadcaster.getAddress().getCity());
        if (features.isValidString(dataBroadcaster.getAboutMe()))
            activityUserDetailBinding.audTvAboutMe.setText(dataBroadcaster.getAboutMe());

        if (features.isValidString(dataBroadcaster.getGenderName())) {
            activityUserDetailBinding.audTvGender.setText(dataBroadcaster.getGenderName());
        }

        if (features.isValidString(dataBroadcaster.getSpecialTalent())) {
            activityUserDetailBinding.audTvSpecialTalent.setText(dataBroadcaster.getSpecialTalent());
        }

        // The call rate text is whatever calculateCallDurationCost returns for this profile.
        activityUserDetailBinding.audTvCallRate.setText(dataBroadcaster.calculateCallDurationCost());

        if (features.isValidString("" + dataBroadcaster.getAge())) {
            activityUserDetailBinding.lnhTvAge.setText(dataBroadcaster.getAge() + "");
        }

        // Both times must be valid; each is split on ":" into hour and minute, so "09:30" gives 9
        // and 30, and the formatted start and end times are joined with " To ".
        if (features.isValidString(dataBroadcaster.getAvailableStartTime()) && features.isValidString(dataBroadcaster.getAvailableEndTime())) {
            String[] startTime = dataBroadcaster.getAvailableStartTime().split(":");
            // A value without ":" makes startTime[1] throw, and non-numeric parts make parseInt
            // throw NumberFormatException.
            int startHr = Integer.parseInt(startTime[0]);
            int startMin = Integer.parseInt(startTime[1]);
            String strStartTime = features.getFormattedTime(startHr, startMin);

            String[] endTime = dataBroadcaster.getAvailableEndTime().split(":");
            int endHr = Integer.parseInt(endTime[0]);
            int endMin = Integer.parseInt(endTime[1]);
            String strEndTime = features.getFormattedTime(endHr, endMin);

            activityUserDetailBinding.audTvAvailableTime.setText(strStartTime + " To " + strEndTime);
        }
        // The viewer's own profile hides the status row; for others, including a guest, it is
        // shown only when the broadcaster is online.
        if ((!prefUser.getPrefUserGuestLogin() && prefUser.getPrefUser().getId().equalsIgnoreCase(userId))) {
            activityUserDetailBinding.audLlAvailableStatus.setVisibility(View.GONE);

        } else if (dataBroadcaster.isOnline()) {
            activityUserDetailBinding.audLlAvailableStatus.setVisibility(View.VISIBLE);
            activityUserDetailBinding.audIvStatus.setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.status_online));
            activityUserDetailBinding.audTvStatus.setText(getResources().getString(R.string.lbl_available_chat_streaming));
        }

        // Languages are listed only when the list exists and has at least one entry.
        if (dataBroadcaster.getBrodcaterLanguage() != null && !dataBroadcaster.getBrodcaterLanguage().isEmpty() && dataBroadcaster.getBrodcaterLanguage().size() > 0)
            activityUserDetailBinding.audTvLanguage.setText(buildSelectedItemString());

    }

    @Override
    public void onClick(View view) {
        // For a guest, the favourite box shows a restricted-access dialog; otherwise it sends the
        // current checked state, and does nothing while dataBroadcaster is still null.
        if (view == activityUserDetailBinding.ltCbFavUnFav) {
            if (prefUser.getPrefUserGuestLogin()) {
                if (!baseActivity.isFinishing()) {
                    DialogMessage dialogMessage = new DialogMessage(baseActivity, false, 1);
                    dialogMessage.showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                }
            } else {
                if (dataBroadcaster != null)
                    callApiFavBroadcaster(activityUserDetailBinding.ltCbFavUnFav.isChecked(), dataBroadcaster);
            }
        } else if (view == activityUserDetailBinding.ltIvEdit) {
            // The dialog edits the current broadcaster; when it reports a result, the success flag
            // is set and the details are fetched again to refresh the screen.
            BroadCastRegisterDialog broadCastRegisterDialog = new BroadCastRegisterDialog(this, true, dataBroadcaster, new BroadCastRegisterDialog.BroadcastRegisterListener() {
                @Override
                public void broadcastRegisterResult() {
                    isShowSuccessMsg=true;
                    callApiBroadcasterDetails();
                }
            });
            broadCastRegisterDialog.show();
        }
    }

    /**
     * Joins language names with ", ": for English and Hindi the result is "English, Hindi".
     * needComma starts false, so the first name has no leading separator, and an empty list
     * returns an empty string.
     */
    private String buildSelectedItemString() {
        StringBuilder sb = new StringBuilder();
        boolean needComma = false;

        for (int i = 0; i < dataBroadcaster.getBrodcaterLanguage().size(); i++) {
            if (needComma) {
                sb.append(", ");
            }
            DataLangBroadRegi item = dataBroadcaster.getBrodcaterLanguage().get(i);
            sb.append(item.getLanguageName());
            needComma = true;
        }
        return sb.toString();
    }
}
