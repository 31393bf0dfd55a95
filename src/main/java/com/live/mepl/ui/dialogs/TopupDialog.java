/*
 * A Dialog in the transparent style that inflates the broadcast register layout through data
 * binding and shows it as its content.
 */
package com.live.mepl.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.R;
import com.live.mepl.databinding.BroadcastRegisterDialogBinding;

public class TopupDialog extends Dialog {

    BroadcastRegisterDialogBinding binding;

    public TopupDialog(Context context) {
        super(context, R.style.Transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Inflated with no parent and not attached, so setContentView on the next line is what
        // puts the root into the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.broadcast_register_dialog, null, false);
        setContentView(binding.getRoot());

    }
}
