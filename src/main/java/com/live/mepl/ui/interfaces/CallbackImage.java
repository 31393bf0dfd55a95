package com.live.mepl.ui.interfaces;

/**
 * Result of an ImageViewUtil load. tag is the value the caller passed with the request.
 */
public interface CallbackImage {
    void onSuccess(int tag);

    void onFailure(int tag, String message);
}
