/*
 * Connects CategoryHolder's txtCategory field to the txt_category view, and clears that field
 * again on unbind. The lookup throws if the view is missing or is not a TextView.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class CategoryHolder_ViewBinding implements Unbinder {
  private CategoryHolder target;

  @UiThread
  public CategoryHolder_ViewBinding(CategoryHolder target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
  }
}
