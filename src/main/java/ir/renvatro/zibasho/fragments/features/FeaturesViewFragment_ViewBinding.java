/*
 * Wires FeaturesViewFragment's two view fields to the views with ids progress_main and rcl_main,
 * and clears them again on unbind.
 */
package ir.renvatro.zibasho.fragments.features;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeaturesViewFragment_ViewBinding implements Unbinder {
  private FeaturesViewFragment target;

  @UiThread
  public FeaturesViewFragment_ViewBinding(FeaturesViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type.
    target.progress_main = Utils.findRequiredViewAsType(source, R.id.progress_main, "field 'progress_main'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_main, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesViewFragment target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_main = null;
    target.recyclerView = null;
  }
}
