/*
 * Loads images into ImageViews through the Picasso instance from createPicasso. Every load skips
 * the memory cache and uses the same placeholder while loading and on error. The URL loader comes
 * in a round-cropped form and a fit-to-view form, beside a loader for local drawable resources.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.MemoryPolicy;

import ir.renvatro.zibasho.utils.ssl_helper.PicassoHelperKt;

public class LoadImageHelper {

    /**
     * Crops the image to a circle with CircleTransform, which suits avatars.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeHolder) {
        PicassoHelperKt.createPicasso(context)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(placeHolder)
                .placeholder(placeHolder)
                .transform(new CircleTransform())
                .into(imageView);

    }


    /**
     * Loads a drawable resource; fit() scales the image to the view.
     */
    public static void loadImageResource(Context context, ImageView imageView, @DrawableRes int resId, @DrawableRes int placeHolder) {
        // The error and placeholder images are the same resource, so a failed load looks like one
        // still waiting.
        PicassoHelperKt.createPicasso(context)
                .load(resId)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(placeHolder)
                .placeholder(placeHolder)
                .fit()
                .into(imageView);

    }

    /**
     * Works like loadImage but scales the image to the view's size instead of making it round. fit
     * waits until the view has been measured.
     */
    public static void loadImageFit(Context context, ImageView imageView, String url, int placeHolder) {
        PicassoHelperKt.createPicasso(context)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(placeHolder)
                .placeholder(placeHolder)
                .fit()
                .into(imageView);

    }


}
