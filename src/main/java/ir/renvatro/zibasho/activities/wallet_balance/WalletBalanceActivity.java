/*
 * Implements the wallet screen. onCreate binds the balance text, amount field, progress bar and
 * pay button, then creates its WalletBalancePresenter. The pay button hands the typed amount to
 * the presenter, and the presenter calls back to show the balance, toasts and progress.
 */
package ir.renvatro.zibasho.activities.wallet_balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.utils.KeyboardUtils;

/**
 * The wallet: its balance, and an amount to top it up with. The screen that opened it is left
 * open, so back returns there with the new balance kept in App.
 */
public class WalletBalanceActivity extends ToolbarActivityBase<WalletBalancePresenter> implements IWalletBalanceView {

    @BindView(R.id.walletBalanceTextView)
    TextView walletBalanceTextView;
    @BindView(R.id.walletAmountEditText)
    EditText walletAmountEditText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static Intent createIntent(Context context) {
        return new Intent(context, WalletBalanceActivity.class);
    }

    @Override
    public void showBalance(String balanceText) {
        walletBalanceTextView.setText(balanceText);
    }

    /**
     * Empties the amount field, so the next top-up starts from a blank field.
     */
    @Override
    public void onPaymentDone() {
        walletAmountEditText.setText("");
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no space while hidden.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.walletPayButton)
    public void walletPayButton() {
        KeyboardUtils.hideKeyboard(this);
        // The raw text goes to the presenter, which parses and validates it.
        presenter.pay(walletAmountEditText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance);
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // Created after bind because onAttach at once calls showBalance and setProgressVisible,
        // which use the bound views. The presenter is kept in the base field so that onDestroy
        // disposes its subscriptions.
        presenter = new WalletBalancePresenter(this, this);
        presenter.onAttach();
    }
}
