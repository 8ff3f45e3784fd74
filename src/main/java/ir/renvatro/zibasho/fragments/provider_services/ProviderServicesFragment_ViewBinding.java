/*
 * Binds ProviderServicesFragment's recycler and progress bar from its layout and clears both in
 * unbind. The per-row favourite controls are not bound here.
 */
package ir.renvatro.zibasho.fragments.provider_services;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class ProviderServicesFragment_ViewBinding implements Unbinder {
  private ProviderServicesFragment target;

  @UiThread
  public ProviderServicesFragment_ViewBinding(ProviderServicesFragment target, View source) {
    this.target = target;

    // Throws when either ID is missing from the layout or points to a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_provider_services, "field 'recyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderServicesFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
