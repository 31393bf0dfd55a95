/*
 * Shows a message string as a long-duration Toast in the Context given at construction.
 */
package com.live.mepl.core;

import android.content.Context;
import android.widget.Toast;

public class Messages {
    private Context mContext;
    public Messages(Context context){
        mContext=context;
    }
    public void showMessage(String message){
        Toast.makeText(mContext,message,Toast.LENGTH_LONG).show();
    }
}
