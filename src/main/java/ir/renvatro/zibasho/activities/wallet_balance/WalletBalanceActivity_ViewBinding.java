/*
 * Connects WalletBalanceActivity's annotated fields to the inflated views and its pay button to
 * walletPayButton, after the superclass has done the toolbar bindings. unbind clears this class's
 * bindings first and the superclass's last.
 */
package ir.renvatro.zibasho.activities.wallet_balance;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class WalletBalanceActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private WalletBalanceActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View payButtonView;

  @UiThread
  public WalletBalanceActivity_ViewBinding(final WalletBalanceActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // These lookups are required: a layout missing any of these ids fails here with an exception
    // naming the field.
    target.walletBalanceTextView = Utils.findRequiredViewAsType(source, R.id.walletBalanceTextView, "field 'walletBalanceTextView'", TextView.class);
    target.walletAmountEditText = Utils.findRequiredViewAsType(source, R.id.walletAmountEditText, "field 'walletAmountEditText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.walletPayButton, "method 'walletPayButton'");
    payButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.walletPayButton();
      }
    });
  }

  @Override
  public void unbind() {
    WalletBalanceActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBalanceTextView = null;
    target.walletAmountEditText = null;
    target.progressBar = null;

    payButtonView.setOnClickListener(null);
    payButtonView = null;

    // The superclass clears the toolbar fields after this class's own.
    super.unbind();
  }
}
