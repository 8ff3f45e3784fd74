/*
 * Connects OfficeActivity's view fields and click handlers to the inflated layout. The constructor
 * lets the toolbar base binding bind its own views first. It then finds each view by id, casts it
 * to the field's type, and attaches to each of the five clickable views a
 * DebouncingOnClickListener that forwards to the matching activity method. Those five views are
 * also kept in fields so unbind can detach their listeners. unbind clears every bound field and
 * listener, then the base bindings, and works only once per binding.
 */
package ir.renvatro.zibasho.activities.office;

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

public class OfficeActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private OfficeActivity activityTarget;

    /**
     * The views that received click listeners, held so unbind can remove those listeners.
     */
    private View favoriteClickView;
    private View shareClickView;
    private View submitReviewClickView;
    private View backClickView;
    private View sendReviewClickView;

    /**
     * Must run on the UI thread. A missing id, or a view of the wrong type, makes the Utils lookup
     * throw an IllegalStateException whose message uses the description string naming the field or
     * method, so a layout mismatch surfaces here rather than later as a null field.
     */
    @UiThread
    public OfficeActivity_ViewBinding(OfficeActivity target, View source) {
        super(target, source);

        activityTarget = target;

        target.officeProgressBar = Utils.findRequiredViewAsType(source, R.id.officeProgressBar, "field 'officeProgressBar'", ProgressBar.class);
        target.officeSliderLayout = Utils.findRequiredViewAsType(source, R.id.officeSliderLayout, "field 'officeSliderLayout'", SliderLayout.class);
        target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
        target.submitReviewRatingBar = Utils.findRequiredViewAsType(source, R.id.submitReviewRatingBar, "field 'submitReviewRatingBar'", RatingBar.class);
        // The field name differs from the id: the toolbar's title view is the one the activity
        // writes the office title into.
        target.officeTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTextView, "field 'officeTitleTextView'", TextView.class);

        // A view that is both a field and a click target is found once untyped, cast for the
        // field, and kept as the owner of its listener.
        View officeFavoriteImageView = Utils.findRequiredView(source, R.id.officeFavoriteImageView, "field 'officeFavoriteImageView' and method 'officeFavoriteImageView'");
        target.officeFavoriteImageView = Utils.castView(officeFavoriteImageView, R.id.officeFavoriteImageView, "field 'officeFavoriteImageView'", ImageView.class);
        favoriteClickView = officeFavoriteImageView;
        // DebouncingOnClickListener calls doClick only when no other debounced click is pending in
        // the current main-loop pass, so a quick double tap reaches officeFavoriteImageView once.
        officeFavoriteImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.officeFavoriteImageView();
            }
        });

        View officeShareImageView = Utils.findRequiredView(source, R.id.officeShareImageView, "field 'officeShareImageView' and method 'officeShareImageView'");
        target.officeShareImageView = Utils.castView(officeShareImageView, R.id.officeShareImageView, "field 'officeShareImageView'", ImageView.class);
        shareClickView = officeShareImageView;
        officeShareImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.officeShareImageView();
            }
        });

        View submitReviewimageview = Utils.findRequiredView(source, R.id.submitReviewimageView, "field 'submitReviewimageView' and method 'submitReviewimageView'");
        target.submitReviewimageView = Utils.castView(submitReviewimageview, R.id.submitReviewimageView, "field 'submitReviewimageView'", ImageView.class);
        submitReviewClickView = submitReviewimageview;
        submitReviewimageview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitReviewimageView();
            }
        });

        target.officeViewpager = Utils.findRequiredViewAsType(source, R.id.officeViewpager, "field 'officeViewpager'", ViewPager.class);
        target.officeTablayout = Utils.findRequiredViewAsType(source, R.id.officeTablayout, "field 'officeTablayout'", TabLayout.class);
        target.submitReviewConstraintLayout = Utils.findRequiredViewAsType(source, R.id.submitReviewConstraintLayout, "field 'submitReviewConstraintLayout'", ConstraintLayout.class);
        target.reviewDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.reviewDescriptionEditText, "field 'reviewDescriptionEditText'", EditText.class);
        target.providerActivityConstraintLayout = Utils.findRequiredViewAsType(source, R.id.providerActivityConstraintLayout, "field 'providerActivityConstraintLayout'", ConstraintLayout.class);
        target.officeImageView = Utils.findRequiredViewAsType(source, R.id.officeImageView, "field 'officeImageView'", ImageView.class);

        View backReviewImageView = Utils.findRequiredView(source, R.id.backReviewImageView, "field 'backReviewImageView' and method 'backReviewImageView'");
        target.backReviewImageView = Utils.castView(backReviewImageView, R.id.backReviewImageView, "field 'backReviewImageView'", ImageView.class);
        backClickView = backReviewImageView;
        backReviewImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backReviewImageView();
            }
        });

        target.profilePictureReviewCircleImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureReviewCircleImageView, "field 'profilePictureReviewCircleImageView'", CircleImageView.class);

        // The send button has no field in the activity, only a click handler, so it is found
        // without a cast.
        View sendReviewButton = Utils.findRequiredView(source, R.id.sendReviewButton, "method 'sendReviewButton'");
        sendReviewClickView = sendReviewButton;
        sendReviewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendReviewButton();
            }
        });
    }

    @Override
    public void unbind() {
        OfficeActivity target = activityTarget;
        // A second unbind on the same binding throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        activityTarget = null;

        // Nulling the fields leaves the activity holding no view references after unbind.
        target.officeProgressBar = null;
        target.officeSliderLayout = null;
        target.officeNameTextView = null;
        target.submitReviewRatingBar = null;
        target.officeTitleTextView = null;
        target.officeFavoriteImageView = null;
        target.officeShareImageView = null;
        target.submitReviewimageView = null;
        target.officeViewpager = null;
        target.officeTablayout = null;
        target.submitReviewConstraintLayout = null;
        target.reviewDescriptionEditText = null;
        target.providerActivityConstraintLayout = null;
        target.officeImageView = null;
        target.backReviewImageView = null;
        target.profilePictureReviewCircleImageView = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which reference the activity.
        favoriteClickView.setOnClickListener(null);
        favoriteClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        submitReviewClickView.setOnClickListener(null);
        submitReviewClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        sendReviewClickView.setOnClickListener(null);
        sendReviewClickView = null;

        // The base toolbar bindings are released last, reversing the constructor's order.
        super.unbind();
    }
}
