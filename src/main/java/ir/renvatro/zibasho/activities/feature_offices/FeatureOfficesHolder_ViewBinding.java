/*
 * Binding for FeatureOfficesHolder. It finds the name text and the image by id, and attaches a
 * debouncing click listener on the row container that calls the holder's onClick. unbind clears
 * those fields and the listener, and throws if it is called a second time.
 */
package ir.renvatro.zibasho.activities.feature_offices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FeatureOfficesHolder_ViewBinding implements Unbinder {
  private FeatureOfficesHolder target;

  private View officeClickView;

  @UiThread
  public FeatureOfficesHolder_ViewBinding(final FeatureOfficesHolder target, View source) {
    this.target = target;

    View view;
    target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The container is not stored on the holder; only this binding keeps it, so the listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.officesConstraintLayout, "method 'onClick'");
    officeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureOfficesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeNameTextView = null;
    target.imageView = null;

    officeClickView.setOnClickListener(null);
    officeClickView = null;
  }
}
