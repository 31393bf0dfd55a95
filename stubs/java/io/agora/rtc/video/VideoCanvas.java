/*
 * Stand-in for the Agora RTC SDK's VideoCanvas: the view a user's video is to be drawn in, how, and
 * whose video it is.
 */
package io.agora.rtc.video;

import android.view.SurfaceView;

public class VideoCanvas {

    /** Fill the view, cropping what falls outside it. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public final SurfaceView view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(SurfaceView view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
