/*
 * Connects a BooksHolder to its row layout. The constructor looks up four required views by id and
 * stores them in the holder's fields. It then attaches a debounced click listener to the row
 * container that calls btnGoDetailList. unbind reverses this by clearing the fields and the
 * listener, and it may be called only once.
 */
package ir.renvatro.zibasho.fragments.books.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class BooksHolder_ViewBinding implements Unbinder {
    private BooksHolder target;

    /**
     * Kept so that unbind can detach the click listener from the same row view.
     */
    private View view;

    @UiThread
    public BooksHolder_ViewBinding(BooksHolder target, View source) {
        this.target = target;

        // The quoted text names the field and appears in the error raised when the id is missing
        // or the view has the wrong type.
        target.serviceNameTextView = Utils.findRequiredViewAsType(source, R.id.serviceNameTextView, "field 'serviceNameTextView'", TextView.class);
        target.dateAndTimeBookTextView = Utils.findRequiredViewAsType(source, R.id.dateAndTimeBookTextView, "field 'dateAndTimeBookTextView'", TextView.class);
        target.providerAndOfficeNameTextView = Utils.findRequiredViewAsType(source, R.id.providerAndOfficeNameTextView, "field 'providerAndOfficeNameTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bookListRowConstraintLayout, "method 'btnGoDetailList'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnGoDetailList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BooksHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceNameTextView = null;
        target.dateAndTimeBookTextView = null;
        target.providerAndOfficeNameTextView = null;
        target.imageView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
