/*
 * Base for the app's fragments: on creation it gives subclasses a Features helper and a Gson
 * instance, both built from the host activity, and keeps that activity in mContext.
 */
package com.live.mepl.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.live.mepl.core.Features;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.dialogs.DialogMessage;

public class BaseFragment extends Fragment {
    protected Activity mContext;
    protected Gson gson;
    protected AsyncRequest asyncRequest;
    protected Features features;

    protected DialogMessage dialogMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        features = new Features(getActivity());
        gson = new Gson();
        mContext = getActivity();
    }
}
