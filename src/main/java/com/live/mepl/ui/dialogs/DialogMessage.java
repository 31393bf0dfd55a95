/*
 * Wraps one SweetAlertDialog held in a static field, so every instance shows, retypes and
 * dismisses the same dialog, and the newest one built replaces it. Creating an instance first
 * closes any dialog still showing and stops the progress colour timer. showDialog builds an alert
 * whose confirm, cancel and dismiss events reach a CallbackMeplLiveDialog as 1, 2 and 4, or just
 * close the dialog when no callback is given. showDialogProgress builds a progress dialog whose
 * bar colour a shared CountDownTimer keeps cycling while it shows.
 */
package com.live.mepl.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;

/**
 * Shows alert and progress dialogs through a shared SweetAlertDialog.
 */

public class DialogMessage {

    /**
     * Passed straight to SweetAlertDialog as its alert type, both when a dialog is built and in
     * changeAlertType, so each value has to equal the library's code for that type.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;
    public static final int SUBSCRIPTION_TYPE = 6;

    /**
     * Shared by all instances; it stays null until a show method runs, and dismissing or retyping
     * through any instance acts on whichever dialog was built last.
     */
    private static SweetAlertDialog sweetAlertDialog;
    private Features features;
    private Context context;
    private boolean isCancelable;

    private int dialogType;

    /**
     * Calling dismissDialog here closes any shared dialog still showing, so its onDismiss listener
     * reports 4 to its callback before a new dialog is built.
     */
    public DialogMessage(Context context, boolean isCancelable, int dialogType) {
        this.context = context;
        this.isCancelable = isCancelable;
        this.dialogType = dialogType;
        this.features = new Features(context);

        dismissDialog();
    }

    public void showDialog(String title, String message, String positive, String positiveOnly,
                           final CallbackMeplLiveDialog cbdAuroraIdDialog) {
        // Nothing is built or shown unless the context is an Activity that is neither finishing
        // nor destroyed; in that case the static field keeps pointing at the previous dialog.
        if (context instanceof Activity && !((Activity) context).isFinishing() &&
                !((Activity) context).isDestroyed()) {
            sweetAlertDialog = new SweetAlertDialog(context, dialogType);
            if (features.isValidString(title)) {
                sweetAlertDialog.setTitleText(title);
            }

            sweetAlertDialog.setContentText(message);
            // setCallback sets cancelable again from isCancelable, so that flag, not this false,
            // is what the shown dialog ends up with; outside touches stay disabled.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);

            setCallback(positiveOnly, positive, cbdAuroraIdDialog);

            sweetAlertDialog.show();
        }
    }

    /**
     * The positive label goes on the confirm button, with lbl_ok when it is not a valid string;
     * positiveOnly, when valid, labels the cancel button and adds its listener. With a callback,
     * clicks only report 1 or 2 and leave closing to the caller; without one, clicks close the
     * dialog.
     */
    private void setCallback(String positiveOnly, String positive, final CallbackMeplLiveDialog
            callbackMeplLiveDialog) {

        String pOnly = features.isValidString(positive) ? positive : context.getResources()
                .getString(R.string.lbl_ok);

        sweetAlertDialog.setConfirmText(pOnly);

        if (features.isValidString(positiveOnly)) {
            sweetAlertDialog.setCancelText(positiveOnly);
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    if (callbackMeplLiveDialog == null) {
                        dismissDialog();
                    } else {
                        callbackMeplLiveDialog.dialogCallback(2);
                    }
                }
            });
        }

        sweetAlertDialog.setCancelable(isCancelable);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (callbackMeplLiveDialog == null) {
                    dismissDialog();
                } else {
                    callbackMeplLiveDialog.dialogCallback(1);
                }
            }
        });

        // Fires on every dismissal, including one the caller makes after a click, so a callback
        // can receive 1 or 2 followed by 4.
        sweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callbackMeplLiveDialog == null) {
                    return;
                }
                callbackMeplLiveDialog.dialogCallback(4);
            }
        });
    }

    /**
     * Index of the last colour applied; reset to -1 before each timer run so the first tick lands
     * on case 0.
     */
    private int progressIndex = -1;

    /**
     * The progress colour timer running now. Static like the dialog it colours, so one runs at a
     * time, and dismissDialog on any instance stops it.
     */
    private static CountDownTimer progressTimer;

    /**
     * Unlike showDialog, this does not check the Activity state; a failing show is caught and
     * printed, and the colour cycle starts only if show returned.
     */
    public void showDialogProgress(String title, String message) {
        sweetAlertDialog = new SweetAlertDialog(context, PROGRESS_TYPE)
                .setTitleText(title);

        if (features.isValidString(message)) {
            sweetAlertDialog.setContentText(message);
        } else {
            sweetAlertDialog.setContentText("Processing");
        }

        try {
            sweetAlertDialog.setCancelable(isCancelable);
            if (sweetAlertDialog != null) {
                sweetAlertDialog.show();
            }

            progressIndex = -1;
            changeProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeProgress() {
        // Ticks at 0, 800, … 4800 ms give about seven ticks, indexes 0 to 6, one colour each.
        // onFinish resets and starts a new timer while the dialog shows, and dismissDialog stops
        // it.
        if (progressTimer != null) progressTimer.cancel();
        progressTimer = new CountDownTimer(5600, 800) {
            public void onTick(long millisUntilFinished) {
                // Values above 6 match no case and leave the colour unchanged.
                progressIndex++;

                switch (progressIndex) {
                    case 0:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.blue_btn_bg_color));
                        break;
                    case 1:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.material_deep_teal_50));
                        break;
                    case 2:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.success_stroke_color));
                        break;
                    case 3:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.material_deep_teal_20));
                        break;
                    case 4:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.material_blue_grey_80));
                        break;
                    case 5:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.warning_stroke_color));
                        break;
                    case 6:
                        sweetAlertDialog.getProgressHelper().setBarColor(context.getResources()
                                .getColor(R.color.success_stroke_color));
                        break;
                }
            }

            public void onFinish() {
                progressIndex = -1;
                // Restarting only while a dialog shows ends the loop once it is closed, even when
                // dismissDialog was not the one that closed it.
                if (isShowing()) changeProgress();
            }
        }.start();
    }

    public boolean isShowing() {
        return sweetAlertDialog != null && sweetAlertDialog.isShowing();
    }

    /**
     * Returns the shared dialog itself, or null if none has been built yet.
     */
    public SweetAlertDialog get() {
        return sweetAlertDialog;
    }

    /**
     * Stops the progress colour timer; otherwise a no-op unless the shared dialog is showing.
     * Dismissal triggers the onDismiss listener, which reports 4 to any callback.
     */
    public void dismissDialog() {
        // Resets only this instance's index, while the timer it cancels is the shared one.
        progressIndex = -1;
        if (progressTimer != null) progressTimer.cancel();
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            try {
                sweetAlertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on a showing dialog: title becomes its title, message becomes the confirm button
     * text, and the type switches to success.
     */
    public void changeDilaogTYpe(String title, String message) {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.setTitleText(title)
                    .setConfirmText(message)
                    .changeAlertType(SUCCESS_TYPE);
        }
    }

    /**
     * Only on a showing dialog, replaces the content text and switches the type to error.
     */
    public void changeDilaogMessage(String message) {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.setContentText(message)
                    .changeAlertType(ERROR_TYPE);
        }
    }
}
