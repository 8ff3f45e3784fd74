/*
 * Binding for FeatureOfficesActivity. The constructor looks up each required view by id in the
 * source view, casts it and stores it on the activity. It also wires the back image to call
 * backImageView through a debouncing click listener. unbind reverses this by nulling the
 * activity's view fields and removing the click listener, then calls the base unbind. Because it
 * extends the toolbar base binding, the super constructor and super.unbind handle the base class's
 * own bindings.
 */
package ir.renvatro.zibasho.activities.feature_offices;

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

public class FeatureOfficesActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private FeatureOfficesActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backClickView;

  @UiThread
  public FeatureOfficesActivity_ViewBinding(final FeatureOfficesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.featursRecyclerView = Utils.findRequiredViewAsType(source, R.id.featursRecyclerView, "field 'featursRecyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleFeatureTextView = Utils.findRequiredViewAsType(source, R.id.titleFeatureTextView, "field 'titleFeatureTextView'", TextView.class);
    target.descriptionFeatureTextView = Utils.findRequiredViewAsType(source, R.id.descriptionFeatureTextView, "field 'descriptionFeatureTextView'", TextView.class);
    // The back image is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'backImageView'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backImageView();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureOfficesActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featursRecyclerView = null;
    target.progressBar = null;
    target.titleFeatureTextView = null;
    target.descriptionFeatureTextView = null;
    target.backImageView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
