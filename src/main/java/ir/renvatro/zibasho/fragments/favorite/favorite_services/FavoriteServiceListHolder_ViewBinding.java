/*
 * Connects a FavoriteServiceListHolder to its row view. The constructor looks up the three views
 * by id and writes them into the holder's fields. It then attaches click listeners to the row
 * container and the delete icon, which forward to the holder's two click methods.
 * DebouncingOnClickListener drops taps that arrive while an earlier tap is still being handled.
 * unbind clears the holder's fields, removes both listeners and nulls its own target, so calling
 * it a second time throws.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FavoriteServiceListHolder_ViewBinding implements Unbinder {
  private FavoriteServiceListHolder target;

  private View favoriteListItemView;

  private View deleteFavoriteView;

  @UiThread
  public FavoriteServiceListHolder_ViewBinding(final FavoriteServiceListHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent from the
    // row layout or the view has a different type.
    target.serviceNameTextView = Utils.findRequiredViewAsType(source, R.id.serviceNameTextView, "field 'serviceNameTextView'", TextView.class);
    target.providerAndOfficeNameTextView = Utils.findRequiredViewAsType(source, R.id.providerAndOfficeNameTextView, "field 'providerAndOfficeNameTextView'", TextView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favoriteListItemConstraintLayout, "method 'favoriteListItemConstraintLayout'");
    favoriteListItemView = view;
    // The anonymous listener captures the final target, so it keeps calling the same holder until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoriteListItemConstraintLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteFavoriteImageView, "method 'deleteFavoriteImageView'");
    deleteFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteFavoriteImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteServiceListHolder target = this.target;
    // A null target means unbind already ran, so this guard makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceNameTextView = null;
    target.providerAndOfficeNameTextView = null;
    target.backgroundImageView = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // listeners that point at the holder.
    favoriteListItemView.setOnClickListener(null);
    favoriteListItemView = null;
    deleteFavoriteView.setOnClickListener(null);
    deleteFavoriteView = null;
  }
}
