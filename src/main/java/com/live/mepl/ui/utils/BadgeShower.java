/*
 * Keeps one BadgeDrawable for each target view and adds it to, or removes it from, the view's
 * overlay through runnables posted to the view. The constructor fixes the badge height at 16dp,
 * measured with the activity's display metrics. setBadge changes the text at once, but it changes
 * the bounds and the overlay contents only inside the posted runnables. isShown records whether
 * the drawable is in the overlay, so the drawable is never added twice.
 */
package com.live.mepl.ui.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows a count in a filled circle at the top right corner of a view, drawn in the view's overlay
 * so the layout is left as it is. A count of 0 or less hides the badge.
 */
public class BadgeShower {

    private final View target;
    private final BadgeDrawable badge;
    /**
     * Read and written only inside the posted runnables, so it always matches what the overlay
     * holds.
     */
    private boolean isShown = false;

    public BadgeShower(Activity activity, View target, int backgroundColor, int textColor) {
        this.target = target;
        // 16dp turned into pixels: at a density of 3 this is 48px, and the text size is then 0.6
        // of that, 28.8px.
        float diameter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        this.badge = new BadgeDrawable(diameter, backgroundColor, textColor);
    }

    public void setBadge(int count) {
        if (count > 0) {
            badge.setText(String.valueOf(count));
            // The view's current size places the badge; a view not laid out yet is placed once
            // it is.
            target.post(new Runnable() {
                @Override
                public void run() {
                    // The bounds cover the whole view, and draw puts the badge at their top right,
                    // so a view that has been resized is followed on the next positive count.
                    badge.setBounds(0, 0, target.getWidth(), target.getHeight());
                    if (!isShown) {
                        target.getOverlay().add(badge);
                        isShown = true;
                    }
                    target.invalidate();
                }
            });
        } else {
            // Hiding is posted as well, so a hide that comes after a show runs after it and is not
            // overtaken by it.
            target.post(new Runnable() {
                @Override
                public void run() {
                    if (isShown) {
                        target.getOverlay().remove(badge);
                        isShown = false;
                    }
                }
            });
        }
    }

    /**
     * Draws a circle of the given diameter with centred text in the top right of its bounds.
     */
    private static class BadgeDrawable extends Drawable {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textBounds = new Rect();
        private final float diameter;
        private String text = "";

        BadgeDrawable(float diameter, int backgroundColor, int textColor) {
            this.diameter = diameter;
            circlePaint.setColor(backgroundColor);
            textPaint.setColor(textColor);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(diameter * 0.6f);
        }

        void setText(String text) {
            this.text = text;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect bounds = getBounds();
            // The width follows the text. With a 48px diameter and text measuring 40px, 40 + 19.2
            // = 59.2 is more than 48, so the radius is 29.6 and the circle widens into a pill.
            // Text narrower than 0.6 of the diameter keeps the plain circle.
            float radius = Math.max(diameter, textPaint.measureText(text) + diameter * 0.4f) / 2f;
            float cx = bounds.right - radius;
            float cy = bounds.top + diameter / 2f;
            canvas.drawRoundRect(cx - radius, cy - diameter / 2f, cx + radius, cy + diameter / 2f,
                    diameter / 2f, diameter / 2f, circlePaint);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The baseline sits half the glyph height below the centre, which centres the digits
            // vertically.
            canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Both paints take the alpha, so the fill and the text fade together.
            circlePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
