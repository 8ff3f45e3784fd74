/*
 * Connects the annotated fields and click handlers of ServiceDetailActivity to the views under a
 * given root. The constructor looks up each id as a required view, casts it to the field's type,
 * and routes clicks on submitReviewimageView, backReviewImageView and sendReviewButton through
 * debouncing listeners to the activity methods of the same names. It keeps the three clickable
 * views so that unbind can detach their listeners. unbind clears every field the constructor set
 * and may run only once.
 */
package ir.renvatro.zibasho.activities.service_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class ServiceDetailActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private ServiceDetailActivity target;

  /**
   * These views hold click listeners and are kept only so unbind can remove them.
   */
  private View submitReviewView;

  private View sendReviewView;

  private View backReviewView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.serviceTablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.serviceViewpager, "field 'viewPager'", ViewPager.class);
    target.submitReviewConstraintLayout = Utils.findRequiredViewAsType(source, R.id.submitReviewConstraintLayout, "field 'submitReviewConstraintLayout'", ConstraintLayout.class);
    target.reviewDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.reviewDescriptionEditText, "field 'reviewDescriptionEditText'", EditText.class);
    target.submitReviewRatingBar = Utils.findRequiredViewAsType(source, R.id.submitReviewRatingBar, "field 'submitReviewRatingBar'", RatingBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // A single lookup serves both the field and the click handler, and the message names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.submitReviewimageView, "field 'submitReviewimageView' and method 'submitReviewimageView'");
    target.submitReviewimageView = Utils.castView(view, R.id.submitReviewimageView, "field 'submitReviewimageView'", ImageView.class);
    submitReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitReviewimageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.backReviewImageView, "field 'backReviewImageView' and method 'backReviewImageView'");
    target.backReviewImageView = Utils.castView(view, R.id.backReviewImageView, "field 'backReviewImageView'", ImageView.class);
    backReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backReviewImageView();
      }
    });
    target.profilePictureReviewCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureReviewCircleImageView, "field 'profilePictureReviewCircleImageView'", CircleImageView.class);
    // The send button is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.sendReviewButton, "method 'sendReviewButton'");
    sendReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReviewButton();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.submitReviewConstraintLayout = null;
    target.reviewDescriptionEditText = null;
    target.submitReviewRatingBar = null;
    target.progressBar = null;
    target.submitReviewimageView = null;
    target.backReviewImageView = null;
    target.profilePictureReviewCircleImageView = null;

    // The listeners are detached so these views no longer call into the activity.
    submitReviewView.setOnClickListener(null);
    submitReviewView = null;
    backReviewView.setOnClickListener(null);
    backReviewView = null;
    sendReviewView.setOnClickListener(null);
    sendReviewView = null;

    // The superclass unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
