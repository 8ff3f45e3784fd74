/*
 * Connects FeatureServicesActivity's annotated fields to the views of its inflated layout and
 * wires the back and sort icons to the activity's click methods; unbind reverses this. The
 * constructor runs the base toolbar binding first, then looks up each view by id, failing at once
 * if one is missing or of the wrong type. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind may run only once.
 */
package ir.renvatro.zibasho.activities.feature_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeatureServicesActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private FeatureServicesActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View backImageClickView;

  private View sortImageClickView;

  @UiThread
  public FeatureServicesActivity_ViewBinding(final FeatureServicesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so layout mismatches show up when binding.
    target.featursRecyclerView = Utils.findRequiredViewAsType(source, R.id.featursRecyclerView, "field 'featursRecyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleFeatureTextView = Utils.findRequiredViewAsType(source, R.id.titleFeatureTextView, "field 'titleFeatureTextView'", TextView.class);
    target.descriptionFeatureTextView = Utils.findRequiredViewAsType(source, R.id.descriptionFeatureTextView, "field 'descriptionFeatureTextView'", TextView.class);
    target.servicesCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.servicesCategoryRecyclerView, "field 'servicesCategoryRecyclerView'", MyRecyclerView.class);
    View view;
    // The back icon is both a field and a click target, so it is looked up once, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'backImageView'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    // The debouncing listener forwards a tap to doClick while filtering rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backImageView();
      }
    });
    target.sortConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sortConstraintLayout, "field 'sortConstraintLayout'", ConstraintLayout.class);
    target.quickSearchSortRadioGroup = Utils.findRequiredViewAsType(source, R.id.quickSearchSortRadioGroup, "field 'quickSearchSortRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sortImageView, "field 'sortImageView' and method 'sortImageView'");
    target.sortImageView = Utils.castView(view, R.id.sortImageView, "field 'sortImageView'", ImageView.class);
    sortImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sortImageView();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureServicesActivity target = this.target;
    // A second call fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featursRecyclerView = null;
    target.progressBar = null;
    target.titleFeatureTextView = null;
    target.descriptionFeatureTextView = null;
    target.servicesCategoryRecyclerView = null;
    target.backImageView = null;
    target.sortConstraintLayout = null;
    target.quickSearchSortRadioGroup = null;
    target.sortImageView = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    sortImageClickView.setOnClickListener(null);
    sortImageClickView = null;

    // The base class clears the toolbar bindings last, after this class's own fields.
    super.unbind();
  }
}
