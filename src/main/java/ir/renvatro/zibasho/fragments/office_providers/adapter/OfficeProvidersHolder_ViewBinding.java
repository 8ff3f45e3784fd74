/*
 * Connects an OfficeProvidersHolder to its row views. The constructor looks up each required view
 * by id, assigns it to the holder's fields, and routes clicks on the row layout to
 * officeProvidersConstraintLayout. unbind reverses this once by nulling the fields and detaching
 * the listener, so the row view no longer holds the holder.
 */
package ir.renvatro.zibasho.fragments.office_providers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;

public class OfficeProvidersHolder_ViewBinding implements Unbinder {
  private OfficeProvidersHolder target;

  private View officeProvidersConstraintLayoutView;

  @UiThread
  public OfficeProvidersHolder_ViewBinding(final OfficeProvidersHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the view or has a different type, and the
    // quoted text names the field in that error.
    target.providersNameTextView = Utils.findRequiredViewAsType(source, R.id.providersNameTextView, "field 'providersNameTextView'", TextView.class);
    target.profilePictureImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureImageView, "field 'profilePictureImageView'", CircleImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.officeProvidersConstraintLayout, "method 'officeProvidersConstraintLayout'");
    officeProvidersConstraintLayoutView = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.officeProvidersConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeProvidersHolder target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providersNameTextView = null;
    target.profilePictureImageView = null;
    target.imageView = null;

    officeProvidersConstraintLayoutView.setOnClickListener(null);
    officeProvidersConstraintLayoutView = null;
  }
}
