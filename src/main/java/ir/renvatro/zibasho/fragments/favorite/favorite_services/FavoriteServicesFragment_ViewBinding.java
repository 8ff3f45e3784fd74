/*
 * Binds the progress bar, the list and the root layout of FavoriteServicesFragment by id, and
 * clears them again in unbind. Each lookup throws if the id is missing or has the wrong type.
 * unbind nulls its target first, so a second call throws IllegalStateException.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FavoriteServicesFragment_ViewBinding implements Unbinder {
  private FavoriteServicesFragment target;

  @UiThread
  public FavoriteServicesFragment_ViewBinding(FavoriteServicesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecyclerView'", MyRecyclerView.class);
    target.favoriteFragmenConstraintLayout = Utils.findRequiredViewAsType(source, R.id.favoriteFragmenConstraintLayout, "field 'favoriteFragmenConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed layout.
    target.progressBar = null;
    target.favoriteRecyclerView = null;
    target.favoriteFragmenConstraintLayout = null;
  }
}
