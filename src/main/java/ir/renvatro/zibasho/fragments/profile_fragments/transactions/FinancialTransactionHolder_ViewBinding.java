/*
 * Sets the four row views of a FinancialTransactionHolder by ID from the item layout, and unbind
 * sets them back to null. Each lookup throws if the ID is missing or the view has another type.
 * There are no click listeners, so unbind only clears fields. A second unbind call throws because
 * the target is already null.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.transactions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class FinancialTransactionHolder_ViewBinding implements Unbinder {
  private FinancialTransactionHolder target;

  @UiThread
  public FinancialTransactionHolder_ViewBinding(FinancialTransactionHolder target, View source) {
    this.target = target;

    target.accountBalanceTextView = Utils.findRequiredViewAsType(source, R.id.accountBalanceTextView, "field 'accountBalanceTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
    target.transactionTypeTextView = Utils.findRequiredViewAsType(source, R.id.transactionTypeTextView, "field 'transactionTypeTextView'", TextView.class);
    target.creditImageView = Utils.findRequiredViewAsType(source, R.id.creditImageView, "field 'creditImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialTransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.accountBalanceTextView = null;
    target.dateTimeTextView = null;
    target.transactionTypeTextView = null;
    target.creditImageView = null;
  }
}
