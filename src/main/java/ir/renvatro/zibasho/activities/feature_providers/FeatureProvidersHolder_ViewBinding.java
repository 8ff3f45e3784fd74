/*
 * Looks up the row's name text, profile picture and image views inside the item view and assigns
 * them to the holder's fields. It also routes clicks on the row's container layout to
 * officeProvidersConstraintLayout. unbind clears those fields and the listener, and it throws if
 * called again after the bindings are cleared.
 */
package ir.renvatro.zibasho.activities.feature_providers;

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

public class FeatureProvidersHolder_ViewBinding implements Unbinder {
  private FeatureProvidersHolder target;

  /**
   * The holder has no field for the container, so this reference is how unbind reaches it to
   * remove the listener.
   */
  private View officeProvidersSource;

  @UiThread
  public FeatureProvidersHolder_ViewBinding(final FeatureProvidersHolder target, View source) {
    this.target = target;

    View view;
    target.providersNameTextView = Utils.findRequiredViewAsType(source, R.id.providersNameTextView, "field 'providersNameTextView'", TextView.class);
    target.profilePictureImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureImageView, "field 'profilePictureImageView'", CircleImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Looked up only for its click, which is why the error text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.officeProvidersConstraintLayout, "method 'officeProvidersConstraintLayout'");
    officeProvidersSource = view;
    // Debouncing drops a quick repeat tap, so a double tap does not start the provider screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officeProvidersConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureProvidersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providersNameTextView = null;
    target.profilePictureImageView = null;
    target.imageView = null;

    officeProvidersSource.setOnClickListener(null);
    officeProvidersSource = null;
  }
}
