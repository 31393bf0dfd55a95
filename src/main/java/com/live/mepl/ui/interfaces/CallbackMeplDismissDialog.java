package com.live.mepl.ui.interfaces;

/**
 * Listener type for a dialog's dismissal.
 */
public interface CallbackMeplDismissDialog {
}
