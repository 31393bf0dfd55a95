package com.live.mepl.ui.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.live.mepl.MeplLiveApp;

import java.util.List;

/**
 * ArrayAdapter whose rows (a layout with a TextView root) show their text in the app font.
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {

    public MySpinnerAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(MeplLiveApp.tfRegular);
        return view;
    }
}
