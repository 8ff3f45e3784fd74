/*
 * Connects a ServicesInfoFragment to its inflated layout. The constructor looks up each widget by
 * id, assigns it to the fragment's fields, and wires the share icon's click to
 * serviceShareImageView. unbind reverses this by clearing every field and the click listener, and
 * it may run only once per binding. The constructor needs an inflated view that contains all the
 * listed ids.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import ir.renvatro.zibasho.R;

public class ServicesInfoFragment_ViewBinding implements Unbinder {
  private ServicesInfoFragment target;

  private View shareImageView;

  @UiThread
  public ServicesInfoFragment_ViewBinding(final ServicesInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // name only labels that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.servicesTypeTextView = Utils.findRequiredViewAsType(source, R.id.servicesTypeTextView, "field 'servicesTypeTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.normalPriceTextView = Utils.findRequiredViewAsType(source, R.id.normalPriceTextView, "field 'normalPriceTextView'", TextView.class);
    target.discountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedPriceTextView, "field 'discountedPriceTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.servicePictureSliderLayout = Utils.findRequiredViewAsType(source, R.id.servicePictureSliderLayout, "field 'servicePictureSliderLayout'", SliderLayout.class);
    target.servicePictureImageView = Utils.findRequiredViewAsType(source, R.id.servicePictureImageView, "field 'servicePictureImageView'", ImageView.class);
    // The share view is kept in a field so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.serviceShareImageView, "method 'serviceShareImageView'");
    shareImageView = view;
    // The debouncing listener drops clicks that come right after one it has already handled, so a
    // quick double tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceShareImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesInfoFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.servicesTypeTextView = null;
    target.titleTextView = null;
    target.normalPriceTextView = null;
    target.discountedPriceTextView = null;
    target.durationTextView = null;
    target.descriptionTextView = null;
    target.servicePictureSliderLayout = null;
    target.servicePictureImageView = null;

    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
