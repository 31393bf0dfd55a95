/*
 * Shows top-up plans as a horizontal row in a dialog at the bottom of the screen. It reuses the
 * dialog_gender layout, recolours its background, and sets a white title. openBottomSheetView
 * takes isHost on each call and passes it with the plans to BottomTopUpAdapater; item clicks go to
 * the callback given at construction. The context is cast to Activity for inflation, so it must be
 * one.
 */
package com.live.mepl.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.ui.adapter.bottom.BottomTopUpAdapater;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.purchase_plan.topup.DataTopUpPlan;
import com.live.mepl.ui.utils.GradientTextView;

import java.util.List;

public class DialogBottomTopUpList {
    private Context context;
    private CallbackClickListner callbackClickListner;
    /**
     * The sheet this instance opened most recently; dissmissDialog closes it. Held per instance,
     * not shared, so a later screen never reaches the sheet of a destroyed one.
     */
    private Dialog mBottomSheetMenu;

    /**
     * The context serves for inflation, colours, strings, the adapter and the dialog, so it must
     * stay valid while the sheet is shown.
     */
    public DialogBottomTopUpList(Context context, CallbackClickListner callbackClickListner) {
        this.context = context;
        this.callbackClickListner = callbackClickListner;
    }

    /**
     * open bottom sheet view
     */
    public void openBottomSheetView(boolean isHost, List<DataTopUpPlan> list) {
        // Closes this instance's previous sheet before replacing the reference, so it has at most
        // one top-up sheet on screen.
        if (mBottomSheetMenu != null) {
            mBottomSheetMenu.dismiss();
        }

        // View
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        // Inflated without a parent; the Dialog's setContentView attaches it, which is why the
        // lint warning is suppressed.
        @SuppressLint("InflateParams") View content = layoutInflater.inflate(R.layout.dialog_gender, null);

        LinearLayout llParent = content.findViewById(R.id.dg_llParent);
        // Sets the shared layout's background to colorTxtBlack2 for this sheet only; other users
        // of dialog_gender keep their own look.
        llParent.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTxtBlack2));

        /**
         * Recyclerview
         */
        RecyclerView lv_vComman = content.findViewById(R.id.lr_rvCommon);
        // The title view is a GradientTextView; it gets the regular app font, white text and the
        // gift-to-broadcaster string.
        GradientTextView tvTitle = content.findViewById(R.id.dg_tvTitle);
        tvTitle.setTypeface(MeplLiveApp.tfRegular);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tvTitle.setText(context.getResources().getString(R.string.txt_rewarding_gift_to_broadcaster));
        // Horizontal and not reversed, so plans scroll sideways from the start edge.
        lv_vComman.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        /**
         * Common Adapter
         */
        BottomTopUpAdapater lv_BottomSheetAdapater = new BottomTopUpAdapater(context, isHost, list);
        lv_BottomSheetAdapater.setOnItemClickListener(callbackClickListner);
        lv_vComman.setAdapter(lv_BottomSheetAdapater);

        // Dialog
        mBottomSheetMenu = new Dialog(context, R.style.MaterialDialogSheet);
        mBottomSheetMenu.setContentView(content);
        mBottomSheetMenu.setCancelable(true);
        mBottomSheetMenu.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity with full width and content height pins the row to the lower edge.
        mBottomSheetMenu.getWindow().setGravity(Gravity.BOTTOM);
        // If show throws, the error is printed and the field still holds this dialog, so
        // dissmissDialog will act on it.
        try {
            mBottomSheetMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss the dialog
     */
    public void dissmissDialog() {
        if (mBottomSheetMenu != null) {
            mBottomSheetMenu.dismiss();
        }
    }
}
