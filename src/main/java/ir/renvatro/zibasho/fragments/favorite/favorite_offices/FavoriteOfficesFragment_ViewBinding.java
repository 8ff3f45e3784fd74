/*
 * Fills the fragment's progress bar, favorite list and root layout fields from the inflated view,
 * and fails if any id is missing or has the wrong type. unbind sets them to null and throws if
 * called twice. No click handlers are bound here, so there are no listeners to release.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FavoriteOfficesFragment_ViewBinding implements Unbinder {
    private FavoriteOfficesFragment target;

    @UiThread
    public FavoriteOfficesFragment_ViewBinding(FavoriteOfficesFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The list is looked up as MyRecyclerView, so the layout must use that class for this id.
        target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecyclerView'", MyRecyclerView.class);
        target.favoriteFragmenConstraintLayout = Utils.findRequiredViewAsType(source, R.id.favoriteFragmenConstraintLayout, "field 'favoriteFragmenConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteOfficesFragment target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.favoriteRecyclerView = null;
        target.favoriteFragmenConstraintLayout = null;
    }
}
