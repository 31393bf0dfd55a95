/*
 * Hosts a payment checkout page in a WebView. The launching intent supplies the page URL plus
 * arrays of cancel and success URLs. setUpWebView configures the view and loads the page behind a
 * progress dialog, and myWebClient then checks every loaded resource. When a resource URL matches
 * a cancel or success entry, a dialog appears after Const.PAYMENT_GATEWAY_TIME_OUT. Confirming the
 * success dialog returns RESULT_OK to the caller, while the cancel dialog and the back button
 * finish without a result. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.live.mepl.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityAddBalanceWebviewBinding;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;

public class AddBalanceWebViewActivity extends BaseActivity {
    ActivityAddBalanceWebviewBinding activityAddBalanceWebviewBinding;
    String strPaymentUrl;
    /**
     * These are full URLs, compared ignoring case, that mark the gateway's cancel and success
     * outcomes. onLoadResource walks both arrays on every resource load, so the launching intent
     * must provide both.
     */
    String[] strCancelUrl, strSuccessUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddBalanceWebviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_balance_webview);
        // thisActivity is the context that the delayed outcome dialogs are built on.
        thisActivity = this;
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is looked up by the name of its Enums.INTENT_KEY constant, so the caller
            // must store the values under those same names.
            strPaymentUrl = intent.getStringExtra(Enums.INTENT_KEY.WebView_Url.toString());
            strCancelUrl = intent.getStringArrayExtra(Enums.INTENT_KEY.Cancel_Url.toString());
            strSuccessUrl = intent.getStringArrayExtra(Enums.INTENT_KEY.Success_Url.toString());
        }
        features.clearCache(0);
        init();
    }

    private void init() {
        initToolbar(activityAddBalanceWebviewBinding.aabwLayoutWvToolbar.ltTbCommon,
                activityAddBalanceWebviewBinding.aabwLayoutWvToolbar.ltTbTitle, getString(R.string.ttl_checkout));
        setBackNavigation(activityAddBalanceWebviewBinding.aabwLayoutWvToolbar.ltTbCommon);
        setUpWebView();
    }

    /**
     * This method is used to load webview url.
     */
    private void loadWebUrl() {
        if (!isFinishing()) {
            dialogMessage = new DialogMessage(this, false, 5);
            String strMsg = getResources().getString(R.string.ttl_loading);
            dialogMessage.showDialogProgress(strMsg, null);
        }
        activityAddBalanceWebviewBinding.aabwWvAddBalance.loadUrl(strPaymentUrl);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setJavaScriptEnabled(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setSupportZoom(false);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setLoadWithOverviewMode(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setUseWideViewPort(true);

        activityAddBalanceWebviewBinding.aabwWvAddBalance.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String urlVal) {
                super.onPageFinished(view, urlVal);
                dialogMessage.dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dialogMessage.dismissDialog();
                activityAddBalanceWebviewBinding.aabwWvAddBalance.loadUrl(strPaymentUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        activityAddBalanceWebviewBinding.aabwWvAddBalance.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
    }

    /**
     * This method is used to hide the page header and footers with javascript.
     *
     * @param urlVal the loaded url; pdf urls are skipped
     */
    private void loadJavaScriptUrl(String urlVal) {
        if (urlVal != null && !urlVal.contains(".pdf")) {
            String strJavaScript = "javascript: "
                    + "function css(){ "
                    + "document.getElementsByClassName('header')[0].style.display = \"none\";"
                    + "document.getElementsByClassName('footer_wthree_agile')[0].style.display = \"none\";"
                    + "document.getElementsByClassName('footer_top_agile_w3ls')[0].style.display = \"none\";"
                    + "}"
                    + "css();";
            activityAddBalanceWebviewBinding.aabwWvAddBalance.loadUrl(strJavaScript);
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving by back never calls setResult, so the caller receives RESULT_CANCELED; only the
        // confirmed success dialog reports RESULT_OK.
        super.onBackPressed();
        finish();
    }

    /**
     * This method is used to setup webview initialization.
     */
    private void setUpWebView() {

        //Loader
        if (!isFinishing()) {
            // The dialog is only created while the activity is not finishing. It is shown once
            // here, and the first onPageFinished in myWebClient hides it for the rest of the
            // session, even if that first page is a redirect.
            dialogMessage = new DialogMessage(this, false, 5);
            String strMsg = getResources().getString(R.string.ttl_loading);
            dialogMessage.showDialogProgress(strMsg, null);
        }

        // Wide viewport with overview mode scales the page to the screen width. Built-in zoom
        // stays usable by gesture with its on-screen buttons hidden, and JavaScript is enabled for
        // the hosted page.
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setLoadWithOverviewMode(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setUseWideViewPort(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setSaveFormData(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setBuiltInZoomControls(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setDisplayZoomControls(false);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setPluginState(WebSettings.PluginState.ON);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setJavaScriptEnabled(true);
        activityAddBalanceWebviewBinding.aabwWvAddBalance.getSettings().setUseWideViewPort(true);

        // The client must be set before loadUrl so that the first page and its redirects already
        // pass through the outcome checks.
        activityAddBalanceWebviewBinding.aabwWvAddBalance.setWebViewClient(new myWebClient());
        activityAddBalanceWebviewBinding.aabwWvAddBalance.loadUrl(strPaymentUrl);

    }

    /**
     * Keeps every navigation inside this WebView, logs page start and finish, checks each loaded
     * resource against the cancel and success lists, and closes the loading dialog when a page
     * finishes.
     */
    public class myWebClient extends WebViewClient  {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Redirects and link clicks load in this same WebView instead of leaving the app.
            // Returning true tells the WebView the load has been handled here.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.e("FindError", "pageStartUrl==" + url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Both flags are recomputed for every resource, not only for top-level pages, so a
            // matching script, image or redirect target also triggers an outcome.
            Boolean isCancelPayment = false;
            Boolean isSuccessPayment = false;
            // This is an OR-reduction across the list. With entries A and B and a resource URL
            // equal to B apart from letter case, the second comparison sets the flag and later
            // comparisons cannot clear it. The whole URL must match, so extra query text makes it
            // fail.
            for (int i = 0; i < strCancelUrl.length; i++) {
                isCancelPayment = isCancelPayment || url.equalsIgnoreCase(strCancelUrl[i]);
            }
            for (int j = 0; j < strSuccessUrl.length; j++) {
                isSuccessPayment = isSuccessPayment || url.equalsIgnoreCase(strSuccessUrl[j]);
            }
            // Cancel is tested first, so a URL present in both lists is treated as a cancellation.
            if (isCancelPayment) {
                Log.e("FindError", "cancel==" + url);
                // The dialog appears after Const.PAYMENT_GATEWAY_TIME_OUT milliseconds rather than
                // at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new DialogMessage(thisActivity, false, 1)
                                .showDialog(getString(R.string.title_alert), getString(R.string.msg_payment_cancel), null, null, new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int dialogResponse) {
                                        // Only response 1 closes the screen, and it sets no
                                        // result, so the caller treats it like a back press.
                                        if (dialogResponse == 1) {
                                            finish();
                                        }
                                    }
                                });
                    }
                }, Const.PAYMENT_GATEWAY_TIME_OUT);

            } else if (isSuccessPayment) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new DialogMessage(thisActivity, false, 2)
                                .showDialog(getString(R.string.title_success), getString(R.string.msg_payment_success), null, null, new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int dialogResponse) {
                                        if (dialogResponse == 1) {
                                            // An empty intent with RESULT_OK is the only signal of
                                            // a completed payment; the caller gets no payment
                                            // details from this screen.
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                    }
                }, Const.PAYMENT_GATEWAY_TIME_OUT);
            }

            Log.e("FindError", "pageLoadResourceUrl==" + url);
        }

        @Override
        public void onPageFinished(WebView view, String urlVal) {
            super.onPageFinished(view, urlVal);
            Log.e("FindError", "pageFinishUrl==" + urlVal);
            // Dismisses the dialog created in setUpWebView. This runs after every finished page,
            // so the first completed page already hides it.
            dialogMessage.dismissDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume the WebView
        activityAddBalanceWebviewBinding.aabwWvAddBalance.onResume();
    }

    @Override
    protected void onPause() {
        // Pause the WebView
        activityAddBalanceWebviewBinding.aabwWvAddBalance.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and must not be touched after this call.
        activityAddBalanceWebviewBinding.aabwWvAddBalance.destroy();
        super.onDestroy();
    }

}
