package com.live.mepl.lib.agora_broadcast.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that tells a double tap from a single one. A single tap is reported only once
 * it can no longer become a double tap.
 */
public abstract class OnDoubleTapListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private View touchedView;

    public OnDoubleTapListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                OnDoubleTapListener.this.onDoubleTap(touchedView, e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                OnDoubleTapListener.this.onSingleTapUp();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchedView = view;
        return gestureDetector.onTouchEvent(event);
    }

    public abstract void onDoubleTap(View view, MotionEvent ev);

    public abstract void onSingleTapUp();
}
