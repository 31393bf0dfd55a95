/*
 * Reuses the registration form as an edit-profile form: it relabels the sign-up button, hides the
 * agreement box and fills the fields from paramLogin. onCreate starts an asynchronous fetch of the
 * user's details and immediately fills the form from paramLogin as it stands. When the fetch
 * succeeds, paramLogin is replaced and the same fill runs again.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackImage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.get_user_detail.ParamGetUserDetail;
import com.live.mepl.ui.models.get_user_detail.ResponseGetUserDetail;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.utils.ImageViewUtil;
import com.live.mepl.ui.utils.Logger;

public class ProfileEditActivity extends RegistrationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The response arrives later, so the initComponentEdit call below runs first with the
        // existing paramLogin, and the success callback runs it again with the fetched data.
        callApiUserDetails();
        initComponentEdit();
    }

    private void callApiUserDetails() {
        // The progress dialog is created only while the activity is still running.
        if(!isFinishing()){
            dialogMessage=new DialogMessage(this,false,5);
            final String title=getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(title,null);
        }
        final String url=getString(R.string.api_get_user_details);
        ParamGetUserDetail get=new ParamGetUserDetail();
        get.setId(prefUser.getPrefUser().getId());
        // The request body carries only the stored user id.
        final String json=gson.toJson(get);
        Log.e("Parameter",json);
        onAsyncRequestComplete=new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                // The progress dialog closes as soon as any response arrives, before the network
                // check.
                dialogMessage.dismissDialog();
                try {
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    if (dialogNetwork.isNetworkConnected(ProfileEditActivity.this, true, response, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int popup) {
                            // Popup 1 repeats the request; popup 4 leaves things as they are; any
                            // other value closes the progress dialog.
                            if (popup == 1) {
                                callApiUserDetails();
                            } else if (popup != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    }).size() == 0) {
                        ResponseGetUserDetail responseLogin = gson.fromJson(response, ResponseGetUserDetail.class);
                        StatusInfo statusInfo = responseLogin.getStatusInfo();
                        if (statusInfo.getStatusCode() == 5) {
                            // On status code 5 the fetched record replaces paramLogin, and the
                            // form is rebuilt from it.
                            paramLogin=responseLogin.getData();
                            initComponentEdit();
                        } else {
                            // Other codes show the server's message, but only while the activity
                            // is still running.
                            if(!isFinishing()){
                                DialogMessage dialogMessage=new DialogMessage(ProfileEditActivity.this,false,1);
                                dialogMessage.showDialog(null,statusInfo.getMessage(),null,null,null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Parse failures are passed to PrefException together with the URL and the
                    // request body.
                    PrefException prefException=new PrefException(ProfileEditActivity.this);
                    prefException.handleExceptions(true,null,e.toString(),url,json);
                }
            }
        };
        asyncRequest=new AsyncRequest(this,getContext(),json,onAsyncRequestComplete);
        asyncRequest.execute(url);
    }

    /**
     * Fills the form from paramLogin. It is called from onCreate and again after a successful
     * fetch, so each step overwrites a field rather than adding to it.
     */
    private void initComponentEdit() {
        initToolbar(bindingRegister.cmnToolbar.ltTbCommon,bindingRegister.cmnToolbar.ltTbTitle,getResources().getString(R.string.ttl_edit_profile));
        bindingRegister.acCbAgree.setVisibility(View.GONE);
        bindingRegister.arBtSignUp.setText(getResources().getString(R.string.txt_save));
        try {
            // The gender id is used as an index into listBottomSheet, so "2" selects the third
            // entry. An id past the end leaves the field text unchanged, and a non-numeric id
            // throws inside the try and is only logged, so the rest of the form still fills.
            if (paramLogin.getGenderId() != null) {
                selectedPosition=Integer.parseInt(paramLogin.getGenderId());
                if(selectedPosition<listBottomSheet.size())
                    bindingRegister.arEtGender.setText(listBottomSheet.get(selectedPosition).getContentName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name=paramLogin.getFirstName();
        // Runs of whitespace collapse to a single space and the ends are trimmed: "  a   b "
        // becomes "a b".
        name=name.replaceAll("\\s+" , " ").trim();
        bindingRegister.acrEtFirstName.setText(name);
        final String date=paramLogin.getBirthDate();
        // The birth date is used only when the stored string passes isValidString; the same string
        // fills both the date field and the time field.
        if(features.isValidString(date)) {
            bindingRegister.arEtBirthDate.setText(setPastDate.setTime(date));
            bindingRegister.arEtMinute.setText(etTimePickerDialog.setTime(date));
        }
        // Hands the model to the layout's data binding for the fields it binds directly.
        bindingRegister.setParamLogin(paramLogin);

        final ImageViewUtil imageViewUtil=new ImageViewUtil();
        final String img=features.getCurrentUserImate(prefUser.getPrefUser().getId());
        // A failed image load is only logged, and a successful one needs no further action.
        imageViewUtil.setImage(img,bindingRegister.arIvProfile,Const.INVALID_ID,R.mipmap.img_profile_pic,new CallbackImage() {
            @Override
            public void onSuccess(int TAG) {

            }
            @Override
            public void onFailure(int TAG, String err) {
                Logger logger=new Logger();
                logger.showLog("Picasso="+err);
            }
        });
    }

}
