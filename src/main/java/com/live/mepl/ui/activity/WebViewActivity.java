/*
 * Shows a web page in an embedded WebView: either a plain URL, or a payment request whose outcome
 * goes back to the calling activity. onCreate reads a title, a payment source and, under one
 * intent key, either a URL string or a parcelable carrying the request URL and semicolon-separated
 * success and cancel URLs. init sets up the toolbar, then loadWebUrl configures the WebView and
 * its clients and starts loading. Each finished page URL is compared with the success and cancel
 * lists, and a match shows a dialog that can finish the activity with RESULT_OK or
 * RESULT_CANCELED. On a payment page, a back press asks for confirmation before cancelling.
 */
package com.live.mepl.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityWebViewBinding;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.models.get_subscription.DataGetSubscription;
import com.live.mepl.ui.models.purchase_plan.DataPurchasePlan;
import com.live.mepl.ui.models.purchase_plan.gift.ParamGiftSend;
import com.live.mepl.ui.models.purchase_plan.topup.DataTopUpPlan;

/**
 * Hosts one WebView whose clients read the payment fields below, so those fields must be filled in
 * onCreate before init runs.
 */
public class WebViewActivity extends BaseActivity {

    ActivityWebViewBinding activityWebViewBinding;

    String strWebUrl;
    String strTitle;

    /**
     * Replaced in onCreate by the Payment_From extra, which is null when the caller sent none; a
     * null value selects the plain-URL path.
     */
    String strPaymentFrom = "";
    /**
     * At most one of these two is set, and only when the WebView_Url extra is not a usable string;
     * a non-null value switches on URL matching in onPageFinished.
     */
    DataPurchasePlan dataPurchasePlan;
    ParamGiftSend dataGift;
    /**
     * Built by splitting on ";", so "a;b" gives two entries, while a trailing separator adds no
     * entry. Both arrays stay null outside the parcelable payment paths, and isPaymentGateway then
     * returns false.
     */
    String[] urlSuccess;
    String[] urlCancel;
    /**
     * Never reset, so only one retry is made for the whole life of the activity, not one per page.
     */
    boolean isReloaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityWebViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        Intent intent = getIntent();
        if (intent != null) {
            strTitle = intent.getStringExtra(Enums.INTENT_KEY.Title.toString());

            strPaymentFrom = intent.getStringExtra(Enums.INTENT_KEY.Payment_From.toString());
            // Without a Payment_From extra the activity acts as a plain browser, and no success or
            // cancel lists exist.
            if (strPaymentFrom != null) {
                if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Subscription.toString())) {
                    strWebUrl = intent.getStringExtra(Enums.INTENT_KEY.WebView_Url.toString());
                    // The WebView_Url key can hold either a String or a parcelable. A valid string
                    // wins, and then no URL lists are built, so that page is never matched for a
                    // result.
                    if (!features.isValidString(strWebUrl)) {
                        dataPurchasePlan = intent.getParcelableExtra(Enums.INTENT_KEY.WebView_Url.toString());
                        if (dataPurchasePlan != null) {
                            strWebUrl = dataPurchasePlan.getPaymentRequestUrl();
                            String successUrl = dataPurchasePlan.getSuccessUrl();
                            String cancelUrl = dataPurchasePlan.getCancelUrl();

                            // getSuccessUrl and getCancelUrl must be non-null here, because split
                            // is called on them directly.
                            urlSuccess = successUrl.split(";");
                            urlCancel = cancelUrl.split(";");
                        }
                    }
                } else if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Gift.toString())) {
                    strWebUrl = intent.getStringExtra(Enums.INTENT_KEY.WebView_Url.toString());
                    if (!features.isValidString(strWebUrl)) {
                        dataGift = intent.getParcelableExtra(Enums.INTENT_KEY.WebView_Url.toString());
                        if (dataGift != null) {
                            strWebUrl = dataGift.getPaymentRequestUrl();
                            String successUrl = dataGift.getSuccessUrl();
                            String cancelUrl = dataGift.getCancelUrl();

                            urlSuccess = successUrl.split(";");
                            urlCancel = cancelUrl.split(";");
                        }
                    }
                }
            } else {
                strWebUrl = intent.getStringExtra(Enums.INTENT_KEY.WebView_Url.toString());
            }
        }

        features.clearCache(0);

        // Set before init because the dialogs opened from the WebView callbacks are built on
        // thisActivity.
        thisActivity = this;
        init();
    }

    private void init() {
        // The toolbar title is set only when a title extra was passed; back navigation is set
        // either way.
        if (features.isValidString(strTitle)) {
            initToolbar(activityWebViewBinding.awvLayoutWvTootlbar.ltTbCommon, activityWebViewBinding.awvLayoutWvTootlbar.ltTbTitle, strTitle);
        }
        setBackNavigation(activityWebViewBinding.awvLayoutWvTootlbar.ltTbCommon);

        loadWebUrl();
    }

    private void loadWebUrl() {
        activityWebViewBinding.awvWebView.loadUrl(strWebUrl);
        // JavaScript has to be on for the javascript: URL that loadJavaScriptUrl loads to run.
        activityWebViewBinding.awvWebView.getSettings().setJavaScriptEnabled(true);
        activityWebViewBinding.awvWebView.getSettings().setSupportZoom(false);
        // Together with the wide viewport, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        activityWebViewBinding.awvWebView.getSettings().setLoadWithOverviewMode(true);
        activityWebViewBinding.awvWebView.getSettings().setUseWideViewPort(true);

        activityWebViewBinding.awvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("FindError", "LOadeUrl==" + url);
                if (!isFinishing()) {
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Closes any dialog held in the inherited dialogMessage field once a page has
                // loaded.
                if (dialogMessage != null) {
                    dialogMessage.dismissDialog();
                }
                if (!features.isValidString(strTitle)) {
                    String strWebTitle = view.getTitle();
                    features.isValidString(strWebTitle);
                }

                // Only the parcelable payment paths compare URLs; a plain URL or a payment page
                // given as a string never finishes by itself.
                if ((dataGift != null) || (dataPurchasePlan != null)) {
                    Boolean check = false;

                    // The comparison is on the whole URL, ignoring case. A page URL with an extra
                    // query string or fragment does not match a listed entry, and empty entries
                    // are skipped.
                    for (int i = 0; i < urlCancel.length; i++) {
                        if (features.isValidString(urlCancel[i])) {
                            check = url.equalsIgnoreCase(urlCancel[i]);
                            if (check) {
                                break;
                            }
                        }
                    }

                    Boolean isSuccess = false;

                    for (int i = 0; i < urlSuccess.length; i++) {
                        if (features.isValidString(urlSuccess[i])) {
                            isSuccess = url.equalsIgnoreCase(urlSuccess[i]);
                            if (isSuccess) {
                                break;
                            }
                        }
                    }

                    // Success is tested before cancel, so a URL that appears in both lists counts
                    // as success.
                    if (isSuccess) {
                        Log.e("FindError", "cancel==" + url);
                        // Only a callback value of 1 sets a result and finishes; any other value
                        // leaves the page open.
                        new DialogMessage(thisActivity, false, 2).showDialog(getString(R.string.title_success), getString(R.string.msg_payment_success), null, null, new CallbackMeplLiveDialog() {
                            @Override
                            public void dialogCallback(int which) {
                                if (which == 1) {
                                    Intent intent = new Intent();
                                    // The result carries back, under the WebView_Url key, the
                                    // parcelable the caller sent as "passGiftData" or
                                    // "passSubscriptionData", cast to its expected type.
                                    if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Gift.toString())) {
                                        intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), (DataTopUpPlan) getIntent().getParcelableExtra("passGiftData"));
                                    } else if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Subscription.toString())) {
                                        intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), (DataGetSubscription) getIntent().getParcelableExtra("passSubscriptionData"));
                                    }
                                    setResult(Activity.RESULT_OK, intent); // Set result data at first
                                    finish(); // Then call to finish()
                                }
                            }
                        });
                    } else if (check) {
                        Log.e("FindError", "success==" + url);

                        // The cancel dialog shows only after Const.PAYMENT_GATEWAY_TIME_OUT
                        // milliseconds, posted on a Handler created on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new DialogMessage(thisActivity, false, 1).showDialog(getString(R.string.title_alert), getString(R.string.msg_payment_cancel), null, null, new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int which) {
                                        if (which == 1) {
                                            Intent intent = new Intent();
                                            if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Gift.toString())) {
                                                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), (DataTopUpPlan) getIntent().getParcelableExtra("passGiftData"));
                                            } else if (strPaymentFrom.equals(Enums.PAYMENT_FROM.Subscription.toString())) {
                                                intent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), (DataGetSubscription) getIntent().getParcelableExtra("passSubscriptionData"));
                                            }
                                            setResult(Activity.RESULT_CANCELED, intent); // Set result data at first
                                            finish(); // Then call to finish()
                                        }
                                    }
                                });
                            }
                        }, Const.PAYMENT_GATEWAY_TIME_OUT);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (dialogMessage != null) {
                    dialogMessage.dismissDialog();
                }
                // The page is loaded once more after a failed load, not again after each failure.
                if (!isReloaded) {
                    isReloaded = true;
                    // Reloads the starting URL rather than failingUrl, so a failure on any later
                    // page also returns to the first page.
                    activityWebViewBinding.awvWebView.loadUrl(strWebUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        activityWebViewBinding.awvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 50) {
                    // Passes the starting URL, so the ".pdf" test looks at the first page, not the
                    // page now shown.
                    loadJavaScriptUrl(strWebUrl);
                }
            }
        });
    }

    /**
     * Unlike the dialog paths, this cancels with an empty Intent that carries no plan or gift
     * data.
     */
    private void paymentFailure() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Any URL containing ".pdf" is skipped. Otherwise the script hides the first element of each
     * of three CSS classes. If one class is absent, indexing [0] yields undefined and the
     * remaining assignments in the function do not run.
     */
    private void loadJavaScriptUrl(String strWebUrl) {
        if (strWebUrl != null) {
            if (!strWebUrl.contains(".pdf")) {
                String javaScript = "javascript: " + "function css(){ document.getElementsByClassName('header')[0].style.display = \"none\";document.getElementsByClassName('footer_wthree_agile')[0].style.display = \"none\";document.getElementsByClassName('footer_top_agile_w3ls')[0].style.display = \"none\";}css();";
                activityWebViewBinding.awvWebView.loadUrl(javaScript);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no WebView history, back leaves at once, even on a payment page.
        if (activityWebViewBinding.awvWebView.canGoBack()) {
            // On a payment page with history, back asks for confirmation instead of going back a
            // page. Value 1 cancels the payment and value 2 only closes the dialog.
            if (isPaymentGateway()) {
                DialogMessage dialogMessage = new DialogMessage(thisActivity, false, 0);
                dialogMessage.showDialog(getString(R.string.btn_exit), getString(R.string.msg_payment_cancel_confirm), getString(R.string.txt_exit), getString(R.string.lbl_cancel), new CallbackMeplLiveDialog() {
                    @Override
                    public void dialogCallback(int which) {
                        if (which == 1) {
                            paymentFailure();
                        } else if (which == 2) {
                            dialogMessage.dismissDialog();
                        }
                    }
                });
            } else {
                activityWebViewBinding.awvWebView.goBack();
            }
        } else {
            // Calls finish after the default back handling.
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Counts the positions where both the success and cancel lists hold a valid entry, and returns
     * true only when every position does. For example, cancel "a;b" with success "c;d" gives count
     * 2 against length 2, so true; a null cancel list gives false at once.
     */
    private boolean isPaymentGateway() {
        int count = 0;
        if (urlCancel == null) {
            return false;
        }
        for (int i = 0; i < urlCancel.length; i++) {
            if (features.isValidString(urlSuccess[i]) && features.isValidString(urlCancel[i])) {
                count++;
            }
        }

        if (count == urlCancel.length) {
            return true;
        }
        return false;
    }
}
