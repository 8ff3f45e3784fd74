/*
 * Connects ServiceHolder's view fields to the views in its item layout, and routes taps on the
 * favorite and info icons to the holder's handler methods. Each required lookup throws if the id
 * is absent or the view has the wrong type. The two clickable views are kept in fields so that
 * unbind can detach their listeners after clearing the holder's fields.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class ServiceHolder_ViewBinding implements Unbinder {
  private ServiceHolder target;

  private View favoriteServiceView;

  private View serviceInfoView;

  @UiThread
  public ServiceHolder_ViewBinding(final ServiceHolder target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.serviceTitleTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTitleTextView'", TextView.class);
    target.durationServiceTextView = Utils.findRequiredViewAsType(source, R.id.durationServiceTextView, "field 'durationServiceTextView'", TextView.class);
    target.serviceNormalPriceTextView = Utils.findRequiredViewAsType(source, R.id.serviceNormalPriceTextView, "field 'serviceNormalPriceTextView'", TextView.class);
    target.serviceDiscountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.serviceDiscountedPriceTextView, "field 'serviceDiscountedPriceTextView'", TextView.class);
    target.addToBasket = Utils.findRequiredViewAsType(source, R.id.addToBasket, "field 'addToBasket'", AppCompatImageView.class);
    // The favorite view is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.favoriteServiceImageView, "field 'favoriteServiceImageView' and method 'favoriteServiceImageView'");
    target.favoriteServiceImageView = Utils.castView(view, R.id.favoriteServiceImageView, "field 'favoriteServiceImageView'", AppCompatImageView.class);
    favoriteServiceView = view;
    // DebouncingOnClickListener ignores further taps on debounced views until the main thread
    // posts its re-enable, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteServiceImageView();
      }
    });
    // The info view is only a click target, so no holder field is assigned.
    view = Utils.findRequiredView(source, R.id.serviceInfoImageView, "method 'serviceInfoImageView'");
    serviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceInfoImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHolder target = this.target;
    // This throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.serviceTitleTextView = null;
    target.durationServiceTextView = null;
    target.serviceNormalPriceTextView = null;
    target.serviceDiscountedPriceTextView = null;
    target.addToBasket = null;
    target.favoriteServiceImageView = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the holder.
    favoriteServiceView.setOnClickListener(null);
    favoriteServiceView = null;
    serviceInfoView.setOnClickListener(null);
    serviceInfoView = null;
  }
}
