/*
 * Fills the fragment's progress bar, list and root layout fields from its inflated view, each by
 * id and expected type. It clears them again on unbind, which throws if called a second time.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FavoriteProvidersFragment_ViewBinding implements Unbinder {
    private FavoriteProvidersFragment target;

    @UiThread
    public FavoriteProvidersFragment_ViewBinding(FavoriteProvidersFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The list is looked up as MyRecyclerView, so the layout must use that class for this id
        // or binding throws.
        target.favoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'favoriteRecyclerView'", MyRecyclerView.class);
        target.favoriteFragmenConstraintLayout = Utils.findRequiredViewAsType(source, R.id.favoriteFragmenConstraintLayout, "field 'favoriteFragmenConstraintLayout'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FavoriteProvidersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind detectable.
        this.target = null;

        target.progressBar = null;
        target.favoriteRecyclerView = null;
        target.favoriteFragmenConstraintLayout = null;
    }
}
