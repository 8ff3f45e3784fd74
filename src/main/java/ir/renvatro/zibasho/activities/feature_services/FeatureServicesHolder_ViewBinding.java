/*
 * Connects FeatureServicesHolder's annotated fields to the views of a row layout and routes taps
 * on the row container to serviceListItemConstraintLayout. The constructor looks up each view by
 * id and fails at once if one is missing or of the wrong type. unbind clears the fields and the
 * listener, and may run only once.
 */
package ir.renvatro.zibasho.activities.feature_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FeatureServicesHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FeatureServicesHolder target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View serviceListItemClickView;

  @UiThread
  public FeatureServicesHolder_ViewBinding(final FeatureServicesHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class.
    target.serviceTilteTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTilteTextView'", TextView.class);
    target.providerAndOfficeNameTextView = Utils.findRequiredViewAsType(source, R.id.providerAndOfficeNameTextView, "field 'providerAndOfficeNameTextView'", TextView.class);
    target.normalPriceTextView = Utils.findRequiredViewAsType(source, R.id.normalPriceTextView, "field 'normalPriceTextView'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    View view;
    // The row container is a click target only, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.serviceListItemConstraintLayout, "method 'serviceListItemConstraintLayout'");
    serviceListItemClickView = view;
    // The debouncing listener forwards a tap to doClick while filtering rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.serviceListItemConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureServicesHolder target = this.target;
    // A second call fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTilteTextView = null;
    target.providerAndOfficeNameTextView = null;
    target.normalPriceTextView = null;
    target.discountedPriceTextView = null;
    target.imageView = null;
    target.imageView1 = null;

    // Detaching the listener stops the row view from holding a reference to the holder.
    serviceListItemClickView.setOnClickListener(null);
    serviceListItemClickView = null;
  }
}
