/*
 * Shows another user's profile in a borderless dialog that requests its data as soon as it is
 * constructed. init lays out the view, decides whether the private-call icon shows, and wires the
 * block, call and close icons to a UserDetailListener; callApiUserDetail then shows a progress
 * dialog, passes the user id as JSON to AsyncRequest, and from the response either shows a network
 * error with retry, fills the views, or shows the server's status message. The progress and error
 * dialogs are DialogMessage instances that share one SweetAlertDialog.
 */
package com.live.mepl.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.DialogUserDetailBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.interfaces.CallbackImage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.get_user_detail.ParamGetUserDetail;
import com.live.mepl.ui.models.get_user_detail.ResponseGetUserDetail;
import com.live.mepl.ui.models.login.DataLoginAddress;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.utils.ImageViewUtil;
import com.live.mepl.ui.utils.Logger;

import java.util.List;

public class UserDetailDialog extends Dialog {
    private Context mContext;
    private Features features;
    private boolean broadcasterMeplLive;



    private String strName, strState, strStreet, strCity, strZip, strEmailAddress, strMobile;
    private OnAsyncRequestComplete onAsyncRequestComplete;
    private AsyncRequest asyncRequest;
    private DialogUserDetailBinding dialogUserDetailBinding;
    private Gson gson;
    private String strUserId;
    private DialogMessage dialogMessage;
    private UserDetailListener userDetailListener;

    /**
     * The listener is called from icon clicks without a null check, so it must not be null.
     */
    public UserDetailDialog(Context context, boolean broadcasterMeplLive, String strUserId, UserDetailListener listener) {
        super(context);
        this.broadcasterMeplLive = broadcasterMeplLive;
        this.mContext = context;
        this.userDetailListener = listener;
        this.features = new Features(mContext);
        this.strUserId = strUserId;
        gson = new Gson();
        init();
    }

    private void init() {
        try {
            // Window features must be requested before content is set, which is why this runs
            // before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogUserDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_detail, null, false);
            setContentView(dialogUserDetailBinding.getRoot());

            // The icon stays hidden when strUserId equals the stored user's id, ignoring case, or
            // when reading the stored user throws.
            int value = View.GONE;
            try {
                PrefUser prefUser = new PrefUser(mContext);
                if (!strUserId.equalsIgnoreCase(prefUser.getPrefUser().getId())){
                    value = View.VISIBLE;


                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            dialogUserDetailBinding.dudIvCallPrivate.setVisibility(value);

            // Broadcaster mode shows the icon even for the user's own id.
            if (broadcasterMeplLive){
                dialogUserDetailBinding.dudIvCallPrivate.setVisibility(View.VISIBLE);
            }





            dialogUserDetailBinding.dudIvUserBock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userDetailListener.BlockUser();
                    dismiss();
                }
            });


            dialogUserDetailBinding.dudIvCallPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userDetailListener.callPrivate();
                    dismiss();
                }
            });



            dialogUserDetailBinding.dudTvName.setTypeface(MeplLiveApp.tfRegular);
            dialogUserDetailBinding.dudTvAge.setTypeface(MeplLiveApp.tfRegular);
            dialogUserDetailBinding.dudTvGender.setTypeface(MeplLiveApp.tfRegular);
            dialogUserDetailBinding.dudTvEmailAddress.setTypeface(MeplLiveApp.tfRegular);
            dialogUserDetailBinding.dudTvMobileNumber.setTypeface(MeplLiveApp.tfRegular);

            dialogUserDetailBinding.dudIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Set after setContentView so the window wraps the inflated content.
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager
                    .LayoutParams.WRAP_CONTENT);

            // An exception earlier in init is caught below and skips this call, leaving the dialog
            // without data.
            callApiUserDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also used for retry: the new DialogMessage closes the error dialog still showing, since the
     * dialog is shared, and that dismissal reports 4, which the callback ignores.
     */
    private void callApiUserDetail() {
        dialogMessage = new DialogMessage(mContext, false,
                DialogMessage.PROGRESS_TYPE);
        dialogMessage.showDialogProgress(mContext.getString(R.string.ttl_processing), null);


        final String lookupApi = mContext.getString(R.string.api_get_user_details);



        ParamGetUserDetail getUserDetail = new ParamGetUserDetail();
        getUserDetail.setId(strUserId);
        // Serialises a ParamGetUserDetail holding only the id; the same string is sent and, on a
        // JSON error, reported.
        final String paramters = gson.toJson(getUserDetail);
        Log.e("Parameter", paramters);


        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String output) {
                // Closes the progress dialog and stops its colour timer before the output is
                // inspected, whatever it holds.
                dialogMessage.dismissDialog();
                try {


                    // Shows the error dialog itself when the output is empty or names a known
                    // exception. Confirm (1) repeats the request; any other value but 4, such as
                    // cancel (2), calls dismissDialog on the progress instance, which closes the
                    // error dialog because both share one SweetAlertDialog.
                    List<String> networkList = new DialogNetwork().isNetworkConnected(mContext, true, output, new CallbackMeplLiveDialog() {


                        @Override
                        public void dialogCallback(int callbackValue) {
                            if (callbackValue == 1) {
                                callApiUserDetail();
                            }else if(callbackValue == 4){
                                // dialog was dismissed, nothing to do
                            }else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    // An empty list means the output was non-empty and named no known exception,
                    // so it is parsed as the response.
                    if (networkList.size() == 0) {
                        ResponseGetUserDetail responseGetUserDetail = gson.fromJson(output, ResponseGetUserDetail.class);
                        StatusInfo statusInfo = responseGetUserDetail.getStatusInfo();
                        int status = statusInfo.getStatusCode();

                        // Only status code 5 fills the views; any other code shows the status
                        // message in an error dialog.
                        if (status == 5) {
                            ParamLogin paramLogin = responseGetUserDetail.getData();
                            dialogUserDetailBinding.dudTvName.setText(paramLogin.getFirstName() + " " + paramLogin.getLastName());
                            // Concatenating with "" makes the argument a String, so setText takes
                            // it as text and never as a resource id.
                            dialogUserDetailBinding.dudTvAge.setText("" + paramLogin.getAge());
                            dialogUserDetailBinding.dudTvGender.setText(paramLogin.getGenderName());

                            dialogUserDetailBinding.dudTvMobileNumber.setText(paramLogin.getPhoneNumber());

                            dialogUserDetailBinding.dudTvEmailAddress.setText(paramLogin.getEmailAddress());


                            DataLoginAddress dataLoginAddress = paramLogin.getAddress();

                            // Each valid part is followed by ", " except the zip, e.g. street A,
                            // city B, state C and zip 123 give "A, B, C, 123".
                            StringBuilder stringBuilder = new StringBuilder();
                            if (features.isValidString(dataLoginAddress.getStreet())){
                                stringBuilder.append(dataLoginAddress.getStreet()).append(", ");
                            }
                            if (features.isValidString(dataLoginAddress.getCity())){
                                stringBuilder.append(dataLoginAddress.getCity()).append(", ");

                            }
                            if (features.isValidString(dataLoginAddress.getState())){
                                stringBuilder.append(dataLoginAddress.getState()).append(", ");
                            }
                            if (features.isValidString(dataLoginAddress.getZipCode())){
                                stringBuilder.append(dataLoginAddress.getZipCode());
                            }

                            dialogUserDetailBinding.dudTvAddress.setText(
                                    stringBuilder
                            );


                            ImageViewUtil imageViewUtil = new ImageViewUtil();
                            imageViewUtil.setImage(features.getCurrentUserImate(""+paramLogin.getId()),
                                    dialogUserDetailBinding.dudIvProfile, Const.INVALID_ID, R.mipmap.img_profile_pic, new CallbackImage() {
                                        @Override
                                        public void onSuccess(int width) {

                                        }

                                        @Override
                                        public void onFailure(int statusCode, String errorMessage) {
                                            new Logger().showLog("Picasso="+errorMessage);
                                        }
                                    });

                        }else {
                            // This local DialogMessage is separate from the progress field; with
                            // no labels or callback, its confirm button reads lbl_ok and a click
                            // just closes it.
                            DialogMessage dialogMessage = new DialogMessage(mContext, false,
                                    DialogMessage.ERROR_TYPE);
                            String strStatus = statusInfo.getMessage();
                            dialogMessage.showDialog(null, strStatus, null, null, null);
                        }
                    }
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                    // Only a JSON syntax error is caught here; the API name and parameters go with
                    // it to PrefException.
                    new PrefException(mContext).handleExceptions(true, null, e1.toString(), lookupApi, paramters);
                }
            }
        };
        // Each call, including a retry, makes a new AsyncRequest; the API name is the execute
        // argument, and asyncResponse above receives the output.
        asyncRequest = new AsyncRequest(mContext, getContext(), paramters, onAsyncRequestComplete);
        asyncRequest
                .execute(lookupApi);
    }

    /**
     * BlockUser and callPrivate are each invoked by their icon's click, just before the dialog
     * dismisses itself.
     */
    public interface UserDetailListener{
        void BlockUser();


        void callPrivate();
    }



}
