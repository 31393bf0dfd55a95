/*
 * A Dialog subclass that adds no behaviour and uses the default theme.
 */
package com.live.mepl.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class DialogList extends Dialog {
    /**
     * Constructs a new instance.
     */
    public DialogList(@NonNull Context context) {
        super(context);

    }
}
