/*
 * Loads images from urls into views through Glide in three styles: avatars without animation,
 * plain loads, and center-cropped grid pictures.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class GlideImgLoaderUtils {

    /**
     * Avatars; without a fade, since CircleImageView cannot draw Glide's transition drawable.
     */
    public static void showHead(Context context, ImageView imageView, String url) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops when
        // the screen is destroyed.
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void show(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Pictures in a grid, cropped to fill their cell.
     */
    public static void showPic(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
