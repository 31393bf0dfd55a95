/*
 * Stand-in for the Agora RTC SDK's BeautyOptions: the levels of the beauty effect on the local
 * video.
 */
package io.agora.rtc.video;

public class BeautyOptions {

    public final int lighteningContrastLevel;
    public final float lighteningLevel;
    public final float smoothnessLevel;
    public final float rednessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
    }
}
