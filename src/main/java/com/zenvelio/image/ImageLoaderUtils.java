package com.zenvelio.image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Loads an image (a URL or a local file path) into an ImageView through Glide.
 */
public final class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the image is missing or fails.
     */
    public static void displayImage(String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .into(imageView);
    }
}
