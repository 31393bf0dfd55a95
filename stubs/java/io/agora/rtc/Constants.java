/*
 * Stand-in for the Agora RTC SDK's Constants: the values the app and its engine wrapper name. The
 * client roles are the numbers the app itself passes as "C_Role" (1 broadcaster, 2 audience). A
 * video profile here is its frame height.
 */
package io.agora.rtc;

public class Constants {

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int VIDEO_STREAM_HIGH = 0;
    public static final int VIDEO_STREAM_LOW = 1;

    public static final int VIDEO_PROFILE_180P = 180;
    public static final int VIDEO_PROFILE_240P = 240;
    public static final int VIDEO_PROFILE_360P = 360;
    public static final int VIDEO_PROFILE_480P = 480;
    public static final int VIDEO_PROFILE_720P = 720;
}
