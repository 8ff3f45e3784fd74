/*
 * Binds the inbox activity's eight view fields, and wires the filter and sort labels to
 * filterMessageTextView and sortMessageTextView through debouncing click listeners. Required
 * lookups throw with a description of the field or method if a view is missing or has the wrong
 * type. References to the two clickable views are kept so unbind can detach their listeners.
 * unbind nulls the fields, removes the listeners, and then lets the superclass clear its toolbar
 * bindings. Calling unbind twice throws.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class MessageInboxActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private MessageInboxActivity activity;

  /**
   * Kept only so unbind can remove the click listener. Otherwise the view would keep a listener
   * that reaches the activity.
   */
  private View sortButton;

  private View filterButton;

  @UiThread
  public MessageInboxActivity_ViewBinding(MessageInboxActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Reused for both clickable lookups. Each view is copied into its own field right after it is
    // found.
    View view;
    activity.messagePaginationRecyclerView = Utils.findRequiredViewAsType(source, R.id.messagePaginationRecyclerView, "field 'messagePaginationRecyclerView'", MyRecyclerView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    activity.sortMessageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sortMessageConstraintLayout, "field 'sortMessageConstraintLayout'", ConstraintLayout.class);
    activity.sortMessageRadioGroup = Utils.findRequiredViewAsType(source, R.id.sortMessageRadioGroup, "field 'sortMessageRadioGroup'", RadioGroup.class);
    activity.filterMessageConstraintLayout = Utils.findRequiredViewAsType(source, R.id.filterMessageConstraintLayout, "field 'filterMessageConstraintLayout'", ConstraintLayout.class);
    activity.filterMessageRadioGroup = Utils.findRequiredViewAsType(source, R.id.filterMessageRadioGroup, "field 'filterMessageRadioGroup'", RadioGroup.class);
    activity.messageActivityRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.messageActivityRootConstraintLayout, "field 'messageActivityRootConstraintLayout'", ConstraintLayout.class);
    // distanceLineView is declared as a plain View, so no type check or cast is needed.
    activity.distanceLineView = Utils.findRequiredView(source, R.id.distanceLineView, "field 'distanceLineView'");
    // The "method ..." description appears in the exception message if this view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.filterMessageTextView, "method 'filterMessageTextView'");
    filterButton = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled on the main thread. A quick double tap therefore toggles the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Refers to the constructor parameter, not the field, so the call does not depend on the
        // field's state. unbind removes the listener anyway.
        activity.filterMessageTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortMessageTextView, "method 'sortMessageTextView'");
    sortButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.sortMessageTextView();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy before clearing the field, so the nulling below still reaches the
    // activity.
    MessageInboxActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.messagePaginationRecyclerView = null;
    activity.progressBar = null;
    activity.sortMessageConstraintLayout = null;
    activity.sortMessageRadioGroup = null;
    activity.filterMessageConstraintLayout = null;
    activity.filterMessageRadioGroup = null;
    activity.messageActivityRootConstraintLayout = null;
    activity.distanceLineView = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    filterButton.setOnClickListener(null);
    filterButton = null;
    sortButton.setOnClickListener(null);
    sortButton = null;

    // The superclass is unbound last, mirroring the constructor, which binds it first.
    super.unbind();
  }
}
