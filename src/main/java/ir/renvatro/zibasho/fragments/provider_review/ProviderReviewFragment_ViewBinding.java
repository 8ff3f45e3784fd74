/*
 * Ties ProviderReviewFragment's recycler, progress bar and empty-state text to the views of its
 * layout, and unbind releases all three.
 */
package ir.renvatro.zibasho.fragments.provider_review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ProviderReviewFragment_ViewBinding implements Unbinder {
  private ProviderReviewFragment target;

  @UiThread
  public ProviderReviewFragment_ViewBinding(ProviderReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing from the inflated layout or the view has a
    // different type, so all three views must exist in fragment_provider_review.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_provider_review, "field 'recyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_provider_review, "field 'progressBar'", ProgressBar.class);
    target.noReviewsTextView = Utils.findRequiredViewAsType(source, R.id.noReviewsTextView, "field 'noReviewsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderReviewFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.noReviewsTextView = null;
  }
}
