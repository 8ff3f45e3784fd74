/*
 * Butter Knife binder that fills the holder's five view fields from the row view and clears them
 * again. The constructor looks each view up by id and type, and unbind nulls the fields and may
 * run only once.
 */
package ir.renvatro.zibasho.activities.basket.basket_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

// Generated code from Butter Knife. Do not modify!
public class BasketServiceHolder_ViewBinding implements Unbinder {
  private BasketServiceHolder target;

  @UiThread
  public BasketServiceHolder_ViewBinding(BasketServiceHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.serviceTilteTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTilteTextView'", TextView.class);
    target.normalPriceTextview = Utils.findRequiredViewAsType(source, R.id.normalPriceTextview, "field 'normalPriceTextview'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
    target.serviceDurationTextview = Utils.findRequiredViewAsType(source, R.id.serviceDurationTextview, "field 'serviceDurationTextview'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketServiceHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above before touching the fields.
    this.target = null;

    target.serviceTilteTextView = null;
    target.normalPriceTextview = null;
    target.discountedPriceTextView = null;
    target.serviceDurationTextview = null;
    target.imageView1 = null;
  }
}
