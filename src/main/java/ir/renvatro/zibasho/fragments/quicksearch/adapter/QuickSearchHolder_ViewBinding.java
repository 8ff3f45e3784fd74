/*
 * Attaches the holder's view fields by looking up each id in the row view and casting it. The
 * header picture serves both as a field and as the click target that calls the holder's onClick.
 * The description strings name the field in the exception thrown when a view is missing or has the
 * wrong type. unbind nulls every field, removes the click listener and throws if called a second
 * time.
 */
package ir.renvatro.zibasho.fragments.quicksearch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;

public class QuickSearchHolder_ViewBinding implements Unbinder {
  private QuickSearchHolder target;

  /**
   * Kept separately so that unbind can detach the listener after the field has been nulled.
   */
  private View headerPictureClickView;

  @UiThread
  public QuickSearchHolder_ViewBinding(QuickSearchHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.headerPictureImageView, "field 'headerPictureImageView' and method 'onClick'");
    target.headerPictureImageView = Utils.castView(view, R.id.headerPictureImageView, "field 'headerPictureImageView'", ImageView.class);
    headerPictureClickView = view;
    // The debouncing listener suppresses rapid repeat taps before opening the provider screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.serviceTilteTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTilteTextView'", TextView.class);
    target.providerNameTextView = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.serviceRatingBar, "field 'serviceRatingBar'", RatingBar.class);
    target.providerPictureImageView = Utils.findRequiredViewAsType(source, R.id.providerPictureImageView, "field 'providerPictureImageView'", CircleImageView.class);
    target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchHolder target = this.target;
    // target is nulled before any field is cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPictureImageView = null;
    target.serviceTilteTextView = null;
    target.providerNameTextView = null;
    target.priceTextView = null;
    target.serviceRatingBar = null;
    target.providerPictureImageView = null;
    target.officeNameTextView = null;

    // Removing the listener drops its reference to the holder.
    headerPictureClickView.setOnClickListener(null);
    headerPictureClickView = null;
  }
}
