/*
 * One stateless static call turns a drawable resource into a map marker icon: it loads the
 * drawable, paints it onto a new ARGB_8888 bitmap and wraps that bitmap in a BitmapDescriptor.
 */
package ir.renvatro.zibasho.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Marker icons from drawable resources: the maps API takes bitmaps, so a vector is drawn into
 * one at its own size.
 */
public class BitmapDescriptorFromVector {
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, vectorResId);
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a size of their
        // own, and createBitmap rejects sizes below 1, so each side is floored at one pixel.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        // A drawable paints only inside its bounds, and those start empty, so without this step
        // the bitmap would stay transparent.
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
