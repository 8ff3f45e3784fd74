/*
 * Binds OfficeProvidersViewFragment's recycler view and progress bar to the views of its layout,
 * and unbind clears them again. findRequiredViewAsType throws if an id is missing or holds a view
 * of another type, and a second unbind throws because target is already null.
 */
package ir.renvatro.zibasho.fragments.office_providers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class OfficeProvidersViewFragment_ViewBinding implements Unbinder {
  private OfficeProvidersViewFragment target;

  @UiThread
  public OfficeProvidersViewFragment_ViewBinding(OfficeProvidersViewFragment target, View source) {
    this.target = target;

    target.officeProvidersRecyclerView = Utils.findRequiredViewAsType(source, R.id.officeProvidersRecyclerView, "field 'officeProvidersRecyclerView'", MyRecyclerView.class);
    target.officeProvidersProgressBar = Utils.findRequiredViewAsType(source, R.id.officeProvidersProgressBar, "field 'officeProvidersProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeProvidersViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a callback such as setProgressVisible would reach null fields, which is why the
    // fragment disposes its requests before unbinding.
    target.officeProvidersRecyclerView = null;
    target.officeProvidersProgressBar = null;
  }
}
