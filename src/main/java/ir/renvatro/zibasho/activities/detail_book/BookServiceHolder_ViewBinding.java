/*
 * Connects the annotated view fields of BookServiceHolder to one inflated row. The constructor
 * looks up each id in source and assigns the view to its field as the declared type. unbind later
 * sets those same fields to null.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class BookServiceHolder_ViewBinding implements Unbinder {
    private BookServiceHolder target;

    @UiThread
    public BookServiceHolder_ViewBinding(BookServiceHolder target, View source) {
        this.target = target;

        // The quoted field description goes into the error that is thrown when the view is missing
        // or has another type.
        target.serviceTitleTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTitleTextView'", TextView.class);
        target.normalPriceTextview = Utils.findRequiredViewAsType(source, R.id.normalPriceTextview, "field 'normalPriceTextview'", TextView.class);
        target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
        target.serviceDurationTextview = Utils.findRequiredViewAsType(source, R.id.serviceDurationTextview, "field 'serviceDurationTextview'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookServiceHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even this call cannot be repeated.
        this.target = null;

        target.serviceTitleTextView = null;
        target.normalPriceTextview = null;
        target.discountedPriceTextView = null;
        target.serviceDurationTextview = null;
        target.imageView1 = null;
    }
}
