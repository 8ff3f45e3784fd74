/*
 * Binds ProviderActivity's view fields to views in the source layout through ButterKnife's Utils,
 * and attaches debounced click listeners that forward to the activity's handler methods. unbind
 * reverses both. The superclass constructor binds the toolbar base fields first. unbind works only
 * once per binding, since it throws when the target has already been cleared.
 */
package ir.renvatro.zibasho.activities.provider;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class ProviderActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private ProviderActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View favoriteView;

  private View shareView;

  private View submitReviewView;

  private View basketView;

  private View backReviewView;

  private View sendReviewView;

  @UiThread
  public ProviderActivity_ViewBinding(ProviderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted description names the field and appears only in the error message of a failed
    // lookup.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressProvider, "field 'progressBar'", ProgressBar.class);
    target.sliderShow = Utils.findRequiredViewAsType(source, R.id.headerPictureSliderLayout, "field 'sliderShow'", SliderLayout.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerName'", TextView.class);
    target.submitReviewRatingBar = Utils.findRequiredViewAsType(source, R.id.submitReviewRatingBar, "field 'submitReviewRatingBar'", RatingBar.class);
    // A view with a click handler is looked up once, cast to the field type, stored for unbind and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.isProviderFavoriteImageView, "field 'isProviderFavoriteImageView' and method 'isProviderFavoriteImageView'");
    target.isProviderFavoriteImageView = Utils.castView(view, R.id.isProviderFavoriteImageView, "field 'isProviderFavoriteImageView'", ImageView.class);
    favoriteView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.isProviderFavoriteImageView();    }  });
    view = Utils.findRequiredView(source, R.id.shareProviderImageView, "field 'shareImageView' and method 'shareProviderImageView'");
    target.shareImageView = Utils.castView(view, R.id.shareProviderImageView, "field 'shareImageView'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.shareProviderImageView();    }  });
    view = Utils.findRequiredView(source, R.id.submitReviewimageView, "field 'submitReviewimageView' and method 'submitReviewimageView'");
    target.submitReviewimageView = Utils.castView(view, R.id.submitReviewimageView, "field 'submitReviewimageView'", ImageView.class);
    submitReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.submitReviewimageView();    }  });
    target.profilePictureReviewCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureReviewCircleImageView, "field 'profilePictureReviewCircleImageView'", CircleImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profilePictureCircleImageView, "field 'profileImage'", CircleImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.basketImageView, "field 'basketImageView' and method 'basketImageView'");
    target.basketImageView = Utils.castView(view, R.id.basketImageView, "field 'basketImageView'", ImageView.class);
    basketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.basketImageView();    }  });
    target.headerPictureImageView = Utils.findRequiredViewAsType(source, R.id.headerPictureImageView, "field 'headerPictureImageView'", ImageView.class);
    target.submitReviewConstraintLayout = Utils.findRequiredViewAsType(source, R.id.submitReviewConstraintLayout, "field 'submitReviewConstraintLayout'", ConstraintLayout.class);
    target.providerActivityRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.providerActivityRootConstraintLayout, "field 'providerActivityRootConstraintLayout'", ConstraintLayout.class);
    target.reviewDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.reviewDescriptionEditText, "field 'reviewDescriptionEditText'", EditText.class);
    target.providerActivityConstraintLayout = Utils.findRequiredViewAsType(source, R.id.providerActivityConstraintLayout, "field 'providerActivityConstraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.backReviewImageView, "field 'backReviewImageView' and method 'backReviewImageView'");
    target.backReviewImageView = Utils.castView(view, R.id.backReviewImageView, "field 'backReviewImageView'", ImageView.class);
    backReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.backReviewImageView();    }  });
    // The send button has a handler but no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.sendReviewButton, "method 'sendReviewButton'");
    sendReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {   @Override    public void doClick(View view) {      target.sendReviewButton();    }  });
  }

  @Override
  public void unbind() {
    ProviderActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no view references after unbinding.
    target.progressBar = null;
    target.sliderShow = null;
    target.providerName = null;
    target.submitReviewRatingBar = null;
    target.isProviderFavoriteImageView = null;
    target.shareImageView = null;
    target.submitReviewimageView = null;
    target.profilePictureReviewCircleImageView = null;
    target.profileImage = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.basketImageView = null;
    target.headerPictureImageView = null;
    target.submitReviewConstraintLayout = null;
    target.providerActivityRootConstraintLayout = null;
    target.reviewDescriptionEditText = null;
    target.providerActivityConstraintLayout = null;
    target.backReviewImageView = null;

    // Listeners are removed from the stored views so they stop calling into the activity.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    submitReviewView.setOnClickListener(null);
    submitReviewView = null;
    basketView.setOnClickListener(null);
    basketView = null;
    backReviewView.setOnClickListener(null);
    backReviewView = null;
    sendReviewView.setOnClickListener(null);
    sendReviewView = null;

    // Runs last, so the toolbar base bindings are cleared after this class's own.
    super.unbind();
  }
}
