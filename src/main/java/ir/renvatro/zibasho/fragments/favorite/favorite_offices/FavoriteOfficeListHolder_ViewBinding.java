/*
 * Connects a FavoriteOfficeListHolder to its layout. Two required views fill the holder's fields,
 * and two clickable views get debounced listeners that forward to the row-tap and delete-tap
 * handlers. Both clickable views are kept so that unbind can remove their listeners. unbind also
 * sets the fields to null and refuses a second call.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FavoriteOfficeListHolder_ViewBinding implements Unbinder {
    private FavoriteOfficeListHolder target;

    private View favoriteListItemView;
    private View deleteFavoriteView;

    @UiThread
    public FavoriteOfficeListHolder_ViewBinding(FavoriteOfficeListHolder target, View source) {
        this.target = target;

        target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
        // The quoted text names the handler method and appears in the error raised if this view id
        // is missing.
        favoriteListItemView = Utils.findRequiredView(source, R.id.favoriteListItemConstraintLayout, "method 'favoriteListItemConstraintLayout'");
        // Debouncing stops a quick double tap from opening the office screen twice.
        favoriteListItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favoriteListItemConstraintLayout();
            }
        });
        deleteFavoriteView = Utils.findRequiredView(source, R.id.deleteFavoriteImageView, "method 'deleteFavoriteImageView'");
        // The same debouncing applies to delete, so a quick double tap asks for the delete dialog
        // only once.
        deleteFavoriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteFavoriteImageView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteOfficeListHolder target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.officeNameTextView = null;
        target.backgroundImageView = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the holder.
        favoriteListItemView.setOnClickListener(null);
        favoriteListItemView = null;
        deleteFavoriteView.setOnClickListener(null);
        deleteFavoriteView = null;
    }
}
