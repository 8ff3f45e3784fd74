/*
 * Connects OfficeInfoFragment's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each required view by id, assigns it to the fragment and wires the
 * phone and cancel image views to officePhoneImageView and cancelShoPhoneImageView. unbind later
 * clears those fields and listeners, and is meant to run once per binding, from the fragment's
 * onDestroyView.
 */
package ir.renvatro.zibasho.fragments.office_info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import ir.renvatro.zibasho.R;

public class OfficeInfoFragment_ViewBinding implements Unbinder {
  private OfficeInfoFragment target;

  private View officePhoneView;

  private View cancelShoPhoneView;

  @UiThread
  public OfficeInfoFragment_ViewBinding(final OfficeInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or holds a view of another type, so
    // a layout change fails here rather than later on a null field.
    target.OfficeInfoMapView = Utils.findRequiredViewAsType(source, R.id.OfficeInfoMapView, "field 'OfficeInfoMapView'", MapView.class);
    target.noLocationTextView = Utils.findRequiredViewAsType(source, R.id.noLocationTextView, "field 'noLocationTextView'", TextView.class);
    target.officeAddressTextView = Utils.findRequiredViewAsType(source, R.id.officeAddressTextView, "field 'officeAddressTextView'", TextView.class);
    target.officeDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.officeDescriptionTextView, "field 'officeDescriptionTextView'", TextView.class);
    target.officePhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.officePhoneNumberTextView, "field 'officePhoneNumberTextView'", TextView.class);
    target.callButtonsLinearLayout = Utils.findRequiredViewAsType(source, R.id.callButtonsLinearLayout, "field 'callButtonsLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.officePhoneImageView, "method 'officePhoneImageView'");
    officePhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officePhoneImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelShoPhoneImageView, "method 'cancelShoPhoneImageView'");
    cancelShoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelShoPhoneImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeInfoFragment target = this.target;
    // A second unbind lands here and throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets OfficeInfoFragment.onDestroy find a null MapView once the
    // view is gone.
    target.OfficeInfoMapView = null;
    target.noLocationTextView = null;
    target.officeAddressTextView = null;
    target.officeDescriptionTextView = null;
    target.officePhoneNumberTextView = null;
    target.callButtonsLinearLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    officePhoneView.setOnClickListener(null);
    officePhoneView = null;
    cancelShoPhoneView.setOnClickListener(null);
    cancelShoPhoneView = null;
  }
}
