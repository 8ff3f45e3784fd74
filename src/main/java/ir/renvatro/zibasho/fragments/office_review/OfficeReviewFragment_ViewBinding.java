/*
 * Assigns the fragment's recycler view, progress bar and noReviewsTextView by id; unbind clears
 * those fields and the stored target.
 */
package ir.renvatro.zibasho.fragments.office_review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class OfficeReviewFragment_ViewBinding implements Unbinder {
  private OfficeReviewFragment target;

  @UiThread
  public OfficeReviewFragment_ViewBinding(OfficeReviewFragment target, View source) {
    this.target = target;

    // Throws if any id is missing from the bound view or has the wrong type.
    target.officeReviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.officeReviewRecyclerView, "field 'officeReviewRecyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noReviewsTextView = Utils.findRequiredViewAsType(source, R.id.noReviewsTextView, "field 'noReviewsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeReviewFragment target = this.target;
    // Unbinding twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeReviewRecyclerView = null;
    target.progressBar = null;
    target.noReviewsTextView = null;
  }
}
