/*
 * Fills the activity's view fields by looking up each id in the given root view, after the toolbar
 * base binding has done its own lookups. It also connects the back image's click to the activity's
 * backImageView method. unbind reverses this by clearing the fields, detaching the click listener
 * and then releasing the base bindings, and it may run only once per instance.
 */
package ir.renvatro.zibasho.activities.feature_providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeatureProvidersActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Kept so that unbind can clear the fields; null means the bindings are already cleared.
   */
  private FeatureProvidersActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View backImageViewSource;

  @UiThread
  public FeatureProvidersActivity_ViewBinding(final FeatureProvidersActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.featursRecyclerView = Utils.findRequiredViewAsType(source, R.id.featursRecyclerView, "field 'featursRecyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleFeatureTextView = Utils.findRequiredViewAsType(source, R.id.titleFeatureTextView, "field 'titleFeatureTextView'", TextView.class);
    target.descriptionFeatureTextView = Utils.findRequiredViewAsType(source, R.id.descriptionFeatureTextView, "field 'descriptionFeatureTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'backImageView'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewSource = view;
    // The debouncing listener drops clicks that follow in quick succession, so a fast double tap
    // does not call backImageView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImageView();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureProvidersActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featursRecyclerView = null;
    target.progressBar = null;
    target.titleFeatureTextView = null;
    target.descriptionFeatureTextView = null;
    target.backImageView = null;

    backImageViewSource.setOnClickListener(null);
    backImageViewSource = null;

    // The base bindings are released last, after this level's fields and listener.
    super.unbind();
  }
}
