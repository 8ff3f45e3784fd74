/*
 * Declares what the wallet presenter pushes to its screen: the balance text and the signal that a
 * top-up was saved.
 */
package ir.renvatro.zibasho.activities.wallet_balance;

import ir.renvatro.zibasho.common.ViewBase;

public interface IWalletBalanceView extends ViewBase {
    /**
     * Receives the balance already formatted as a price.
     */
    void showBalance(String balanceText);

    /**
     * Called once the server has recorded a paid top-up.
     */
    void onPaymentDone();
}
