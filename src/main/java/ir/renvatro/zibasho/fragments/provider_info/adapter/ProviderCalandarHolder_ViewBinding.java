/*
 * Connects ProviderCalandarHolder's two TextView fields to the row view by ID, and unbind
 * disconnects them.
 */
package ir.renvatro.zibasho.fragments.provider_info.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class ProviderCalandarHolder_ViewBinding implements Unbinder {
  private ProviderCalandarHolder target;

  @UiThread
  public ProviderCalandarHolder_ViewBinding(ProviderCalandarHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent from the row layout or the view is not a
    // TextView. The quoted field name goes into that error.
    target.weekDayTaxtView = Utils.findRequiredViewAsType(source, R.id.weekDayTaxtView, "field 'weekDayTaxtView'", TextView.class);
    target.workHourTaxtView = Utils.findRequiredViewAsType(source, R.id.workHourTaxtView, "field 'workHourTaxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderCalandarHolder target = this.target;
    // Because target is cleared on the first unbind, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekDayTaxtView = null;
    target.workHourTaxtView = null;
  }
}
