/*
 * Binds a ProviderInfoFragment to its layout. The constructor finds the calendar recycler and the
 * three text views and assigns them to the fragment's fields. It also wires debounced clicks on
 * the office profile button and the phone icon to the fragment's methods of the same names. unbind
 * clears those fields, detaches both listeners, and throws IllegalStateException if called a
 * second time.
 */
package ir.renvatro.zibasho.fragments.provider_info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ProviderInfoFragment_ViewBinding implements Unbinder {
  private ProviderInfoFragment target;

  private View officeProfileButton;

  /**
   * Held only so unbind can detach the phone icon's listener.
   */
  private View phoneNumberProviderImageView;

  @UiThread
  public ProviderInfoFragment_ViewBinding(final ProviderInfoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_provider_info_calandar, "field 'recyclerView'", MyRecyclerView.class);
    target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.addressAndPhoneTextView = Utils.findRequiredViewAsType(source, R.id.addressAndPhoneTextView, "field 'addressAndPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.officeProfileButton, "method 'officeProfileButton'");
    officeProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officeProfileButton();
      }
    });
    // The description string is used only in the error thrown when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.PhoneNumberProviderimageView, "method 'PhoneNumberProviderimageView'");
    phoneNumberProviderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PhoneNumberProviderimageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderInfoFragment target = this.target;
    // Clearing target first is what turns any later unbind call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.officeNameTextView = null;
    target.descriptionTextView = null;
    target.addressAndPhoneTextView = null;

    // Detaching the listeners releases their hold on the fragment.
    officeProfileButton.setOnClickListener(null);
    officeProfileButton = null;
    phoneNumberProviderImageView.setOnClickListener(null);
    phoneNumberProviderImageView = null;
  }
}
