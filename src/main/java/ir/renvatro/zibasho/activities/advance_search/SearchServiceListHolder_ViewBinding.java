/*
 * Binds a search-result row's layout to its holder. The constructor assigns seven view fields and
 * sends debounced clicks on the row container to the holder's click method. It keeps that
 * container so unbind can remove the listener. unbind succeeds only once; it nulls the fields and
 * detaches the listener.
 */
package ir.renvatro.zibasho.activities.advance_search;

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

public class SearchServiceListHolder_ViewBinding implements Unbinder {
  private SearchServiceListHolder target;

  /**
   * The only reference to the row container, because the holder has no field for it.
   */
  private View serviceRowItemView;

  @UiThread
  public SearchServiceListHolder_ViewBinding(final SearchServiceListHolder target, View source) {
    this.target = target;

    View view;
    target.headerPictureImageView = Utils.findRequiredViewAsType(source, R.id.headerPictureImageView, "field 'headerPictureImageView'", ImageView.class);
    target.serviceTilteTextView = Utils.findRequiredViewAsType(source, R.id.serviceTitleTextView, "field 'serviceTilteTextView'", TextView.class);
    target.providerNameTextView = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.serviceRatingBar, "field 'serviceRatingBar'", RatingBar.class);
    target.providerPictureImageView = Utils.findRequiredViewAsType(source, R.id.providerPictureImageView, "field 'providerPictureImageView'", CircleImageView.class);
    target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
    // Looked up only for its click handler; no holder field is set.
    view = Utils.findRequiredView(source, R.id.serviceRowItemConstraintLayout, "method 'serviceRowItemConstraintLayout'");
    serviceRowItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceRowItemConstraintLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchServiceListHolder target = this.target;
    // A second call finds target already null and throws before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPictureImageView = null;
    target.serviceTilteTextView = null;
    target.providerNameTextView = null;
    target.priceTextView = null;
    target.serviceRatingBar = null;
    target.providerPictureImageView = null;
    target.officeNameTextView = null;

    // Removing the listener drops the anonymous listener's reference to the holder, so later
    // clicks no longer reach it.
    serviceRowItemView.setOnClickListener(null);
    serviceRowItemView = null;
  }
}
