package com.live.mepl.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.live.mepl.R;

/**
 * TextView whose text runs in a left-to-right gradient from its text color to the accent color.
 * The gradient follows the current width and text color, so setTextColor still changes it.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0,
                getCurrentTextColor(), accent, Shader.TileMode.CLAMP));
        super.onDraw(canvas);
    }
}
