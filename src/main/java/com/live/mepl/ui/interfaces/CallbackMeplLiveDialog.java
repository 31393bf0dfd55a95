package com.live.mepl.ui.interfaces;

/**
 * Button result of a DialogMessage: 1 for confirm, 2 for cancel and 4 for any dismissal.
 */
public interface CallbackMeplLiveDialog {
    void dialogCallback(int value);
}
