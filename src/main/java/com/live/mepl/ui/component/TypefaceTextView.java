package com.live.mepl.ui.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.mepl.MeplLiveApp;

/**
 * TextView in the app font: the bold face when the layout asks for bold text, the regular one
 * otherwise.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface current = getTypeface();
        boolean isBold = current != null && current.isBold();
        Typeface appFont = isBold ? MeplLiveApp.tfBold : MeplLiveApp.tfRegular;
        // The faces are loaded in MeplLiveApp.onCreate; before that the view keeps its own.
        if (appFont != null) {
            setTypeface(appFont);
        }
    }
}
