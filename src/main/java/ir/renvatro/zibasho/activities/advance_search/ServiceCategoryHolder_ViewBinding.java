/*
 * Attaches the holder's three view fields and its tap handler to views found by ID in the row, and
 * undoes both in unbind. Each lookup fails with an exception naming the field or method if the ID
 * is missing or the view has the wrong type.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class ServiceCategoryHolder_ViewBinding implements Unbinder {
  private ServiceCategoryHolder target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View serviceCategoryItemView;

  @UiThread
  public ServiceCategoryHolder_ViewBinding(final ServiceCategoryHolder target, View source) {
    this.target = target;

    View view;
    target.titleServiceCategoryTextView = Utils.findRequiredViewAsType(source, R.id.titleServiceCategoryTextView, "field 'titleServiceCategoryTextView'", TextView.class);
    target.nextImageView = Utils.findRequiredViewAsType(source, R.id.nextImageView, "field 'nextImageView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ServiceCategoryItemConstraintLayout, "method 'ServiceCategoryItemConstraintLayout'");
    serviceCategoryItemView = view;
    // Taps go through a debouncing listener, so rapid repeat taps collapse into one call of the
    // holder's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ServiceCategoryItemConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCategoryHolder target = this.target;
    // A second unbind throws. target is cleared first, so the holder is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleServiceCategoryTextView = null;
    target.nextImageView = null;
    target.imageView = null;

    serviceCategoryItemView.setOnClickListener(null);
    serviceCategoryItemView = null;
  }
}
