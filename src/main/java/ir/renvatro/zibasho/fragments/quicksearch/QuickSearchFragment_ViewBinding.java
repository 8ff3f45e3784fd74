/*
 * Attaches the fragment's bound view fields by looking up each id in the inflated root and casting
 * it to the field's type, and sends sort-icon clicks to the fragment's sortImageView(). The
 * description strings go into the exception that Utils throws when a required view is missing or
 * has the wrong type. unbind reverses every step: it nulls the fields and removes the click
 * listener, and a second call throws.
 */
package ir.renvatro.zibasho.fragments.quicksearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class QuickSearchFragment_ViewBinding implements Unbinder {
  private QuickSearchFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the listener after
   * nulling that field.
   */
  private View sortImageViewClickView;

  @UiThread
  public QuickSearchFragment_ViewBinding(QuickSearchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_Quick_search, "field 'recyclerView'", MyRecyclerView.class);
    target.progress_Quick_search = Utils.findRequiredViewAsType(source, R.id.progress_Quick_search, "field 'progress_Quick_search'", ProgressBar.class);
    target.sortConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sortConstraintLayout, "field 'sortConstraintLayout'", ConstraintLayout.class);
    target.quickSearchSortRadioGroup = Utils.findRequiredViewAsType(source, R.id.quickSearchSortRadioGroup, "field 'quickSearchSortRadioGroup'", RadioGroup.class);
    // Looked up once and used both for the field and as the click source, hence findRequiredView
    // followed by castView.
    view = Utils.findRequiredView(source, R.id.sortImageView, "field 'sortImageView' and method 'sortImageView'");
    target.sortImageView = Utils.castView(view, R.id.sortImageView, "field 'sortImageView'", ImageView.class);
    sortImageViewClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortImageView();
      }
    });
    target.noResultTextView = Utils.findRequiredViewAsType(source, R.id.noResultTextView, "field 'noResultTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchFragment target = this.target;
    // target is nulled first, so this check catches any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress_Quick_search = null;
    target.sortConstraintLayout = null;
    target.quickSearchSortRadioGroup = null;
    target.sortImageView = null;
    target.noResultTextView = null;

    // Removing the listener drops its reference to the fragment, so the view no longer holds the
    // fragment.
    sortImageViewClickView.setOnClickListener(null);
    sortImageViewClickView = null;
  }
}
