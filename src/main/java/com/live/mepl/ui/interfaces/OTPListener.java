package com.live.mepl.ui.interfaces;

/**
 * Receives the code read from an incoming OTP message.
 */
public interface OTPListener {
    void otpReceived(String otp);
}
