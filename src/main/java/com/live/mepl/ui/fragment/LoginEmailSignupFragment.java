/*
 * Email signup in two steps that share one ParamLogin. The send-verification button checks the
 * email and passes it to the host's callApiSendOtp. The verify button checks the email and the
 * typed code, then sends email, password and code with registration id "2" to callApiEmailVerify.
 * Both calls reach the host activity through CallbackSignup, and a failed check shows its message
 * in a dialog instead.
 */
package com.live.mepl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.databinding.FragmentRegistrationEmailBinding;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.models.login.ParamLogin;

public class LoginEmailSignupFragment extends BaseFragment {

    FragmentRegistrationEmailBinding binding;
    private String mEmailAddress;
    private String mPassword = "";
    private String mVerifcationCode;
    /**
     * Created once per view in initComponent with registration type "4"; both buttons fill and
     * send this same object, so fields set by the first click are still on it at the second.
     */
    ParamLogin paramLogin;
    CallbackSignup callbackSignup;

    public LoginEmailSignupFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_email, container, false);
        initComponent();
        return binding.getRoot();
    }

    private void initComponent() {
        binding.freEtEmail.setTypeface(MeplLiveApp.tfRegular);
        binding.freEtVerifcationCode.setTypeface(MeplLiveApp.tfRegular);
        binding.freBtVerify.setTypeface(MeplLiveApp.tfBold);
        binding.freBtSendVerification.setTypeface(MeplLiveApp.tfBold);
        binding.freGtvVerificationCode.setTypeface(MeplLiveApp.tfRegular);
        binding.freGtvEmail.setTypeface(MeplLiveApp.tfRegular);
        binding.freTvHelp.setTypeface(MeplLiveApp.tfRegular);

        paramLogin = new ParamLogin();
        paramLogin.setRegistrationTypeId("4");

        // Same cast as in the sign-in fragment: the host activity must implement CallbackSignup.
        callbackSignup = (CallbackSignup) getActivity();

        binding.freBtSendVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Holds an error message, or null when the email passed; a message that
                // isValidString accepts is shown and stops the send.
                String mString = isValidateEmail();

                if (features.isValidString(mString)) {

                    if (!getActivity().isFinishing()) {
                        new DialogMessage(getActivity(), false, 1)
                                .showDialog(null, mString, null, null, null);
                    }
                } else {
                    paramLogin.setEmailAddress(mEmailAddress);
                    callbackSignup.callApiSendOtp(paramLogin);
                }


            }
        });

        binding.freBtVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {

                    paramLogin.setLoginRegistrationId("2");
                    paramLogin.setEmailAddress(mEmailAddress);
                    paramLogin.setPassword(mPassword);
                    paramLogin.setmOTP(mVerifcationCode);
                    callbackSignup.callApiEmailVerify(paramLogin);
                }
            }
        });
    }

    /**
     * Returns null for a valid email, or otherwise the matching message after moving focus to the
     * email field; it also refreshes mEmailAddress as a side effect.
     */
    private String isValidateEmail() {
        String msg = null;
        mEmailAddress = binding.freEtEmail.getText().toString();

        if (!features.isValidString(mEmailAddress)) {
            msg = getResources().getString(R.string.emp_email);
            binding.freEtEmail.requestFocus();
        } else if (!features.isValidEmail(mEmailAddress)) {
            msg = getResources().getString(R.string.err_email);
            binding.freEtEmail.requestFocus();
        }
        return msg;
    }

    private boolean isValidate() {
        boolean isValid = false;
        String msg = null;
        mEmailAddress = binding.freEtEmail.getText().toString();
        binding.freEtPasswordConfirm.getText().toString();
        mVerifcationCode = binding.freEtVerifcationCode.getText().toString();

        // isValidateEmail runs twice on a bad email; both calls read the same field, so the
        // message shown is the one that was tested. The code is only checked for being non-empty.
        if (features.isValidString(isValidateEmail())) {
            msg = isValidateEmail();
        } else if (!features.isValidString(mVerifcationCode)) {
            msg = getResources().getString(R.string.err_verification_code);
            binding.freEtVerifcationCode.requestFocus();
        } else {
            isValid = true;
        }

        if (!isValid && !getActivity().isFinishing()) {
            new DialogMessage(getActivity(), false, 1).showDialog(null, msg, null, null, null);
        }
        return isValid;
    }

    /**
     * Implemented by the host activity, which both email fragments cast getActivity() to; the
     * fragments only validate input and hand over a filled ParamLogin.
     */
    public interface CallbackSignup {
        void callApiEmailVerify(ParamLogin paramLogin);

        void callApiSendOtp(ParamLogin paramLogin);
    }
}
