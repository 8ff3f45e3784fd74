/*
 * Binds ToolbarActivityBase's toolbar, title and back arrow, all as optional views, and wires the
 * arrow's clicks to toolbarBackImageView. Subclass bindings call this constructor first and this
 * unbind last.
 */
package ir.renvatro.zibasho.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

// Generated code from Butter Knife. Do not modify!
public class ToolbarActivityBase_ViewBinding implements Unbinder {
  private ToolbarActivityBase target;

  /**
   * Kept so unbind can remove the click listener; null when the layout has no back arrow.
   */
  private View backClickView;

  @UiThread
  public ToolbarActivityBase_ViewBinding(ToolbarActivityBase target) {
    // The one-argument form looks the views up in the window's decor view, the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarActivityBase_ViewBinding(final ToolbarActivityBase target, View source) {
    this.target = target;

    // Optional bindings: a layout without the toolbar leaves these fields null.
    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findOptionalViewAsType(source, R.id.toolbarTitleTextView, "field 'toolbarTitleTextView'", TextView.class);
    // Looked up directly rather than through findOptionalViewAsType, so that the raw View is at
    // hand for the listener. castView passes a null view through as null.
    view = source.findViewById(R.id.toolbarBackImageView);
    target.toolbarBackImageView = Utils.castView(view, R.id.toolbarBackImageView, "field 'toolbarBackImageView'", ImageView.class);
    // Without an arrow no listener is set and backClickView stays null, which unbind checks.
    if (view != null) {
      backClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.toolbarBackImageView();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarActivityBase target = this.target;
    // @CallSuper makes every subclass unbind reach this one. Calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.toolbarBackImageView = null;

    if (backClickView != null) {
      backClickView.setOnClickListener(null);
      backClickView = null;
    }
  }
}
