/*
 * Connects BookDetailFragment's ten @BindView fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id, with a description naming the
 * fragment field, and requires the view to exist with the declared class. unbind detaches from the
 * fragment first and then nulls every field, so each binding can be released only once.
 */
package ir.renvatro.zibasho.fragments.book_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class BookDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private BookDetailFragment target;

    @UiThread
    public BookDetailFragment_ViewBinding(BookDetailFragment target, View source) {
        this.target = target;

        // If the id is absent from source or the view has another class, the lookup fails at once
        // and reports the quoted field. A layout mismatch therefore surfaces while binding, not at
        // the first setText.
        target.providerNameTextView = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerNameTextView'", TextView.class);
        target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
        target.bookNumberTextView = Utils.findRequiredViewAsType(source, R.id.bookNumberTextView, "field 'bookNumberTextView'", TextView.class);
        target.providerPictureImageView = Utils.findRequiredViewAsType(source, R.id.providerPictureImageView, "field 'providerPictureImageView'", ImageView.class);
        target.totalDurationTextView = Utils.findRequiredViewAsType(source, R.id.totalDurationTextView, "field 'totalDurationTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
        // The id spelling differs from the field name; it must match the id in the fragment's
        // @BindView.
        target.promoCodeTextView = Utils.findRequiredViewAsType(source, R.id.prompCodeTextView, "field 'promoCodeTextView'", TextView.class);
        target.paymentTypeTextView = Utils.findRequiredViewAsType(source, R.id.paymentTypeTextView, "field 'paymentTypeTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second call stops at the check above.
        this.target = null;

        target.providerNameTextView = null;
        target.officeNameTextView = null;
        target.bookNumberTextView = null;
        target.providerPictureImageView = null;
        target.totalDurationTextView = null;
        target.dateTextView = null;
        target.totalPriceTextView = null;
        target.promoCodeTextView = null;
        target.paymentTypeTextView = null;
        target.descriptionTextView = null;
    }
}
