/*
 * Gives a ChampionHolder its six view fields from the row view and wires taps on the row container
 * to serviceListItemConstraintLayout through a debouncing listener. unbind undoes both. The
 * clicked view is kept in a field so its listener can be removed later.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class ChampionHolder_ViewBinding implements Unbinder {
  private ChampionHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View clickView;

  @UiThread
  public ChampionHolder_ViewBinding(ChampionHolder target, View source) {
    this.target = target;

    target.serviceTilteTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTilteTextView'", TextView.class);
    target.providerAndOfficeNameTextView = Utils.findRequiredViewAsType(source, R.id.providerAndOfficeNameTextView, "field 'providerAndOfficeNameTextView'", TextView.class);
    target.normalPriceTextView = Utils.findRequiredViewAsType(source, R.id.normalPriceTextView, "field 'normalPriceTextView'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // The lookup throws if the id is missing, and the description string names the method in that
    // error.
    View view = Utils.findRequiredView(source, R.id.serviceListItemConstraintLayout, "method 'serviceListItemConstraintLayout'");
    clickView = view;
    // The debouncing listener stops a quick double tap from being delivered twice, so the provider
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceListItemConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChampionHolder target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTilteTextView = null;
    target.providerAndOfficeNameTextView = null;
    target.normalPriceTextView = null;
    target.discountedPriceTextView = null;
    target.imageView = null;
    target.imageView1 = null;

    // The listener is detached before the reference is dropped, so the row view no longer calls
    // into the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
