/*
 * Fills the tab layout and pager fields of FavoritesActivity from the given root view after the
 * base toolbar bindings are made, and clears them again on unbind. A missing view or a view of the
 * wrong type makes the lookup throw.
 */
package ir.renvatro.zibasho.activities.favorites;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class FavoritesActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private FavoritesActivity target;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.favoriteTablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.favoriteViewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // The target is cleared first, so a second unbind throws; the base class bindings are released
    // last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
