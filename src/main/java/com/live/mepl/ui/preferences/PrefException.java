/*
 * Reports an error: when the caller came from a catch block it shows an error dialog, and then it
 * writes the log text, API name and API parameters to the private preferences file prefException.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.mepl.R;
import com.live.mepl.ui.dialogs.DialogMessage;

public class PrefException {

    private final String PREF_EXCEPTION_LOG = "ExceptionLog";
    private final String PREF_API = "ExceptionApi";
    private final String PREF_API_PARAMETER = "ExceptionParam";

    private Context context;


    public PrefException(Context mContext) {
        this.context = mContext;
    }

    private SharedPreferences getPreference() {
        return context.getSharedPreferences("prefException", Context.MODE_PRIVATE);
    }

    /**
     * The dialog title is message, or a string resource when message is null; the dialog body is
     * always the same generic resource text.
     */
    public void handleExceptions(boolean fromCatch, String message, String log, String api, String apiParameter) {
        try {
            if (fromCatch) {
                DialogMessage dialog = new DialogMessage(context, false, DialogMessage.ERROR_TYPE);
                String title = message;
                if (message == null) {
                    title = context.getResources().getString(R.string.err_something_wrong_title);
                }
                String msg = context.getResources().getString(R.string.err_something_wrong_content);
                String btnMsg = null;
                dialog.showDialog(title, msg, null, btnMsg, null);
            }
            // Fixed keys mean each call overwrites the previous entry, so only the latest error is
            // kept; if building or showing the dialog throws, this write is skipped because both
            // share one try.
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putString(PREF_EXCEPTION_LOG, log);
            editor.putString(PREF_API, api);
            editor.putString(PREF_API_PARAMETER, apiParameter);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
