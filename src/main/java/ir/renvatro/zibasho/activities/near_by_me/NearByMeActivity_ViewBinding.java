/*
 * Binds the map view and progress bar onto NearByMeActivity after the base class binds the toolbar
 * views. unbind clears these two fields first and then lets the base class clear its own, and it
 * throws if called twice.
 */
package ir.renvatro.zibasho.activities.near_by_me;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class NearByMeActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private NearByMeActivity target;

  @UiThread
  public NearByMeActivity_ViewBinding(NearByMeActivity target, View source) {
    // The base class binds the toolbar views first, so the toolbar and these fields are all set
    // once the constructor returns.
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NearByMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.progressBar = null;

    // Runs last, after this class has cleared its own fields, so the base class unbinds its views
    // on top of that.
    super.unbind();
  }
}
