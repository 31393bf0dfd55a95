/*
 * Shows a list of DataBottomSheet entries in a centred dialog, using the dialog_gender layout and
 * a BottomSheetAdapter, and passes item clicks to the CallbackClickListner given at construction.
 * openBottomSheetView inflates through the context cast to Activity, so callers must supply an
 * Activity. Each call builds a fresh dialog; dissmissDialog closes the most recent one.
 */
package com.live.mepl.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.live.mepl.R;
import com.live.mepl.ui.adapter.bottom.BottomSheetAdapter;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.DataBottomSheet;

import java.util.List;

public class DialogBottomList {
    Context context;
    private CallbackClickListner callbackClickListner;
    private Dialog mBottomSheetMenu ;

    private boolean isShowExtra ;
    /**
     * isShowExtra is fixed per instance and handed unchanged to every adapter this instance
     * builds.
     */
    public DialogBottomList(Context context, boolean isShowExtra, CallbackClickListner callbackClickListner) {
        this.context = context;
        this.isShowExtra = isShowExtra;
        this.callbackClickListner = callbackClickListner;
    }

    /**
     * open bottom sheet view
     */
    public void openBottomSheetView(List<DataBottomSheet> list) {
        // Closes the previous dialog before the field is replaced, so dissmissDialog reaches each
        // one.
        if (mBottomSheetMenu != null) {
            mBottomSheetMenu.dismiss();
        }
        // View
        @SuppressLint("InflateParams") View content = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_gender, null);
        /**
         * Recyclerview
         */
        RecyclerView lv_vComman = content.findViewById(R.id.lr_rvCommon);

        // This LinearLayoutManager constructor lays the list out vertically.
        lv_vComman.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext()));

        /**
         * Common Adapter
         */
        BottomSheetAdapter lv_BottomSheetAdapater = new BottomSheetAdapter(context, isShowExtra, list);
        // The listener goes on the adapter before it is attached, so every row reports to the same
        // callback.
        lv_BottomSheetAdapater.setOnItemClickListener(callbackClickListner);
        lv_vComman.setAdapter(lv_BottomSheetAdapater);

        // Dialog
        mBottomSheetMenu = new Dialog(context, R.style.MaterialDialogSheet);
        // Each call builds a new Dialog and overwrites the field; the earlier one was closed above.
        mBottomSheetMenu.setContentView(content);
        // Cancelable, so the back key closes the dialog as well as dissmissDialog.
        mBottomSheetMenu.setCancelable(true);
        // Window size is set after setContentView: full screen width, height of the list content.
        mBottomSheetMenu.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetMenu.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetMenu.show();
    }

    /**
     * Dismiss the dialog
     */
    public void dissmissDialog() {
        // Null until the first open, so calling this earlier does nothing.
        if (mBottomSheetMenu != null) {
            mBottomSheetMenu.dismiss();
        }
    }
}
