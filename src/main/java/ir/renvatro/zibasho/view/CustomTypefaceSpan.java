/*
 * Applies a given Typeface object to a span of text in place of a family name. Both the drawing
 * and the measuring hooks go through the same routine, so layout width and rendered glyphs agree.
 * When the new face lacks a bold or italic style the existing paint had, the routine imitates that
 * style on the paint.
 */
package ir.renvatro.zibasho.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    /**
     * The family string goes to the parent, but drawing and measuring use only the supplied
     * typeface.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Keeps the style bits the old paint had that the new face lacks. For example, an old
        // BOLD_ITALIC (3) with a new BOLD face (1) leaves 2, so only the italic is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    /**
     * Measuring must use the same typeface as drawing, or the text width computed for layout would
     * differ from what is drawn.
     */
    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
