/*
 * Connects a FavoriteProviderListHolder to its row view. It looks up the name and background views
 * and fills the holder's fields. It also attaches click handlers to the row layout and the delete
 * icon, and these call the holder's two click methods. unbind reverses this by clearing the fields
 * and both listeners, and it may run only once per binding.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FavoriteProviderListHolder_ViewBinding implements Unbinder {
    private FavoriteProviderListHolder target;

    private View favoriteListItemView;
    private View deleteFavoriteView;

    @UiThread
    public FavoriteProviderListHolder_ViewBinding(final FavoriteProviderListHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the row layout or the view has a
        // different type. A layout change therefore shows up at binding time rather than as a null
        // later.
        target.providerNameTextView = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerNameTextView'", TextView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.favoriteListItemConstraintLayout, "method 'favoriteListItemConstraintLayout'");
        favoriteListItemView = view;
        // DebouncingOnClickListener ignores a click that follows another before the next frame, so
        // a quick double tap does not start the provider screen twice.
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

    @CallSuper
    @Override
    public void unbind() {
        FavoriteProviderListHolder target = this.target;
        // Nulling target first makes a second unbind fail with this exception instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.providerNameTextView = null;
        target.backgroundImageView = null;

        favoriteListItemView.setOnClickListener(null);
        favoriteListItemView = null;
        deleteFavoriteView.setOnClickListener(null);
        deleteFavoriteView = null;
    }
}
