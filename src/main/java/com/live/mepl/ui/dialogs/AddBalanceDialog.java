/*
 * Shows a titleless dialog where the user types an amount, checks it, and returns it through
 * AddBalanceListener. The three-argument constructor stores the message and listener, builds
 * Features and Gson, then calls init. init inflates the data-binding layout, sets fonts, message
 * and hint, and wires the close and add buttons. On add, isValidate copies the field into
 * strUserAmount, and the click handler then passes that text to addBalanceResult and dismisses.
 */
package com.live.mepl.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AddBalanceDialogBinding;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;

public class AddBalanceDialog extends Dialog {

    private Context mContext;
    AddBalanceDialogBinding addBalanceDialogBinding;
    private AsyncRequest asyncRequest;
    private DialogMessage dialogMessage;
    private OnAsyncRequestComplete onAsyncRequestComplete;
    private int requiredAmount;
    private String strUserId;
    private Gson gson;
    private String strMobile;
    private String strName;
    private String strStreet;
    private String strZip;
    private String strCity;
    private String strEmailAddress;
    private String strState;

    private String strMessage;
    private Features features;
    private AddBalanceListener addBalanceListener;
    private String strUserAmount;

    /**
     * Builds a plain Dialog with the default theme; only the three-argument constructor calls init
     * to set up layout and listeners.
     */
    public AddBalanceDialog(@NonNull Context context) {
        super(context);
    }

    public AddBalanceDialog(@NonNull Context context, String strMessage, AddBalanceListener addBalanceListener) {
        super(context, R.style.Transparent);
        mContext = context;
        this.addBalanceListener = addBalanceListener;
        features = new Features(context);
        this.strMessage = strMessage;

        gson = new Gson();
        // init runs last because it reads mContext and strMessage, and the add button later uses
        // features through isValidate.
        init();
    }


    private void init() {
        try {
            // Android throws if a window feature is requested after content is set, so this must
            // come before setContentView; an exception here would skip the rest of init.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with no parent and not attached; setContentView below attaches the root to
            // the dialog.
            addBalanceDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.add_balance_dialog, null, false);
            setContentView(addBalanceDialogBinding.getRoot());
            addBalanceDialogBinding.abdTvMessage.setTypeface(MeplLiveApp.tfRegular);
            addBalanceDialogBinding.abdEtAmount.setTypeface(MeplLiveApp.tfRegular);
            addBalanceDialogBinding.abdBtnAddBalance.setTypeface(MeplLiveApp.tfRegular);
            addBalanceDialogBinding.abdTvMessage.setText(strMessage);
            // The hint is built by concatenation, so it reads as the resource text followed by "
            // in (Rs.)".
            addBalanceDialogBinding.abdEtAmount.setHint(mContext.getString(R.string.hint_enter_amount)+" in "+ "(Rs.)");

            addBalanceDialogBinding.abdIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            addBalanceDialogBinding.abdBtnAddBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isValidate also stores the entered text in strUserAmount, which the listener
                    // call below reads, so it must run first.
                    boolean flag = isValidate();
                    if (!flag) {
                        return;
                    }
                    // With a null listener, a valid amount neither reports anything nor dismisses
                    // the dialog.
                    if (addBalanceListener != null) {
                        addBalanceListener.addBalanceResult(strUserAmount);
                        dismiss();
                    }
                }
            });

            Window window = getWindow();
            // Sized to its content after setContentView, so the dialog does not stretch to full
            // width.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private boolean isValidate() {
        boolean flag = true;
        strUserAmount = addBalanceDialogBinding.abdEtAmount.getText().toString();
        // The exact text "0" is refused whatever isValidString returns; any other text passes only
        // if isValidString accepts it, and on failure the field shows the error message.
        if (!features.isValidString(strUserAmount) || strUserAmount.equals("0")) {
            flag = false;
            addBalanceDialogBinding.abdEtAmount.setError(mContext.getString(R.string.err_enter_amount));
        }
        return flag;
    }

    /**
     * The amount arrives as the text typed, not as a number.
     */
    public interface AddBalanceListener {
        void addBalanceResult(String amount);
    }
}
