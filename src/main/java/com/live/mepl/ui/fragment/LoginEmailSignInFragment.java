/*
 * Email sign-in screen: a click on the verify button checks the typed email and, if it passes,
 * sends a ParamLogin carrying that email to the host activity's callApiEmailVerify.
 */
package com.live.mepl.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.R;
import com.live.mepl.databinding.FragmentLoginEmailBinding;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.models.login.ParamLogin;

public class LoginEmailSignInFragment extends BaseFragment {
    FragmentLoginEmailBinding binding;

    private String mEmailAddress;
    private String mPassword = "";

    LoginEmailSignupFragment.CallbackSignup callbackSignup;

    public LoginEmailSignInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_email, container, false);
        initComponent();
        return binding.getRoot();
    }

    private void initComponent() {

        // The host activity must implement LoginEmailSignupFragment.CallbackSignup; otherwise this
        // cast throws ClassCastException when the view is created.
        callbackSignup = (LoginEmailSignupFragment.CallbackSignup) getActivity();

        binding.fleBtVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    ParamLogin paramLogin = new ParamLogin();
                    // These are fixed ids; the signup fragment sends the same type "4" but "2" in
                    // place of "1".
                    paramLogin.setRegistrationTypeId("4");
                    paramLogin.setLoginRegistrationId("1");
                    paramLogin.setEmailAddress(mEmailAddress);
                    // mPassword keeps its empty initial value, as nothing in this fragment assigns
                    // it.
                    paramLogin.setPassword(mPassword);

                    callbackSignup.callApiEmailVerify(paramLogin);
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: an empty email, then a malformed one.
     * Each failure moves focus to the email field and sets its message.
     */
    private boolean isValidate() {
        boolean isValid = false;
        mEmailAddress = binding.fleEtEmail.getText().toString();
        String msg = null;

        if (!features.isValidString(mEmailAddress)) {
            msg = getResources().getString(R.string.emp_email);
            binding.fleEtEmail.requestFocus();
        } else if (!features.isValidEmail(mEmailAddress)) {
            msg = getResources().getString(R.string.err_email);
            binding.fleEtEmail.requestFocus();
        } else {
            isValid = true;
        }

        // The error dialog is skipped when the activity is finishing, but false is still returned.
        if (!isValid && !getActivity().isFinishing()) {
            new DialogMessage(getActivity(), false, 1).showDialog(null, msg, null, null, null);
        }
        return isValid;
    }
}
