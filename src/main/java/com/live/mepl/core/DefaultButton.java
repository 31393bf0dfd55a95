/*
 * A button that replaces its background with a rounded rectangle on every draw. The shape is a
 * filled shape in the default color, a 1 px outline over a transparent fill, or a transparent
 * shape with no outline. The mode and both colors come from styled attributes read in the
 * three-argument constructor.
 */
package com.live.mepl.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.live.mepl.R;

public class DefaultButton extends AppCompatButton {
    Context context;
    int width, height;
    Canvas canvas;

    int defaultColor, pressedColor;
    int transparentColor = R.color.colorTransparent;
    boolean isStrokeOnly, isBorderLess;

    /**
     * Skips attribute reading, so both colors stay 0 (fully transparent) and both mode flags stay
     * false.
     */
    public DefaultButton(Context context) {
        super(context, null);
        this.context = context;
    }

    public DefaultButton(Context context, AttributeSet attrs) {
        // Delegates with the theme's buttonStyle, so the styled attributes are read.
        this(context, attrs, R.attr.buttonStyle);
        this.context = context;
    }

    public DefaultButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Indices 0 to 3 must match the attribute positions in R.styleable.DefaultButton: 0 is the
        // default color, 1 the pressed color, 2 borderless and 3 stroke-only.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultButton);
        if (typedArray != null) {
            isStrokeOnly = typedArray.getBoolean(3, false);
            isBorderLess = typedArray.getBoolean(2, false);
            defaultColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorWhite));
            pressedColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.colorRipple2));
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Runs after super draws the text and rebuilds the background from defaultColor on every
        // pass.
        drawButton(defaultColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The button measures its text as any button does, and keeps that size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    /**
     * Sets the rounded background in mColor; it paints nothing on the canvas itself.
     */
    private void drawButton(int mColor) {
        float cornerRadius = 20f;

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(cornerRadius);

        // Stroke-only wins when both flags are true. The 20 px radius and the 1 px stroke are in
        // pixels.
        if (isStrokeOnly) {
            gradientDrawable.setStroke(1, mColor);
            // transparentColor holds a resource id, so it is resolved to a color value here.
            gradientDrawable.setColor(ContextCompat.getColor(context, transparentColor));
            setBackgroundDrawable(gradientDrawable);
        } else if (isBorderLess) {
            gradientDrawable.setColor(ContextCompat.getColor(context, transparentColor));
            setBackgroundDrawable(gradientDrawable);
        } else {
            gradientDrawable.setColor(mColor);
            setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Applies after a hardware-key long press, until the next onDraw resets the background to
        // defaultColor.
        drawButton(pressedColor);
        return super.onKeyLongPress(keyCode, event);
    }
}
