/*
 * Connects a ServiceReviewFragment to its layout by looking up the progress bar, the recycler and
 * the empty-state text by id and assigning them to its fields. unbind clears them and can run only
 * once.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ServiceReviewFragment_ViewBinding implements Unbinder {
  private ServiceReviewFragment target;

  @UiThread
  public ServiceReviewFragment_ViewBinding(ServiceReviewFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The lookup checks the type, so the layout must use MyRecyclerView for this id and not a
    // plain RecyclerView.
    target.serviceReviewPaginationRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceReviewPaginationRecyclerView, "field 'serviceReviewPaginationRecyclerView'", MyRecyclerView.class);
    target.noReviewsTextView = Utils.findRequiredViewAsType(source, R.id.noReviewsTextView, "field 'noReviewsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceReviewFragment target = this.target;
    // Fails on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.serviceReviewPaginationRecyclerView = null;
    target.noReviewsTextView = null;
  }
}
