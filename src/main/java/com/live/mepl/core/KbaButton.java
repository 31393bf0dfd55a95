/*
 * A button whose setIsRed sets its label to "Red" or "Green".
 */
package com.live.mepl.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class KbaButton extends AppCompatButton {
    /**
     * Starts true, but no constructor applies it, so the label stays as given until setIsRed runs.
     */
    private boolean isRed = true;

    public KbaButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KbaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KbaButton(Context context) {
        super(context);
    }

    public void setIsRed(boolean red) {
        isRed = red;
        changeBgColor();
    }

    /**
     * Only the text changes, to "Red" when isRed is true and "Green" otherwise, while the
     * background is left as it is.
     */
    private void changeBgColor() {
        String colorDefault = isRed ? "Red" : "Green";
        setText(colorDefault);
    }
}
