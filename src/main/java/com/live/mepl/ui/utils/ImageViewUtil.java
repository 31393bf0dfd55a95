package com.live.mepl.ui.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.live.mepl.ui.interfaces.CallbackImage;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads images into ImageViews through Glide, optionally at a fixed size. A remote image is
 * cached by its URL; clearCache makes the next loads of that URL fetch it again, which matters
 * for profile pictures whose URL stays the same after a new upload.
 */
public class ImageViewUtil {

    /**
     * URL to the time its cache was cleared, shared by all instances for the life of the process.
     */
    private static final Map<String, Long> clearedUrls = new HashMap<>();

    private final int width;
    private final int height;
    private final boolean isSized;

    public ImageViewUtil() {
        this.width = 0;
        this.height = 0;
        this.isSized = false;
    }

    public ImageViewUtil(int width, int height) {
        this.width = width;
        this.height = height;
        this.isSized = true;
    }

    /**
     * tag is handed back unchanged to callbackImage, which may be null.
     */
    public void setImage(String url, ImageView imageView, int tag, int placeholder, CallbackImage callbackImage) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        Long clearedAt = clearedUrls.get(url);
        if (clearedAt != null) {
            request = request.signature(new ObjectKey(clearedAt));
        }
        load(request, imageView, tag, placeholder, callbackImage);
    }

    public void setImage(Uri uri, ImageView imageView, int tag, int placeholder, CallbackImage callbackImage) {
        load(Glide.with(imageView).load(uri), imageView, tag, placeholder, callbackImage);
    }

    public void setImageLocale(int resource, ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(resource);
        if (isSized) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }

    public void clearCache(String url) {
        clearedUrls.put(url, System.currentTimeMillis());
    }

    private void load(RequestBuilder<Drawable> request, ImageView imageView, final int tag, int placeholder,
                      final CallbackImage callbackImage) {
        request = request.placeholder(placeholder).error(placeholder);
        if (isSized) {
            request = request.override(width, height);
        }
        if (callbackImage != null) {
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    callbackImage.onFailure(tag, e == null ? "" : e.getMessage());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    callbackImage.onSuccess(tag);
                    return false;
                }
            });
        }
        request.into(imageView);
    }
}
