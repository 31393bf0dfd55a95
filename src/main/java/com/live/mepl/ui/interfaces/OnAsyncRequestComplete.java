package com.live.mepl.ui.interfaces;

/**
 * Receives the raw response text of one API call.
 */
public interface OnAsyncRequestComplete {
    void asyncResponse(String response);
}
