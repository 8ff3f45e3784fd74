/*
 * Connects DoneBooksFragment's recycler and progress bar fields to views found by id in the
 * inflated layout, and requires each to exist with the declared class. unbind clears its target
 * first and then nulls both fields, so a second call throws.
 */
package ir.renvatro.zibasho.fragments.books;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class DoneBooksFragment_ViewBinding implements Unbinder {
    private DoneBooksFragment target;

    @UiThread
    public DoneBooksFragment_ViewBinding(DoneBooksFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bookRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoneBooksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind stops at the check above.
        this.target = null;

        target.recyclerView = null;
        target.progressBar = null;
    }
}
