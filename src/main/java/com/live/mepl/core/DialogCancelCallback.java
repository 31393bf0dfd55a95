/*
 * A callback for a SweetAlertDialog with two actions: cancel, and subscribe, which also passes a
 * DialogMessage.
 */
package com.live.mepl.core;

import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.live.mepl.ui.dialogs.DialogMessage;

public interface DialogCancelCallback {
    void onCancel(Button btn, SweetAlertDialog sD);
    void onSubscribe(Button btn, DialogMessage dialogMessage, SweetAlertDialog sD);

}
