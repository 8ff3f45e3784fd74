/*
 * Looks up every view BasketActivity declares, checks each view's type and assigns it to the
 * activity's fields. It attaches debouncing click listeners that forward each tap to the matching
 * handler method. Views that carry a listener are also kept in this object so unbind can detach
 * the listeners after the activity's fields are cleared. The constructor binds the toolbar base
 * views first through super, and unbind releases them last.
 */
package ir.renvatro.zibasho.activities.basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class BasketActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private BasketActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it removes
   * listeners, so it needs these references to reach the views.
   */
  private View currentDateButtonView;

  private View nextStepButtonView;

  private View basketDateSelectedButtonView;

  private View selectFromDatePickerButtonView;

  private View selectDateButtonView;

  private View btnGoPreviousDayView;

  private View btnGoNextDayView;

  private View changeDateButtonView;

  @UiThread
  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    // The toolbar base class binds its own views from the same source before this class binds the
    // basket views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted field description is used only in that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBasket, "field 'progressBar'", ProgressBar.class);
    target.basketProviderRecyclerView = Utils.findRequiredViewAsType(source, R.id.basketProviderRecyclerView, "field 'basketProviderRecyclerView'", RecyclerView.class);
    target.basketCalendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.basketCalendarRecyclerView, "field 'basketCalendarRecyclerView'", RecyclerView.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    target.discountedTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.discountedTotalPriceTextView, "field 'discountedTotalPriceTextView'", TextView.class);
    // Views with a click handler are found and cast in two steps so the same View reference can be
    // kept and given a listener. The description names both the field and the method for the error
    // text.
    view = Utils.findRequiredView(source, R.id.currentDateButton, "field 'currentDateButton' and method 'currentDateButton'");
    target.currentDateButton = Utils.castView(view, R.id.currentDateButton, "field 'currentDateButton'", TextView.class);
    currentDateButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches the handler
    // once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.currentDateButton();
      }
    });
    target.noCalendarTextView = Utils.findRequiredViewAsType(source, R.id.noCalendarTextView, "field 'noCalendarTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateAndServiceSelectedNextStepButton, "field 'dateAndServiceSelectedNextStepButton' and method 'dateAndServiceSelectedNextStepButton'");
    target.dateAndServiceSelectedNextStepButton = Utils.castView(view, R.id.dateAndServiceSelectedNextStepButton, "field 'dateAndServiceSelectedNextStepButton'", Button.class);
    // The stored name is shorter than the field it mirrors, dateAndServiceSelectedNextStepButton.
    // A double tap here would otherwise call submitBooking twice.
    nextStepButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dateAndServiceSelectedNextStepButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.basketDateSelectedButton, "field 'basketDateSelectedButton' and method 'basketDateSelectedButton'");
    target.basketDateSelectedButton = Utils.castView(view, R.id.basketDateSelectedButton, "field 'basketDateSelectedButton'", Button.class);
    basketDateSelectedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.basketDateSelectedButton();
      }
    });
    // Here the field and handler names differ: the SelectFromDatePickerButton view calls
    // selectDate, which opens the date picker for the current language.
    view = Utils.findRequiredView(source, R.id.SelectFromDatePickerButton, "field 'SelectFromDatePickerButton' and method 'selectDate'");
    target.SelectFromDatePickerButton = Utils.castView(view, R.id.SelectFromDatePickerButton, "field 'SelectFromDatePickerButton'", Button.class);
    selectFromDatePickerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.SelectDateButton, "field 'SelectDateButton' and method 'SelectDateButton'");
    target.SelectDateButton = Utils.castView(view, R.id.SelectDateButton, "field 'SelectDateButton'", Button.class);
    selectDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SelectDateButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeDateButton, "field 'changeDateButton' and method 'changeDateButton'");
    target.changeDateButton = Utils.castView(view, R.id.changeDateButton, "field 'changeDateButton'", Button.class);
    changeDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeDateButton();
      }
    });
    // Setting a click listener makes the ImageView clickable. BasketActivity.showDateNavigation
    // later turns that off and on with setClickable to disable the previous-day arrow on today.
    view = Utils.findRequiredView(source, R.id.btnGoPreviousDay, "field 'btnGoPreviousDay' and method 'btnGoPreviousDay'");
    target.btnGoPreviousDay = Utils.castView(view, R.id.btnGoPreviousDay, "field 'btnGoPreviousDay'", ImageView.class);
    btnGoPreviousDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnGoPreviousDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoNextDay, "field 'btnGoNextDay' and method 'btnGoNextDay'");
    target.btnGoNextDay = Utils.castView(view, R.id.btnGoNextDay, "field 'btnGoNextDay'", ImageView.class);
    btnGoNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnGoNextDay();
      }
    });
    // The field and id names differ for this layout and the next one. The lookup uses the id, and
    // the error text uses the field name.
    target.selectBookDateConstraintLayout = Utils.findRequiredViewAsType(source, R.id.selectDateConstraintLayout, "field 'selectBookDateConstraintLayout'", ConstraintLayout.class);
    target.rootBasketActiveConstraintLayout = Utils.findRequiredViewAsType(source, R.id.rootBasketActivitConstraintLayout, "field 'rootBasketActiveConstraintLayout'", ConstraintLayout.class);
    target.dateConstraintLayout = Utils.findRequiredViewAsType(source, R.id.dateConstraintLayout, "field 'dateConstraintLayout'", ConstraintLayout.class);
    target.dateSelectedConstraintLayout = Utils.findRequiredViewAsType(source, R.id.dateSelectedConstraintLayout, "field 'dateSelectedConstraintLayout'", ConstraintLayout.class);
    target.totalDurationTextView = Utils.findRequiredViewAsType(source, R.id.totalDurationTextView, "field 'totalDurationTextView'", TextView.class);
    target.providerNameTextView = Utils.findRequiredViewAsType(source, R.id.providerNameTextView, "field 'providerNameTextView'", TextView.class);
    target.officeNameTextView = Utils.findRequiredViewAsType(source, R.id.officeNameTextView, "field 'officeNameTextView'", TextView.class);
    target.providerPictureImageView = Utils.findRequiredViewAsType(source, R.id.providerPictureImageView, "field 'providerPictureImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // The last lookup; from here every view field on the activity is non-null until unbind.
    target.dateAndTimeBookTextView = Utils.findRequiredViewAsType(source, R.id.dateAndTimeBookTextView, "field 'dateAndTimeBookTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared first, so a second unbind throws "Bindings
    // already cleared." instead of running the teardown twice.
    BasketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields, for example a late presenter callback,
    // finds null.
    target.progressBar = null;
    target.basketProviderRecyclerView = null;
    target.basketCalendarRecyclerView = null;
    target.totalPriceTextView = null;
    target.discountedTotalPriceTextView = null;
    target.currentDateButton = null;
    target.noCalendarTextView = null;
    target.dateAndServiceSelectedNextStepButton = null;
    target.basketDateSelectedButton = null;
    target.SelectFromDatePickerButton = null;
    target.SelectDateButton = null;
    target.changeDateButton = null;
    target.btnGoPreviousDay = null;
    target.btnGoNextDay = null;
    target.selectBookDateConstraintLayout = null;
    target.rootBasketActiveConstraintLayout = null;
    target.dateConstraintLayout = null;
    target.dateSelectedConstraintLayout = null;
    target.totalDurationTextView = null;
    target.providerNameTextView = null;
    target.officeNameTextView = null;
    target.providerPictureImageView = null;
    target.titleTextView = null;
    target.dateAndTimeBookTextView = null;

    // Listeners are removed through the stored views because the matching activity fields are
    // already null. Without this, each view would keep a reference to the old activity through its
    // anonymous listener.
    currentDateButtonView.setOnClickListener(null);
    currentDateButtonView = null;
    nextStepButtonView.setOnClickListener(null);
    nextStepButtonView = null;
    basketDateSelectedButtonView.setOnClickListener(null);
    basketDateSelectedButtonView = null;
    selectFromDatePickerButtonView.setOnClickListener(null);
    selectFromDatePickerButtonView = null;
    selectDateButtonView.setOnClickListener(null);
    selectDateButtonView = null;
    changeDateButtonView.setOnClickListener(null);
    changeDateButtonView = null;
    btnGoPreviousDayView.setOnClickListener(null);
    btnGoPreviousDayView = null;
    btnGoNextDayView.setOnClickListener(null);
    btnGoNextDayView = null;

    // The base toolbar bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
