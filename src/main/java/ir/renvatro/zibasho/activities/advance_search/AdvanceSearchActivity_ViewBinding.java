/*
 * Connects the advanced-search screen's layout to its activity. The constructor looks up each
 * required view by id in the source view and assigns it to a field of the target activity. It also
 * attaches click listeners that forward to the activity's no-argument handler methods. The base
 * class binds first, so inherited toolbar bindings exist before these. The target and every
 * clickable view are kept so that unbind can null the activity's fields, detach each listener and
 * then let the base class release its own bindings; unbind succeeds only once per instance.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class AdvanceSearchActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Held from construction until unbind and null afterwards; that null is how a second unbind call
   * is detected.
   */
  private AdvanceSearchActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The activity's own field for the same
   * view is cleared separately.
   */
  private View serviceTypeView;

  private View selectLocationFromMapView;

  private View selectDateFromCalendarView;

  private View resetSearchView;

  private View sortView;

  private View searchButtonView;

  /**
   * This field and the ones that follow hold views that have a click handler but no activity
   * field. These binding fields are the only references unbind uses to detach their listeners.
   */
  private View selectedSearchLocationFromMapView;

  private View cancelTypeServiceView;

  private View cancelLocationServiceView;

  private View cancelDateServiceView;

  private View myLocationView;

  /**
   * Runs on the UI thread after the layout exists under source. Each lookup throws if the id is
   * absent from source or the found view is not of the requested class. A layout that lacks any of
   * these views therefore fails here, not later with a null field.
   */
  @UiThread
  public AdvanceSearchActivity_ViewBinding(AdvanceSearchActivity target, View source) {
    // The base bindings are made before this class's own and are released after them in unbind, so
    // the two sets nest.
    super(target, source);

    this.target = target;

    // Reused for each clickable view. It holds the looked-up view while that view is cast for the
    // field, remembered in a binding field and given a listener.
    View view;
    // Views with no click handler are looked up and cast in one step and get no listener.
    target.resultSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultSearchRecyclerView, "field 'resultSearchRecyclerView'", MyRecyclerView.class);
    target.servicesCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.servicesCategoryRecyclerView, "field 'servicesCategoryRecyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", EditText.class);
    target.startPriceSearchEditText = Utils.findRequiredViewAsType(source, R.id.startPriceSearchEditText, "field 'startPriceSearchEditText'", EditText.class);
    target.endPriceSearchEditText = Utils.findRequiredViewAsType(source, R.id.endPriceSearchEditText, "field 'endPriceSearchEditText'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.googleMapConstraintLayout = Utils.findRequiredViewAsType(source, R.id.googleMapConstraintLayout, "field 'googleMapConstraintLayout'", ConstraintLayout.class);
    target.resultSearchConstraintLayout = Utils.findRequiredViewAsType(source, R.id.resultSearchConstraintLayout, "field 'resultSearchConstraintLayout'", ConstraintLayout.class);
    target.selectServiceCategoryConstraintLayout = Utils.findRequiredViewAsType(source, R.id.selectServiceCategoryConstraintLayout, "field 'selectServiceCategoryConstraintLayout'", ConstraintLayout.class);
    target.searchFieldConstraintLayout = Utils.findRequiredViewAsType(source, R.id.searchFieldConstraintLayout, "field 'searchFieldConstraintLayout'", ConstraintLayout.class);
    // A view that feeds both a field and a click handler is found uncast first and then cast
    // separately. Its description names both the field and the method, so a lookup failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.serviceTypeTextView, "field 'serviceTypeTextView' and method 'serviceTypeTextView'");
    target.serviceTypeTextView = Utils.castView(view, R.id.serviceTypeTextView, "field 'serviceTypeTextView'", TextView.class);
    // Remembered so unbind can detach the listener without going through the activity's field,
    // which unbind has already nulled by then.
    serviceTypeView = view;
    // Debounced listener: a rapid repeat click is dropped rather than calling the handler twice.
    // The clicked view argument is ignored, and each click runs the activity's matching method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceTypeTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLocationFromMapTextView, "field 'selectLocationFromMapTextView' and method 'selectLocationFromMapTextView'");
    target.selectLocationFromMapTextView = Utils.castView(view, R.id.selectLocationFromMapTextView, "field 'selectLocationFromMapTextView'", TextView.class);
    selectLocationFromMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocationFromMapTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDateFromCalendarTextView, "field 'selectDateFromCalendarTextView' and method 'selectDateFromCalendarTextView'");
    target.selectDateFromCalendarTextView = Utils.castView(view, R.id.selectDateFromCalendarTextView, "field 'selectDateFromCalendarTextView'", TextView.class);
    selectDateFromCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDateFromCalendarTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetSearchImageView, "field 'resetSearchImageView' and method 'resetSearchImageView'");
    target.resetSearchImageView = Utils.castView(view, R.id.resetSearchImageView, "field 'resetSearchImageView'", ImageView.class);
    resetSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSearchImageView();
      }
    });
    // Lookups of views without handlers are mixed in with the clickable ones. Each lookup is
    // independent, so their order does not matter.
    target.helpSelectLocationTextView = Utils.findRequiredViewAsType(source, R.id.helpSelectLocationTextView, "field 'helpSelectLocationTextView'", TextView.class);
    target.advanceSearchRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.advanceSearchRootConstraintLayout, "field 'advanceSearchRootConstraintLayout'", ConstraintLayout.class);
    target.backGroundImageView = Utils.findRequiredViewAsType(source, R.id.backGroundImageView, "field 'backGroundImageView'", ImageView.class);
    target.sortConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sortConstraintLayout, "field 'sortConstraintLayout'", ConstraintLayout.class);
    target.quickSearchSortRadioGroup = Utils.findRequiredViewAsType(source, R.id.quickSearchSortRadioGroup, "field 'quickSearchSortRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sortImageView, "field 'sortImageView' and method 'sortImageView'");
    target.sortImageView = Utils.castView(view, R.id.sortImageView, "field 'sortImageView'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortImageView();
      }
    });
    // Same field-plus-click pattern as above, with the view cast to Button.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'searchButton'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButton();
      }
    });
    // From here on, views are found only for their click handlers. The activity gets no field for
    // them, and the found view is held only by this binding.
    view = Utils.findRequiredView(source, R.id.selectedSearchLocationFromMapButton, "method 'selectedSearchLocationFromMapButton'");
    selectedSearchLocationFromMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedSearchLocationFromMapButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTypeServiceImageView, "method 'cancelTypeServiceImageView'");
    cancelTypeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTypeServiceImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelLocationServiceImageView, "method 'cancelLocationServiceImageView'");
    cancelLocationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelLocationServiceImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelDateServiceImageView, "method 'cancelDateServiceImageView'");
    cancelDateServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDateServiceImageView();
      }
    });
    // The last handler-only view. Like the four before it, it is cleared in unbind through its
    // binding field alone.
    view = Utils.findRequiredView(source, R.id.myLocationImageView, "method 'myLocationImageView'");
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myLocationImageView();
      }
    });
  }

  /**
   * Undoes the constructor. Reading this.target and clearing it first makes a second call throw
   * IllegalStateException before any field or listener is touched.
   */
  @Override
  public void unbind() {
    AdvanceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the views can
    // be released even if the activity object lives on.
    target.resultSearchRecyclerView = null;
    target.servicesCategoryRecyclerView = null;
    target.progressBar = null;
    target.titleEditText = null;
    target.startPriceSearchEditText = null;
    target.endPriceSearchEditText = null;
    target.mapView = null;
    target.googleMapConstraintLayout = null;
    target.resultSearchConstraintLayout = null;
    target.selectServiceCategoryConstraintLayout = null;
    target.searchFieldConstraintLayout = null;
    target.serviceTypeTextView = null;
    target.selectLocationFromMapTextView = null;
    target.selectDateFromCalendarTextView = null;
    target.resetSearchImageView = null;
    target.helpSelectLocationTextView = null;
    target.advanceSearchRootConstraintLayout = null;
    target.backGroundImageView = null;
    target.sortConstraintLayout = null;
    target.quickSearchSortRadioGroup = null;
    target.sortImageView = null;
    target.searchButton = null;

    // Each anonymous listener captured the target activity. Removing the listeners stops clicks
    // that arrive after unbind from reaching the activity and drops those references.
    serviceTypeView.setOnClickListener(null);
    serviceTypeView = null;
    selectLocationFromMapView.setOnClickListener(null);
    selectLocationFromMapView = null;
    selectDateFromCalendarView.setOnClickListener(null);
    selectDateFromCalendarView = null;
    resetSearchView.setOnClickListener(null);
    resetSearchView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    selectedSearchLocationFromMapView.setOnClickListener(null);
    selectedSearchLocationFromMapView = null;
    cancelTypeServiceView.setOnClickListener(null);
    cancelTypeServiceView = null;
    cancelLocationServiceView.setOnClickListener(null);
    cancelLocationServiceView = null;
    cancelDateServiceView.setOnClickListener(null);
    cancelDateServiceView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;

    // The base class clears its inherited bindings last, the reverse of the constructor, where it
    // bound first.
    super.unbind();
  }
}
