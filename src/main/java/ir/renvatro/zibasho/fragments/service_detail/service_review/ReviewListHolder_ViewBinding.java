/*
 * Connects a ReviewListHolder to its row layout by looking up each widget by id and assigning it
 * to the holder's fields. unbind clears those fields again and can succeed only once per binding.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_review;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class ReviewListHolder_ViewBinding implements Unbinder {
  private ReviewListHolder target;

  @UiThread
  public ReviewListHolder_ViewBinding(ReviewListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and the holder must stay in step.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.clientReviewRatingBar, "field 'ratingBar'", RatingBar.class);
    target.clientPictureImageView = Utils.findRequiredViewAsType(source, R.id.clientPictureImageView, "field 'clientPictureImageView'", ImageView.class);
    target.clientNameTextView = Utils.findRequiredViewAsType(source, R.id.clientNameTextView, "field 'clientNameTextView'", TextView.class);
    target.dateReviewTextView = Utils.findRequiredViewAsType(source, R.id.dateReviewTextView, "field 'dateReviewTextView'", TextView.class);
    target.descriptionReviewTextView = Utils.findRequiredViewAsType(source, R.id.descriptionReviewTextView, "field 'descriptionReviewTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewListHolder target = this.target;
    // A repeated unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.clientPictureImageView = null;
    target.clientNameTextView = null;
    target.dateReviewTextView = null;
    target.descriptionReviewTextView = null;
  }
}
