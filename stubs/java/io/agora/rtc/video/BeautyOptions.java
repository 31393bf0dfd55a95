/*
 * Stand-in for the Agora RTC SDK's BeautyOptions: the levels of the beauty effect on the local
 * video.
 */
package io.agora.rtc.video;

public class BeautyOptions {

    public final int contrast;
    public final float lightness;
    public final float smoothness;
    public final float redness;

    public BeautyOptions(int contrast, float lightness, float smoothness, float redness) {
        this.contrast = contrast;
        this.lightness = lightness;
        this.smoothness = smoothness;
        this.redness = redness;
    }
}
