// Stand-in for a rewarded-video ad service, which the app's sources do not include and which
// can't be had here: it shows no video; the video counts as watched to its end at once.
package ads;

import android.app.Activity;

public final class RewardedVideo {

    public interface Listener {
        void onRewarded();
    }

    private RewardedVideo() {
    }

    public static void show(Activity activity, Listener listener) {
        listener.onRewarded();
    }
}
