/*
 * Picasso transformation that crops a bitmap to its centred square and paints that square as a
 * circle on a new bitmap.
 */
package ir.renvatro.zibasho.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Make the bitmap round form
 */
public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The shorter side sets the square. For a 300x200 source, size is 200, x is 50 and y is 0,
        // which trims 50 pixels from each side.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the source itself when no crop is needed. Recycling it then
        // would free the pixels that are still needed for drawing.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // The new bitmap starts transparent, so everything outside the circle stays see-through.
        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The radius is half the side, so a 200 square gives a circle centred at 100,100 with
        // radius 100.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key in its cache key, so it must differ from other transformations'
        // keys.
        return "circle";
    }
}
