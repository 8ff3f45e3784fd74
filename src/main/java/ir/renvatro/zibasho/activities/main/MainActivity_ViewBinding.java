/*
 * Connects MainActivity's annotated view fields to the views of its layout and clears them again.
 * The constructor runs the base class's bindings first, then looks up each id in the given root
 * view; findRequiredViewAsType throws when a view is missing or has another type, so a field is
 * never left null without notice. unbind nulls the target before clearing the fields, so a second
 * call throws IllegalStateException. The quoted field names appear in those failure messages.
 */
package ir.renvatro.zibasho.activities.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class MainActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Non-null from the constructor until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.progressSearch = Utils.findRequiredViewAsType(source, R.id.progress_search, "field 'progressSearch'", ProgressBar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.selectLanguageRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectLanguageRecyclerView, "field 'selectLanguageRecyclerView'", RecyclerView.class);
    target.selectLanguageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.selectLanguageConstraintLayout, "field 'selectLanguageConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, before anything is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.drawer = null;
    target.progressSearch = null;
    target.fragmentContainer = null;
    target.selectLanguageRecyclerView = null;
    target.selectLanguageConstraintLayout = null;

    super.unbind();
  }
}
