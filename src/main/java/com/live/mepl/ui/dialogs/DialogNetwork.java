/*
 * Turns an error text from a request into a title and message, and can show them in a
 * non-cancelable error DialogMessage. The returned list is empty when the text is non-empty and
 * names none of three network exceptions, and otherwise holds the title then the message; callers
 * use its size to decide whether to go on with the response.
 */
package com.live.mepl.ui.dialogs;

import android.content.Context;
import android.util.Log;

import com.live.mepl.R;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Show Dialog for error network exception and handle it
 */

public class DialogNetwork {
    DialogMessage dialogMessage;

    /**
     * When true, the dialog gets an lbl_ok confirm label and an empty cancel label in place of the
     * try-again and cancel labels.
     */
    private boolean isPositiveOnly = false;

    public DialogNetwork() {

    }

    public DialogNetwork(boolean isPositiveOnly) {
        this.isPositiveOnly = isPositiveOnly;
    }

    /**
     * A null or empty message also counts as an error, titled err_something_wrong with the default
     * err_connection_failed text. Example: "java.net.UnknownHostException: host" gives
     * err_no_connection and err_connection in a two-item list, while any other non-empty text
     * leaves iFlag at 1 and returns an empty list.
     */
    public ArrayList isNetworkConnected(final Context mContext, boolean isShowDialog, String message, CallbackMeplLiveDialog cbAuroraIdDialog) {
        int iFlag = 1;

        String strErrorMessage, strTitle;
        strErrorMessage = mContext.getResources().getString(R.string.err_connection_failed);
        String positive = mContext.getResources().getString(R.string.err_try_again);
        strTitle = mContext.getResources().getString(R.string.err_something_wrong_title);




        ArrayList<String> list = new ArrayList();
        if (message != null && !message.isEmpty()) {
            // Checks run in order and the first match wins, so a text naming two of these
            // exceptions gets the first one's strings.
            if (message.contains("java.net.ConnectException")) {
                strErrorMessage = mContext.getResources().getString(R.string.err_connection);
                iFlag = 0;
                strTitle = mContext.getResources().getString(R.string.err_no_connection);
            } else if (message.contains("java.net.UnknownHostException")) {
                strErrorMessage = mContext.getResources().getString(R.string.err_connection);
                iFlag = 0;
                strTitle = mContext.getResources().getString(R.string.err_no_connection);
            } else if (message.contains("java.net.SocketTimeoutException")) {
                strErrorMessage = mContext.getResources().getString(R.string.err_time_out_message);
                iFlag = 0;
                strTitle = mContext.getResources().getString(R.string.err_time_out);
            }
        } else {
            strTitle = mContext.getResources().getString(R.string.err_something_wrong);
            iFlag = 0;
        }

        Log.d("initWorkManager", "message" + strErrorMessage);
        Log.d("initWorkManager", "errorTitle" + strTitle);


        if (iFlag == 0) {
            list.add(strTitle);
            list.add(strErrorMessage);
            if (isShowDialog) {
                String strPositiveOnly = mContext.getResources().getString(R.string.lbl_cancel);

                if (isPositiveOnly) {
                    positive = mContext.getResources().getString(R.string.lbl_ok);
                    strPositiveOnly = "";
                }

                // The dialog is not cancelable.
                dialogMessage = new DialogMessage(mContext, false, DialogMessage.ERROR_TYPE);
                // Building the DialogMessage closes any shared dialog already showing; keeping it
                // in the field lets dismissDialog close this one later.
                dialogMessage.showDialog(strTitle, strErrorMessage, positive, strPositiveOnly,
                        cbAuroraIdDialog);
            }
        }
        return list;
    }


    /**
     * Dismiss Dialog
     */
    public void dismissDialog() {
        if (dialogMessage != null) {
            dialogMessage.dismissDialog();
        }
    }
}
