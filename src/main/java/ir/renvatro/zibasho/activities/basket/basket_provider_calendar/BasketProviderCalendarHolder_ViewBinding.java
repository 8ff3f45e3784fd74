/*
 * Connects a BasketProviderCalendarHolder to the views in its row layout and routes taps on the
 * time label to the holder's click method. The constructor looks up each required view by id and
 * casts it to its field's type. unbind clears those fields and the click listener, and throws
 * IllegalStateException if it is called a second time.
 */
package ir.renvatro.zibasho.activities.basket.basket_provider_calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class BasketProviderCalendarHolder_ViewBinding implements Unbinder {
  private BasketProviderCalendarHolder holder;

  private View clickedView;

  @UiThread
  public BasketProviderCalendarHolder_ViewBinding(BasketProviderCalendarHolder target,
      View source) {
    holder = target;

    View view;
    view = Utils.findRequiredView(source, R.id.providerDateTextView, "field 'providerDateTextView' and method 'providerDateTextView'");
    target.providerDateTextView = Utils.castView(view, R.id.providerDateTextView, "field 'providerDateTextView'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    clickedView = view;
    // Butterknife's debouncing listener filters rapid repeated taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.providerDateTextView();
      }
    });
    target.CalendarScotConstraintLayout = Utils.findRequiredViewAsType(source, R.id.CalendarScotConstraintLayout, "field 'CalendarScotConstraintLayout'", ConstraintLayout.class);
    target.discountedImageView = Utils.findRequiredViewAsType(source, R.id.discountedImageView, "field 'discountedImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketProviderCalendarHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes a second unbind fail at the check above.
    holder = null;

    target.providerDateTextView = null;
    target.CalendarScotConstraintLayout = null;
    target.discountedImageView = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
