package com.live.mepl.ui.interfaces;

/**
 * Implemented by the screen that starts an AsyncRequest. The raw response comes back here
 * together with the caller that asked for it, so the screen can hand it on.
 */
public interface OnAsyncRequest {
    void asyncResponse(OnAsyncRequestComplete caller, String response);
}
