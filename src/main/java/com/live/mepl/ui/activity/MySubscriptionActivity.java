/*
 * Shows the signed-in user's profile summary, current subscription status and a horizontal list of
 * plans, and lets the user buy the chosen plan or open the reward-video screen. On start the
 * stored profile fills the header, then an active-plan request and a plan-list request are sent
 * one right after the other. Each response callback runs a network check, parses the JSON with
 * Gson, branches on the status code, and updates both the screen and the stored profile's expired
 * flag. Tapping a plan records it; the update button sends a purchase request only after a plan is
 * recorded. A short-balance reply opens a web payment screen, and a successful result from that
 * screen sends the purchase again.
 */
package com.live.mepl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityMySubscriptionBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.adapter.subscription.SubscriptionAdapter;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackImage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.active_plan.DataActivePlan;
import com.live.mepl.ui.models.active_plan.ParamActivePlan;
import com.live.mepl.ui.models.active_plan.ResponseActivePlan;
import com.live.mepl.ui.models.get_subscription.DataGetSubscription;
import com.live.mepl.ui.models.get_subscription.ResponseGetSubscription;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.purchase_plan.DataPurchasePlan;
import com.live.mepl.ui.models.purchase_plan.ParamPurchasePlan;
import com.live.mepl.ui.models.purchase_plan.ResponsePurchasePlan;
import com.live.mepl.ui.models.purchase_plan.UserSubscriptionHistoryPurchasePlan;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.utils.ImageViewUtil;
import com.live.mepl.ui.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on fields from its parent class (thisActivity, features, prefUser, gson, baseActivity,
 * dialogMessage, asyncRequest, onAsyncRequestComplete); each API method here reassigns the last
 * three, so only the most recent progress dialog and callback are held at any time.
 */
public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener {
    ActivityMySubscriptionBinding activityMySubscriptionBinding;
    private String TAG = "MySubscriptionActivity";
    /**
     * Plans from the last successful list response; the adapter's click positions index straight
     * into this list.
     */
    List<DataGetSubscription> arrSubscription;
    SubscriptionAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager; // RecyclerView's Layout type & Scroll type
    /**
     * Plan last tapped; the purchase request, the short-balance message and the payment screen
     * read its id, price and currency symbol, so it must be set before a purchase is sent.
     */
    DataGetSubscription dataGetSubscription;
    /**
     * Id of the tapped plan, set together with dataGetSubscription; 0 means nothing chosen yet and
     * is the value checkValidity rejects.
     */
    int strSubscriptionId;
    /**
     * Price of the tapped plan as text, e.g. a price of 4.5 is stored as "4.5".
     */
    String strSubscriptionAmount;
    private HomeActivity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates and installs the layout; every view access below goes through it,
        // so it must be assigned before init runs.
        activityMySubscriptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_subscription);

        thisActivity = this;
        initToolbar(activityMySubscriptionBinding.toolbarLayout.ltTbCommon, activityMySubscriptionBinding.toolbarLayout.ltTbTitle, getString(R.string.ttl_my_subscription));
        setBackNavigation(activityMySubscriptionBinding.toolbarLayout.ltTbCommon);

        features.removeDialog(this);
        HomeActivity actH = new HomeActivity();
        actH.removeDialogs();

        init();
    }

    /**
     * Fills the header from the stored profile, wires the buttons and list, then starts both
     * network requests.
     */
    private void init() {
        // Broadcasters never see the reward button; onClick repeats the broadcaster check for the
        // same button.
        if (((MeplLiveApp) getApplicationContext()).isBroadcaster) {
            activityMySubscriptionBinding.amsAddreward.setVisibility(View.GONE);
        }

        activityMySubscriptionBinding.amsTvAge.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsTvCity.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsTvName.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsTvPaymentTime.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsTvValidTill.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsTvPurchaseTime.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsBtnUpdateNow.setTypeface(MeplLiveApp.tfRegular);
        activityMySubscriptionBinding.amsAddreward.setTypeface(MeplLiveApp.tfRegular);

        // Horizontal so the plan cards scroll sideways in a single row.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false); // Initialize RecyclerView's Layout type & Scroll type
        activityMySubscriptionBinding.amsRvSubscription.setLayoutManager(mLayoutManager); // Set the Layout type of RecyclerView

        activityMySubscriptionBinding.amsBtnUpdateNow.setOnClickListener(this);
        activityMySubscriptionBinding.amsAddreward.setOnClickListener(this);

        // The name is first name, a space, then last name, so "A" and "B" show as "A B".
        ParamLogin userDetails = prefUser.getPrefUser();
        activityMySubscriptionBinding.amsTvName.setText(userDetails.getFirstName() + " " + userDetails.getLastName());
        // Concatenating an empty string turns the age into text, so setText gets a CharSequence
        // whatever type the age has.
        activityMySubscriptionBinding.amsTvAge.setText(userDetails.getAge() + "");
        if (userDetails != null) {
            // City is written only when it passes isValidString; otherwise the view keeps its
            // layout text.
            if (features.isValidString(userDetails.getAddress().getCity())) {
                activityMySubscriptionBinding.amsTvCity.setText(userDetails.getAddress().getCity());
            }
        }

        // The image address is built from the user id; img_profile_pic is passed as the default
        // image, and a load failure is only logged.
        String Url = features.getCurrentUserImate(userDetails.getId());
        new ImageViewUtil().setImage(Url, activityMySubscriptionBinding.aepCivUserProfile, Const.INVALID_ID, R.mipmap.img_profile_pic, new CallbackImage() {
            @Override
            public void onSuccess(int key) {
            }

            @Override
            public void onFailure(int key, String errormsg) {
                new Logger().showLog("Picasso=" + errormsg);
            }
        });

        // Both requests go out without waiting for each other; whichever response arrives
        // dismisses the dialog held in dialogMessage at that moment, which is the progress dialog
        // created by the later call.
        callApiActivePlan();
        // The two flags are only passed along again when the network dialog asks for a retry; the
        // list handling does not otherwise read them.
        callApiGetSubscriptionList(true, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound buttons rather than by id.
        if (v == activityMySubscriptionBinding.amsBtnUpdateNow) {
            // A purchase is sent only after a plan has been tapped.
            if (checkValidity()) {
                callApiPurchasePlanByUser();
            }
        } else if (v == activityMySubscriptionBinding.amsAddreward) {
            // Broadcasters and guest logins get a toast instead of the reward flow; the current
            // dialogMessage is closed in both cases.
            if (((MeplLiveApp) getApplicationContext()).isBroadcaster) {
                Toast.makeText(thisActivity, getResources().getString(R.string.err_functionality_not_availble_broadcaster), Toast.LENGTH_LONG).show();
                dialogMessage.dismissDialog();
            } else if (prefUser.getPrefUserGuestLogin()) {
                Toast.makeText(thisActivity, getResources().getString(R.string.err_functionality_not_availble_guest), Toast.LENGTH_SHORT).show();
                dialogMessage.dismissDialog();
            } else {
                startActivity(new Intent(thisActivity, WatchVideoConfirmationActivity.class));
            }
        }
    }

    /**
     * Returns false and shows a prompt when strSubscriptionId is still 0, otherwise true.
     */
    private boolean checkValidity() {
        boolean b = true;

        if (strSubscriptionId == 0) {
            MeplLiveApp.toasts.showMessage(getString(R.string.msg_select_subscription_plan));
            b = false;
        }
        return b;
    }

    /**
     * Loads the available subscription plans into the list.
     */
    private void callApiGetSubscriptionList(final boolean isInit, final boolean isReload) {
        // A progress dialog is created only while the activity is alive; if it is finishing,
        // dialogMessage keeps its earlier value and that is what the callback dismisses.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String Title = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(Title, null);
        }

        // The endpoint name comes from a string resource and is reused in the error report if
        // parsing fails.
        String identifier = getResources().getString(R.string.api_get_subscription);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {

            @Override
            public void asyncResponse(String response_data) {
                dialogMessage.dismissDialog();

                try {
                    // Parsing continues only when the returned list is empty; from its dialog, key
                    // 1 re-runs this request with the same flags, key 4 does nothing, and any
                    // other key closes the progress dialog.
                    ArrayList<StatusInfo> statusInfos = new DialogNetwork().isNetworkConnected(baseActivity, true, response_data, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int key) {
                            if (key == 1) {
                                callApiGetSubscriptionList(isInit, isReload);
                            } else if (key == 4) {
                            } else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    if (statusInfos.size() == 0) {
                        ResponseGetSubscription Response = gson.fromJson(response_data, ResponseGetSubscription.class);

                        StatusInfo statusInfo = Response.getStatusInfo();

                        // Status code 5 is the only success case; it replaces the plan list and
                        // builds a fresh adapter over it.
                        if (statusInfo.getStatusCode() == 5) {

                            arrSubscription = Response.getData();

                            mAdapter = new SubscriptionAdapter(baseActivity, arrSubscription);

                            mAdapter.setOnItemClickListener(new CallbackClickListner() {

                                @Override
                                public void onItemClick(final View v, int position) {
                                    try {
                                        // Stores the tapped plan, its id and its price text, which
                                        // together are what checkValidity and the purchase request
                                        // read later.
                                        dataGetSubscription = arrSubscription.get(position);
                                        strSubscriptionId = dataGetSubscription.getId();
                                        strSubscriptionAmount = String.valueOf(dataGetSubscription.getPrice());

                                        v.getId();
                                        // Setting the selected position and then notifying the
                                        // whole data set makes every row rebind, so the highlight
                                        // moves to the tapped card.
                                        mAdapter.setSelectedPos(position);
                                        mAdapter.notifyDataSetChanged();

                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }


                                @Override
                                public void onItemCheckedChanged(View view, int position, boolean isChecked) {

                                }

                                @Override
                                public void onItemLongClick(View v, int pos) {

                                }

                            });

                            activityMySubscriptionBinding.amsRvSubscription.setAdapter(mAdapter);

                        } else {
                            // Any other status shows the server message, skipped when the activity
                            // is finishing so no dialog is attached to a closing window.
                            if (!baseActivity.isFinishing()) {
                                new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), identifier, "");
                }
            }
        };

        // This constructor takes no parameters, so the list request is sent without a JSON body.
        asyncRequest = new AsyncRequest(baseActivity, MySubscriptionActivity.this, onAsyncRequestComplete);
        asyncRequest.execute(identifier);

    }


    /**
     * Purchases the selected subscription plan for the current user.
     */
    private void callApiPurchasePlanByUser() {
        // Sends the tapped plan's id with the user id; dataGetSubscription must already be set,
        // which the click path ensures through checkValidity and the payment-result path ensures
        // through the earlier selection.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String Title = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(Title, null);
        }

        features.getDeviceIMEI();
        String identifier = getResources().getString(R.string.api_purchase_subscription_plan_by_user);

        ParamPurchasePlan paramPurchasePlan = new ParamPurchasePlan();
        // The user id is sent as stored and the plan id is converted to text.
        paramPurchasePlan.setUserId(prefUser.getPrefUser().getId());
        paramPurchasePlan.setSubscriptionId(dataGetSubscription.getId() + "");

        String parameters = gson.toJson(paramPurchasePlan);
        // The JSON body is logged under the tag "Parameter=".
        Log.e("Parameter=", parameters);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {

            @Override
            public void asyncResponse(String response_data) {

                try {
                    // Same network check as the list request; key 1 re-sends the purchase for the
                    // plan currently held in dataGetSubscription.
                    ArrayList<StatusInfo> statusInfos = new DialogNetwork().isNetworkConnected(baseActivity, true, response_data, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int key) {
                            if (key == 1) {
                                callApiPurchasePlanByUser();
                            } else if (key == 4) {

                            } else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    if (statusInfos.size() == 0) {

                        // The progress dialog is closed before branching, so each status case
                        // opens its own dialog.
                        dialogMessage.dismissDialog();
                        ResponsePurchasePlan responsePurchasePlan = gson.fromJson(response_data, ResponsePurchasePlan.class);

                        StatusInfo statusInfo = responsePurchasePlan.getStatusInfo();


                        switch (statusInfo.getStatusCode()) {
                            case 32: {
                                // Not enough balance: offer to buy credit through the payment page
                                final DataPurchasePlan dataPurchasePlan = responsePurchasePlan.getData();

                                // This local dialog hides the field of the same name, so the
                                // dismiss calls inside its callback close this dialog rather than
                                // the progress dialog.
                                final DialogMessage dialogMessage = new DialogMessage(MySubscriptionActivity.this, false, 0);
                                String strTitle = getResources().getString(R.string.msg_insufficient_balance_title);
                                // Formats the resource message with currency symbol and required
                                // amount joined directly, e.g. symbol "$" and amount 10 give
                                // "$10"; if the formatted text fails isValidString the server's
                                // message is shown instead.
                                String strMessage = getResources().getString(R.string.msg_insufficient_balance_message, dataGetSubscription.getCurrencySymbol() + dataPurchasePlan.getRequiredAmount());

                                dialogMessage.showDialog(strTitle, features.isValidString(strMessage) ? strMessage : responsePurchasePlan.getStatusInfo().getMessage(), getResources().getString(R.string.btn_buy_credit), getResources().getString(R.string.lbl_cancel), new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int key) {

                                        // Key 1 is the buy-credit button and key 2 is cancel; both
                                        // close the dialog.
                                        if (key == 1) {

                                            // The payment address template has its @UserId and
                                            // @Price placeholders replaced, e.g. "@UserId/@Price"
                                            // with account "A1" and price 9.99 becomes "A1/9.99",
                                            // and the result is written back into the purchase
                                            // data.
                                            String strPaymentUrl = dataPurchasePlan.getPaymentRequestUrl();
                                            strPaymentUrl = strPaymentUrl.replace("@UserId", features.getAccountId(prefUser.getPrefUser()));
                                            strPaymentUrl = strPaymentUrl.replace("@Price", dataGetSubscription.getPrice() + "");
                                            dataPurchasePlan.setPaymentRequestUrl(strPaymentUrl);
                                            Intent intent = new Intent(MySubscriptionActivity.this, WebViewActivity.class);
                                            // The web screen receives the purchase data, the
                                            // chosen plan and the payment origin; request code
                                            // 5001 is the value onActivityResult matches.
                                            intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), dataPurchasePlan);
                                            intent.putExtra("passSubscriptionData", dataGetSubscription);
                                            intent.putExtra(Enums.INTENT_KEY.Payment_From.toString(), Enums.PAYMENT_FROM.Subscription.toString());
                                            startActivityForResult(intent, 5001);

                                            dialogMessage.dismissDialog();
                                        } else if (key == 2) {

                                            dialogMessage.dismissDialog();
                                        }
                                    }
                                });

                                break;
                            }
                            case 33:
                                // Purchase succeeded: update the stored user and show the new plan
                                dialogMessage.dismissDialog();
                                dialogMessage = new DialogMessage(baseActivity, false, 2);
                                dialogMessage.showDialog(getString(R.string.title_success), getString(R.string.msg_thank_you_purchasing_subscription), null, null, new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int key) {
                                        if (key == 1) {
                                            dialogMessage.dismissDialog();
                                            // The stored profile is marked as not expired and
                                            // saved back only when its id is non-null and
                                            // non-empty.
                                            ParamLogin prefProfile = prefUser.getPrefUser();
                                            prefProfile.setIsExpired(false);

                                            if (prefProfile != null && prefProfile.getId() != null && !prefProfile.getId().isEmpty() && (prefProfile.getId().length() > 0)) {
                                                prefUser.setPrefUser(prefProfile);
                                            }

                                            // The first entry of the returned history is cast to
                                            // the purchase-plan history type and shown as the new
                                            // active plan.
                                            UserSubscriptionHistoryPurchasePlan userData = (UserSubscriptionHistoryPurchasePlan) responsePurchasePlan.getData().getUserSubscriptionHistory().get(0);
                                            // Payment text is symbol, price, " / ", validity, e.g.
                                            // symbol "$", price 10 and validity V give "$10 / V".
                                            activityMySubscriptionBinding.amsTvPaymentTime.setText(userData.getCurrencySymbol() + "" + userData.getPrice() + " / " + userData.getValidity());
                                            // Dates arrive as "yyyy-MM-dd'T'HH:mm" and are shown
                                            // with a month name and a 12-hour clock with AM or PM.
                                            activityMySubscriptionBinding.amsTvPurchaseTime.setText(features.getFormattedDate(userData.getSubscriptionDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));
                                            activityMySubscriptionBinding.amsTvValidTill.setText(features.getFormattedDate(userData.getValidityDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));
                                        }
                                    }
                                });

                                break;
                            // Any other status shows the server message under an error title,
                            // unless the activity is finishing.
                            default:
                                dialogMessage.dismissDialog();
                                if (!baseActivity.isFinishing()) {
                                    new DialogMessage(baseActivity, false, 1).showDialog(getString(R.string.ttl_error), statusInfo.getMessage(), null, null, null);
                                }
                                break;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), identifier, parameters);
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, MySubscriptionActivity.this, parameters, onAsyncRequestComplete);
        asyncRequest.execute(identifier);

    }

    /**
     * Performs the same steps as the success dialog's confirm branch without showing a dialog:
     * closes the current dialog, marks the stored profile not expired, saves it when its id is
     * non-empty, and shows the first history entry.
     */
    private void callAdServiceApi(ResponsePurchasePlan responsePurchasePlan, String response_data) {
        dialogMessage.dismissDialog();
        ParamLogin prefProfile = prefUser.getPrefUser();
        prefProfile.setIsExpired(false);

        if (prefProfile != null && prefProfile.getId() != null && !prefProfile.getId().isEmpty() && (prefProfile.getId().length() > 0)) {
            prefUser.setPrefUser(prefProfile);
        }

        UserSubscriptionHistoryPurchasePlan userData = (UserSubscriptionHistoryPurchasePlan) responsePurchasePlan.getData().getUserSubscriptionHistory().get(0);
        activityMySubscriptionBinding.amsTvPaymentTime.setText(userData.getCurrencySymbol() + "" + userData.getPrice() + " / " + userData.getValidity());
        activityMySubscriptionBinding.amsTvPurchaseTime.setText(features.getFormattedDate(userData.getSubscriptionDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));
        activityMySubscriptionBinding.amsTvValidTill.setText(features.getFormattedDate(userData.getValidityDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the payment screen's request code with RESULT_OK continues; any other result leaves
        // the screen unchanged.
        if (requestCode == 5001) {

            if (resultCode == Activity.RESULT_OK) {
                // This local value only decides whether to continue; the purchase that follows
                // uses the dataGetSubscription field from the earlier tap.
                DataGetSubscription dataGetSubscription = data.getParcelableExtra(Enums.INTENT_KEY.WebView_Url.toString());

                if (dataGetSubscription != null) {
                    callApiPurchasePlanByUser();
                }
            }
        }
    }

    /**
     * Checks whether the user has an active subscription plan and shows its details.
     */
    private void callApiActivePlan() {
        // Asks the server whether the user has an active plan, then updates the stored expired
        // flag and the three plan detail views.
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String Title = getResources().getString(R.string.ttl_processing);
            dialogMessage.showDialogProgress(Title, null);
        }

        features.getDeviceIMEI();
        String identifier = getResources().getString(R.string.api_is_active_subscription_plan);

        ParamActivePlan paramActivePlan = new ParamActivePlan();
        // The stored user id must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException before any request is built.
        paramActivePlan.setUserId(Integer.valueOf(prefUser.getPrefUser().getId()));

        String parameters = gson.toJson(paramActivePlan);
        Log.e("Parameter=", parameters);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {

            @Override
            public void asyncResponse(String response_data) {

                try {
                    ArrayList<StatusInfo> statusInfos = new DialogNetwork().isNetworkConnected(baseActivity, true, response_data, new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int key) {
                            if (key == 1) {
                                callApiActivePlan();
                            } else if (key == 4) {

                            } else {
                                dialogMessage.dismissDialog();
                            }
                        }
                    });

                    // Parsing continues only when the network check returns an empty list; key 1
                    // from its dialog re-sends this request.
                    if (statusInfos.size() == 0) {

                        dialogMessage.dismissDialog();
                        ResponseActivePlan responseActivePlan = gson.fromJson(response_data, ResponseActivePlan.class);

                        StatusInfo statusInfo = responseActivePlan.getStatusInfo();

                        // Status code 5 is the only success case; any other code closes the dialog
                        // and shows the server message.
                        if (statusInfo.getStatusCode() == 5) {

                            final DataActivePlan dataActivePlan = responseActivePlan.getData();

                            if (dataActivePlan != null) {
                                ParamLogin prefProfile = prefUser.getPrefUser();

                                // The expired flag is always the opposite of the server's active
                                // flag, and the profile is saved back only when its id is
                                // non-empty.
                                if (dataActivePlan.getIsActiveSubscriptionPlan()) {
                                    prefProfile.setIsExpired(false);
                                } else {
                                    prefProfile.setIsExpired(true);
                                }


                                if (prefProfile != null && prefProfile.getId() != null && !prefProfile.getId().isEmpty() && (prefProfile.getId().length() > 0)) {
                                    prefUser.setPrefUser(prefProfile);
                                }

                                Log.e("isExpiredUser", "From My Subs" + prefUser.getPrefUser().getIsExpired());

                                // An active plan fills in price, purchase time and expiry; an
                                // inactive plan, or no data at all, shows the nil label and
                                // dashes.
                                if (dataActivePlan.getIsActiveSubscriptionPlan()) {
                                    activityMySubscriptionBinding.amsTvPaymentTime.setText(dataActivePlan.getCurrencySymbol() + "" + dataActivePlan.getPrice() + " / " + dataActivePlan.getValidity());
                                    activityMySubscriptionBinding.amsTvPurchaseTime.setText(features.getFormattedDate(dataActivePlan.getSubscriptionDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));
                                    activityMySubscriptionBinding.amsTvValidTill.setText(features.getFormattedDate(dataActivePlan.getValidityDate(), "yyyy-MM-dd'T'HH:mm", "MMM dd, yyyy hh:mm a"));
                                } else {
                                    activityMySubscriptionBinding.amsTvPaymentTime.setText(getString(R.string.lbl_nil));
                                    activityMySubscriptionBinding.amsTvPurchaseTime.setText("-");
                                    activityMySubscriptionBinding.amsTvValidTill.setText("-");
                                }
                            } else {
                                activityMySubscriptionBinding.amsTvPaymentTime.setText(getString(R.string.lbl_nil));
                                activityMySubscriptionBinding.amsTvPurchaseTime.setText("-");
                                activityMySubscriptionBinding.amsTvValidTill.setText("-");
                            }

                        } else {
                            dialogMessage.dismissDialog();
                            new DialogMessage(baseActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }

                    }
                } catch (JsonSyntaxException e) {
                    dialogMessage.dismissDialog();
                    e.printStackTrace();
                    new PrefException(baseActivity).handleExceptions(true, null, e.toString(), identifier, parameters);
                }
            }
        };

        asyncRequest = new AsyncRequest(baseActivity, MySubscriptionActivity.this, parameters, onAsyncRequestComplete);
        asyncRequest.execute(identifier);

    }

    // For Add Reward
    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty reward message left on the application object is shown once and then reset
        // to empty, so coming back to this screen later does not show it again.
        MeplLiveApp application = (MeplLiveApp) getApplicationContext();
        if (application.VideoAdFinishRes.length() > 0) {
            DialogMessage dialogIncorrectPasswordMessage = new DialogMessage(thisActivity, false, 2);
            dialogIncorrectPasswordMessage.showDialog(getResources().getString(R.string.ttl_reward_added), application.VideoAdFinishRes, null, null, null);
            application.VideoAdFinishRes = "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes whichever dialog is held in dialogMessage so none stays open while the activity
        // is in the background.
        if (dialogMessage != null) {
            dialogMessage.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
