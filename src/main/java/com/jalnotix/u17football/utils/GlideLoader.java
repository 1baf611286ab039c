/*
 * Loads a drawable resource id into an ImageView through Glide. Each call shows a placeholder,
 * draws a half-size thumbnail first, centre-crops the result, cross-fades it in and caches both
 * the source and the transformed image on disk. The sized variant also decodes at a fixed pixel
 * width and height. Both variants log exceptions and do not rethrow them.
 */
package com.jalnotix.u17football.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideLoader {

    /**
     * The width and height are in pixels, not dp, so they can be converted first with
     * AppUtils.dpToPx.
     */
    public static void loadImageSized(Context context, int resId, ImageView imageView, int placeholderId, int width, int height) {
        try {
            Glide
                    .with(context)
                    .load(resId)
                    .thumbnail(0.5f)
                    .override(width, height)
                    .placeholder(placeholderId)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    public static void loadImage(Context context, int resId, ImageView imageView, int placeholderId) {
        try {
            Glide
                    .with(context)
                    .load(resId)
                    .thumbnail(0.5f)
                    .placeholder(placeholderId)
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

}
