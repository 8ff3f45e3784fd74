/*
 * Connects FeaturesImageHolder to its item view. It fills headerPictureImageView and titleTextView
 * and routes taps on the header image to the holder's headerPictureImageView method. unbind clears
 * the fields and removes that click listener, and it can run only once.
 */
package ir.renvatro.zibasho.fragments.features.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FeaturesImageHolder_ViewBinding implements Unbinder {
  private FeaturesImageHolder target;

  private View headerPictureView;

  @UiThread
  public FeaturesImageHolder_ViewBinding(final FeaturesImageHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headerPictureImageView, "field 'headerPictureImageView' and method 'headerPictureImageView'");
    target.headerPictureImageView = Utils.castView(view, R.id.headerPictureImageView, "field 'headerPictureImageView'", ImageView.class);
    // The header view is kept so unbind can detach its listener after the target fields are
    // cleared.
    headerPictureView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerPictureImageView();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPictureImageView = null;
    target.titleTextView = null;

    // Removing the listener stops later taps from reaching the unbound holder.
    headerPictureView.setOnClickListener(null);
    headerPictureView = null;
  }
}
