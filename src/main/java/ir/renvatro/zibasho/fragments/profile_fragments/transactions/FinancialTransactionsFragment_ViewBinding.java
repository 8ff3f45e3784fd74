/*
 * Binds a FinancialTransactionsFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's filterFinancialTextView and sortFinancialTextView methods.
 * unbind reverses this by nulling the fragment's fields and detaching both listeners, and it works
 * only once per binding, because the second call finds target cleared and throws
 * IllegalStateException.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.view.View;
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

public class FinancialTransactionsFragment_ViewBinding implements Unbinder {
  private FinancialTransactionsFragment target;

  /**
   * Held here because the fragment has no field for this view, so unbind needs it to remove the
   * click listener.
   */
  private View filterFinancialTextView;

  private View sortFinancialTextView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from the layout or
   * the view has another type, and the quoted description names the field or method in that error.
   */
  @UiThread
  public FinancialTransactionsFragment_ViewBinding(final FinancialTransactionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.financialListPaginationRecyclerView = Utils.findRequiredViewAsType(source, R.id.financialListPaginationRecyclerView, "field 'financialListPaginationRecyclerView'", MyRecyclerView.class);
    target.providerAccountBalanceTextView = Utils.findRequiredViewAsType(source, R.id.providerAccountBalanceTextView, "field 'providerAccountBalanceTextView'", TextView.class);
    target.sortFinancialConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sortFinancialConstraintLayout, "field 'sortFinancialConstraintLayout'", ConstraintLayout.class);
    target.sortFinancialRadioGroup = Utils.findRequiredViewAsType(source, R.id.sortFinancialRadioGroup, "field 'sortFinancialRadioGroup'", RadioGroup.class);
    target.filterFinancialConstraintLayout = Utils.findRequiredViewAsType(source, R.id.filterFinancialConstraintLayout, "field 'filterFinancialConstraintLayout'", ConstraintLayout.class);
    target.filterFinancialRadioGroup = Utils.findRequiredViewAsType(source, R.id.filterFinancialRadioGroup, "field 'filterFinancialRadioGroup'", RadioGroup.class);
    target.fiancialFragmentRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fiancialFragmentRootConstraintLayout, "field 'fiancialFragmentRootConstraintLayout'", ConstraintLayout.class);
    target.distanceLineView = Utils.findRequiredView(source, R.id.distanceLineView, "field 'distanceLineView'");
    view = Utils.findRequiredView(source, R.id.filterFinancialTextView, "method 'filterFinancialTextView'");
    filterFinancialTextView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterFinancialTextView();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortFinancialTextView, "method 'sortFinancialTextView'");
    sortFinancialTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortFinancialTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialTransactionsFragment target = this.target;
    // A null target marks the binding as already released, so a second unbind fails here instead
    // of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.financialListPaginationRecyclerView = null;
    target.providerAccountBalanceTextView = null;
    target.sortFinancialConstraintLayout = null;
    target.sortFinancialRadioGroup = null;
    target.filterFinancialConstraintLayout = null;
    target.filterFinancialRadioGroup = null;
    target.fiancialFragmentRootConstraintLayout = null;
    target.distanceLineView = null;

    // Removing the listeners also drops the anonymous classes' hold on the fragment, so the views
    // no longer keep it reachable.
    filterFinancialTextView.setOnClickListener(null);
    filterFinancialTextView = null;
    sortFinancialTextView.setOnClickListener(null);
    sortFinancialTextView = null;
  }
}
